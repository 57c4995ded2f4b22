/*
 * Checks that XMLmanager writes a norrinix_set document holding a settings element with id 1 and
 * an AnComServerSettingsPath element taken from its AnComSettingsPath field. It also checks that
 * the method returns false rather than throwing when the target folder does not exist.
 */
package norrinix;

import static org.junit.Assert.*;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class XMLmanagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    //файл norrinix_set; папки нет - false
    @Test
    public void createSettingsFile() throws Exception
    {
        XMLmanager m = new XMLmanager();
        // The field is set before the call because its value is what gets written.
        m.AnComSettingsPath = "/tmp/ancom.xml";
        File f = new File(tmp.getRoot(), "norrinix_set.xml");
        assertTrue(m.CreateXMLsettingsFile(f.getPath()));
        // Parsed with a plain DOM builder, independently of XMLmanager.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
        Element settings = (Element) root.getElementsByTagName("settings").item(0);
        assertEquals("norrinix_set", root.getTagName());
        assertEquals("1", settings.getAttribute("id"));
        assertEquals("/tmp/ancom.xml", settings.getElementsByTagName("AnComServerSettingsPath").item(0).getTextContent());

        // The folder "no" is never created, so the write fails and false is expected.
        assertFalse(m.CreateXMLsettingsFile(new File(tmp.getRoot(), "no/such.xml").getPath()));
    }
}
