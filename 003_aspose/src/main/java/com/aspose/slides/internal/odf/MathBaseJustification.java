package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:baseJc element of an equation array or matrix (CT_YAlign): where the object sits against
 * the baseline of the text around it. m:val is held as a code; any child content is skipped on
 * read.
 */
public class MathBaseJustification extends ElementReader {
    private int value;

    public MathBaseJustification(XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (MathBaseJustification.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathBaseJustification.this.value = parseValue(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathBaseJustification() {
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
     * The code of a value name: top 1, center 2, bot 3; a name not listed gives 0, as for an
     * absent attribute.
     */
    private static int parseValue(String name) {
        switch (name) {
        case "top":
            return 1;
        case "center":
            return 2;
        case "bot":
        case "bottom":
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
            return "top";
        case 2:
            return "center";
        case 3:
            return "bot";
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
