/*
 * Holds a snapshot of the three fonts of a Fonts object and answers font-name lookups by locale
 * tag from it. loadFrom copies the three font references and shares the source's override map. The
 * lookups then use the same case-insensitive locale table as Fonts: an override for the tag's
 * script code wins, and otherwise the font of the tag's kind is used.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;

public class FontsEffectiveData implements IFontsEffectiveData, EffectiveFontsSource
{
	private IFontData latinFont;
	private IFontData eastAsianFont;
	private IFontData complexScriptFont;
	private FontScriptMap nameOverrides = new FontScriptMap();
	
	/**
	 * Gets Latin font data.
	 * 
	 * @return Latin font.
	 */
	@Override
	public IFontData getLatinFont()
	{
		return this.latinFont;
	}

	/**
	 * Gets East Asian font data.
	 * 
	 * @return East Asian font.
	 */
	@Override
	public IFontData getEastAsianFont()
	{
		return this.eastAsianFont;
	}

	/**
	 * Gets Complex Script font data.
	 * 
	 * @return Complex Script font.
	 */
	@Override
	public IFontData getComplexScriptFont()
	{
		return this.complexScriptFont;
	}

	void loadFrom(IFonts fonts)
	{
		this.latinFont = fonts.getLatinFont();
		this.eastAsianFont = fonts.getEastAsianFont();
		this.complexScriptFont = fonts.getComplexScriptFont();
		// The argument must be a Fonts instance, or this cast throws ClassCastException. The map
		// is shared, not copied, so later override edits on the source show up here.
		this.nameOverrides = ((Fonts)fonts).getNameOverrides();
	}
	
	FontsEffectiveData()
	{
	}
	
	/**
	 * Null, empty and unknown tags all give the Latin font name. loadFrom must run first so that
	 * the three fonts are set.
	 */
	String resolveFontName(String locale)
	{
		if (StringHelper.isNullOrEmpty(locale))
		{
			return this.latinFont.getFontName();
		}

		Fonts.LocaleEntry[] found = { null };
		boolean isError = !Fonts.localeTable.tryGetValue(locale, found);
		Fonts.LocaleEntry localeEntry = found[0];

		if (isError)
		{
			return this.latinFont.getFontName();
		}

		if (this.nameOverrides.getScriptFonts().containsKey(localeEntry.script))
		{
			return this.nameOverrides.getScriptFonts().get_Item(localeEntry.script);
		}

		switch (localeEntry.kind)
        {
            case 1:
                return this.eastAsianFont.getFontName();

            case 2:
                return this.complexScriptFont.getFontName();

            default:
                return this.latinFont.getFontName();
        }
	}

	/**
	 * Returns only an explicit per-script override, so a caller can tell it apart from the
	 * default; null, empty and unknown tags, and scripts without an override, give null.
	 */
	String getOverrideName(String locale)
	{
		 if (StringHelper.isNullOrEmpty(locale))
         {
             return null;
         }

         Fonts.LocaleEntry[] found = { null };
         boolean isError = !Fonts.localeTable.tryGetValue(locale, found);
         Fonts.LocaleEntry localeEntry = found[0];

         if (isError)
         {
             return null;
         }

         if (this.nameOverrides.getScriptFonts().containsKey(localeEntry.script))
         {
             return this.nameOverrides.getScriptFonts().get_Item(localeEntry.script);
         }

         return null;
	}
}
