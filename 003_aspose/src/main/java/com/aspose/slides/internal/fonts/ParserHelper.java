package com.aspose.slides.internal.fonts;

/**
 * Describes where a font parser rule stands, for error messages: the span of bytes it read and the
 * text around its last byte.
 */
public class ParserHelper
{
	private static final int CONTEXT = 16;

	/**
	 * Gives a text such as " at bytes 120..133 near 'dup 32 /space put'" for a rule; a rule that
	 * has not started gives " before any match".
	 */
	public final String describe(FontRuleNode rule)
	{
		if (rule == null || rule.getStartIndex() < 0 || rule.source == null)
		{
			return " before any match";
		}
		int last = Math.max(rule.getStartIndex(), rule.getLastIndex());
		int from = Math.max(0, last - CONTEXT);
		int to = Math.min(rule.source.length, last + CONTEXT);
		StringBuilder near = new StringBuilder();
		for (int i = from; i < to; i++)
		{
			int b = rule.source[i] & 0xFF;
			near.append(b >= 32 && b < 127 ? (char) b : '.');
		}
		return " at bytes " + rule.getStartIndex() + ".." + last + " near '" + near + "'";
	}
}
