/*
 * Wraps a block of bytes the caller has already prepared as an IDAT payload. toBytes writes the
 * 4-byte data type code, then the whole array given to setData, into a growable ByteStream and
 * returns its contents. Offset, timestamp and filter are plain stored values kept alongside the
 * data.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 IDAT chunk.
*/
public class DataChunk extends Chunk
{
	/**
	 * The array is stored as given, not copied. setData must run before toBytes, because toBytes
	 * reads pdata.length.
	 */
	public void setData(byte[] value)
	{
		pdata = value;
	}

	private byte[] pdata;
	private int offset;

	public int getOffset()
	{
		return (offset);
	}

	public void setOffset(int value)
	{
		offset = value;
	}

	private long timestamp;

	public long getTimestamp()
	{
		return (timestamp);
	}

	public void setTimestamp(long value)
	{
		timestamp = value;
	}

	private com.aspose.slides.ms.pbdb106a0.fileio.FontSource pfilter;

	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getFilter()
	{
		return (pfilter);
	}

	public void setFilter(com.aspose.slides.ms.pbdb106a0.fileio.FontSource value)
	{
		pfilter = value;
	}

	@Override
	protected byte[] toBytes()
	{
		byte[] chunkTypeBytes = new byte[4];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.DATA, chunkTypeBytes, 0);
		com.aspose.slides.ms.pbdb106a0.fileio.ByteStream ms = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
		ms.write(chunkTypeBytes, 0, chunkTypeBytes.length);
		ms.write(pdata, 0, pdata.length);
		return ms.toByteArray();
	}
}
