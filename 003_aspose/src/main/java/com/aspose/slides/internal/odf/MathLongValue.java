/*
 * Keeps m:val as a long, read through ElementReader.parseUnsignedInt and written through
 * NumberParser.longToString. Child content is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathLongValue extends ElementReader {
    /**
     * There is no reset method, so a new instance starts at Java's default of 0.
     */
    private long value;

    public MathLongValue(XmlReader reader) {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (MathLongValue.attributeNames.indexOf(attributeName)) {
                case 0:
                    // The value is parsed as unsigned and stored in a long, which leaves room
                    // above the int range.
                    MathLongValue.this.value = ElementReader.parseUnsignedInt(attributeValue);
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public MathLongValue() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Always written, so an element read without m:val is written back with the value 0.
        writer.writeUriAttribute("m:val", NumberParser.longToString(value));
        writer.writeEndElement();
    }

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
