package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.TypefaceElement;

/**
 * Converts between fonts (FontData) and typeface elements (latin, ea, cs or sym font elements with
 * typeface, panose, pitchFamily and charset attributes).
 */
class FontDataConverter
{
	/**
	 * A font with the element's typeface, charset, pitch and family and PANOSE code.
	 */
	static FontData convert(TypefaceElement element)
	{
		return new FontData(element.getTypeface(), element.getCharset(), element.getPitchFamily(), (byte)0,
				element.getPanose());
	}

	/**
	 * Writes the font into an element made by the factory; a null font makes no element.
	 */
	static void applyFont(IFontData font, Func<TypefaceElement> elementFactory)
	{
		if (font == null)
			return;
		readFontData(font, elementFactory.invoke());
	}

	/**
	 * Writes the font's name into the element, and for a FontData also its charset, pitch and
	 * family and PANOSE code.
	 */
	static void readFontData(IFontData font, TypefaceElement element)
	{
		element.setTypeface(font.getFontName());
		if (font instanceof FontData)
		{
			FontData fontData = (FontData)font;
			element.setCharset(fontData.getCharset());
			element.setPitchFamily(fontData.getPitchFamily());
			element.setPanose(fontData.getPanose());
		}
	}
}
