/*
 * Parses a color reference whose attributes are all optional: auto, indexed, rgb, theme and tint.
 * writeTo writes back only those that were set. Each field starts at a marker meaning "absent": -1
 * for the three-state auto byte, all ones for the three 32-bit numbers, and 0 for tint. Child
 * elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.UInt32Converter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorValue extends ElementReader {
    private byte auto;
    private long indexed;
    private long rgb;
    private long theme;
    private double tint;

    public ColorValue(XmlReader xml) {
        initFields();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (tagNames.indexOf(name)) {
                    case 0:  // auto
                        auto = parseBoolean(value);
                        return true;
                    case 1:  // indexed
                        indexed = parseUnsignedInt(value);
                        return true;
                    case 2:  // rgb
                        // The rgb text is turned into a 32-bit value by UInt32Converter using the
                        // flag value shown. writeTo reverses this with the "X8" format.
                        rgb = UInt32Converter.parse(value, 0x203);
                        return true;
                    case 3:  // theme
                        theme = parseUnsignedInt(value);
                        return true;
                    case 4:  // tint
                        tint = parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(xml);
    }

    public ColorValue() {
        initFields();
    }

    private void initFields() {
        // -1 means auto was never read. Once auto is set, writeTo writes "1" for the value 1 and
        // "0" for any other value.
        auto = -1;
        indexed = 0xffffffffL;
        rgb = 0xffffffffL;
        theme = 0xffffffffL;
        tint = 0;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);

        if (auto != -1) {
            xml.writeUriAttribute("auto", auto == 1 ? "1" : "0");
        }

        if ((indexed & 0xffffffffL) != 0xffffffffL) {
            xml.writeUriAttribute("indexed", NumberParser.formatUInt(indexed));
        }

        if ((rgb & 0xffffffffL) != 0xffffffffL) {
            // The value is masked to its low 32 bits before formatting, the same mask used by the
            // sentinel check above.
            xml.writeUriAttribute("rgb", UInt32Converter.format(rgb & 0xffffffffL & 0xffffffffL , "X8"));
        }

        if ((theme & 0xffffffffL) != 0xffffffffL) {
            xml.writeUriAttribute("theme", NumberParser.formatUInt(theme));
        }

        // A tint of exactly 0.0 cannot be told apart from an absent tint, so tint="0" is never
        // written back.
        if (tint != 0.0) {
            xml.writeUriAttribute("tint", NumberParser.formatDouble(tint));
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex("auto", "indexed", "rgb", "theme", "tint");
}
