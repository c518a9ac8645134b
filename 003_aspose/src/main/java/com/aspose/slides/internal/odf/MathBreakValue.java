/*
 * Holds one byte alignment read from the m:alnAt attribute of a math break element and writes it
 * back out. The reading constructor stores that attribute and skips any child content, the
 * no-argument constructor starts at zero, and writeTo emits the attribute only when the value is
 * not zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathBreakValue extends ElementReader {
    private byte alignment;

    private static final NameIndex ALN_AT_NAME = new NameIndex(
            "m:alnAt");

    public MathBreakValue(final XmlReader reader) {
        initAlignment();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(final String name, final String value) {
                // indexOf gives the position of the name in ALN_AT_NAME, so only m:alnAt reaches
                // case 0; any other attribute returns false and is not stored.
                switch (ALN_AT_NAME.indexOf(name)) {
                    case 0:
                        alignment = NumberParser.parseByte(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child content is not kept; it is skipped rather than parsed.
        skipChildren(reader);
    }

    public MathBreakValue() {
        initAlignment();
    }

    private void initAlignment() {
        alignment = 0;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        // a zero alignment is the default and is not written
        if ((alignment & 0xff) != 0)
            writer.writeUriAttribute("m:alnAt", NumberParser.formatByte(alignment));
        writer.writeEndElement();
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final void setAlignment(final byte value) {
        alignment = value;
    }
}
