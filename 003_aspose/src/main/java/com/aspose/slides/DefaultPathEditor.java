/*
 * Adds item entries to a project XML document and returns the edited document as a string. Each of
 * the three methods first checks that the input text is not null or empty and parses it. It then
 * creates a new ItemGroup under the root Project element, fills it with items whose Include
 * attribute is the given value, and serializes the whole document. The methods differ only in the
 * items they add: a Page item paired with a Compile item for its code file, or a single resource
 * item of one of two kinds.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.NullArgumentException;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class DefaultPathEditor implements ProjectPathEditor {

    @Override
    public final String buildDesignerPageXml(String projectXml, String nodeValue) {
        // An empty string is rejected the same way as null, with the same message.
        if (StringExtensions.isNullOrEmpty(projectXml)) {
            String message = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "CsProject", "projectXml");
            throw new NullArgumentException(message);
        }

        // Load xml doc

        XmlDocument document = new XmlDocument();
        // With no resolver set, external resources that the XML refers to are not fetched while it
        // is loaded.
        document.setXmlResolver(null);
        document.loadXml(projectXml);

        // Each new element takes its namespace URI from the root's xmlns attribute, so the added
        // items sit in the same default namespace as Project.
        XmlElement xmlElement2 = document.createElement("ItemGroup", document.get_Item("Project").getAttribute(
                "xmlns"));


        // For nodeValue MainPage.xaml, this builds a Page item with Include="MainPage.xaml" that
        // holds a Generator child and a SubType child set to Designer.
        XmlElement xmlNode = document.createElement("Page",
                document.get_Item("Project").getAttribute("xmlns"));

        XmlAttribute xmlAttribute = document.createAttribute("Include");

        // The attribute value is set by appending a text node to the attribute, rather than by
        // assigning a string.
        xmlAttribute.appendChild(document.createTextNode(nodeValue));

        xmlNode.getAttributes().append(xmlAttribute);
        XmlElement innerXmlNode2 = document.createElement("Generator",
                document.get_Item("Project").getAttribute("xmlns"));
        innerXmlNode2.setInnerText("MSBuild:Compile");

        xmlNode.appendChild(innerXmlNode2);
        innerXmlNode2 = document.createElement("SubType",
                document.get_Item("Project").getAttribute("xmlns"));
        innerXmlNode2.setInnerText("Designer");

        xmlNode.appendChild(innerXmlNode2);

        xmlElement2.appendChild(xmlNode);

        document.get_Item("Project").appendChild(xmlElement2);

        // The Compile item goes into the same ItemGroup, which is then appended to the project again
        xmlNode = document.createElement("Compile",
                document.get_Item("Project").getAttribute("xmlns"));
        xmlAttribute = document.createAttribute("Include");
        // The code file name is the value with .cs appended, so MainPage.xaml becomes
        // MainPage.xaml.cs, while DependentUpon points back at the value without the suffix.
        xmlAttribute.appendChild(document.createTextNode(StringExtensions.concat(nodeValue, ".cs")));
        xmlNode.getAttributes().append(xmlAttribute);
        innerXmlNode2 = document.createElement("DependentUpon",
                document.get_Item("Project").getAttribute("xmlns"));
        innerXmlNode2.setInnerText(nodeValue);

        xmlNode.appendChild(innerXmlNode2);
        innerXmlNode2 = document.createElement("SubType",
                document.get_Item("Project").getAttribute("xmlns"));
        innerXmlNode2.setInnerText("Code");

        xmlNode.appendChild(innerXmlNode2);

        xmlElement2.appendChild(xmlNode);

        document.get_Item("Project").appendChild(xmlElement2);

        // The returned text is the whole document, including everything that was in projectXml
        // before the edit.
        return document.getOuterXml();
    }

    @Override
    public final String buildAndroidResourceXml(String projectXml, String nodeValue) {
        if (StringExtensions.isNullOrEmpty(projectXml)) {
            String message = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "CsProject", "projectXml");
            throw new NullArgumentException(message);
        }

        // Load xml doc

        XmlDocument document = new XmlDocument();
        document.setXmlResolver(null);
        document.loadXml(projectXml);

        XmlElement xmlElement = document.createElement("ItemGroup", document.get_Item("Project").getAttribute(
                "xmlns"));
        // This method and buildResourceXml differ only in the name of the item element.
        XmlElement xmlNode = document.createElement("AndroidResource",
                document.get_Item("Project").getAttribute("xmlns"));
        XmlAttribute xmlAttribute = document.createAttribute("Include");
        xmlAttribute.appendChild(document.createTextNode(nodeValue));

        xmlNode.getAttributes().append(xmlAttribute);
        xmlElement.appendChild(xmlNode);

        // appendChild places the new ItemGroup after the root's existing children.
        document.get_Item("Project").appendChild(xmlElement);
        return document.getOuterXml();
    }

    @Override
    public final String buildResourceXml(String projectXml, String nodeValue) {
        if (StringExtensions.isNullOrEmpty(projectXml)) {
            String message = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "CsProject", "projectXml");
            throw new NullArgumentException(message);
        }

        XmlDocument document = new XmlDocument();
        document.setXmlResolver(null);
        document.loadXml(projectXml);

        XmlElement xmlElement = document.createElement("ItemGroup", document.get_Item("Project").getAttribute(
                "xmlns"));
        XmlElement xmlNode = document.createElement("Resource",
                document.get_Item("Project").getAttribute("xmlns"));
        XmlAttribute xmlAttribute = document.createAttribute("Include");

        xmlAttribute.appendChild(document.createTextNode(nodeValue));

        xmlNode.getAttributes().append(xmlAttribute);
        xmlElement.appendChild(xmlNode);

        document.get_Item("Project").appendChild(xmlElement);

        return document.getOuterXml();
    }
}
