/*
 * Reads and writes an element whose only attribute, val, is turned into an int by
 * UnderlineValuesConverter. The reading constructor stores val and skips any child content.
 * writeTo emits val only when it differs from what the string "single" parses to, so a val equal
 * to that default is left out when the element is written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SingleValueElement extends ElementReader {
    private int value;

    /**
     * Computed once when the class loads. It serves both as the starting value of every instance
     * and as the test in writeTo for leaving val out.
     */
    public static final int defaultVal = UnderlineValuesConverter.parse("single");

    private void initFields() {
        value = defaultVal;
    }

    private static final NameIndex attributeNames = new NameIndex("val");

    public SingleValueElement(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        value = UnderlineValuesConverter.parse(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public SingleValueElement() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // Skipping the default keeps output minimal: an element read with val="single", or built
        // with the no-argument constructor, is written with no val attribute.
        if (value != defaultVal) {
            writer.writeUriAttribute("val", UnderlineValuesConverter.format(value));
        }
        writer.writeEndElement();
    }

}
