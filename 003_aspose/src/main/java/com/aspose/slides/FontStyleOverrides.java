/*
 * Adjusts a style bit set for a small fixed list of font names, matched ignoring case: a listed
 * name clears some bits and sets others, and any other name leaves the style unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparers;

final class FontStyleOverrides {
    /**
     * Stored already inverted by the constructor, so applyOverride can AND it directly to clear
     * bits.
     */
    private int andMask;
    private int orMask;

    /**
     * Keys compare ignoring case; the table is filled once in the static block and only read
     * afterwards.
     */
    private static final Dictionary<String, FontStyleOverrides> styleOverrides =
            new Dictionary<String, FontStyleOverrides>(StringComparers.ignoreCase());

    // first argument: style bits to clear, second: style bits to set
    static {
        styleOverrides.addItem("arial black", new FontStyleOverrides(1, 0));
        styleOverrides.addItem("arial narrow bold", new FontStyleOverrides(0, 1));
        styleOverrides.addItem("franklin gothic medium", new FontStyleOverrides(1, 0));
        styleOverrides.addItem("aharoni", new FontStyleOverrides(0, 1));
        styleOverrides.addItem("Berlin Sans FB Demi", new FontStyleOverrides(0, 1));
        styleOverrides.addItem("Harlow Solid Italic", new FontStyleOverrides(0, 2));
    }

    static int applyOverride(String fontName, int style) {
        if (fontName == null)
            return style;
        FontStyleOverrides[] _fontStyleOverrides = new FontStyleOverrides[]{null};
        styleOverrides.tryGetValue(fontName, _fontStyleOverrides);
        FontStyleOverrides o = _fontStyleOverrides[0];
        // & binds tighter than |, so this is (style & ~clear) | set; e.g. "ARIAL BLACK" with style
        // 3 gives 3 & ~1 = 2, then 2 | 0 = 2.
        return o == null ? style : style & o.andMask | o.orMask;
    }

    private FontStyleOverrides(int andMask, int orMask) {
        this.andMask = ~andMask;
        this.orMask = orMask;
    }
}
