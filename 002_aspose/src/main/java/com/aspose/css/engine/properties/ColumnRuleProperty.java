/*
 * Splits a column-rule shorthand value into three token lists, for color, style and width, and
 * hands each list to addPropertyList as column-rule-color, column-rule-style and
 * column-rule-width, carrying the important flag. Name tokens are sorted by looking them up in the
 * keyword maps of the border-color, border-style and border-width properties, taken from the
 * resolver. Other tokens are sorted by their lexical type alone. A token whose type has no case in
 * the switch is dropped.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.slides.Collections.Generic.List;

public class ColumnRuleProperty extends com.aspose.cssengine.css.parsers.SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "column-rule";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMN_RULE;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler output, CssToken value, boolean important)
	{
		// The casts require the resolver to hold a KeywordRefParser for the border color and style
		// ids and a LengthRefParser for the border width id; any other registered type throws
		// ClassCastException.
		KeywordMap<Token> colorKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.BORDER_COLOR)).createReference();
		KeywordMap<Token> styleKeywords = ((KeywordRefParser)resolver.getPropertyById(PropertyId.BORDER_STYLE)).createReference();
		KeywordMap<Token> widthKeywords = ((LengthRefParser)resolver.getPropertyById(PropertyId.BORDER_WIDTH)).createReference();
		
		List<CssToken> colorTokens = new List<CssToken>();
		List<CssToken> styleTokens = new List<CssToken>();
		List<CssToken> widthTokens = new List<CssToken>();
		
		// Sorts each part of the shorthand into the longhand lists it may belong to
		for (CssToken token : LexicalUnit.detachUnits(value))
		{
			switch (token.getType())
			{
				// The name is lowercased before each lookup, so matching ignores case. A name goes
				// into every list whose map contains it. A name found in none of the three maps is
				// silently dropped.
				case 35:
					if (colorKeywords.get(com.aspose.slides.ms.convert.StringHelper.toLower(token.getName())) != null)
					{
						colorTokens.addItem(token);
					}
					if (styleKeywords.get(com.aspose.slides.ms.convert.StringHelper.toLower(token.getName())) != null)
					{
						styleTokens.addItem(token);
					}
					if (widthKeywords.get(com.aspose.slides.ms.convert.StringHelper.toLower(token.getName())) != null)
					{
						widthTokens.addItem(token);
					}
					break;
				
				case 27:
				{
					colorTokens.addItem(token);
					break;
				}
				
				// Token types 13 through 23 can only be widths.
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
				{
					widthTokens.addItem(token);
					break;
				}
				
				// A type 12 token is copied into all three lists, so each longhand receives the
				// same token.
				case 12:
				{
					colorTokens.addItem(token);
					styleTokens.addItem(token);
					widthTokens.addItem(token);
					break;
				}
			}
		}
		
		// All three lists are passed even when empty, in the order color, style, width.
		addPropertyList(output, "column-rule-color", colorTokens, important);
		addPropertyList(output, "column-rule-style", styleTokens, important);
		addPropertyList(output, "column-rule-width", widthTokens, important);
	}
}
