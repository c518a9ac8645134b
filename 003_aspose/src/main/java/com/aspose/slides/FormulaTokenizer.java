/*
 * Splits a formula string into tokens on demand. Each advance() tests every pattern at the current
 * position and publishes the winner's type, text and start as matchMode, token and tokenPosition
 * for the parser to read. Mode 0 marks the end of input and mode 1 marks unrecognised text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class FormulaTokenizer
{
	private int matchMode;

	public final int getMatchMode()
	{
		return matchMode;
	}
	private void setMatchMode(int value)
	{
		matchMode = value;
	}
	private String token;

	public final String getToken()
	{
		return token;
	}
	private void setToken(String value)
	{
		token = value;
	}
	private int tokenPosition;

	public final int getTokenPosition()
	{
		return tokenPosition;
	}
	private void setTokenPosition(int value)
	{
		tokenPosition = value;
	}
	private final IGenericList<FormulaToken> tokenPatterns;
	private final String input;
	private int position;

	public FormulaTokenizer(IGenericList<FormulaToken> tokenPatterns, String input)
	{
		this.tokenPatterns = tokenPatterns;
		// Only spaces and tabs are trimmed from both ends, so position reaches input.length()
		// right after the last token.
		this.input = StringExtensions.trim(input, ' ', '\t');

		// The mode is 1 until the first advance; parse() advances before reading it.
		setMatchMode(1);
	}

	// Match mode 0 marks the end of the input, 1 an unrecognised token.
	public final void advance()
	{
		if (position == input.length())
		{
			setMatchMode(0);
			setToken(null);
			setTokenPosition(position);

			return;
		}

		// \G anchors each pattern at position. Leading whitespace is allowed, and only group 1
		// becomes the token.
		final String patternTemplate = "\\G[\\s\\t]*({0})";

		int patternMatch = 1;
		String token = null;
		int tokenPosition = 0;
		int matchLength = 0;

		Iterator iterator = tokenPatterns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				FormulaToken tokenPattern = (FormulaToken)iterator.next();
				String pattern = StringExtensions.format(patternTemplate, tokenPattern.getToken());

				Match match = new Regex(pattern).match(input, position);

				if (match.isSuccess())
				{
					final String exactToken = match.getGroups().get(1).getValue();
					if (StringExtensions.isNullOrEmpty(exactToken))
					{
						// A pattern whose group matches nothing yields an empty token and is
						// ignored.
						continue;
					}

					// The longest overall match wins, and because the test is strict, the earlier
					// pattern keeps any tie.
					if (match.getLength() > matchLength)
					{
						patternMatch = tokenPattern.getType();
						token = exactToken;
						// Start of the token past any skipped whitespace: at position 3 with the
						// match "  AB", this is 3 + 4 - 2 = 5.
						tokenPosition = position + match.getLength() - exactToken.length();
						matchLength = match.getLength();
					}
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Also reached when the winning pattern itself has type 1; the token then becomes the next
		// run of non-whitespace.
		if (patternMatch == 1)
		{
			Match match = new Regex("\\G[\\s\\t]*(\\S+)").match(input, position);

			final String defaultToken = match.getGroups().get(1).getValue();

			token = defaultToken;
			tokenPosition = position + match.getLength() - defaultToken.length();
			matchLength = match.getLength();
		}

		setMatchMode(patternMatch);
		setToken(token);
		setTokenPosition(tokenPosition);

		// After unrecognised text the rest of the input is skipped, so the next advance reports
		// mode 0.
		if (getMatchMode() == 1)
		{
			position = input.length();
		}
		else
		{
			position += matchLength;
		}
	}
}
