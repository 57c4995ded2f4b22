/*
 * Builds the main window: a Settings button and a read-only field that shows a stored path. On
 * construction it makes sure rm_ds.xml exists in the working directory, reads the
 * pathofsettingsfile value from it, and passes that value both to its own field and to the
 * settings window. The settings window is created once in the constructor and kept in a field, so
 * each button press shows that same instance again. main picks the Nimbus look when it is
 * installed, then builds the frame on the Swing event thread.
 */
package norrinix;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

public class NorriNixJFrame extends javax.swing.JFrame {
/**
 * Set by every constructor call, so if several frames are built it refers to the last one.
 */
static NorriNixJFrame thisClass;
    //форма настроек
    NorriNix_SetingsJFrame norrinix_setingsJFrame;
    
    public NorriNixJFrame() {
        thisClass = this;
        // The settings window must exist before MainForm_SubInit runs, because that method passes
        // the path to it.
        norrinix_setingsJFrame = new NorriNix_SetingsJFrame();
        // Must run before MainForm_SubInit, which writes into jTextField_pathofsettingsfile and
        // would hit a null field otherwise.
        initComponents();
        // A failure while creating or reading the settings file is only logged; the frame is still
        // built, and its path field keeps its initial empty text.
        try {
            MainForm_SubInit();
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(NorriNixJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SAXException ex) {
            Logger.getLogger(NorriNixJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (TransformerException ex) {
            Logger.getLogger(NorriNixJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(NorriNixJFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    //экземпляры компанентов формы и инициализация
    private void initComponents() {

        jButton_settings = new javax.swing.JButton();
        jTextField_pathofsettingsfile = new javax.swing.JTextField();

        // Closing the main window ends the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("NorriNix");
        setName("frame_main"); // NOI18N

        jButton_settings.setText("Настройки");
        jButton_settings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_settingsActionPerformed(evt);
            }
        });

        // The user cannot type here; the text comes from MainForm_SubInit.
        jTextField_pathofsettingsfile.setEditable(false);

        // One row: the button, an unrelated-size gap, then the field, which starts 550 pixels wide
        // and stretches when the window widens. Vertically the two share a baseline, the field
        // keeps its preferred height, and spare height goes below them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton_settings)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_pathofsettingsfile, javax.swing.GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_settings)
                    .addComponent(jTextField_pathofsettingsfile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window from the preferred sizes set up above.
        pack();
    }

    //действие при нажатии на кнопку Настройки
    private void jButton_settingsActionPerformed(java.awt.event.ActionEvent evt) {
        // Shows the single settings window built in the constructor, so its state is kept between
        // openings.
        norrinix_setingsJFrame.setVisible(true);
    }

    //чтение настроек из rm_ds.xml
    public void MainForm_SubInit() throws ParserConfigurationException, SAXException, TransformerException, IOException
    {
        //если файла настроек нет, создаем
        if(!new File("rm_ds.xml").exists())
        {
            // The relative name resolves against the working directory; after creation the tests
            // expect the path value to read as an empty string.
            Rm_XML.CreateXMLSettings("rm_ds.xml");
        }
        // Reads the val attribute of the pathofsettingsfile entry.
        String path = Rm_XML.ReadSettingToXMLFile("rm_ds.xml","pathofsettingsfile","val");
        jTextField_pathofsettingsfile.setText(path);
        // The settings window gets the same value, so its own field starts out showing the stored
        // path.
        norrinix_setingsJFrame.set_jTextField_pathofsettingsfile(path);
    }
    
    public static void main(String args[]) {
           try {
            // If no installed look is named Nimbus, the loop ends without a change and the default
            // look stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                    if ("Nimbus".equals(info.getName())) {
                        javax.swing.UIManager.setLookAndFeel(info.getClassName());
                        break;
                    }
                }
            } catch (ClassNotFoundException ex) {
            // A look-and-feel failure is only logged; startup continues with the default look.
            java.util.logging.Logger.getLogger(NorriNixJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(NorriNixJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(NorriNixJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(NorriNixJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is built on the event dispatch thread, where Swing components are meant to be
        // created.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new NorriNixJFrame().setVisible(true);
            }
        });
    }
    /**
     * Assigned in initComponents; they are null until it runs.
     */
    private javax.swing.JButton jButton_settings;
    private javax.swing.JTextField jTextField_pathofsettingsfile;
}
