package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.ImageOutputException;

/**
 * Subclasses supply the three lookups, and findFont chains them into one search that always yields
 * a face.
 */
public abstract class FontLookupBase
{
	/// <summary>
	/// Finds the font by name and style with a fallback name specified.
	/// </summary>
	/// <param name="name">The preferred font name.</param>
	/// <param name="style">The font style.</param>
	/// <param name="fallbackName">The fallback font name.</param>
	/// <returns>Best match font or <c>null</c></returns>
	public FontFace findFont(String name, int style, String fallbackName)
	{
		// Lookup order: the requested name, then the fallback name if it is non-empty, then the
		// default for the style, then any font. Each step runs only when the earlier ones gave
		// null.
		FontFace font = findFontByName(name, style);

		if (font == null && StringUtils.isNotEmpty(fallbackName))
		{
			font = findFontByName(fallbackName, style);
		}

		if (font == null)
		{
			font = findDefaultFontByStyle(style);
		}

		if (font == null)
		{
			font = findFallbackFont();
		}

		if (font == null)
		{
			// findFont never returns null. When no font exists at all it throws, so createFont
			// always gets a face.
			throw new ImageOutputException("Cannot find any fonts installed on the system.");
		}

		return font;
	}

	/// <summary>
	/// Finds the font by name and style.
	/// </summary>
	/// <param name="name">The preferred font name.</param>
	/// <param name="style">The font style.</param>
	public abstract FontFace findFontByName(String name, int style);

	/// <summary>
	/// Finds the default font for the given style.
	/// </summary>
	/// <param name="style">The style.</param>
	public abstract FontFace findDefaultFontByStyle(int style);

	/// <summary>
	/// Finds any fallback font.
	/// </summary>
	public abstract FontFace findFallbackFont();

	/// <summary>
	/// Creates the font instance by name and style.
	/// </summary>
	/// <param name="name">The preferred font name.</param>
	/// <param name="size">The preferred font size.</param>
	/// <param name="style">The style.</param>
	public TextMeasurer createFont(String name, float size, int style)
	{
		// null binds to the String fallbackName overload, since it cannot bind to int.
		return createFont(name, size, style, null);
	}

	public TextMeasurer createFont(String name, float size, int style, int fontFlags)
	{
		return createFont(name, size, style, null, fontFlags);
	}

	/// <summary>
	/// Creates the font instance by name, size and style with a fallback font specified.
	/// </summary>
	/// <param name="name">The preferred font name.</param>
	/// <param name="size">The preferred font size.</param>
	/// <param name="style">The font style.</param>
	/// <param name="fallbackName">The fallback font name.</param>
	/// <returns>An instance of the <see cref="FontInstance"/> class with the given parameters.</returns>
	public TextMeasurer createFont(String name, float size, int style, String fallbackName)
	{
		return new TextMeasurer(size, style, findFont(name, style, fallbackName));
	}

	public TextMeasurer createFont(String name, float size, int style, String fallbackName, int fontFlags)
	{
		return new TextMeasurer(size, style, findFont(name, style, fallbackName), fontFlags);
	}
}
