package com.aspose.slides.internal.fonts;

/**
 * One element of an array read from a Type 1 program. Kind {@link #RANGE}: the text of a
 * "first step last {...} for" loop that fills a range of the array (bytes as Byte[]); kind
 * {@link #ELEMENT}: one "dup index value put" element, the value as byte[] (a glyph name, or the
 * decrypted bytes of a subroutine).
 */
public class ByteOutput
{
	public static final int RANGE = 1;
	public static final int ELEMENT = 2;

	private int kind;
	private int index = -1;
	private Object bytes;

	public ByteOutput()
	{
	}

	public ByteOutput(int kind, int index, Object bytes)
	{
		this.kind = kind;
		this.index = index;
		this.bytes = bytes;
	}

	public final int getKind()
	{
		return kind;
	}

	public final void setKind(int value)
	{
		kind = value;
	}

	/**
	 * Gets the array index of an element (-1 for a range).
	 */
	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	/**
	 * Gets the bytes: a Byte[] for a range, a byte[] for an element.
	 */
	public final Object getBytes()
	{
		return bytes;
	}

	public final void setBytes(Object value)
	{
		bytes = value;
	}
}
