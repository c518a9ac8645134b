/*
 * Holds four style-name attributes, the table and text style names and paragraph style names, read
 * from an element whose children are skipped. They are written back as given, and two of them are
 * exposed through getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableEvenColumns extends ElementReader {
    /**
     * No defaults are set, so any of the four attributes missing from the input stays null, as do
     * all four after the no-argument constructor.
     */
    public TableEvenColumns(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    styleName = value;
                    break;

                case 1:
                    paragraphStyleName = value;
                    break;

                case 2:
                    textStyleName = value;
                    break;

                case 3:
                    textParagraphStyleName = value;
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        skipChildren(reader);
    }

    public TableEvenColumns() {
    }

    private String styleName;
    private String paragraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;
    private static final NameIndex attributeNames =
        new NameIndex("table:style-name",
                      "table:paragraph-style-name",
                      "text:style-name",
                      "text:paragraph-style-name");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // All four attributes are written unconditionally, with no null check, unlike the optional
        // attributes in the other element readers of this package.
        writer.writeUriAttribute("table:style-name", styleName);

        writer.writeUriAttribute("table:paragraph-style-name", paragraphStyleName);
        writer.writeUriAttribute("text:style-name", textStyleName);
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.endElement();
    }

    /**
     * Only the table style name and the text style name have getters; the two paragraph style
     * names are reachable only through writeTo.
     */
    public final String getStyleName() {
        return styleName;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }
}
