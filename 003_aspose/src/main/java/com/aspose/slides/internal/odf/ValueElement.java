/*
 * Round-trips a single val attribute. The reading constructor converts val with
 * EnumValueFormat.parse and skips children, and writeTo writes it back through
 * EnumValueFormat.format with no default test. Output therefore always carries val, even when the
 * input lacked it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element with one val attribute read through EnumValueFormat; the field starts as 0.
 */
public class ValueElement extends ElementReader {
    private int value;

    private void initFields() {
        value = 0;
    }

    private static final NameIndex attributeNames = new NameIndex("val");

    /**
     * Attributes other than val make the handler return false, which leaves them to
     * readAttributes.
     */
    public ValueElement(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        value = EnumValueFormat.parse(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public ValueElement() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // val is written unconditionally, so EnumValueFormat.format must accept the 0 default.
        writer.writeUriAttribute("val", EnumValueFormat.format(value));
        writer.writeEndElement();
    }

}
