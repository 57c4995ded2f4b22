/*
 * Drives the main window through Swing on the event thread and works on rm_ds.xml in the current
 * directory. Buttons are found by their text, and text fields by type, through a recursive
 * depth-first search of a content pane. Each test deletes the settings file first, so it does not
 * depend on what an earlier test left behind.
 */
package norrinix;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

//окна запускаются под Xvfb, в рабочей папке target/work
public class NorriNixJFrameTest {
    /**
     * A relative name, so it is the same file the frame reads.
     */
    File rm_ds = new File("rm_ds.xml");
    NorriNixJFrame main;

    //поиск компонента по классу (и тексту кнопки)
    static <T extends Component> T find(Container c, Class<T> cls, String text)
    {
        for (Component ch : c.getComponents())
        {
            // The cast to AbstractButton is applied only when text is non-null, so a text argument
            // used with a non-button class throws ClassCastException.
            if (cls.isInstance(ch) && (text == null || text.equals(((AbstractButton) ch).getText())))
                return cls.cast(ch);
            // The search goes depth-first and returns the first match, so a pane with several text
            // fields yields the first one reached.
            if (ch instanceof Container)
            {
                T t = find((Container) ch, cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    void onEDT(Runnable r) throws Exception
    {
        // invokeAndWait blocks until the task has run, so the asserts after it see its effects.
        EventQueue.invokeAndWait(r);
    }

    void createMain() throws Exception
    {
        onEDT(new Runnable() { public void run() { main = new NorriNixJFrame(); } });
    }

    //без rm_ds.xml: создание файла, Настройки -> СОХРАНИТЬ -> путь в файле и в главном окне
    @Test
    public void settingsRoundTrip() throws Exception
    {
        rm_ds.delete();
        createMain();
        // A freshly created settings file is expected to give an empty path.
        assertEquals("", Rm_XML.ReadSettingToXMLFile("rm_ds.xml", "pathofsettingsfile", "val"));
        final NorriNix_SetingsJFrame set = main.norrinix_setingsJFrame;
        onEDT(new Runnable() { public void run() {
            find(main.getContentPane(), AbstractButton.class, "Настройки").doClick();
        } });
        // doClick runs the listener inside the event-thread task, so the window is already shown
        // when onEDT returns.
        assertTrue(set.isVisible());
        onEDT(new Runnable() { public void run() {
            find(set.getContentPane(), JTextField.class, null).setText("/tmp/robot.hex");
            find(set.getContentPane(), AbstractButton.class, "СОХРАНИТЬ").doClick();
        } });
        // Checks the raw file text for the quoted val attribute, independently of Rm_XML's reader.
        assertTrue(new String(Files.readAllBytes(rm_ds.toPath()), "UTF-8").contains("val=\"/tmp/robot.hex\""));
        assertFalse(set.isVisible());
        assertEquals("/tmp/robot.hex", find(main.getContentPane(), JTextField.class, null).getText());
        //закрытие окна настроек крестиком: программа работает, окно открывается снова
        onEDT(new Runnable() { public void run() {
            find(main.getContentPane(), AbstractButton.class, "Настройки").doClick();
            // The closing event is dispatched synchronously; the test expects it to hide the
            // settings window without ending the program.
            set.dispatchEvent(new WindowEvent(set, WindowEvent.WINDOW_CLOSING));
        } });
        assertFalse(set.isVisible());
        onEDT(new Runnable() { public void run() {
            find(main.getContentPane(), AbstractButton.class, "Настройки").doClick();
        } });
        assertTrue(set.isVisible());
        main.dispose();
    }

    //rm_ds.xml с путем: путь показан, файл не изменен
    @Test
    public void existingPathIsShown() throws Exception
    {
        rm_ds.delete();
        Rm_XML.CreateXMLSettings("rm_ds.xml");
        Rm_XML.SaveSettingToXMLFile("rm_ds.xml", "pathofsettingsfile", "val", "/tmp/old.hex");
        byte[] before = Files.readAllBytes(rm_ds.toPath());
        createMain();
        assertEquals("/tmp/old.hex", find(main.getContentPane(), JTextField.class, null).getText());
        assertEquals("/tmp/old.hex", find(main.norrinix_setingsJFrame.getContentPane(), JTextField.class, null).getText());
        // Identical bytes show that building the frame does not rewrite an existing settings file.
        assertArrayEquals(before, Files.readAllBytes(rm_ds.toPath()));
        main.dispose();
    }
}
