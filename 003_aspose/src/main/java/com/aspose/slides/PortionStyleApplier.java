/*
 * Copies the text-properties of an ODF style onto a portion format. This covers size, weight,
 * slant, underline, colour, highlight, shadow, font faces, baseline shift, strike-through and
 * letter spacing. applyStyle finds the text-properties child and passes it to applyTextProperties.
 * The symbol font is chosen by resolveSymbolFont from a lookup in the presentation's font catalog,
 * which styleCache must be able to reach.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class PortionStyleApplier
{
	public static void applyStyle(PortionFormat portionFormat, OdfStyle styleElement, SlideStyleCache styleCache)
	{
		if (portionFormat == null)
		{
			throw new ArgumentNullException("portionFormat");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("styleElement");
		}

		// If the style has no text-properties child, the portion format is left untouched and no
		// font catalog lookup happens.
		TextProperties2 textProps = CssValues.<TextProperties2>findNamed(
				TextProperties2.class, "text-properties", styleElement.getChildren());

		if (textProps == null)
		{
			return;
		}

		applyTextProperties(portionFormat, textProps, styleCache);
	}

	public static void applyTextProperties(PortionFormat portionFormat, TextProperties2 textProperties,
		SlideStyleCache styleCache)
	{
		if (portionFormat == null)
		{
			throw new ArgumentNullException("portionFormat");
		}
		if (textProperties == null)
		{
			throw new ArgumentNullException("textProperties");
		}

		// The font size is applied only when it is present and it is not a percentage.
		if (!StringExtensions.isNullOrEmpty(textProperties.getFontSize()) && !CssValues.isPercent(textProperties.getFontSize()))
		{
			portionFormat.setFontHeight((float)CssValues.parseLengthInPoints(textProperties.getFontSize()));
		}

		// These three setters run on every call, whether or not the style gives the property. Each
		// value comes from a lookup table keyed by the raw property value. The underline set here
		// can still be replaced by the underline-type checks further down.
		portionFormat.setFontBold(LookupTables2.primaryCodes.get_Item(textProperties.getFontWeight()));
		portionFormat.setFontItalic(LookupTables2.secondaryCodes.get_Item(textProperties.getFontStyle()));
		portionFormat.setFontUnderline(LookupTables2.runCodes.get_Item(textProperties.getTextUnderlineStyle()));

		if (!StringExtensions.isNullOrEmpty(textProperties.getColor()))
		{
			// The fill is switched to type 1 before the parsed colour is written into its solid
			// fill colour.
			portionFormat.getFillFormat().setFillType((byte)1);
			((ColorFormat)portionFormat.getFillFormat().getSolidFillColor()).setColorValue(CssValues.parseColor(textProperties.getColor()).toColor());
		}

		if (CssValues.hasText(textProperties.getBackgroundColor()))
		{
			portionFormat.getHighlightColorImpl().setColorValue(CssValues.parseColor(textProperties.getBackgroundColor()).toColor());
		}

		if (CssValues.hasText(textProperties.getTextShadow()))
		{
			// The literal "none" turns the outer shadow off. Any other non-empty value turns on a
			// fixed shadow: distance 3, direction 45, alignment code 0.
			if (StringExtensions.equals("none", textProperties.getTextShadow()))
			{
				portionFormat.getEffectFormat().disableOuterShadowEffect();
			}
			else
			{
				portionFormat.getEffectFormat().enableOuterShadowEffect();
				IOuterShadow shadow = portionFormat.getEffectFormat().getOuterShadowEffect();

				shadow.setDistance(3);
				shadow.setDirection(45);
				shadow.setRectangleAlign((byte)0);

				// The shadow colour is derived from a base colour that starts as black. The base
				// is the portion's own solid colour, or else the effective default portion fill of
				// the parent paragraph.
				CaseOption parent = CaseOption.getBlack().toColor();

				// A base brightness whose square is at least 0.5 gives a black shadow; anything
				// darker gives grey (196, 196, 196). Brightness 0.8 gives 0.64, so the shadow is
				// black. Brightness 0.6 gives 0.36, so it is grey.
				if (portionFormat.getFillFormat().getFillType() == FillType.Solid)
				{
					((ColorFormat)portionFormat.getFillFormat().getSolidFillColor()).getColorValue().copyTo(parent);
				}
				else if (portionFormat.getParent_Immediate() != null)
				{
					((FillFormatData2)((Portion)portionFormat.getParent_Immediate()).getParentParagraph().getParagraphFormat().getEffective().getDefaultPortionFormat().getFillFormat()).hasFontSchemeChanged().copyTo(parent);
				}
				((ColorFormat)shadow.getShadowColor()).setColorValue((IndexMath.pow(parent.getBrightness(), 2) >= 0.5 ? CaseOption.getBlack() : CaseOption.fromRgb(196, 196, 196)).toColor());
			}
		}

		// The font family takes precedence over the font name. The name is used only when the
		// family is null or empty.
		String path = null;
		if (!StringExtensions.isNullOrEmpty(textProperties.getFontFamily()))
		{
			path = textProperties.getFontFamily();
		}
		else if (!StringExtensions.isNullOrEmpty(textProperties.getFontName()))
		{
			path = textProperties.getFontName();
		}

		if (path != null)
		{
			// Single quotes are stripped, so 'My Font' becomes My Font before it is used as the
			// Latin font and the catalog key.
			path = StringExtensions.replace(path, "'", "");
			portionFormat.setLatinFont(new FontData(path));

			// The presentation host in styleCache must be a Presentation. The catalog is queried
			// with fixed arguments, and the result decides the symbol font.
			FontInfo symbolFont = com.aspose.slides.internal.conversion.ValueConverter.castTo(styleCache.getHost().getPresentation(), Presentation.class)
				.getFontCatalog().getFont(path, (byte)2, 0, 18.0F, 0, false);
			portionFormat.setSymbolFont(resolveSymbolFont(symbolFont, path));
		}

		if (!StringExtensions.isNullOrEmpty(textProperties.getFontFamilyAsian()))
		{
			String asianFont = StringExtensions.replace(textProperties.getFontFamilyAsian(), "'", "");
			portionFormat.setEastAsianFont(new FontData(asianFont));
		}

		if (!StringExtensions.isNullOrEmpty(textProperties.getFontFamilyComplex()))
		{
			String complexFont = StringExtensions.replace(textProperties.getFontFamilyComplex(), "'", "");
			portionFormat.setComplexScriptFont(new FontData(complexFont));
		}

		if (!StringExtensions.isNullOrEmpty(textProperties.getTextPosition()))
		{
			portionFormat.setEscapement(CssValues.parseBaselineShift(textProperties.getTextPosition()));
		}

		// Underline types 2 and 3 override the underline taken from the table lookup above. Other
		// values leave it as it was.
		if (textProperties.getTextUnderlineType() == 2)
		{
			portionFormat.setFontUnderline((byte)2);
		}
		else if (textProperties.getTextUnderlineType() == 3)
		{
			portionFormat.setFontUnderline((byte)3);
		}

		if (textProperties.getTextLineThroughStyle() == 2)
		{
			portionFormat.setStrikethroughType((byte)1);
		}

		// The keyword "normal" resets spacing to 0. Any other value is parsed as an absolute
		// length.
		if (!StringExtensions.isNullOrEmpty(textProperties.getLetterSpacing()))
		{
			if (StringExtensions.equals("normal", textProperties.getLetterSpacing()))
			{
				portionFormat.setSpacing((float)0);
			}
			else
			{
				portionFormat.setSpacing((float)CssValues.parseAbsoluteLength(textProperties.getLetterSpacing()));
			}
		}
	}

	/**
	 * If the catalog font has a face, the symbol font is the same family; otherwise it is the
	 * table's default font.
	 */
	private static FontData resolveSymbolFont(FontInfo symbolFont, String path)
	{
		if (symbolFont.hasFace())
		{
			return new FontData(path);
		}
		else
		{
			return FontTable.defaultFont;
		}
	}

}
