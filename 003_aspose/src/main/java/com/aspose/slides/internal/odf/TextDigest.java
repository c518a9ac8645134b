/*
 * Records the length and hash of a run of text as unsigned numbers held in longs, read from the
 * len and hash attributes. Children are skipped on read. hash is always written, and len is
 * omitted when its low 32 bits are zero, so a default digest writes only hash.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDigest extends ElementReader {

    public TextDigest(XmlReader xml) {
        // length starts at 0, so an element without len reads as zero and writes no len.
        resetLength();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        length = parseUnsignedInt(text);
                        return true;
                    case 1:
                        // hash is parsed as unsigned, so a value above 2147483647 stays positive
                        // in the long; a missing hash stays 0 and is still written.
                        hash = parseUnsignedInt(text);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(xml);
    }


    public TextDigest() {
        resetLength();
    }

    private void resetLength() {
        length = 0;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        // Example: a length of 7 writes len="7", while a length of 0x100000000 has zero low bits
        // and writes no len.
        xml.writeAttribute(namespaceUri, localName, null);

        // only the low 32 bits of the length are considered
        if ((length & 0xffffffffL) != 0)
            xml.writeUriAttribute("len", NumberParser.formatUnsignedLong(length));

        xml.writeUriAttribute("hash", NumberParser.formatUnsignedLong(hash));
        xml.endElement();
    }


    public final long getLength() {
        return length;
    }


    public final void setLength(long value) {
        length = value;
    }


    public final long getHash() {
        return hash;
    }


    public final void setHash(long value) {
        hash = value;
    }

    private long length;
    private long hash;

    private static final NameIndex knownAttributes = new NameIndex(
            "len",
            "hash"
    );
}
