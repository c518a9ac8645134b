package com.aspose.slides.internal.fonts;

/**
 * The Type 1 font encryption (Adobe Type 1 Font Format, chapter 7): a running key r, changed by
 * every cipher byte as r = (cipher + r) * 52845 + 22719, masks each byte with its high byte. The
 * eexec section starts with key 55665, charstrings and subroutines with key 4330.
 */
public class ByteMapper
{
	/**
	 * Kind of the eexec-encrypted section of a font program.
	 */
	public static final int EEXEC = 0;

	/**
	 * Kind of an encrypted charstring or subroutine.
	 */
	public static final int CHARSTRING = 1;

	private static final int C1 = 52845;
	private static final int C2 = 22719;

	private int r;

	/**
	 * @param kind {@link #EEXEC} (initial key 55665) or {@link #CHARSTRING} (initial key 4330).
	 */
	public ByteMapper(int kind)
	{
		this.r = kind == EEXEC ? 55665 : 4330;
	}

	/**
	 * Decrypts the next byte of the cipher text.
	 */
	public final byte map(byte cipher)
	{
		int c = cipher & 0xFF;
		int plain = c ^ (r >> 8);
		r = ((c + r) * C1 + C2) & 0xFFFF;
		return (byte) plain;
	}

	/**
	 * Encrypts the next byte of the plain text.
	 */
	public final byte encrypt(byte plain)
	{
		int c = ((plain & 0xFF) ^ (r >> 8)) & 0xFF;
		r = ((c + r) * C1 + C2) & 0xFFFF;
		return (byte) c;
	}
}
