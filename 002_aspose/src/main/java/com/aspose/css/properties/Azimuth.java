/*
 * Parses the azimuth property into a token list and resolves that list to one value. readSelector
 * hands each chained term to the angle parser it extends and keeps the results in source order.
 * resolveValue scans the list and passes non-direction tokens, leftwards and rightwards through
 * unchanged. A direction keyword is mapped to a fixed angle, mirrored when behind is present.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.AngleRefParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class Azimuth extends AngleRefParser
{
	/**
	 * Static and shared: createReference returns this same map, so a change to it reaches every
	 * Azimuth instance.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("left-side", CssConstants.LEFT_SIDE);
		keywords.put("far-left", CssConstants.FAR_LEFT);
		keywords.put("left", CssConstants.LEFT);
		keywords.put("center-left", CssConstants.CENTER_LEFT);
		keywords.put("center", CssConstants.CENTER);
		keywords.put("center-right", CssConstants.CENTER_RIGHT);
		keywords.put("right", CssConstants.RIGHT);
		keywords.put("far-right", CssConstants.FAR_RIGHT);
		keywords.put("right-side", CssConstants.RIGHT_SIDE);
		keywords.put("behind", CssConstants.BEHIND);
		keywords.put("leftwards", CssConstants.LEFTWARDS);
		keywords.put("rightwards", CssConstants.RIGHTWARDS);
	}

	public Azimuth()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "azimuth" ;
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.AZIMUTH;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	/**
	 * Builds a new one-element list on each call, matching the TokenList shape that resolveValue
	 * casts to.
	 */
	@Override
	public Token getDefaultValue()
	{
		TokenList list = new TokenList();
		list.add(CssConstants.CENTER);
		return list;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	/**
	 * The first term is read before any null check, so term must be non-null on entry; later terms
	 * follow getNext until it returns null.
	 */
	@Override
	public Token readSelector(CssToken term, StyleResolver resolver)
	{
		TokenList list = new TokenList();
		do
		{
			Token token = super.readSelector(term, resolver);
			list.add(token);
			term = term.getNext();
		}
		while (term != null);
		return list;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList origin, Token value, int contextId)
	{
		// With this flag set the stored value is returned untouched; otherwise value must be a
		// TokenList.
		if (origin.isFlagTwo(contextId))
		{
			return value;
		}

		TokenList list = (TokenList)value;

		boolean behind = false;
		Token modifier = null;
		// behind only sets a flag, so it may come before or after the direction keyword.
		for (Token token : list)
		{
			if (CssConstants.BEHIND == token)
			{
				behind = true;
				continue;
			}

			// A token whose extends value is not 21 ends the scan and is returned as is; leftwards
			// and rightwards also return directly.
			if (((KeywordToken)token).getExtends() == 21)
			{
				if (CssConstants.LEFTWARDS == token || CssConstants.RIGHTWARDS == token)
				{
					return token;
				}
				else
				{
					// Held so that a later behind still applies; a second such keyword replaces
					// the first.
					modifier = token;
					continue;
				}
			}
			else
			{
				return token;
			}
		}

		// Angle for the direction keyword; 'behind' mirrors it to the back half.
		if (modifier != null)
		{
			// Behind angle = (180 - front) mod 360: far-left gives 300 in front and 180 - 300 =
			// -120, i.e. 240, behind. left-side (270) and right-side (90) lie on that axis and map
			// to themselves.
			if (CssConstants.LEFT_SIDE == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(270), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(270), 9), (short) 11);
			}
			else if (CssConstants.FAR_LEFT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(300), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(240), 9), (short) 11);
			}
			else if (CssConstants.LEFT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(320), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(220), 9), (short) 11);
			}
			else if (CssConstants.CENTER_LEFT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(340), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(200), 9), (short) 11);
			}
			else if (CssConstants.CENTER == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(0), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(180), 9), (short) 11);
			}
			else if (CssConstants.CENTER_RIGHT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(20), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(160), 9), (short) 11);
			}
			else if (CssConstants.RIGHT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(40), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(140), 9), (short) 11);
			}
			else if (CssConstants.FAR_RIGHT == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(60), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(120), 9), (short) 11);
			}
			else if (CssConstants.RIGHT_SIDE == modifier)
			{
				return !behind ? new LengthValue(TypeConverter.convert(Integer.valueOf(90), 9), (short) 11) : new LengthValue(TypeConverter.convert(Integer.valueOf(90), 9), (short) 11);
			}
		}

		// Reached when no modifier was found, as for a list holding only behind, or when no branch
		// matched; the list itself is returned.
		return value;
	}
}
