/*
 * Splits the border-top shorthand into its color, style and width longhands. Each unit is routed
 * by its type code. Keyword units are matched against the keyword tables that the three longhand
 * parsers return from createReference, looked up in the resolver by property id. A longhand that
 * receives no unit gets the literal initial, and all three lists are then handed to the handler
 * with the same important flag.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class BorderTopProperty extends com.aspose.cssengine.css.parsers.SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "border-top";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_TOP;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean important)
	{
		// Reusing the longhands' own tables makes the shorthand accept the same keywords they do.
		// The casts rely on what the resolver returns for these ids.
		KeywordMap<Token> colors = ((com.aspose.cssengine.css.parsers.KeywordRefParser) resolver.getPropertyById(PropertyId.BORDER_TOP_COLOR)).createReference();
		KeywordMap<Token> styles = ((com.aspose.cssengine.css.parsers.KeywordRefParser) resolver.getPropertyById(PropertyId.BORDER_TOP_STYLE)).createReference();
		KeywordMap<Token> widths = ((com.aspose.cssengine.css.parsers.LengthRefParser) resolver.getPropertyById(PropertyId.BORDER_TOP_WIDTH)).createReference();
		
		List<CssToken> colorList = new List<CssToken>();
		List<CssToken> styleList = new List<CssToken>();
		List<CssToken> widthList = new List<CssToken>();
		// sort each unit into the longhands it can belong to, by its type code
		for (CssToken unit : LexicalUnit.detachUnits(value))
		{
			switch (unit.getType())
			{
				case 35:
					
					// Keyword text is normalized before lookup. A word found in several tables is
					// added to each matching list, and a word found in none is dropped.
					String text = StringHelper.normalize(unit.getName());
					if (colors.get(text) != null)
					{
						colorList.addItem(unit);
					}
					if (styles.get(text) != null)
					{
						styleList.addItem(unit);
					}
					if (widths.get(text) != null)
					{
						widthList.addItem(unit);
					}
					break;
				
				case 15:
				case 16:
				case 17:
				case 18:
				case 13:
				
				case 22:
				
				case 23:
				
				case 14:
				case 19:
				case 20:
				case 21:
					
					// Units with these type codes go only to the width list.
					widthList.addItem(unit);
					break;
				
				case 12:
					
					// A unit with this type code is offered to all three longhands.
					colorList.addItem(unit);
					styleList.addItem(unit);
					widthList.addItem(unit);
					break;
				
				case 27:
					
					// Units with this type code go only to the color list; units with any other
					// code are ignored.
					colorList.addItem(unit);
					break;
			}
		}
		
		// An empty list means the shorthand gave nothing for that part, so the longhand is still
		// set, to initial: "solid" alone yields color initial, style solid and width initial.
		if (colorList.size() == 0)
		{
			colorList.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		if (styleList.size() == 0)
		{
			styleList.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		if (widthList.size() == 0)
		{
			widthList.addItem(LexicalUnit.createLiteralUnit(null, "initial"));
		}
		
		addPropertyList(handler, "border-top-color", colorList, important);
		addPropertyList(handler, "border-top-style", styleList, important);
		addPropertyList(handler, "border-top-width", widthList, important);
	}
}
