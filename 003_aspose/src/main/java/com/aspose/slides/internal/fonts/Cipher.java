package com.aspose.slides.internal.fonts;

/**
 * One font within a font file: the file, the index of the face, whether the file is a collection,
 * and the offset of the font's offset table within the file.
 */
public class Cipher extends FontFile
{
	private final int index;
	private final int sourceType;
	private final FontFile data;
	private final long offset;

	/**
	 * @param index The index of the face in the file.
	 * @param sourceType A {@link FontSourceType} value.
	 * @param data The font file.
	 * @param offset The offset of the font's offset table from the start of the file.
	 */
	public Cipher(int index, int sourceType, FontFile data, long offset)
	{
		if (data == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("data");
		}
		this.index = index;
		this.sourceType = sourceType;
		this.data = data;
		this.offset = offset;
	}

	/**
	 * Gets the index of the face in the file.
	 */
	public int getIndex()
	{
		return index;
	}

	/**
	 * Gets whether the file holds one font or is a collection ({@link FontSourceType}).
	 */
	public int getSourceType()
	{
		return sourceType;
	}

	/**
	 * Gets the offset of the font's offset table from the start of the file.
	 */
	public long getOffset()
	{
		return offset;
	}

	/**
	 * Gets the font file.
	 */
	public FontFile getData()
	{
		return data;
	}

	@Override
	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getStream()
	{
		return data.getStream();
	}

	@Override
	public boolean isStreamOwner()
	{
		return data.isStreamOwner();
	}

	@Override
	public FontFile copy()
	{
		return new Cipher(index, sourceType, data.copy(), offset);
	}
}
