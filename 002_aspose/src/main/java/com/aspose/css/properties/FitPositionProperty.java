/*
 * Parses and resolves fit-position values as a horizontal and a vertical offset. readSelector
 * reads each token of the chain through the base reader into one TokenList. resolveValue then pads
 * a single item with center, puts a keyword pair into horizontal-then-vertical order, and maps
 * each item through mirrorFirst or mirrorSecond to INITIAL, 50% or 100%. The default is two
 * INITIAL items, which is also what left top resolves to.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.CssContext;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.slides.Collections.Generic.List;

public class FitPositionProperty extends LengthRefParser
{
	private static KeywordMap KEYWORDS;
	
	public FitPositionProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "fit-position";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FIT_POSITION;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		TokenList result = new TokenList();
		result.add(CssConstants.INITIAL);
		result.add(CssConstants.INITIAL);
		return result;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	@Override()
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		TokenList result = new TokenList();
		// This is a do-while, so the first token is read even if it has no next token. The token
		// must be non-null on entry.
		do
		{
			result.add(super.readSelector(token, resolver));
			token = token.getNext();
		}
		while (token != null);
		return result;
	}
	
	@Override()
	public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList declarations, Token value, int index)
	{
		// Expects the TokenList from readSelector with one or two items. Only the first two are
		// rewritten, and any further items pass through unchanged.
		List list = new List<>((TokenList)value);
		if (list.size() == 1)
		{
			list.addItem(CssConstants.CENTER);
		}
		
		// Reordering happens only when isEndMarker holds for both items; otherwise each item is
		// mapped in place. Example: center top takes the first branch and gives 50% INITIAL. A
		// lone top is padded to top center, takes the swap branch, and also gives 50% INITIAL.
		if (isEndMarker((Token)list.get_Item(0)) && isEndMarker((Token)list.get_Item(1)))
		{
			if (list.get_Item(0) == CssConstants.LEFT || list.get_Item(0) == CssConstants.RIGHT || list.get_Item(1) == CssConstants.TOP || list.get_Item(1) == CssConstants.BOTTOM)
			{
				list.set_Item(0, mirrorFirst((Token)list.get_Item(0)));
				list.set_Item(1, mirrorSecond((Token)list.get_Item(1)));
			}
			else
			{
				// Vertical keyword given first: swap the pair into horizontal/vertical order
				if (list.get_Item(0) == CssConstants.TOP || list.get_Item(0) == CssConstants.BOTTOM || list.get_Item(1) == CssConstants.LEFT || list.get_Item(1) == CssConstants.RIGHT)
				{
					Token firstValue = mirrorFirst((Token)list.get_Item(1));
					Token secondValue = mirrorSecond((Token)list.get_Item(0));
					list.set_Item(0, firstValue);
					list.set_Item(1, secondValue);
				}
				else
				{
					list.set_Item(0, mirrorFirst((Token)list.get_Item(0)));
					list.set_Item(1, mirrorSecond((Token)list.get_Item(1)));
				}
			}
		}
		else
		{
			list.set_Item(0, mirrorFirst((Token)list.get_Item(0)));
			list.set_Item(1, mirrorSecond((Token)list.get_Item(1)));
		}
		return new TokenList(list);
	}
	
	/**
	 * Maps left to INITIAL, center to 50% and right to 100%, and returns a token unchanged when
	 * isEndMarker is false for it. Top or bottom throws here, so top bottom, which keeps top
	 * first, ends in invalidIdentifier.
	 */
	private Token mirrorFirst(Token value)
	{
		if (isEndMarker(value))
		{
			if (value == CssConstants.LEFT)
			{
				return CssConstants.INITIAL;
			}
			else if (value == CssConstants.CENTER)
			{
				return CssConstants.PERCENT_50;
			}
			else if (value == CssConstants.RIGHT)
			{
				return CssConstants.PERCENT_100;
			}
			else
			{
				throw CssErrors.invalidIdentifier(value.toCss());
			}
		}
		return value;
	}
	
	/**
	 * Mirrors mirrorFirst for the vertical axis: top gives INITIAL, center gives 50%, bottom gives
	 * 100%, and left or right throws invalidIdentifier.
	 */
	private Token mirrorSecond(Token value)
	{
		if (isEndMarker(value))
		{
			if (value == CssConstants.TOP)
			{
				return CssConstants.INITIAL;
			}
			else if (value == CssConstants.CENTER)
			{
				return CssConstants.PERCENT_50;
			}
			else if (value == CssConstants.BOTTOM)
			{
				return CssConstants.PERCENT_100;
			}
			else
			{
				throw CssErrors.invalidIdentifier(value.toCss());
			}
		}
		return value;
	}
	
	static {
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("left", CssConstants.LEFT);
		KEYWORDS.put("center", CssConstants.CENTER);
		KEYWORDS.put("right", CssConstants.RIGHT);
		KEYWORDS.put("top", CssConstants.TOP);
		KEYWORDS.put("bottom", CssConstants.BOTTOM);
	}
}
