/*
 * Holds a PercentageEnum code from the val attribute, defaulting to the code for "percentage", and
 * always writes val on output. Unlike the other single-value readers shown here, it walks the
 * attributes itself and matches names through resolvePrefixedName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class PercentageValue2 extends ElementReader {
    /**
     * The static defaultPercentage is set at class load, before any instance field initializer
     * runs, so this picks up the parsed code.
     */
    private int value = defaultPercentage;
    public static final int defaultPercentage = PercentageEnum.parse("percentage");

    public PercentageValue2(XmlReader source) {
        this();
        while (source.moveToNextAttribute()) {
            final String attrName = source.getName();
            if ("xmlns".equals(attrName)) continue;
            switch (valueAttr.indexOf(resolvePrefixedName(source))) {
                case 0:
                    value = PercentageEnum.parse(source.getValue());
                    break;
            }
        }
        // The attribute walk leaves the reader on an attribute, so moveToElement returns it to the
        // element before its children are skipped.
        source.moveToElement();
        skipChildren(source);
    }

    public PercentageValue2() {
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        writer.writeUriAttribute("val", PercentageEnum.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private static final NameIndex valueAttr = new NameIndex("val");
}
