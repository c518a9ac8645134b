/*
 * Holds the integer from an m:val attribute, parsed and formatted with IntCodec3. OMathParaPr uses
 * it for its jc child. Reading ignores child content, and writing drops the attribute when the
 * value is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class JustificationValue extends ElementReader {

    public JustificationValue(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String uri, String value) {
                // Any attribute other than m:val returns false and is not stored here. If m:val is
                // missing, the value stays at the 0 from initFields.
                switch (VAL_ATTRIBUTE.indexOf(uri)) {
                    case 0:
                        JustificationValue.this.value = IntCodec3.parse(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    private void initFields() {
        this.value = 0;
    }

    private static final NameIndex VAL_ATTRIBUTE = new NameIndex(new String[]{"m:val"});
    private int value;

    public JustificationValue() {
        initFields();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        // A value of 0 produces an element with no m:val, which the reading constructor turns back
        // into 0. A nonzero value such as 3 is written through IntCodec3.format.
        if (this.value != 0)
            writer.writeUriAttribute("m:val", IntCodec3.format(this.value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int localInt) {
        this.value = localInt;
    }
}
