/*
 * Splits a border-bottom shorthand into border-bottom-color, -style and -width. applyValue takes
 * keyword maps from the resolver's color, bottom-style and bottom-width parsers and routes each
 * detached token to lists by type and keyword. It then fills every empty list with the literal
 * initial and adds the three longhands in that order.
 */
package com.aspose.css.properties;

import java.util.Iterator;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.ms.convert.StringHelper;

public class BorderBottom extends SpecialValueParser
{
	public BorderBottom()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "border-bottom";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_BOTTOM;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean important)
	{
		// Color keywords come from the general COLOR parser, not a border-specific one; each cast
		// must match the registered parser class or a ClassCastException is thrown.
		KeywordMap<?> colorKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.COLOR)).createReference();
		KeywordMap<?> styleKeywords =
			((KeywordRefParser)resolver.getPropertyById(PropertyId.BORDER_BOTTOM_STYLE)).createReference();
		KeywordMap<?> widthKeywords =
			((LengthRefParser)resolver.getPropertyById(PropertyId.BORDER_BOTTOM_WIDTH)).createReference();
		List<CssToken> colors = new List<CssToken>();
		List<CssToken> styles = new List<CssToken>();
		List<CssToken> widths = new List<CssToken>();
		boolean none = false;
		for (Iterator<CssToken> iterator = LexicalUnit.detachUnits(value).iterator(); iterator.hasNext();)
		{
			CssToken token = iterator.next();
			// The switch has no default branch, so token types not listed are skipped without
			// error.
			switch (token.getType())
			{
				// numeric values
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
					widths.addItem(token);
					break;

				// color value
				case 27:
					colors.addItem(token);
					break;

				// keyword
				case 35:
				{
					String ident = StringHelper.normalize(token.getName());
					// The three tests are independent, so a keyword found in several maps is added
					// to each matching list, unlike the background shorthand, which stops at the
					// first match; a keyword in none of them is dropped.
					if (colorKeywords.get(ident) != null)
					{
						colors.addItem(token);
					}
					if (styleKeywords.get(ident) != null)
					{
						styles.addItem(token);
						if ("none".equals(ident))
						{
							none = true;
						}
					}
					if (widthKeywords.get(ident) != null)
					{
						widths.addItem(token);
					}
				}
					break;

				// applies to every sub-property
				case 12:
					styles.addItem(token);
					colors.addItem(token);
					widths.addItem(token);
					break;
			}
		}
		// Every longhand ends with at least one entry: "2px solid", with solid in the style map,
		// yields widths [2px], styles [solid] and colors [initial].
		if (colors.size() == 0)
		{
			colors.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		if (styles.size() == 0)
		{
			styles.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		if (widths.size() == 0)
		{
			widths.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		addPropertyList(handler, "border-bottom-color", colors, important);
		addPropertyList(handler, "border-bottom-style", styles, important);
		addPropertyList(handler, "border-bottom-width", widths, important);
	}
}
