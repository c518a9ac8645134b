/*
 * Carries the fields of an image header and writes them as the 17-byte IHDR payload. A chunk can
 * be filled from an ImageHeader in one step, or built empty and set field by field. toBytes then
 * emits the type code, two 4-byte dimensions and five single bytes.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 IHDR chunk: image dimensions, bit depth, colour type and the compression, filter and interlace methods.
*/
public class HeaderChunk extends Chunk
{
	/**
	 * Initializes a new instance of the <see cref="HeaderChunk"/> class.
	 * 
	 * @param header The header.
	 */
	public HeaderChunk(com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader header)
	{
		bitDepth = header.getBitDepth();
		colorType = header.getColorType();
		// The compression and filter methods are fixed at 0 here whatever the header holds; the
		// other fields are read from the header.
		compressionMethod = 0;
		filterMethod = 0;
		width = header.getOffset();
		height = header.getTimestamp();
		interlaceMethod = header.getFilter();
	}

	/**
	 * Creates an empty header chunk.
	 */
	public HeaderChunk()
	{
	}

	private byte bitDepth;

	public byte getBitDepth()
	{
		return (bitDepth);
	}

	public void setBitDepth(byte value)
	{
		bitDepth = value;
	}

	private int colorType;

	public int getColorType()
	{
		return (colorType);
	}

	public void setColorType(int value)
	{
		colorType = value;
	}

	private byte compressionMethod;

	public byte getCompressionMethod()
	{
		return (compressionMethod);
	}

	public void setCompressionMethod(byte value)
	{
		compressionMethod = value;
	}

	private byte filterMethod;

	public byte getFilterMethod()
	{
		return (filterMethod);
	}

	public void setFilterMethod(byte value)
	{
		filterMethod = value;
	}

	private long width;

	public long getWidth()
	{
		return (width);
	}

	public void setWidth(long value)
	{
		width = value;
	}

	private byte interlaceMethod;

	public byte getInterlaceMethod()
	{
		return (interlaceMethod);
	}

	public void setInterlaceMethod(byte value)
	{
		interlaceMethod = value;
	}

	private long height;

	public long getHeight()
	{
		return (height);
	}

	public void setHeight(long value)
	{
		height = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[17];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.HEADER, arr, 0);
		// Height fills offsets 4 to 7 and width fills offsets 8 to 11, in that order. The five
		// format and method bytes follow at offsets 12 to 16.
		BlockReader.writeInt(height, arr, 4);
		BlockReader.writeInt(width, arr, 8);
		arr[12] = bitDepth;
		// colorType is an int narrowed by the cast, so only its low 8 bits are written.
		arr[13] = (byte)colorType;
		arr[14] = compressionMethod;
		arr[15] = filterMethod;
		arr[16] = interlaceMethod;
		return arr;
	}
}
