/*
 * Applies the Type 1 byte cipher: each byte is XORed with the high byte of a 16-bit key, and the
 * key then advances from the ciphertext byte using MULTIPLIER and INCREMENT. The key starts at
 * 55665 for EEXEC or 4330 for CHARSTRING.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EnumBase;

/// Type 1 ciphers ('eexec' and Charstrings)
class Type1Cipher
{
	private int key;

	static final class CipherMode extends EnumBase {
		public final static int EEXEC = 0;
		public final static int CHARSTRING = 1;

		static {
			EnumBase.register(new EnumBase.PlainEnumInfo(CipherMode.class, Integer.class) {{
				addConstant("Eexec", EEXEC);
				addConstant("Charstring", CHARSTRING);
			}});
		}

		private CipherMode() {}
	}

	private static final int MULTIPLIER = 52845;
	private static final int INCREMENT = 22719;

	public Type1Cipher(int mode)
	{
		switch (mode)
		{
			case CipherMode.EEXEC:
				key = 55665;
				break;
			case CipherMode.CHARSTRING:
				key = 4330;
				break;
		}
	}

	public byte encrypt(byte b)
	{
		byte c = (byte)(((b & 0xFF) ^ (key >> 8)) & 0xFF);
		key = (((c & 0xFF) + key) * MULTIPLIER + INCREMENT) & 0xFFFF;
		return c;
	}

	public byte decrypt(byte c)
	{
		// With the starting eexec key 55665, the first byte is XORed with 217.
		byte b = (byte)(((c & 0xFF) ^ (key >> 8)) & 0xFF);
		key = (((c & 0xFF) + key) * MULTIPLIER + INCREMENT) & 0xFFFF;
		return b;
	}
}
