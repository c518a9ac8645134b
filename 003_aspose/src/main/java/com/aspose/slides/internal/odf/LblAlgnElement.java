/*
 * Holds a label alignment code parsed from the val attribute by LabelAlignmentConverter and always
 * writes val back; no default value is left out. Reading lets the attribute handler set the value,
 * then skips children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LblAlgnElement extends ElementReader {
    /**
     * No default is assigned, so an element without val, and an instance made by the no-argument
     * constructor, both keep the int field's initial 0.
     */
    public LblAlgnElement(XmlReader source) {
        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        LblAlgnElement.this.value = LabelAlignmentConverter.parse(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public LblAlgnElement() {
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        writer.writeUriAttribute("val", LabelAlignmentConverter.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private int value;
    private static final NameIndex valueAttr = new NameIndex("val");
}
