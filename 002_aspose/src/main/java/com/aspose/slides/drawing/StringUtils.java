package com.aspose.slides.drawing;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.convert.drawing.Dimension2;

/**
 * String, number and stream helpers of the drawing layer, under the names its callers use; the
 * stream and rounding work is that of {@link BinaryUtils}.
 */
public class StringUtils extends BinaryUtils
{
	/**
	 * Whether the text is neither null nor empty.
	 */
	public static boolean isNotEmpty(String value)
	{
		return isNonEmpty(value);
	}

	/**
	 * Whether the text is neither null nor empty, as {@link #isNotEmpty(String)}.
	 */
	public static boolean isNotNullOrEmpty(String value)
	{
		return isNonEmpty(value);
	}

	/**
	 * Rounds to the nearest integer, halves to the even one, as {@link #toRoundedInt(double)}.
	 */
	public static int roundToInt(double value)
	{
		return toRoundedInt(value);
	}

	/**
	 * Whether the text contains the word (any run of characters), comparing case only when
	 * ignoreCase is false. A null text contains nothing.
	 */
	public static boolean containsWord(String text, String word, boolean ignoreCase)
	{
		if (text == null || word == null)
		{
			return false;
		}
		if (!ignoreCase)
		{
			return text.contains(word);
		}
		return indexOfIgnoreCase(text, word) >= 0;
	}

	private static int indexOfIgnoreCase(String text, String word)
	{
		for (int i = 0; i + word.length() <= text.length(); i++)
		{
			if (text.regionMatches(true, i, word, 0, word.length()))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Whether two names are equal, ignoring case when ignoreCase is true. Two nulls are equal.
	 */
	public static boolean matchesName(String name, String other, boolean ignoreCase)
	{
		if (name == null || other == null)
		{
			return name == other;
		}
		return ignoreCase ? name.equalsIgnoreCase(other) : name.equals(other);
	}

	/**
	 * Whether two sizes differ by no more than the tolerance in both width and height.
	 */
	public static boolean nearlyEquals(Dimension2 size1, Dimension2 size2, double tolerance)
	{
		return Math.abs(size1.getWidth() - size2.getWidth()) <= tolerance
				&& Math.abs(size1.getHeight() - size2.getHeight()) <= tolerance;
	}

	/**
	 * Reads the whole stream from its start into a new array, as {@link #streamToBytes}.
	 */
	public static byte[] readBytes(SeekableStream stream)
	{
		return streamToBytes(stream);
	}

	/**
	 * Gets the whole content of the stream from its start, as {@link #streamToBytes}.
	 */
	public static byte[] toBytes(SeekableStream stream)
	{
		return streamToBytes(stream);
	}
}
