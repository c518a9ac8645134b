/*
 * Copies theme font settings between an odf FontElement and an IFonts: applyThemeFonts fills the
 * three main fonts and the script-font overrides from the element, and readThemeFonts writes the
 * same data back into an element. Script fonts travel through the FontScriptMap that Fonts returns
 * from getNameOverrides, together with its Extension value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;

class ThemeFontsCopier
{
    public static void applyThemeFonts(IFonts dmlFonts, com.aspose.slides.odf.FontElement themeFonts)
    {
        // A null element leaves the fonts unchanged; readThemeFonts has no such check.
        if (themeFonts == null)
            return;

        // Each slot gets a newly created FontData filled by the converter, so the target never
        // shares one FontData between slots.
        FontData latinFont = new FontData();
        FontDataConverter.fillFontData(latinFont, themeFonts.getLatinFont());
        dmlFonts.setLatinFont(latinFont);

        FontData eastAsianFont = new FontData();
        FontDataConverter.fillFontData(eastAsianFont, themeFonts.getEastAsianFont());
        dmlFonts.setEastAsianFont(eastAsianFont);

        FontData complexScriptFont = new FontData();
        FontDataConverter.fillFontData(complexScriptFont, themeFonts.getComplexScriptFont());
        dmlFonts.setComplexScriptFont(complexScriptFont);

        applyScriptFonts(dmlFonts, themeFonts);
    }

    private static void applyScriptFonts(IFonts fonts, com.aspose.slides.odf.FontElement themeFonts)
    {
        // Typefaces are added to the existing override map without clearing it, and the Extension
        // is replaced; the IFonts must be a Fonts for the cast to succeed.
        FontScriptMap scriptFonts = ((Fonts)fonts).getNameOverrides();
        for (com.aspose.slides.odf.FontElement2 font : themeFonts.getScriptFonts())
            scriptFonts.addScriptFont(font.getScript(), font.getTypeface());
        scriptFonts.setFontScheme(themeFonts.getExtension());
    }

    public static void readThemeFonts(IFonts dmlFonts, com.aspose.slides.odf.FontElement themeFonts)
    {
        FontDataConverter.readFontData(dmlFonts.getLatinFont(), themeFonts.getLatinFont());
        FontDataConverter.readFontData(dmlFonts.getEastAsianFont(), themeFonts.getEastAsianFont());
        FontDataConverter.readFontData(dmlFonts.getComplexScriptFont(), themeFonts.getComplexScriptFont());

        readScriptFonts(dmlFonts, themeFonts);
    }

    private static void readScriptFonts(IFonts themeFonts, com.aspose.slides.odf.FontElement dmlFonts)
    {
        FontScriptMap scriptFonts = ((Fonts)themeFonts).getNameOverrides();
        // Each map entry becomes a new element from addNew; the raw KeyValuePair is why key and
        // value are cast to String.
        for (KeyValuePair font : scriptFonts.getScriptFonts())
        {
        	com.aspose.slides.odf.FontElement2 rFont = dmlFonts.getScriptFontCollection().addNew();
            rFont.setScript((String)font.getKey());
            rFont.setTypeface((String)font.getValue());
        }
        dmlFonts.getExtensionProperty().setValue(scriptFonts.getFontScheme());
    }
}
