/*
 * Writes the 11-byte tIME payload from a DateTime built in the constructor. The type code comes
 * first, then the year as a 2-byte value at offsets 4 and 5, then month, day, hour, minute and
 * second as single bytes at offsets 6 to 10.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;

/**
 tIME chunk: a 2-byte year followed by month, day, hour, minute and second bytes.
*/
public class TimeChunk extends Chunk
{
	public TimeChunk()
	{
		ptime = new com.aspose.slides.ms.System.DateTime();
	}

	private com.aspose.slides.ms.System.DateTime ptime;

	@Override
	protected byte[] toBytes()
	{
		byte[] arr = new byte[11];
		BlockReader.writeInt((long)com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.ChunkTypes.MODIFICATION_TIME, arr, 0);
		// Each date part passes through TypeConverter before it is stored; the year keeps two
		// bytes and the other parts one byte each.
		BlockReader.writeShort(com.aspose.slides.ms.lang.TypeConverter.toInt(ptime.getYear(), 9), arr, 4);
		arr[6] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(ptime.getMonth(), 9);
		arr[7] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(ptime.getDay(), 9);
		arr[8] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(ptime.getHour(), 9);
		arr[9] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(ptime.getMinute(), 9);
		arr[10] = com.aspose.slides.ms.lang.TypeConverter.scaleToByte(ptime.getSecond(), 9);
		return arr;
	}
}
