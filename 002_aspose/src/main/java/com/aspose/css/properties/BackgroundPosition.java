/*
 * Parses and resolves the background-position value into a horizontal and a vertical entry.
 * readSelector parses each token of the declared chain and collects the results in a TokenList.
 * resolveValue pads that list to two entries, puts keyword pairs in horizontal-then-vertical order
 * and replaces keywords with percentage tokens through the two map methods. The static keyword
 * table is shared by every instance, and createReference hands it out.
 */
package com.aspose.css.properties;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class BackgroundPosition extends LengthRefParser
{
	/**
	 * Static and filled once by the initializer below, so every instance and every caller of
	 * createReference sees the same five-keyword map.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("left", CssConstants.LEFT);
		keywords.put("center", CssConstants.CENTER);
		keywords.put("right", CssConstants.RIGHT);
		keywords.put("top", CssConstants.TOP);
		keywords.put("bottom", CssConstants.BOTTOM);
	}

	public BackgroundPosition()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "background-position";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BACKGROUND_POSITION;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// Two zero-percent entries, the same two-entry shape that resolveValue produces.
		TokenList list = new TokenList();
		list.add(CssConstants.ZERO_PERCENT);
		list.add(CssConstants.ZERO_PERCENT);
		return list;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		TokenList tokens = new TokenList();
		// The body runs before the null test, so the chain head must be non-null; each following
		// token is parsed on its own and appended in order.
		do
		{
			tokens.add(super.readSelector(token, resolver));
			token = token.getNext();
		}
		while (token != null);
		return tokens;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList declarations,
		Token value, int index)
	{
		// The cast requires value to be a TokenList, which is what readSelector returns.
		List<Token> values = new List<Token>((TokenList)value);
		if (values.size() == 1)
		{
			// A lone value gets center as its second entry, so "top" becomes [top, center] and
			// then resolves through the swap branch to [CENTER_PERCENT, ZERO_PERCENT].
			values.addItem(CssConstants.CENTER);
		}
		if (isEndMarker(values.get_Item(0)) && isEndMarker(values.get_Item(1)))
		{
			// Tokens are compared by identity, so this relies on parsing yielding the CssConstants
			// instances stored in the keyword table. "left top" matches here and maps to
			// [ZERO_PERCENT, ZERO_PERCENT], while "left right" also matches and then throws, since
			// right is not a vertical keyword.
			if (values.get_Item(0) == CssConstants.LEFT || values.get_Item(0) == CssConstants.RIGHT ||
				values.get_Item(1) == CssConstants.TOP || values.get_Item(1) == CssConstants.BOTTOM)
			{
				values.set_Item(0, mapHorizontalPosition(values.get_Item(0)));
				values.set_Item(1, mapVerticalPosition(values.get_Item(1)));
			}
			else if (values.get_Item(0) == CssConstants.TOP || values.get_Item(0) == CssConstants.BOTTOM ||
				values.get_Item(1) == CssConstants.LEFT || values.get_Item(1) == CssConstants.RIGHT)
			{
				// keywords given in vertical-horizontal order are swapped
				Token tmp = values.get_Item(0);
				// "center left" lands here because left is second, and it becomes [ZERO_PERCENT,
				// CENTER_PERCENT].
				values.set_Item(0, mapHorizontalPosition(values.get_Item(1)));
				values.set_Item(1, mapVerticalPosition(tmp));
			}
			else
			{
				// Reached when neither entry names a side, as in "center center", which maps to
				// two CENTER_PERCENT entries.
				values.set_Item(0, mapHorizontalPosition(values.get_Item(0)));
				values.set_Item(1, mapVerticalPosition(values.get_Item(1)));
			}
		}
		else
		{
			// When either entry fails isEndMarker, both keep their written order and each map
			// method returns non-keyword tokens unchanged; entries past the second are left as
			// they are.
			values.set_Item(0, mapHorizontalPosition(values.get_Item(0)));
			values.set_Item(1, mapVerticalPosition(values.get_Item(1)));
		}
		value = new TokenList(values);
		return value;
	}

	private Token mapHorizontalPosition(Token token)
	{
		// Only tokens for which isEndMarker holds are translated: left to ZERO_PERCENT, center to
		// CENTER_PERCENT, right to FULL_PERCENT; any other such token, for example top, throws an
		// invalid-identifier error.
		if (isEndMarker(token))
		{
			if (token == CssConstants.LEFT)
			{
				return CssConstants.ZERO_PERCENT;
			}
			if (token == CssConstants.CENTER)
			{
				return CssConstants.CENTER_PERCENT;
			}
			if (token == CssConstants.RIGHT)
			{
				return CssConstants.FULL_PERCENT;
			}
			throw CssErrors.invalidIdentifier(token.toCss());
		}
		return token;
	}

	private Token mapVerticalPosition(Token token)
	{
		// Same scheme on the vertical axis: top, center and bottom map to ZERO_PERCENT,
		// CENTER_PERCENT and FULL_PERCENT, and left or right throws.
		if (isEndMarker(token))
		{
			if (token == CssConstants.TOP)
			{
				return CssConstants.ZERO_PERCENT;
			}
			if (token == CssConstants.CENTER)
			{
				return CssConstants.CENTER_PERCENT;
			}
			if (token == CssConstants.BOTTOM)
			{
				return CssConstants.FULL_PERCENT;
			}
			throw CssErrors.invalidIdentifier(token.toCss());
		}
		return token;
	}
}
