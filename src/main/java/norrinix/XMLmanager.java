/*
 * Builds a norrinix_set document holding one settings element with id 1 and an
 * AnComServerSettingsPath child whose text is the public field, then writes it to the given path.
 * Callers set AnComSettingsPath before calling. The result is true when the file was written. On a
 * parser or transformer error, it prints the message and stack trace and returns false.
 */
package norrinix;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLmanager 
{
    //параметры настроечная секция
    public String AnComSettingsPath = "";
    
    //функция создания и сохраненич файла
    public boolean CreateXMLsettingsFile(String path) throws TransformerException 
    {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
             
            //корневой узел
            Element rootElement = document.createElement("norrinix_set");
            document.appendChild(rootElement);
             
            //настоечный блок
            Element settings = document.createElement("settings");
            rootElement.appendChild(settings);
             
            //идентификатор
            Attr attr = document.createAttribute("id");
            attr.setValue("1");
            settings.setAttributeNode(attr);

            //AnComServerSettingsPath
            Element AnComServerSettingsPath = document.createElement("AnComServerSettingsPath");
            // As a text node, the path is escaped on output. For example, & becomes &amp;, so any
            // path string gives well-formed XML.
            AnComServerSettingsPath.appendChild(document.createTextNode(AnComSettingsPath));
            settings.appendChild(AnComServerSettingsPath);

             //создаем объект TransformerFactory для преобразования
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // No output properties are set here, unlike in Rm_XML, so indentation is left to the
            // transformer's defaults.
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource domSource = new DOMSource(document);
            // The target file is created or overwritten; its parent directory must already exist
            // for the transform to succeed.
            StreamResult streamResult = new StreamResult(new File(path));
           
            //сохраняем файл на диск
            transformer.transform(domSource, streamResult);
 
            System.out.println("Файл сохранен!");
 
          } catch (ParserConfigurationException pce) {
            System.out.println(pce.getLocalizedMessage());
            pce.printStackTrace();
             return false;
          } catch (TransformerException te) {
            System.out.println(te.getLocalizedMessage());
            te.printStackTrace();
             return false;
          }
      // Reached only after the transform finished without a caught exception.
      return true;
    }
}
