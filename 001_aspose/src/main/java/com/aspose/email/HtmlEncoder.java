/*
 * Escapes strings for HTML and decodes URL-style percent-encoded text. encode uses findNextEscape
 * to jump between escape points and copies the unchanged runs between them. It replaces the four
 * markup characters with named entities and wraps characters from 0xA0 to 0xFF and from 0x370
 * below 0xD7F in &# and ;. decode turns '+' into a space, %XX into raw bytes and %uXXXX into
 * chars. It gathers bytes in a DecodeBuffer that converts them through the given Encodings
 * whenever a non-ASCII char must follow or the result is requested.
 */
package com.aspose.email;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.internal.text.Encodings;

final class HtmlEncoder
{
	private static char[] DELIMITERS = new char[] { ';', '&' };

	static String encode(String s)
	{
		if (s == null)
			return null;

		// Find the first character that needs escaping; if there is none,
		// the string is returned unchanged.
		int index = findNextEscape(s, 0);

		if (index == -1)
			// In the common case, the string doesn't need to be encoded at all.
			return s;

		// Use new string length plus some slop.
		com.aspose.slides.ms.convert.text.StringBuilder builder = new com.aspose.slides.ms.convert.text.StringBuilder(s.length() + 5);
		int length = s.length();
		int start = 0;

		while (true)
		{
			// write normal chars up to the escape char
			if (index > start)
				builder.append(s, start, index - start);

			char c = s.charAt(index);

			// findNextEscape stops below '>' only on the four cases listed here, so the default
			// branch is just a debug assertion.
			if (c <= '>')
			{
				switch (c)
				{
					case '<':
						builder.append("&lt;");
						break;
					case '>':
						builder.append("&gt;");
						break;
					case '&':
						builder.append("&amp;");
						break;
					case '"':
						builder.append("&quot;");
						break;
					default:
					{
						com.aspose.slides.ms.diagnostics.Debug.checkWithMessage(false, com.aspose.slides.ms.System.Strings.concat(new Object[] { "Unexpected value for ch, ch=", Character.valueOf(c) }));

						break;
					}
				}
			}
			else
			{
				builder.append("&#");
				builder.append(CharConverter.format(c, CultureInfo.getInvariantCulture()));
				builder.append(';');
			}

			// Resume after the escaped char, e.g. for "a<b": append "a", then "&lt;", start
			// becomes 2, no later escape is found, so "b" is copied and the loop ends.
			start = index + 1;

			if (start < length)
			{
				index = findNextEscape(s, start);

				if (index != -1)
					continue;

				builder.append(s, start, length - start);
			}

			break;
		}

		return builder.toString();
	}

	static int findNextEscape(String s, int startPos)
	{
		int end = s.length();

		com.aspose.slides.ms.diagnostics.Debug.checkWithMessage(0 <= startPos && startPos <= end, "0 <= startPos && startPos <= s.Length");

		for (int i= startPos, len = end - startPos; len > 0; i++, len--)
		{
			char ch = s.charAt(i);

			if (ch <= '>')
				switch (ch)
				{
					case '<':
					case '>':
					case '&':
					case '"':
						// The expression equals i, for example "a<b" from 0 finds '<' with len 2,
						// giving 3 - 2 = 1.
						return s.length() - len;
				}
			else if ((ch >= '\u00a0' && ch < 0x100) || (ch >= 0x370 && ch < 0xd7f))
			{
				// Written as a numeric character reference
				return s.length() - len;
			}
		}

		return -1;
	}

	static String decode(String value)
	{
		if (value == null)
			return null;

		// The platform default Encodings turns the percent-decoded bytes into chars.
		return decodeWith(value, Encodings.getDefault());
	}

	static String decodeWith(String value, Encodings encoding)
	{
		if (value == null)
			return null;

		return decodeInternal(value, encoding);
	}

	private static String decodeInternal(String s, Encodings encoding)
	{
		int length = s.length();
		DecodeBuffer buffer = new DecodeBuffer(length, encoding);

		for (int i = 0; i < length; i++)
		{
			char c = s.charAt(i);

			if (c == '+')
				c = ' ';
			else if (c == '%' && i < length - 2)
			{
				// Percent introduces either a %uXXXX character or a %XX byte
				if (s.charAt(i + 1) == 'u' && i < length - 5)
				{
					int a = hexValue(s.charAt(i + 2));
					int b = hexValue(s.charAt(i + 3));
					int c2 = hexValue(s.charAt(i + 4));
					int d = hexValue(s.charAt(i + 5));

					if (a >= 0 && b >= 0 && c2 >= 0 && d >= 0)
					{
						c = (char)(a << 12 | b << 8 | c2 << 4 | d);
						i += 5;
						buffer.appendChar(c);
						continue;
					}
				}
				else
				{
					int a = hexValue(s.charAt(i + 1));
					int b = hexValue(s.charAt(i + 2));

					if (a >= 0 && b >= 0)
					{
						c = (char)(a << 4 | b);
						i += 2;
						buffer.appendByte((byte)c);
						continue;
					}
				}
			}

			// ASCII chars also go in as bytes so they decode in one pass with adjacent percent
			// bytes; any other char flushes the pending bytes first, which keeps the output in
			// order.
			if ((0xff80 & c) == 0)
				buffer.appendByte((byte)c);
			else
				buffer.appendChar(c);
		}

		return buffer.getString();
	}

	/**
	 * Returns -1 for a non-hex char, which makes the caller leave the sequence undecoded.
	 */
	private static int hexValue(char c)
	{
		if (c >= '0' && c <= '9')
			return c - '0';

		if (c >= 'a' && c <= 'f')
			return c - 'a' + 0x0A;

		if (c >= 'A' && c <= 'F')
			return c - 'A' + 0x0A;

		return -1;
	}

	/**
	 * position is the next free char slot and byteCount the number of raw bytes still waiting to
	 * be decoded.
	 */
	private static class DecodeBuffer
	{
		private char[] chars;

		private byte[] bytes;

		private int position;

		private int byteCount;

		private int capacity;

		private Encodings decoder;

		void appendChar(char c)
		{
			if (byteCount > 0)
				// Decode any pending bytes
				flushBytes();

			chars[position++] = c;
		}

		void appendByte(byte b)
		{
			// Allocated on the first byte; each source char adds at most one byte, so capacity
			// bytes are enough.
			if (bytes == null)
				bytes = new byte[capacity];

			bytes[byteCount++] = b;
		}

		String getString()
		{
			if (byteCount > 0)
				flushBytes();

			if (position > 0)
				return com.aspose.slides.ms.System.Strings.fromChars(chars, 0, position);

			return com.aspose.slides.ms.System.Strings.EMPTY;
		}

		DecodeBuffer(int length, Encodings encoding)
		{
			// The buffer needs no more than one char for every character in the source
			this.capacity = length;
			this.decoder = encoding;
			chars = new char[this.capacity];
		}

		private void flushBytes()
		{
			if (byteCount > 0)
			{
				// Decode all the pending bytes
				position = position + decoder.getChars(bytes, 0, byteCount, chars, position);
				byteCount = 0;
			}
		}
	}
}
