package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element holding a byte value in its m:val attribute.
 */

public class ByteValue extends ElementReader{

    /**
     * The byte value.
     */

    private byte value;

    /**
     * Constructor to parse to ByteValue class object
     *
     * @param reader XmlReader for parsing the ByteValue element
     */

    public ByteValue(final XmlReader reader) {
        // Only the "m:val" attribute is taken. Other attributes return false and are not handled
        // here.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (keys.indexOf(name)) {
                    case 0:
                        // If m:val is absent, value keeps Java's default of 0.
                        value = NumberParser.parseByte(val);
                        return true;
                }
                return false;
            }
        });

        // The element's remaining content is consumed after the attributes so the reader moves
        // past this element.
        skipChildren(reader);
    }

    /**
     * value starts at 0, so writing an untouched instance emits m:val for 0.
     */
    public ByteValue() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // m:val is always written, even when value is 0.
        writer.writeUriAttribute("m:val", NumberParser.formatByte(value));

        writer.endElement();
    }

    private static final NameIndex keys = new NameIndex(
            "m:val"
    );

    /**
     * Gets or Sets the byte value.
     */
    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    } 
     
}
