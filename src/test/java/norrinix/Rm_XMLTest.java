/*
 * Exercises Rm_XML on files in a fresh temporary folder for each test. It checks the single
 * settings file and a channel file built from ListItemObj entries. In the channel file each
 * channel has an Id and a Path, and "..." is the expected path for a channel that has none or does
 * not exist.
 */
package norrinix;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Rm_XMLTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    //одно значение на тег; запись в тег с номером Index
    @Test
    public void oneValuePerTag() throws Exception
    {
        // newFile has already created an empty file, and the test relies on CreateXMLSettings
        // writing a full document over it.
        String f = tmp.newFile("rm_ds.xml").getPath();
        Rm_XML.CreateXMLSettings(f);
        Rm_XML.SaveSettingToXMLFile(f, "pathofsettingsfile", "val", "/tmp/a.hex");
        assertEquals("/tmp/a.hex", Rm_XML.ReadSettingToXMLFile(f, "pathofsettingsfile", "val"));

        String files = tmp.newFile("files.xml").getPath();
        Rm_XML.CreateXMLFilesSettings(files, new ListItemObj[] { new ListItemObj("1", "a"), new ListItemObj("2", "b") });
        // The int index is zero-based over the file_path entries, so 1 selects the second one,
        // channel "2"; channel "1" keeps "...".
        Rm_XML.SaveSettingToXMLFile(files, "file_path", "Path", "/tmp/b.hex", 1);
        // A string last argument selects the entry by channel number, not by position.
        assertEquals("...", Rm_XML.ReadSettingToXMLFile(files, "file_path", "Path", "1"));
        assertEquals("/tmp/b.hex", Rm_XML.ReadSettingToXMLFile(files, "file_path", "Path", "2"));
    }

    //один путь к файлу на канал
    @Test
    public void filePathPerChannel() throws Exception
    {
        String f = tmp.newFile("files.xml").getPath();
        ListItemObj ch1 = new ListItemObj("1", "a");
        Rm_XML.CreateXMLFilesSettings(f, new ListItemObj[] { ch1, new ListItemObj("2", "b") });
        // The Id attribute holds the channel's oppId.
        assertEquals("b", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Id", "2"));
        assertEquals("...", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "2"));

        //существующий канал меняется, новый добавляется
        Rm_XML.SaveSettingToXMLFile(f, "file_path", "Path", "/tmp/x.hex", "b", "2");
        Rm_XML.SaveSettingToXMLFile(f, "file_path", "Path", "/tmp/y.hex", "c", "3");
        assertEquals("/tmp/x.hex", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "2"));
        assertEquals("...", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "1"));
        assertEquals("c", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Id", "3"));
        assertEquals("/tmp/y.hex", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "3"));

        //один путь для всех каналов списка, недостающие добавляются
        Rm_XML.SaveSettingToXMLFileOneVolumeForAllFilds(f, "file_path", "Path", "/tmp/all.hex", new ListItemObj[] { ch1, new ListItemObj("4", "d") });
        assertEquals("/tmp/all.hex", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "1"));
        assertEquals("/tmp/all.hex", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "4"));
        assertEquals("d", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Id", "4"));
        assertEquals("/tmp/x.hex", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "2"));
        assertEquals("...", Rm_XML.ReadSettingToXMLFile(f, "file_path", "Path", "9"));
    }
}
