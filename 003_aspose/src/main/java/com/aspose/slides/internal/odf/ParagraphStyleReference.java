/*
 * Holds four style-name attributes, the table and text variants of style and paragraph style, read
 * from a reader and written back. The reading constructor routes each attribute by its NameIndex
 * position into a field and then skips children, so nested content is not kept. The no-argument
 * constructor leaves all fields null. Only the two plain style names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParagraphStyleReference extends ElementReader {
    private String styleName;
    private String paragraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;
    /**
     * Positions 0 to 3 here must line up with the cases in the constructor's switch.
     */
    private static final NameIndex attributeNames = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    public ParagraphStyleReference(XmlReader reader) {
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

    public ParagraphStyleReference() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Every attribute is passed to the writer, null or not, in the same order as the
        // NameIndex.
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
