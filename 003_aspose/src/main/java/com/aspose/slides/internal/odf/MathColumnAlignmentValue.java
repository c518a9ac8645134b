package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:mcJc element of matrix column properties (CT_XAlign): the horizontal alignment of the
 * column's cells. m:val is held as a code; any child content is skipped on read.
 */
public class MathColumnAlignmentValue extends ElementReader {
    private int value;

    public MathColumnAlignmentValue(XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (MathColumnAlignmentValue.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathColumnAlignmentValue.this.value = parseValue(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathColumnAlignmentValue() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // 0 stands for an absent m:val, which then takes the default of the schema
        if (value != 0)
            writer.writeUriAttribute("m:val", formatValue(value));
        writer.writeEndElement();
    }

    /**
     * The code of a value name: left 1, center 2, right 3; a name not listed gives 0, as for an
     * absent attribute.
     */
    private static int parseValue(String name) {
        switch (name) {
        case "left":
            return 1;
        case "center":
            return 2;
        case "right":
            return 3;
        default:
            return 0;
        }
    }

    /**
     * The value name of a code.
     */
    private static String formatValue(int code) {
        switch (code) {
        case 1:
            return "left";
        case 2:
            return "center";
        case 3:
            return "right";
        default:
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("code");
        }
    }

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
