package com.aspose.slides;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the font substitutions that text rendering makes (a font that lacks glyphs for some
 * characters and the installed font drawn instead), so that later text in that font falls back
 * the same way, and reports each one once per load options to their warning callback.
 */
final class FontSubstitutionRegistry
{
	private static final Map<String, String> FALLBACKS = new HashMap<String, String>();
	private static final Map<LoadOptions, Set<String>> REPORTED = new WeakHashMap<LoadOptions, Set<String>>();

	private FontSubstitutionRegistry()
	{
	}

	/**
	 * Records that characters of the named font are drawn in the fallback font; the latest
	 * fallback for a name is kept.
	 */
	static void registerFallback(String fontName, String fallbackName)
	{
		if (fontName == null || fallbackName == null)
			return;
		synchronized (FALLBACKS)
		{
			FALLBACKS.put(fontName.toLowerCase(Locale.ROOT), fallbackName);
		}
	}

	/**
	 * The fallback last recorded for the named font, or null.
	 */
	static String getFallback(String fontName)
	{
		if (fontName == null)
			return null;
		synchronized (FALLBACKS)
		{
			return FALLBACKS.get(fontName.toLowerCase(Locale.ROOT));
		}
	}

	/**
	 * Tells the warning callback of the load options that the requested font was replaced by the
	 * given sequence of fonts (the first one first), unless this substitution was already reported
	 * to them.
	 */
	static void warnSubstitution(LoadOptions options, FontData requested, FontData[] substitutes)
	{
		if (options == null || options.getWarningCallback() == null || requested == null || substitutes == null
				|| substitutes.length == 0)
			return;
		String key = requested.getFontName() + "\u0000" + substitutes[0].getFontName();
		synchronized (REPORTED)
		{
			Set<String> reported = REPORTED.get(options);
			if (reported == null)
			{
				reported = new HashSet<String>();
				REPORTED.put(options, reported);
			}
			if (!reported.add(key))
				return;
		}
		StringBuilder names = new StringBuilder();
		for (FontData substitute : substitutes)
		{
			if (names.length() > 0)
				names.append(", ");
			names.append('"').append(substitute.getFontName()).append('"');
		}
		final String description = "Font \"" + requested.getFontName() + "\" lacks some characters of the text; "
				+ "they are rendered with " + names + ".";
		options.getWarningCallback().warning(new IWarningInfo()
		{
			public String getDescription()
			{
				return description;
			}

			// A substituted font loses data, as other font substitution warnings report.
			public int getWarningType()
			{
				return 1;
			}

			public void sendWarning(IWarningCallback warningCallback)
			{
				if (warningCallback != null && warningCallback.warning(this) == 1)
					throw new com.aspose.slides.internal.openxml.WarningException(this);
			}
		});
	}
}
