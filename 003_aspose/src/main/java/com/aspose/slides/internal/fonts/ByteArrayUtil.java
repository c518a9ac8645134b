package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;

/**
 * Byte helpers of the font readers: encodings by name, matching a byte pattern at a position, and
 * unboxing byte arrays.
 */
final class ByteArrayUtil
{
	private ByteArrayUtil()
	{
	}

	/**
	 * Gets the text encoding with the given name, such as "us-ascii" or "big5".
	 */
	static Encodings parseName(String name)
	{
		return Encodings.getEncoding(name);
	}

	/**
	 * Tells whether source holds every byte of pattern from index on; a pattern running past the
	 * end of source does not match.
	 */
	static boolean matchesAt(byte[] source, int index, byte[] pattern)
	{
		if (index < 0 || index + pattern.length > source.length)
		{
			return false;
		}
		for (int i = 0; i < pattern.length; i++)
		{
			if (source[index + i] != pattern[i])
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Unboxes an array of bytes; a null element throws.
	 */
	static byte[] toPrimitive(Byte[] values)
	{
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}
		return result;
	}
}
