/*
 * Holds one integer percentage parsed from the val attribute with NumberParser, defaulting to 100
 * when the attribute is absent. writeTo writes val only when the value differs from that default,
 * so a default element is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PercentValue extends ElementReader {

    private int value;

    private static final NameIndex valNames = new NameIndex(new String[] {"val"});

    public PercentValue(final XmlReader reader) {
        resetDefault();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (valNames.indexOf(name)) {
                    case 0:
                        // No range check is made, so values such as 0 or 250 are kept as parsed.
                        PercentValue.this.value = NumberParser.parseInt(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public PercentValue() {
        resetDefault();
    }

    private void resetDefault() {
        value = 100;
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        {
            // Only the low 16 bits are compared with 100: a value of 100 is omitted, and 50 writes
            // val as 50.
            if ((value & 0xFFFF) != 100)
                writer.writeUriAttribute("val", NumberParser.formatInt(value));
        }
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    /**
     * Any int is accepted; setting 100 makes writeTo omit val.
     */
    public final void setValue(int value) {
        this.value = value;
    }
}
