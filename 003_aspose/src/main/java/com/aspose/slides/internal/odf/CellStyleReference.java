/*
 * Holds the four style-name attributes of a table cell element, read from an XmlReader and written
 * back unchanged. The reading constructor routes each attribute through the shared NameIndex into
 * one field and then skips the element's children, so nested content is not kept. The no-argument
 * constructor leaves every field null. writeTo emits the element with all four attributes and
 * closes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellStyleReference extends ElementReader {
    private String styleName;
    private String paragraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;
    /**
     * Positions 0 to 3 are the cases in the constructor's switch, so reordering the names here
     * would swap which field receives which value.
     */
    private static final NameIndex attributeNames = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    public CellStyleReference(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    styleName = value;
                    return true;
                case 1:
                    paragraphStyleName = value;
                    return true;
                case 2:
                    textStyleName = value;
                    return true;
                case 3:
                    textParagraphStyleName = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public CellStyleReference() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // All four attributes are passed to the writer even when null; whether a null value
        // produces output depends on writeUriAttribute.
        writer.writeUriAttribute("table:style-name", styleName);
        writer.writeUriAttribute("table:paragraph-style-name", paragraphStyleName);
        writer.writeUriAttribute("text:style-name", textStyleName);
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.writeEndElement();
    }

    public final String getStyleName() {
        return styleName;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }
}
