/*
 * Moves theme font settings between a ThemeFont element and IFonts in both directions. loadFonts
 * reads the Latin, East Asian and complex-script fonts, the per-script typefaces and the extension
 * list into IFonts. saveFonts writes the same data back. Both paths cast IFonts to Fonts to reach
 * its name overrides, so they require that implementation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ScriptFont;
import com.aspose.slides.internal.odf.ThemeFont;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class FontSettingsHelper {
    public static void loadFonts(IFonts slidesFonts, ThemeFont themeFonts) {
        // A null theme leaves slidesFonts unchanged.
        if (themeFonts == null) {
            return;
        }

        FontData latinFont0 = FontDataConverter.convert(themeFonts.getLatin());
        slidesFonts.setLatinFont(latinFont0);
        IFontData eaFont0 = FontDataConverter.convert(themeFonts.getEa());
        // An East Asian font with a null or empty name falls back to the Latin font just read.
        slidesFonts.setEastAsianFont(StringExtensions.isNullOrEmpty(eaFont0.getFontName()) ? latinFont0 : eaFont0);
        slidesFonts.setComplexScriptFont(FontDataConverter.convert(themeFonts.getCs()));

        fillFontMap(slidesFonts, themeFonts);
    }

    private static void fillFontMap(IFonts slidesFonts, ThemeFont themeFonts) {
        FontScriptMap nameMap = ((Fonts) slidesFonts).getNameOverrides();
        for (ScriptFont scriptFont : themeFonts.getFonts()) {
            // Assignment by key means a later entry for the same script overwrites an earlier one.
            nameMap.getScriptFonts().set_Item(scriptFont.getScript(), scriptFont.getTypeface());
        }

        nameMap.setFontScheme(themeFonts.getExtensionList());
    }

    public static void saveFonts(IFonts source, ThemeFont dest) {
        FontDataConverter.readFontData(source.getLatinFont(), dest.getLatin());
        FontDataConverter.readFontData(source.getEastAsianFont(), dest.getEa());
        FontDataConverter.readFontData(source.getComplexScriptFont(), dest.getCs());
        readFontMap(source, dest);
    }

    /**
     * Each map entry becomes a new ScriptFont added to dest, so entries are appended to whatever
     * dest already holds.
     */
    private static void readFontMap(IFonts source, ThemeFont dest) {
        FontScriptMap sourceMap = ((Fonts) source).getNameOverrides();
        Iterator iterator = sourceMap.getScriptFonts().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                ScriptFont newFont = dest.addFont();
                newFont.setScript((String) entry.getKey());
                newFont.setTypeface((String) entry.getValue());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        dest.setExtensionList(sourceMap.getFontScheme());
    }
}
