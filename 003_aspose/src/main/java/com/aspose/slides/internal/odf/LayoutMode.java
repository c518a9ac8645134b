/*
 * Holds a FactorEnum code read from the val attribute, defaulting to the code for "factor". It
 * writes val back only when the value differs from that default. The reading constructor applies
 * the default first, lets the attribute handler replace it, then skips any children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutMode extends ElementReader {
    public LayoutMode(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        LayoutMode.this.value = FactorEnum.parse(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public LayoutMode() {
        initDefault();
    }

    private void initDefault() {
        value = defaultFactor;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        if (value != defaultFactor) writer.writeUriAttribute("val", FactorEnum.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private int value;
    /**
     * Resolved once at class load. A missing val and an explicit factor value both end up equal to
     * it, and both are written without val.
     */
    public static final int defaultFactor = FactorEnum.parse("factor");
    private static final NameIndex valueAttr = new NameIndex("val");
}
