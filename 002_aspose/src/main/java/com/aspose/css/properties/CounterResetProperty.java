/*
 * Parses counter-reset values exactly as counter-increment does, turning a token chain into none,
 * inherit, or a list of custom names and integer values. Keyword detection goes through the static
 * map that createReference exposes.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.StringValue;

public class CounterResetProperty extends LengthRefParser
{
	public CounterResetProperty()
	{
	}

	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "counter-reset";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COUNTER_RESET;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// Unlike the bare NONE that readSelector returns for none, the default comes wrapped in a
		// new TokenList on each call.
		return new TokenList(CssConstants.NONE);
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		// Each identifier not in the map becomes a custom string, and each integer becomes an
		// IntLengthValue. Input such as x 0 y yields [x, 0, y], while inherit at any position
		// returns INHERIT at once.
		TokenList list = new TokenList();
		for (; token != null; token = token.getNext())
		{
			switch (token.getType())
			{
				// identifier
				case 35:
				{
					boolean found = createReference().get(token.getName()) != null;
					if (found)
					{
						return CssConstants.NONE;
					}
					list.add(StringValue.ofCustom(token.getName()));
				}
					break;
				// integer
				case 13:
					list.add(new IntLengthValue(token.getIntValue(), (short) 1));
					break;
				// inherit
				case 12:
					return CssConstants.INHERIT;
				default:
					throw CssErrors.unsupportedLexicalUnit(token.getType());
			}
		}
		return list;
	}
}
