package com.aspose.slides;

import com.aspose.slides.ms.System.Convert;

/**
 * The URL of a font embedded in the presentation, for the @font-face rules of the HTML5 page: a
 * data URL of the TrueType data of the style asked for (0 regular, 1 bold, 2 italic), or of the
 * first style held when the font holds none of that style.
 */
final class EmbeddedFontUrlBuilder
{
	private EmbeddedFontUrlBuilder()
	{
	}

	static String build(IFontData fontData, int style)
	{
		EmbeddedFontData font = (EmbeddedFontData) fontData;
		byte[] data = font.getTrueTypeFonts().containsKey(style) ? font.getTrueTypeFonts().get_Item(style)
				: font.getTrueTypeFonts().getValues().iterator().next();
		return "data:font/ttf;base64," + Convert.toBase64String(data);
	}
}
