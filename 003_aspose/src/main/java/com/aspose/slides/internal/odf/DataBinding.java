package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The XML mapping w:dataBinding of a content control (CT_DataBinding): the namespace prefix
 * mappings and the XPath that locate the bound node, and the id of the custom XML part that holds
 * it. The strings are kept as read; the optional prefix mappings are left out on save when absent,
 * the two required attributes are always written.
 */
public class DataBinding extends ElementReader {
    private String prefixMappings;
    private String xpath;
    private String storeItemId;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:prefixMappings",
            "w:xpath",
            "w:storeItemID");

    public DataBinding(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        prefixMappings = text;
                        return true;
                    case 1:
                        xpath = text;
                        return true;
                    case 2:
                        storeItemId = text;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (prefixMappings != null) {
            writer.writeUriAttribute("w:prefixMappings", prefixMappings);
        }
        writer.writeUriAttribute("w:xpath", xpath);
        writer.writeUriAttribute("w:storeItemID", storeItemId);
        writer.writeEndElement();
    }
}
