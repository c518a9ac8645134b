/*
 * Maps between color names, packed integers and ColorValue. fromName resolves twelve fixed
 * lowercase names, some of them synonyms, to palette colors and hands any other text to
 * ColorConverter with the invariant culture. fromArgb and toRgb use a layout with red in the low
 * byte and blue in bits 16-23. toName prefers system or named-color names and otherwise writes an
 * uppercase "#RRGGBB" string.
 */
package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;

public final class ColorNames {
    /**
     * Index positions matter: fromName's switch maps each index to a palette color, with 0/1 and
     * 2/3 as synonym pairs.
     */
    private static final NameIndex KNOWN_NAMES = new NameIndex("buttonface",
            "threedface", "buttonhighlight", "threedlightshadow",
            "buttonshadow", "captiontext", "threeddarkshadow",
            "threedhighlight", "background", "buttontext", "infobackground",
            "lightgrey");

    private ColorNames() {
    }

    /**
     * Null or empty gives a copy of EMPTY; the lookup lowercases with invariant rules, so
     * "ButtonFace" matches index 0.
     */
    public static ColorValue fromName(String s) {
        if (s == null || s.length() == 0) {
            return ColorValue.EMPTY.copy();
        } else {
            switch (KNOWN_NAMES.indexOf(StringHelper.toLowerInvariant(s))) {
                case 0: // '\0'
                case 1: // '\001'
                    return SystemColorPalette.buttonFace();

                case 2: // '\002'
                case 3: // '\003'
                    return SystemColorPalette.buttonHighlight();

                case 4: // '\004'
                    return SystemColorPalette.buttonShadow();

                case 5: // '\005'
                    return SystemColorPalette.captionText();

                case 6: // '\006'
                    return SystemColorPalette.threedDarkShadow();

                case 7: // '\007'
                    return SystemColorPalette.threedHighlight();

                case 8: // '\b'
                    return SystemColorPalette.background();

                case 9: // '\t'
                    return SystemColorPalette.buttonText();

                case 10: // '\n'
                    return SystemColorPalette.infoBackground();

                case 11: // '\013'
                    return ColorValue.getLightGray();
            }
        }
        // Any index outside 0-11 falls out of the switch and the text is parsed as a general color
        // string.
        return (ColorValue) (new ColorConverter()).convertFrom(CultureInfo.getInvariant(), s);
    }

    /**
     * Red comes from the low byte, green from the next and blue from bits 16-23; the top byte is
     * ignored and alpha is 255, so 0x00332211 gives R=0x11, G=0x22, B=0x33. A matching known color
     * is returned instead when toKnown finds one.
     */
    static ColorValue fromArgb(int i) {
        ColorValue color = ColorValue.fromArgb(255, i & 0xff, i >> 8 & 0xff,
                i >> 16 & 0xff).copy();
        ColorValue color1 = KnownColors.toKnown(color.copy()).copy();

        return color1.isEmpty() ? color : color1;
    }

    public static ColorValue fromRgb(int i) {
        return fromArgb(i);
    }

    public static ColorValue fromKnownArgb(int i) {
        return fromArgb(i);
    }

    /**
     * Empty colors give ""; system colors map their known index to a lowercase name, named colors
     * keep their name, and the rest become hex.
     */
    public static String toName(ColorValue colorvalue) {
        if (colorvalue.isEmpty())
            return "";

        if (colorvalue.isSystemColor()) {
            int i = colorvalue.getKnownIndex();

            switch (i) {
                case 15: // '\017'
                    return "highlight";

                case 3: // '\003'
                    return "captiontext";

                case 5: // '\005'
                case 8: // '\b'
                    return "buttonface";

                case 9: // '\t'
                    return "buttonhighlight";

                case 7: // '\007'
                    return "threeddarkshadow";

                case 6: // '\006'
                    return "buttonshadow";

                case 10: // '\n'
                    return "buttontext";

                case 19: // '\023'
                    return "infobackground";

                case 21: // '\025'
                case 24: // '\030'
                    return StringHelper.toLower(KnownColors.nameOf(i),
                            CultureInfo.getInvariant());

                case 1: // '\001'
                case 2: // '\002'
                case 4: // '\004'
                case 12: // '\f'
                case 13: // '\r'
                case 14: // '\016'
                case 16: // '\020'
                case 17: // '\021'
                case 18: // '\022'
                case 20: // '\024'
                case 22: // '\026'
                case 23: // '\027'
                case 25: // '\031'
                case 26: // '\032'
                    return StringHelper.toLower(KnownColors.nameOf(i),
                            CultureInfo.getInvariant());

                case 11: // '\013'
                    return "background";

                default:
                    return "";
            }
        }

        if (colorvalue.isNamedColor()) {
            // LightGray is reported with the "LightGrey" spelling, matching the "lightgrey" entry
            // fromName accepts.
            if (ColorValue.isEqual(colorvalue, ColorValue.getLightGray()))
                return "LightGrey";
            else
                return colorvalue.getName();
        }

        return toHex(colorvalue.getRed() & 0xff, colorvalue.getGreen() & 0xff,
                colorvalue.getBlue() & 0xff);
    }

    /**
     * Turns 0-15 into one uppercase hex character: 10 + 55 gives 'A', 3 + 48 gives '3'.
     */
    static char toHexDigit(int i) {
        if (i > 9)
            i += 55;
        else
            i += 48;

        return (char) i;
    }

    /**
     * Builds "#RRGGBB" from three 0-255 components, so (255, 128, 0) gives "#FF8000".
     */
    static String toHex(int i, int j, int k) {
        char ac[] = new char[7];

        ac[0] = '#';
        ac[1] = toHexDigit(i >> 4 & 0xf);
        ac[2] = toHexDigit(i & 0xf);
        ac[3] = toHexDigit(j >> 4 & 0xf);
        ac[4] = toHexDigit(j & 0xf);
        ac[5] = toHexDigit(k >> 4 & 0xf);
        ac[6] = toHexDigit(k & 0xf);
        return new String(ac);
    }

    /**
     * Packs red in the low byte and blue in bits 16-23, the inverse of fromArgb: R=0x11, G=0x22,
     * B=0x33 gives 0x332211.
     */
    public static int toRgb(ColorValue colorvalue) {
        return (colorvalue.getBlue() & 0xff) << 16
                | (colorvalue.getGreen() & 0xff) << 8
                | colorvalue.getRed() & 0xff;
    }

    public static int toRgbInt(ColorValue colorvalue) {
        return (colorvalue.getBlue() & 0xff) << 16
                | (colorvalue.getGreen() & 0xff) << 8
                | colorvalue.getRed() & 0xff;
    }
}
