package com.aspose.slides.internal.fonts;

/**
 * The bytes of a Type 1 font program the parsers read, with what they need to know about them:
 * whether the program came from a PFA file, whether its encrypted (eexec) part is written in hex,
 * and lenIV, the number of random bytes each decrypted charstring starts with.
 */
public class FontStream
{
	private static final byte[] EEXEC = { 'e', 'e', 'x', 'e', 'c' };

	private byte[] content;
	private boolean pfa;
	private boolean hexEncoded;
	private int lenIV = 4;

	public FontStream()
	{
	}

	/**
	 * Replaces the bytes read; whether the encrypted part is in hex is found from them.
	 *
	 * @param data The bytes of the program (or of a part of it).
	 */
	public void load(byte[] data)
	{
		content = data;
		hexEncoded = findHexEncoding(data);
	}

	/**
	 * Gets the bytes read.
	 */
	public byte[] getContent()
	{
		return content;
	}

	/**
	 * Gets whether the program came from a PFA file.
	 */
	public boolean isPfa()
	{
		return pfa;
	}

	public void setPfa(boolean value)
	{
		pfa = value;
	}

	/**
	 * Gets lenIV: how many bytes at the start of each decrypted charstring are skipped (4 unless
	 * the private dictionary says otherwise).
	 */
	public int getOffset()
	{
		return lenIV;
	}

	public void setLenIV(int value)
	{
		lenIV = value;
	}

	/**
	 * Gets whether the encrypted part of the program is written as hex digits (as in PFA files)
	 * rather than as binary.
	 */
	public boolean isHexEncoded()
	{
		return hexEncoded;
	}

	/**
	 * A PFB file (segment marker 128 first) is binary; otherwise the first four bytes after the
	 * "eexec" keyword and its white space tell: all hex digits mean hex. Bytes without the
	 * keyword (e.g. the encrypted part alone) are hex when their first four bytes are hex
	 * digits.
	 */
	private static boolean findHexEncoding(byte[] data)
	{
		if (data == null || data.length == 0 || (data[0] & 0xFF) == 128)
		{
			return false;
		}
		int start = 0;
		int keyword = indexOf(data, EEXEC);
		if (keyword >= 0)
		{
			start = keyword + EEXEC.length;
			while (start < data.length && isWhiteSpace(data[start]))
			{
				start++;
			}
		}
		if (start + 4 > data.length)
		{
			return false;
		}
		for (int i = start; i < start + 4; i++)
		{
			if (Character.digit((char) (data[i] & 0xFF), 16) < 0)
			{
				return false;
			}
		}
		return true;
	}

	private static boolean isWhiteSpace(byte b)
	{
		return b == ' ' || b == '\t' || b == '\r' || b == '\n' || b == '\f' || b == 0;
	}

	private static int indexOf(byte[] data, byte[] pattern)
	{
		for (int i = 0; i + pattern.length <= data.length; i++)
		{
			int k = 0;
			while (k < pattern.length && data[i + k] == pattern[k])
			{
				k++;
			}
			if (k == pattern.length)
			{
				return i;
			}
		}
		return -1;
	}
}
