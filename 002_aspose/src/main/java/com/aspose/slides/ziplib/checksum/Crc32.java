package com.aspose.slides.ziplib.checksum;

import java.util.zip.CRC32;

/**
 * The CRC-32 checksum that zip archives record for each entry.
 */
public final class Crc32
{
	private Crc32()
	{
	}

	/**
	 * The CRC-32 of all the bytes, in 0..0xFFFFFFFF.
	 */
	public static long compute(byte[] data)
	{
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		return crc.getValue();
	}
}
