/*
 * Handles an element with two optional unsigned distances, distT and distB, read as attributes,
 * plus an optional effectExtent child parsed into EffectExtent. Distances start at a marker value,
 * so writeTo can leave out any distance that was never read or set. Attributes and the child share
 * one NameIndex: attribute handling matches indices 0 and 1, and child handling matches index 2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectExtent2 extends ElementReader {
    private long distTop;
    private long distBottom;
    private EffectExtent effectList;

    private static final NameIndex attributeNames = new NameIndex(
            "distT", "distB", "effectExtent");

    public EffectExtent2(XmlReader reader) {
        // Defaults must be set before attributes are read, so that a missing distT or distB keeps
        // the unset marker instead of 0.
        resetDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // parseUnsignedInt yields a long, which leaves room for the full unsigned
                    // 32-bit range, from 0 to 4294967295.
                    distTop = parseUnsignedInt(value);
                    return true;
                case 1:
                    distBottom = parseUnsignedInt(value);
                    return true;
                default:
                    return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only index 2 counts here, so a child that happens to be named distT or distB is
                // not taken as a distance.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    effectList = new EffectExtent(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public EffectExtent2() {
        resetDefaults();
    }

    private void resetDefaults() {
        // 0xFFFFFFFF marks a distance that is not set
        distTop = 0xFFFFFFFFL;
        distBottom = 0xFFFFFFFFL;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        // The mask compares only the low 32 bits against the marker. A value of 4294967295 is
        // therefore treated as unset and omitted, while 0 is written as "0".
        if ((distTop & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distT", NumberParser.formatUnsigned(distTop));
        }
        if ((distBottom & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("distB", NumberParser.formatUnsigned(distBottom));
        }

        // The effectExtent child is written only when one was read; otherwise the element carries
        // just its attributes.
        if (effectList != null)
            effectList.writeTo("wp", writer, "effectExtent");

        writer.writeEndElement();
    }
}
