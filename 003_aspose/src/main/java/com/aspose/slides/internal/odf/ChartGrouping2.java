/*
 * Keeps the grouping of a chart element as an int code from GroupingEnum, read from the val
 * attribute. On output, val is written only when the code differs from the one for "standard". The
 * reading constructor starts from that default, lets the attribute handler replace it, then skips
 * children, so a missing val reads as standard.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartGrouping2 extends ElementReader {
    public ChartGrouping2(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        ChartGrouping2.this.value = GroupingEnum.parse(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public ChartGrouping2() {
        initDefault();
    }

    private void initDefault() {
        value = defaultGrouping;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        if (value != defaultGrouping) writer.writeUriAttribute("val", GroupingEnum.format(value));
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
     * Computed once when the class loads. writeTo compares against it by value, so a set value
     * equal to this code is left out of the output.
     */
    public static final int defaultGrouping = GroupingEnum.parse("standard");
    private static final NameIndex valueAttr = new NameIndex("val");
}
