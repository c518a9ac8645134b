/*
 * Parses style sheet text into InlineStyleSet objects by walking a CharScanner. parseRuleSets
 * reads repeated blocks, each made of comma-separated selectors followed by a brace-delimited
 * declaration list. parseRuleSet reads a single declaration list with no selectors or braces, as
 * found in a style attribute. Declarations are split on ';' and then on the first ':', and names,
 * values and selectors are trimmed and unquoted.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * 
 *     Converts text representations of style sheets into InlineStyleSet instances.
 *   
 */
class CssReader
{
	/**
	 Converts text representation of style definition to array of style instance.
	 @param styles The style sheet text.
	 @return An array of InlineStyleSet instances.
	*/
	public static InlineStyleSet[] parseRuleSets(String styles)
	{
		List result = new List();
		CharScanner scanner = new CharScanner(styles);

		if (scanner.isEmpty())
		{
			return (InlineStyleSet[]) result.toArray(new InlineStyleSet[0]);
		}

		// Each pass consumes one block; for example "h1, 'p' { color: red; margin:0 }" yields
		// selectors h1 and p with rules color=red and margin=0, and the two advance calls step
		// over the '{' and the '}'.
		while (!scanner.isAtEnd())
		{
			scanner.skipWhitespace();
			String[] selectors = parseSelectors(scanner);

			// parseSelectors returns nothing once no '{' remains, so any text after the last block
			// is dropped.
			if (selectors.length == 0)
			{
				break;
			}

			scanner.advance();
			CssRule[] rules = parseDeclarations(scanner);
			scanner.advance();

			result.addItem(new InlineStyleSet(selectors, rules));
		}

		return (InlineStyleSet[]) result.toArray(new InlineStyleSet[0]);
	}

	public static InlineStyleSet parseRuleSet(String styles)
	{
		InlineStyleSet inStyleSet = null;
		CharScanner scanner = new CharScanner(styles);
		if (!scanner.isAtEnd())
		{
			scanner.skipWhitespace();
			// Passing false lets the list run to the end of the text when no '}' is present.
			inStyleSet = new InlineStyleSet(null, parseDeclarationList(scanner, false));
		}

		return inStyleSet;
	}

	private static String[] parseSelectors(CharScanner scanner)
	{
		List result = new List();
		int start = scanner.getPosition();

		scanner.skipTo('{');

		if (scanner.isAtEnd())
		{
			return (String[]) result.toArray(new String[0]);
		}

		String s = scanner.substring(start, scanner.getPosition());

		for (String p : StringExtensions.split(s, ','))
		{
			String p2 = unquote(StringExtensions.trim(p));

			if (!StringExtensions.isNullOrEmpty(p2))
			{
				result.addItem(p2);
			}
		}

		return (String[]) result.toArray(new String[0]);
	}

	private static CssRule[] parseDeclarations(CharScanner scanner)
	{
		return parseDeclarationList(scanner, true);
	}

	private static CssRule[] parseDeclarationList(CharScanner scanner, boolean needClosedBrace)
	{
		List result = new List();
		int start = scanner.getPosition();

		scanner.skipTo('}');

		if (needClosedBrace && scanner.isAtEnd())
		{
			return (CssRule[]) result.toArray(new CssRule[0]);
		}

		String ruleSet = scanner.substring(start, scanner.getPosition());

		for (String rule : StringExtensions.split(ruleSet, ';'))
		{
			String r = StringExtensions.trim(rule);

			if (!StringExtensions.isNullOrEmpty(r))
			{
				int index = StringExtensions.indexOf(r, ':');

				// A declaration without ':' gets an empty name, and its whole text becomes the
				// value.
				String name = unquote(StringExtensions.trim(StringExtensions.substring(r, 0, (index == -1) ? 0 : index)));
				String value = unquote(StringExtensions.trim(StringExtensions.substringFrom(r, (index == -1) ? 0 : index + 1)));

				result.addItem(new CssRule( name, value));
			}
		}

		return (CssRule[]) result.toArray(new CssRule[0]);
	}

	// Strips surrounding single and double quotes.
	private static String unquote(String s)
	{
		return StringExtensions.trimChar(StringExtensions.trimChar(s, '\''), '"');
	}
}
