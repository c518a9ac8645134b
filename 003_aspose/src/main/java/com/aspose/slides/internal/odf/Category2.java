/*
 * Reads a category element's type and pri attributes into fields and writes them back, skipping
 * any child content, so only these two attributes survive a round trip. The pri text is parsed to
 * a long before it is formatted back through NumberParser, so text such as "007" is stored as 7.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Category2 extends ElementReader {
    private String type;
    private long priority;

    /**
     * The indexes feed the switch below: 0 maps to type and 1 to pri, and any other attribute name
     * falls to the default and returns false.
     */
    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "type",
                                                                  /* 1 */ "pri");

    public Category2(XmlReader xmlReader) {
        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                type = value;
                                return true;
                            case 1:
                                // parseLong turns the text into the stored long, so the original
                                // spelling of the number is not kept.
                                priority = parseLong(value);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
        skipChildren(xmlReader);
    }

    public Category2() {
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        // Both attributes are always written, with no default suppression; an instance from the
        // no-argument constructor has a null type and a priority of 0.
        xmlReader.writeUriAttribute("type", type);
        xmlReader.writeUriAttribute("pri", NumberParser.format(priority));
        xmlReader.endElement();
    }

    public final String getType() {
        return type;
    }
}
