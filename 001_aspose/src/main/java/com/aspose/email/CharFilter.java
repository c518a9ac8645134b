/*
 * Per-character escaping callback: tests a char, escapes it into a buffer and reports non-ASCII
 * replacement.
 */
package com.aspose.email;

interface CharFilter
{
	boolean escapeChar(char ch, char[] chBuf, int[] outLength, int chLeft);

	boolean needsEscape(char ch);

	boolean replacesNonAscii();

	byte[] encodeBytes(byte[] flag);
}
