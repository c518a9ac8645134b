/*
 * Reads the font attributes of a run-fonts element and writes them back, skipping children. There
 * are four script-specific font names kept as raw strings, four matching theme fonts kept as
 * ThemeFontValue codes, and a hint kept as a FontHint code. On output each attribute is written
 * only when set: non-null for strings, nonzero for codes. The order is fixed by writeTo, not by
 * the order in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunFonts extends ElementReader {
    /**
     * FontHint code, where 0 means no hint and is not written.
     */
    private int hint;
    /**
     * The four name strings stay null when their attributes are missing. initFields does not touch
     * them.
     */
    private String ascii;
    private String hAnsi;
    private String eastAsia;
    private String cs;

    /**
     * ThemeFontValue codes for the same four slots, each 0 when unset.
     */
    private int asciiTheme;
    private int hAnsiTheme;
    private int eastAsiaTheme;
    private int csTheme;

    /**
     * Case labels 0 to 8 in the handler follow this order. The first five are the hint and the
     * plain names, and the last four are the theme codes.
     */
    private static final NameIndex keys = new NameIndex(
            "w_Hint",
            "w_Ascii",
            "w_HAnsi",
            "w_EastAsia",
            "w_Cs",
            "w_AsciiTheme",
            "w_HAnsiTheme",
            "w_EastAsiaTheme",
            "w_Cstheme"
    );

    public RunFonts(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        hint = FontHint.parse(value);
                        return true;
                    }
                    case 1: {
                        ascii = value;
                        return true;
                    }
                    case 2: {
                        hAnsi = value;
                        return true;
                    }
                    case 3: {
                        eastAsia = value;
                        return true;
                    }
                    case 4: {
                        cs = value;
                        return true;
                    }
                    case 5: {
                        asciiTheme = ThemeFontValue.parse(value);
                        return true;
                    }
                    case 6: {
                        hAnsiTheme = ThemeFontValue.parse(value);
                        return true;
                    }
                    case 7: {
                        eastAsiaTheme = ThemeFontValue.parse(value);
                        return true;
                    }
                    case 8: {
                        csTheme = ThemeFontValue.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public RunFonts() {
        initFields();
    }

    /**
     * Resets only the integer codes. The string fields rely on their null default.
     */
    private void initFields() {
        hint = 0;
        asciiTheme = 0;
        hAnsiTheme = 0;
        eastAsiaTheme = 0;
        csTheme = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // Each attribute below is skipped when unset. A run with none of them set writes an
        // element with no attributes.
        if (hint != 0)
            writer.writeUriAttribute("w:hint", FontHint.format(hint));

        if (ascii != null)
            writer.writeUriAttribute("w:ascii", ascii);

        if (hAnsi != null)
            writer.writeUriAttribute("w:hAnsi", hAnsi);

        if (eastAsia != null)
            writer.writeUriAttribute("w:eastAsia", eastAsia);

        if (cs != null)
            writer.writeUriAttribute("w:cs", cs);

        if (asciiTheme != 0)
            writer.writeUriAttribute("w:asciiTheme", ThemeFontValue.format(asciiTheme));

        if (hAnsiTheme != 0)
            writer.writeUriAttribute("w:hAnsiTheme", ThemeFontValue.format(hAnsiTheme));

        if (eastAsiaTheme != 0)
            writer.writeUriAttribute("w:eastAsiaTheme", ThemeFontValue.format(eastAsiaTheme));

        // The key read ("w_Cstheme") and the attribute written ("w:cstheme") both use this
        // spelling, so the value round-trips under the same name.
        if (csTheme != 0)
            writer.writeUriAttribute("w:cstheme", ThemeFontValue.format(csTheme));

        writer.writeEndElement();
    }
}
