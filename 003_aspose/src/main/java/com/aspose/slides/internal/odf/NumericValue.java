/*
 * Holds one double taken from the "val" attribute and writes it back as the same attribute. Child
 * elements are ignored. A missing attribute leaves the value at NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumericValue extends ElementReader {
    private double value;
    private static final NameIndex childNames;
    public NumericValue(XmlReader reader) {
        initValue();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (NumericValue.childNames.indexOf(name)) {
                    case 0:
                        NumericValue.this.value = ElementReader.parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Any child elements are passed over; only the attribute carries data.
        skipChildren(reader);
    }
    public NumericValue() {
        initValue();
    }
    private void initValue() {
        // NaN marks a missing "val" attribute; writeTo does not check for it and writes whatever
        // NumberParser.formatDouble gives for NaN.
        value = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("val", NumberParser.formatDouble(value));
        writer.writeEndElement();
    }

    static {
        childNames = new NameIndex("val");
    }
}
