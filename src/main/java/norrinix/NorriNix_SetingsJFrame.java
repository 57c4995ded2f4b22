/*
 * Shows a small settings window where the user picks a file path and saves it, then asks the main
 * window to re-initialise. The constructor stores the new frame in a static field, builds and
 * packs the components, and only then sets the icon, centres the window and colours the
 * background. Choosing a file copies its full path into the text field. Saving writes that text as
 * the val attribute of the first pathofsettingsfile element in rm_ds.xml, hides the window through
 * the static field, and calls MainForm_SubInit on NorriNixJFrame.thisClass, logging any of its
 * four checked exceptions.
 */
package norrinix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

public class NorriNix_SetingsJFrame extends javax.swing.JFrame {
/**
 * Holds the most recently constructed frame. The save handler hides the window through this field
 * rather than through this, so with several frames open it hides the latest one built.
 */
static NorriNix_SetingsJFrame norrinix_setingsJFrame;
    
    public NorriNix_SetingsJFrame() {
        norrinix_setingsJFrame = this;
        initComponents();
        // Must run after initComponents: the centring code reads getWidth and getHeight, which are
        // only the real window size once pack has run.
        NorriNix_Setings_Init();
    }

    //экземпляры компанентов формы и инициализация
    private void initComponents() {

        jButton_pathofsettingsfile = new javax.swing.JButton();
        jTextField_pathofsettingsfile = new javax.swing.JTextField();
        jButton_settingssave = new javax.swing.JButton();

        // Closing the window disposes only this frame and leaves the JVM and any other windows
        // running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Настрйки");
        setName("frame_settings"); // NOI18N

        jButton_pathofsettingsfile.setText("Путь к файлу настроек:");
        jButton_pathofsettingsfile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_pathofsettingsfileActionPerformed(evt);
            }
        });

        jButton_settingssave.setText("СОХРАНИТЬ");
        jButton_settingssave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_settingssaveActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the browse button sits left of the text field, which prefers 550 pixels
        // and stretches with the window. The save button spans the full width below them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton_pathofsettingsfile)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_pathofsettingsfile, javax.swing.GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jButton_settingssave, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the stretchable gap (preferred 374 pixels) pushes the save button to the
        // bottom edge as the window grows taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_pathofsettingsfile)
                    .addComponent(jTextField_pathofsettingsfile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 374, Short.MAX_VALUE)
                .addComponent(jButton_settingssave))
        );

        // Sizes the frame to the layout's preferred sizes, which gives the dimensions later used
        // for centring.
        pack();
    }

    //действие при нажатии на кнопку выбора пути к файлу настроек
    private void jButton_pathofsettingsfileActionPerformed(java.awt.event.ActionEvent evt) {
         JFileChooser FCh = new JFileChooser();
         // The chooser always opens at the fixed D: drive root, whatever path the text field
         // already holds.
         FCh.setCurrentDirectory(new File("D:\\")); //root
         // The HEX filter is added as an extra choice next to the default accept-all filter. It
         // does not restrict selection, and FileNameExtensionFilter already compares extensions
         // ignoring case.
         FCh.addChoosableFileFilter(new FileNameExtensionFilter("HEX file", "hex", "HEX"));
         // A null parent centres the dialog on the screen. Only an approve result changes the
         // field; cancelling or closing the dialog leaves the previous text.
         int ret = FCh.showDialog(null, "Открыть файл");
         if (ret == JFileChooser.APPROVE_OPTION) {
            jTextField_pathofsettingsfile.setText(FCh.getSelectedFile().getPath());
        }
    }

    //действие при нажатии на кнопку СОХРАНИТЬ
    private void jButton_settingssaveActionPerformed(java.awt.event.ActionEvent evt) {
        // The text is saved verbatim, including an empty string, into rm_ds.xml resolved against
        // the working directory. That file must already contain a pathofsettingsfile element.
        Rm_XML.SaveSettingToXMLFile("rm_ds.xml","pathofsettingsfile","val",jTextField_pathofsettingsfile.getText());
        // The frame is hidden, not disposed, so it and its field text survive and can be shown
        // again.
        norrinix_setingsJFrame.setVisible(false);
        try {
            // Runs only after the XML write returns, so the main form re-reads settings that
            // already hold the new path. On any of the caught exceptions the failure is logged and
            // this window stays hidden.
            NorriNixJFrame.thisClass.MainForm_SubInit();
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SAXException ex) {
            Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (TransformerException ex) {
            Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    //инициализация формы настроек
    private void NorriNix_Setings_Init()
    {
        //иконка
         Image im = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/img/norrinix_settings.png"));
         this.setIconImage(im);
         
         // Centres the window. For example, a 1920x1080 screen and a 700x430 frame give
         // (1920-700)/2 = 610 and (1080-430)/2 = 325.
         Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
         this.setLocation( (sSize.width - this.getWidth() ) / 2 , 
                              ( sSize.height - this.getHeight() )  / 2 ); 
         //цвет фона рамки
         this.getContentPane().setBackground(new Color(241,213,158));
    }
    
    //установка текста в jTextField_pathofsettingsfile
    public void set_jTextField_pathofsettingsfile(String text)
    {
        // Lets other code fill the field, for example with a path already stored, without going
        // through the file chooser.
        jTextField_pathofsettingsfile.setText(text);
    }
    
    /**
     * Standalone entry point. It switches to Nimbus if that look and feel is installed, otherwise
     * keeps the default, and creates the frame on the event dispatch thread.
     */
    public static void main(String args[]) {
           try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                    if ("Nimbus".equals(info.getName())) {
                        javax.swing.UIManager.setLookAndFeel(info.getClassName());
                        break;
                    }
                }
            } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(NorriNix_SetingsJFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new NorriNix_SetingsJFrame().setVisible(true);
            }
        });
    }
    private javax.swing.JButton jButton_pathofsettingsfile;
    private javax.swing.JButton jButton_settingssave;
    private javax.swing.JTextField jTextField_pathofsettingsfile;
}
