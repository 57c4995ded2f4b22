/*
 * Holds static helpers that keep small XML settings files using a parse-modify-rewrite cycle. Each
 * save method parses the whole file, changes or appends elements, and writes the document back to
 * the same path with indentation. The create methods build fresh files: either a root with one
 * empty pathofsettingsfile val, or a root_files list of file_path records keyed by Id_ch whose
 * Path starts as "...". The read and save methods catch parser and transformer exceptions and
 * ignore them. A missing or unreadable file therefore leaves the document null, and the next
 * dereference throws NullPointerException.
 */
package norrinix;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Rm_XML {
    
    //содание сохранение настроечного параметра в файле
    public static void SaveSettingToXMLFile(String XMLfilepath,String tagname,String attribytename,String volume)
    {
        // getElementsByTagName searches every descendant of the root in document order, and only
        // the first match is changed. If no element has the tag, item(0) is null and the
        // cast-and-set throws NullPointerException.
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        //DOCTYPE запрещен, чтобы не подгружались внешние сущности
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
        Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
      
        Element root = document.getDocumentElement();
        Element pathofsettings = (Element) root.getElementsByTagName(tagname).item(0);
        // toString on a String returns it unchanged; a null value throws here.
        pathofsettings.setAttribute(attribytename, volume.toString());        
        
        Transformer transformer = null;
        try {
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (TransformerConfigurationException ex) { }
        // Indentation is requested so the rewritten file stays readable. The write replaces the
        // file that was just parsed.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        try {
            transformer.transform(new DOMSource(document), new StreamResult(setfile));
        } catch (TransformerException ex) { }
    }
    
    //создание сохранение настроечного параметра в файле если теги с одним названием
    public static void SaveSettingToXMLFile(String XMLfilepath,String tagname,String attribytename,String volume, int Index)
    {
        // Same as the first overload, but it changes the Index-th match counting from zero. With
        // three file_path elements, Index 2 picks the third. An index out of range makes item
        // return null and throws on the next line.
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
        Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
      
        Element root = document.getDocumentElement();
        Element pathofsettings = (Element) root.getElementsByTagName(tagname).item(Index);
        pathofsettings.setAttribute(attribytename, volume.toString());        
        
        Transformer transformer = null;
        try {
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (TransformerConfigurationException ex) { }
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        try {
            transformer.transform(new DOMSource(document), new StreamResult(setfile));
        } catch (TransformerException ex) { }
    }
    
    //создание нового обьекта в файле если теги с одним названием
    //Id - уникальный идентификатор к которому можно обратится
    //Id_ch - номер канала к которому привязан Id
    public static void SaveSettingToXMLFile(String XMLfilepath,String tagname,String attribytename,String volume, String oppId, String finfattribytename)
    {
        // Updates or appends one record keyed by its Id_ch attribute. oppId is only used when a
        // new element has to be created.
        boolean item_flag = false;
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
         Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
      
        Element root = document.getDocumentElement();
        Element pathofsettings;           
        
        NodeList Nl = root.getElementsByTagName(tagname);
        for(int i=0;i<Nl.getLength(); i++)
        {
            // Every element with this tag must carry an Id_ch attribute, or getNamedItem returns
            // null and this line throws. Matching here uses case-sensitive equals, while the
            // four-argument read uses equalsIgnoreCase.
            if(Nl.item(i).getAttributes().getNamedItem("Id_ch").getNodeValue().equals(finfattribytename))
            {
                pathofsettings = (Element) Nl.item(i);
                if(pathofsettings!=null)
                {
                  pathofsettings.setAttribute(attribytename, volume.toString());
                }
                item_flag = true;
                // Stops at the first match, so later elements with the same Id_ch are left
                // unchanged.
                break;
            }
        }
        if(!item_flag)
        {        
        // A new element always gets Id_ch, Id and Path, and the value goes into Path whatever
        // attribytename names.
        Element file_path = document.createElement(tagname);
        file_path.setAttribute("Id_ch",finfattribytename);
        file_path.setAttribute("Id",oppId);
        file_path.setAttribute("Path",volume);
        root.appendChild(file_path);
        }
        Transformer transformer = null;
        try {
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (TransformerConfigurationException ex) {}
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        try {
            transformer.transform(new DOMSource(document), new StreamResult(setfile));
        } catch (TransformerException ex) {}
    }
    
    //создание сохранение настроечного параметра в файле или альтернативы
    //сохраняем одинаковые пути для всех полей файла
    public static void SaveSettingToXMLFileOneVolumeForAllFilds(String XMLfilepath,String tagname,String attribytename,String volume, ListItemObj[] Li)
    {
        // Applies the same value to the record of every list item, matching each item's txt
        // against Id_ch and appending a record when none exists.
        boolean item_flag = false;
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
         Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
      
        Element root = document.getDocumentElement();
        Element pathofsettings;           
        
        // The NodeList from getElementsByTagName is live, so elements appended for earlier items
        // are searched for later ones. For Li = [A, A] with no existing record, j=0 appends A and
        // j=1 finds and updates it instead of appending a second.
        NodeList Nl = root.getElementsByTagName(tagname);
        for(int j=0;j<Li.length;j++)
        {
            // Reset for each list item, so one item's match does not suppress creating a record
            // for the next.
            item_flag = false;
            for(int i=0;i<Nl.getLength(); i++)
            {
                if(Nl.item(i).getAttributes().getNamedItem("Id_ch").getNodeValue().equals(Li[j].txt))
                {
                    pathofsettings = (Element) Nl.item(i);
                    if(pathofsettings!=null)
                    {
                      pathofsettings.setAttribute(attribytename, volume.toString());
                    }
                    item_flag = true;
                    break;
                 }
            } 
            if(!item_flag)
            {
            Element file_path = document.createElement(tagname);
            file_path.setAttribute("Id_ch",Li[j].txt);
            file_path.setAttribute("Id",Li[j].oppId);
            file_path.setAttribute("Path",volume);
            root.appendChild(file_path);
            }
        }
        Transformer transformer = null;
        try {
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (TransformerConfigurationException ex) {}
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        try {
            transformer.transform(new DOMSource(document), new StreamResult(setfile));
        } catch (TransformerException ex) {}
    }
    
    //чтение настроечного параметра из файла
    public static String ReadSettingToXMLFile(String XMLfilepath, String tagname,String attribytename)
    {
        // Returns the text of the first attribute of the first matching element; attribytename is
        // not used. DOM attribute maps have no guaranteed order, so this is reliable only for
        // elements with a single attribute, such as pathofsettingsfile as CreateXMLSettings writes
        // it.
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
         Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
        //чтение настроек
        Element root = document.getDocumentElement();
        // Throws NullPointerException if the tag is absent or the element has no attributes.
        return root.getElementsByTagName(tagname).item(0).getAttributes().item(0).getTextContent();
    }
    //чтение настроечного параметра из файла
    public static String ReadSettingToXMLFile(String XMLfilepath, String tagname, String attribytename, String finfattribytename)
    {
        // Returns the attribytename attribute of the first element whose Id_ch equals
        // finfattribytename ignoring case. An element that matches but lacks that attribute
        // throws.
        File setfile = new File(XMLfilepath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); builder = factory.newDocumentBuilder();} catch (ParserConfigurationException ex) {}
         Document document = null;//создание обьектной модели документа для чтения из файла
        try {document = builder.parse(setfile);} catch (SAXException ex) {} catch (IOException ex) {}
        //чтение настроек
        Element root = document.getDocumentElement();
        NodeList Nl = root.getElementsByTagName(tagname);
        for(int i=0; i<Nl.getLength(); i++)
        {
            if(Nl.item(i).getAttributes().getNamedItem("Id_ch").getTextContent().equalsIgnoreCase(finfattribytename))
            {
                return Nl.item(i).getAttributes().getNamedItem(attribytename).getTextContent();
            }
        }
        // The not-found value is the same "..." that CreateXMLFilesSettings writes as the initial
        // Path, so callers see an unset path and a missing record alike.
        return "...";
    }
    
    //функция создания xml файл настроечной сборки
    //параметры:
    //String XMLfilepath - имя или путь до файла кторый требуется создать
    static void CreateXMLSettings(String XMLfilepath) throws ParserConfigurationException, TransformerException
    {
        // Unlike the save and read helpers, this lets configuration and transform exceptions reach
        // the caller. An existing file at the path is overwritten.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().newDocument();        
            Element root = doc.createElement("root");
            // xmlns is added as an ordinary attribute on the root.
            root.setAttribute("xmlns", "http://www.vendor.example");
            doc.appendChild(root); 
            Element item1 = doc.createElement("pathofsettingsfile");
             // The val attribute starts empty; it is the attribute the first save overload and the
             // three-argument read are used with.
             item1.setAttribute("val", "");
            root.appendChild(item1);
         File file = new File(XMLfilepath);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
    
    //функция создания xml файл настроечной сборки
    //параметры:
    //String XMLfilepath - имя или путь до файла кторый требуется создать
    //ListItemObj[] ListItems - имена полей в xml файле
    static void CreateXMLFilesSettings(String XMLfilepath,ListItemObj[] ListItems) throws ParserConfigurationException, TransformerException
    {
        // Writes one file_path record per list item, taking Id_ch from txt and Id from oppId. An
        // empty array yields a root_files element with no children. These are the records the
        // Id_ch-keyed save and read methods look up.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().newDocument();        
            Element root = doc.createElement("root_files");
            root.setAttribute("xmlns", "http://www.vendor.example");
            doc.appendChild(root); 
         for(int i=0; i<ListItems.length; i++)
         {
             Element file_path = doc.createElement("file_path");
             file_path.setAttribute("Id_ch",ListItems[i].txt);
             file_path.setAttribute("Id",ListItems[i].oppId);
             // "..." marks a path not yet chosen and matches what the four-argument read returns
             // when no record is found.
             file_path.setAttribute("Path","...");
             root.appendChild(file_path);
         }
         File file = new File(XMLfilepath);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
}
