/*
 * Wraps a single double read from the val attribute and writes it back as the val attribute of an
 * empty element; children are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValueElement2 extends ElementReader {
    /**
     * NaN means no val attribute was read; resetValue sets it before any attributes are parsed.
     */
    private double value;

    public DoubleValueElement2(XmlReader reader) {
        resetValue();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        DoubleValueElement2.this.value = ElementReader.parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Nested content is discarded, so the element round-trips with its val attribute only.
        skipChildren(reader);
    }

    public DoubleValueElement2() {
        resetValue();
    }

    private void resetValue() {
        value = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // val is written every time, including when it is still NaN.
        writer.writeUriAttribute("val", NumberParser.doubleToString(value));
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "val"
            );
}
