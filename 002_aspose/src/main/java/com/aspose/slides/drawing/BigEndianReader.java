package com.aspose.slides.drawing;

import com.aspose.opentype.TableReader;

/**
 * Reads big-endian values from the bytes of one font table held in memory, as the font table
 * records of the drawing layer read them.
 */
public class BigEndianReader extends TableReader
{
	public BigEndianReader(byte[] data)
	{
		super(data);
	}

	/**
	 * Reads the next count bytes into a new array.
	 */
	public byte[] readBytes(int count)
	{
		byte[] result = new byte[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = readByte();
		}
		return result;
	}
}
