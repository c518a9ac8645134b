package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.FormatException;

/**
 * Number reading for the Type 1 and AFM parsers: which bytes belong to a PostScript number, the
 * number's value, and where an array-filling "first step last {...} for" loop starts.
 */
public final class ByteMatcher
{
	private ByteMatcher()
	{
	}

	/**
	 * Tells whether the byte at a position belongs to a number: a digit; a sign followed by a digit
	 * or point; a point next to a digit; an exponent letter between a digit and a digit or sign.
	 */
	public static boolean isNumberChar(byte[] source, int index)
	{
		if (source == null || index < 0 || index >= source.length)
		{
			return false;
		}
		int b = source[index] & 0xFF;
		if (isDigit(source, index))
		{
			return true;
		}
		switch (b)
		{
			case '-':
			case '+':
				return isDigit(source, index + 1) || (byteAt(source, index + 1) == '.' && isDigit(source, index + 2));
			case '.':
				return isDigit(source, index + 1) || isDigit(source, index - 1);
			case 'e':
			case 'E':
				return isDigit(source, index - 1)
					&& (isDigit(source, index + 1) || ((byteAt(source, index + 1) == '-' || byteAt(source, index + 1) == '+') && isDigit(source, index + 2)));
			default:
				return false;
		}
	}

	/**
	 * Reads a number; a text that is not one gives -Double.MAX_VALUE.
	 */
	public static double parseNumber(String text)
	{
		try
		{
			return parseDouble(text);
		}
		catch (FormatException e)
		{
			return -Double.MAX_VALUE;
		}
	}

	/**
	 * Reads a PostScript number: an integer, a real (with an optional exponent) or a radix number
	 * such as 8#1777.
	 *
	 * @throws FormatException The text is not a number.
	 */
	public static double parseDouble(String text)
	{
		if (text == null)
		{
			throw new FormatException("A number was expected.");
		}
		String s = text.trim();
		int hash = s.indexOf('#');
		try
		{
			if (hash > 0)
			{
				int radix = Integer.parseInt(s.substring(0, hash));
				return Long.parseLong(s.substring(hash + 1), radix);
			}
			if (s.isEmpty() || !isPlainNumber(s))
			{
				throw new FormatException("'" + text + "' is not a number.");
			}
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("'" + text + "' is not a number.", e);
		}
	}

	/**
	 * Tells whether an array-filling loop "first step last {...} for" starts at a position: three
	 * integers, a procedure in braces, then the word for.
	 */
	public static boolean matchesAt(byte[] content, int pos)
	{
		if (content == null || pos < 0 || pos >= content.length || !isDigit(content, pos) || (pos > 0 && !isBlank(content[pos - 1])))
		{
			return false;
		}
		int i = pos;
		for (int n = 0; n < 3; n++)
		{
			i = skipBlanks(content, i);
			int start = i;
			if (byteAt(content, i) == '-')
			{
				i++;
			}
			while (isDigit(content, i))
			{
				i++;
			}
			if (i == start || !isBlank(byteAt(content, i)))
			{
				return false;
			}
		}
		i = skipBlanks(content, i);
		if (byteAt(content, i) != '{')
		{
			return false;
		}
		int depth = 0;
		for (; i < content.length; i++)
		{
			if (content[i] == '{')
			{
				depth++;
			}
			else if (content[i] == '}' && --depth == 0)
			{
				break;
			}
		}
		i = skipBlanks(content, i + 1);
		return byteAt(content, i) == 'f' && byteAt(content, i + 1) == 'o' && byteAt(content, i + 2) == 'r';
	}

	private static boolean isPlainNumber(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (!(c >= '0' && c <= '9') && c != '-' && c != '+' && c != '.' && c != 'e' && c != 'E')
			{
				return false;
			}
		}
		return true;
	}

	private static int skipBlanks(byte[] content, int i)
	{
		while (i < content.length && isBlank(content[i]))
		{
			i++;
		}
		return i;
	}

	private static boolean isBlank(int b)
	{
		return b == ' ' || b == '\t' || b == '\r' || b == '\n' || b == '\f';
	}

	private static int byteAt(byte[] source, int index)
	{
		return index >= 0 && index < source.length ? source[index] & 0xFF : -1;
	}

	private static boolean isDigit(byte[] source, int index)
	{
		int b = byteAt(source, index);
		return b >= '0' && b <= '9';
	}
}
