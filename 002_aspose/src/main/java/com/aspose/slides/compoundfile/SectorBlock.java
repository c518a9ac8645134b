package com.aspose.slides.compoundfile;

/**
 The bytes of one sector of a compound file (a regular sector or a mini sector).
*/
public class SectorBlock
{
	/**
	 Sector bytes.
	*/
	private final byte[] data;

	/**
	 Creates a sector over the given bytes; the array is kept, not copied.
	*/
	public SectorBlock(byte[] data)
	{
		this.data = data;
	}

	/**
	 Sector bytes.
	*/
	public byte[] getData()
	{
		return data;
	}
}
