package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element with a single val attribute, converted to and from an int by IntConverter3.
 */
public class IntValueElement6 extends ElementReader {
    private int value;

    public IntValueElement6(XmlReader reader) {
        // A missing val leaves the value at 0.
        resetValue();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        IntValueElement6.this.value = IntConverter3.fromString(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public IntValueElement6() {
        resetValue();
    }

    private void resetValue() {
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // val is always written, including the default 0.
        writer.writeUriAttribute("val", IntConverter3.toString(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "val"
            );
}
