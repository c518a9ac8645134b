package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:limLoc element of n-ary properties (CT_LimLoc): whether the limits sit under and over
 * the operator or as sub- and superscripts. m:val is held as a code; any child content is
 * skipped on read.
 */
public class MathLimitLocationValue extends ElementReader {
    private int value;

    public MathLimitLocationValue(XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (MathLimitLocationValue.attributeNames.indexOf(attributeName)) {
                case 0:
                    MathLimitLocationValue.this.value = parseValue(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathLimitLocationValue() {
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
     * The code of a value name: undOvr 1, subSup 2; a name not listed gives 0, as for an
     * absent attribute.
     */
    private static int parseValue(String name) {
        switch (name) {
        case "undOvr":
            return 1;
        case "subSup":
            return 2;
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
            return "undOvr";
        case 2:
            return "subSup";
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
