package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * Process-wide access to the faces of the system font source (which caches the faces it loads)
 * and to text measurers over them. A measurer is made anew for each request, as a caller may
 * change its size.
 */
public class FontCache
{
	private static final FontCache instance = new FontCache();

	private FontCache()
	{
	}

	public static FontCache getInstance()
	{
		return instance;
	}

	/**
	 * The font source faces are looked up in by default: the system font source.
	 */
	public static SystemFontCache getDefault()
	{
		return SystemFontCache.getInstance();
	}

	/**
	 * Gets the measurer of a family at a size with a style (1 bold, 2 italic). A family that is
	 * not found gives the face the fallbacks of the system font source choose, so the measurer
	 * may be of another family.
	 */
	public final TextMeasurer getTextMeasurer(String name, float size, int style)
	{
		return new TextMeasurer(size, style, getFont(name, style, null));
	}

	/**
	 * Gets the measurer of a family at a size with style flags, as {@link #getTextMeasurer} does.
	 */
	public final TextMeasurer getFont(String name, float size, int flags)
	{
		return getTextMeasurer(name, size, flags);
	}

	/**
	 * Gets the face of a family with a style, falling back to the charset alias, another face and
	 * the default fonts as the system font source does.
	 */
	public final FontFace getFont(String name, int style, String defaultCharsetAlias)
	{
		return SystemFontCache.getInstance().findFontWithFallbacks(name, style, defaultCharsetAlias);
	}

	/**
	 * Gets the default face of the system font source.
	 */
	public final FontFace getDefaultFont()
	{
		return SystemFontCache.getInstance().getDefaultFont();
	}
}
