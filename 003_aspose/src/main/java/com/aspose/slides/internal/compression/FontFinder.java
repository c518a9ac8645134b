/*
 * Turns a measurer's font request into a LongOption, preferring a font resolved through a
 * FontCache and otherwise building one by name. Installed font families are read once, in a static
 * initializer, into a name map. That map is the fallback when building by name throws: the
 * requested name is tried first, then a fixed fallback family name, then any installed family.
 * matchStyle adjusts the requested style to one the chosen font offers.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fontcollection.FontCachePolicy;
import com.aspose.slides.internal.imaging3.IGlyphsCache;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.systemfonts.InstalledFontCollection;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

public class FontFinder
{
	/**
	 * Filled once when the class loads; because set_Item overwrites, a later family with a name
	 * already seen replaces the earlier entry.
	 */
	private static final Dictionary<String, IGlyphsCache> fontsByName;

	static
	{
		fontsByName = new Dictionary<String, IGlyphsCache>();

		InstalledFontCollection fontFolder = new InstalledFontCollection();
		IGlyphsCache[] fonts = fontFolder.getFamilies();
		for (IGlyphsCache font : fonts)
		{
			fontsByName.set_Item(font.getName(), font);
		}
	}

	public static LongOption resolveFontRequest(TextMeasurer textMeasurer, FontCache cache)
	{
		// A thrown RuntimeException and a null result from the cache both fall through to
		// createFont.
		if (!FontCachePolicy.getInstance().bypassesCache(textMeasurer))
		{
			try
			{
				IGlyphsCache font = cache.resolveFont(textMeasurer);
				if (font != null)
				{
					// The style is adjusted to one the cache font offers before the LongOption is
					// built.
					return new LongOption(font, textMeasurer.getSize(), matchStyle(font, textMeasurer.getFlags()), 3);
				}
			}
			catch (RuntimeException ex)
			{
				// fall back to the font lookup by name
			}
		}

		return createFont(textMeasurer.getFontName(), textMeasurer.getSize(), textMeasurer.getFlags());
	}

	/**
	 * Only a RuntimeException from the first constructor leads to the fallback; the second
	 * constructor call is not inside the try, so its exceptions reach the caller.
	 */
	public static LongOption createFont(String name, float size, int style)
	{
		try
		{
			return new LongOption(name, size, style, 3);
		}
		catch (RuntimeException ex)
		{
			// fall back to an installed font with an available style
		}

		IGlyphsCache font = findFontOrDefault(name);
		int fontStyle = matchStyle(font, style);

		return new LongOption(font.getName(), size, fontStyle, 3);
	}

	private static IGlyphsCache findFontOrDefault(String name)
	{
		IGlyphsCache font = lookupFont(name);
		if (font == null)
		{
			font = lookupFont("Times New Roman");
		}

		if (font == null)
		{
			font = getAnyInstalledFont();
		}

		if (font == null)
		{
			// Reached only when the name map is empty.
			throw new InvalidOperationException("No fonts are installed on the system.");
		}

		return font;
	}

	/**
	 * Returns the requested style if the font offers it, else a related style, else the first of
	 * 0, 1, 2, 3 that the font offers. For example, request 3 on a font offering only 0 and 1: 3
	 * fails, 2 fails, 1 succeeds, so 1 is returned. Styles 1 and 2 first try 3, while 0 or any
	 * other value goes straight to the ordered scan.
	 */
	private static int matchStyle(IGlyphsCache font, int style)
	{
		if (font.isStyleAvailable(style))
		{
			return style;
		}

		switch (style)
		{
			case 0:
				break;

			case 1:
			case 2:
				if (font.isStyleAvailable(3))
				{
					return 3;
				}
				break;

			case 3:
				if (font.isStyleAvailable(2))
				{
					return 2;
				}
				if (font.isStyleAvailable(1))
				{
					return 1;
				}
				break;
		}

		if (font.isStyleAvailable(0))
		{
			return 0;
		}
		if (font.isStyleAvailable(1))
		{
			return 1;
		}
		if (font.isStyleAvailable(2))
		{
			return 2;
		}
		if (font.isStyleAvailable(3))
		{
			return 3;
		}

		throw new InvalidOperationException("No fonts of this family are available.");
	}

	private static IGlyphsCache lookupFont(String name)
	{
		// tryGetValue writes the found value into the one-element array, which stays null when the
		// name is absent.
		IGlyphsCache[] refFont = new IGlyphsCache[]{null};
		fontsByName.tryGetValue(name, refFont);
		return refFont[0];
	}

	/**
	 * Returns the first value in the map's iteration order, or null when the class found no
	 * installed fonts at load time.
	 */
	private static IGlyphsCache getAnyInstalledFont()
	{
		for (IGlyphsCache font : fontsByName.getValues())
		{
			return font;
		}

		return null;
	}
}
