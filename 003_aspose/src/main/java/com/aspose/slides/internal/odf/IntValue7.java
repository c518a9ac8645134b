/*
 * Holds one integer taken from an element's m:val attribute and writes it back the same way.
 * Reading parses the attribute with OnOffCodec2 and skips any child content; writing formats it
 * with the same codec.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue7 extends ElementReader {

    public IntValue7(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String uri, String value) {
                // Only m:val is stored. Any other attribute returns false and is left to
                // readAttributes. An element without m:val keeps the 0 set by initFields.
                switch (VAL_ATTRIBUTE.indexOf(uri)) {
                    case 0:
                        IntValue7.this.value = OnOffCodec2.parse(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        // Child nodes are skipped, so nested content under this element is not kept and will not
        // be written back.
        skipChildren(reader);
    }

    private void initFields() {
        this.value = 0;
    }

    private static final NameIndex VAL_ATTRIBUTE = new NameIndex(new String[]{"m:val"});
    private int value;

    public IntValue7() {
        initFields();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        // The attribute is omitted when the value is 0. For example, value 0 writes a bare
        // element, and reading that element back yields 0 again, so 0 round-trips.
        if (this.value != 0)
            writer.writeUriAttribute("m:val", OnOffCodec2.format(this.value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
