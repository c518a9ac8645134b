/*
 * Holds an OuterEnum code from the val attribute, with the code for "outer" as the default, and
 * emits val on write only when the value differs. Reading sets the default, lets the handler
 * overwrite it from the attribute, then skips children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutTarget extends ElementReader {
    public LayoutTarget(XmlReader source) {
        initDefault();

        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (valueAttr.indexOf(localName)) {
                    case 0:
                        LayoutTarget.this.value = OuterEnum.parse(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(source);
    }

    public LayoutTarget() {
        initDefault();
    }

    private void initDefault() {
        value = defaultOuter;
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        if (value != defaultOuter) writer.writeUriAttribute("val", OuterEnum.format(value));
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
     * Parsed once at class load. Because writeTo compares codes, an input that states val as outer
     * is written back without the attribute.
     */
    public static final int defaultOuter = OuterEnum.parse("outer");
    private static final NameIndex valueAttr = new NameIndex("val");
}
