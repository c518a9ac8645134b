package com.aspose.slides.internal.buffer;

/**
 * The bytes of one sector of a compound file (a regular sector or a mini sector).
 */
public class Sector
{
	private final byte[] data;

	/**
	 Initializes a new instance of the Sector class over the given bytes.

	 @param data Sector bytes; the array is kept, not copied.
	*/
	public Sector(byte[] data)
	{
		this.data = data;
	}

	/**
	 Gets the sector bytes.
	*/
	public byte[] getData()
	{
		return data;
	}
}
