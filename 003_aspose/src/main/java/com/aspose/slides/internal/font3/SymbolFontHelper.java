/*
 * Static helpers for symbol fonts: a name test, a mapping from fixed font names to replacements,
 * and a shift of characters between 0x20..0xFF and 0xF020..0xF0FF. transformBytes loads raw font
 * bytes and returns the data of the first table of the loaded font.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.fonts.RuleGroup;
import com.aspose.slides.internal.fonts.TrueTypeFont;
import com.aspose.slides.internal.fonts.Transformer;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.ms.System.StringExtensions;

/**
 *         Helpers for symbol fonts, symbol characters and legacy font names
 */
public class SymbolFontHelper {
    /**
     * Matches by substring, so any name that contains one of the four words counts as a symbol
     * font.
     */
    public static boolean isSymbolFont(String fontName) {
        return 0 <= StringExtensions.indexOf(fontName, "Symbol") || 0 <= StringExtensions.indexOf(fontName, "Webdings") ||
                0 <= StringExtensions.indexOf(fontName, "Wingdings") || 0 <= StringExtensions.indexOf(fontName, "Dingbats");
    }

    /**
     * Only exact matches are mapped. Any other name is returned unchanged.
     */
    public static String mapFontName(String fontInfoName) {
        if ("Helv".equals(fontInfoName)) {
            return "Arial";
        }
        if ("Tms Rmn".equals(fontInfoName)) {
            return "Times New Roman";
        }
        if ("MS Serif".equals(fontInfoName)) {
            return "Times New Roman";
        }
        if ("MS Sans Serif".equals(fontInfoName)) {
            return "Microsoft Sans Serif";
        }
        if ("Courier".equals(fontInfoName)) {
            return "Courier New";
        }

        return fontInfoName;
    }

    public static char decodeSymbolChar(int ch) {
        // The value is cast to char before the range test, so only its low 16 bits are checked.
        // Example: 0xF041 becomes 0x41.
        if (isSymbolCharRange((char) ch))
            return (char) (ch - 0xf000);  // bring char to 0x20 .. 0xff char range.
        else
            return (char) ch;
    }

    public static boolean isSymbolCharRange(int ch) {
        return ch >= 0xf020 && ch <= 0xf0ff;
    }

    /**
     * There is no range check, so 0x41 becomes 0xF041, and values above 0x0FFF wrap around when
     * cast to char.
     */
    public static char encodeSymbolChar(int ch) {
        return (char) (ch + 0xf000); // go from 0x20 .. 0xff char range to 0xf020 .. 0xf0ff
    }

    public static byte[] transformBytes(byte[] bytes) {
        final RuleGroup ruleGroup = new RuleGroup(0, new ByteArrayStream(bytes));
        final TrueTypeFont trueTypeFont = (TrueTypeFont)(new Transformer().load(ruleGroup));
        final TrueTypeFont ttf2 = trueTypeFont;
        // Only the first table's data is returned, and it must be a ByteArrayStream for the cast
        // to succeed.
        final ByteArrayStream fs = (ByteArrayStream) ttf2.getTables().getItems()[0].getData();
        return fs.toByteArray();
    }
}
