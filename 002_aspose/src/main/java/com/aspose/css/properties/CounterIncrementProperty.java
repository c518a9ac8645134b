/*
 * Parses a counter-increment value from a linked chain of CSS tokens. The result is the keyword
 * none, inherit, or a list of counter names and integers; resolution is passed unchanged to
 * LengthRefParser. readSelector looks names up in the one-entry keyword map that createReference
 * returns.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.StringValue;

public class CounterIncrementProperty extends LengthRefParser
{
	public CounterIncrementProperty()
	{
	}

	/**
	 * Shared by every instance; the declaration must stay above the static block, because Java
	 * runs static initializers in textual order and the block would otherwise see null.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "counter-increment";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COUNTER_INCREMENT;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		// Walks the chain through getNext and appends names and integers in arrival order, so a 2
		// b gives [a, 2, b]; pairing of names with integers is not checked here. A null first
		// token returns an empty list.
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
						// An early return drops anything already collected, so a none yields NONE,
						// not a list.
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

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList declarations, Token applying, int specificity)
	{
		return super.resolveValue(context, resolver, name, declarations, applying, specificity);
	}
}
