/*
 * Holds a fixed table of three-number records, parsed once from an embedded byte array when the
 * class initializes and handed out through a static getter. The array starts with a four-byte
 * header read as two 16-bit values, followed by six-byte records. The static initializer copies
 * each record into its own small stream, reads three unsigned 16-bit values with a binary reader,
 * and stores them as one CharProperty at that record's position. There is no instance state; all
 * data is static and built before first use.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.util.BinaryDataReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.ByteConverter;

public class CharCategoryTable
{
	/**
	 * First header value, taken from bytes 0 and 1 of rawTable.
	 */
	private static final int formatVersion;
	/**
	 * Second header value, taken from bytes 2 and 3.
	 */
	private static final int formatRevision;
	/**
	 * One entry per six-byte record, in the order the records appear in rawTable.
	 */
	private static final CharProperty[] entries;
	public static final int[] categoryIds = new int[] {8, 11, 3, 2, 1, 4};
	/**
	 * Negative literals are bytes of 0x80 and above in two's complement. The length must be 4 plus
	 * a multiple of 6 for the entry count and the loop bound to agree.
	 */
	private static final byte[] rawTable = new byte[] {0, 2, 0, -41, 0, -83, 0, -83, 0, 5, 3, 0, 3, 111, 0, 5, 4, -125, 4,
		-119, 0, 5, 5, -111, 5, -67, 0, 5, 5, -65, 5, -65, 0, 5, 5, -63, 5, -62, 0, 5, 5, -60, 5, -59, 0, 5, 5, -57, 5,
		-57, 0, 5, 6, 16, 6, 26, 0, 5, 6, 34, 6, 37, 0, 4, 6, 38, 6, 38, 0, 2, 6, 39, 6, 39, 0, 4, 6, 40, 6, 40, 0, 2,
		6, 41, 6, 41, 0, 4, 6, 42, 6, 46, 0, 2, 6, 47, 6, 50, 0, 4, 6, 51, 6, 63, 0, 2, 6, 64, 6, 64, 0, 1, 6, 65, 6,
		71, 0, 2, 6, 72, 6, 72, 0, 4, 6, 73, 6, 74, 0, 2, 6, 75, 6, 94, 0, 5, 6, 110, 6, 111, 0, 2, 6, 112, 6, 112, 0,
		5, 6, 113, 6, 115, 0, 4, 6, 117, 6, 119, 0, 4, 6, 120, 6, -121, 0, 2, 6, -120, 6, -103, 0, 4, 6, -102, 6, -65,
		0, 2, 6, -64, 6, -64, 0, 4, 6, -63, 6, -62, 0, 2, 6, -61, 6, -53, 0, 4, 6, -52, 6, -52, 0, 2, 6, -51, 6, -51, 0,
		4, 6, -50, 6, -50, 0, 2, 6, -49, 6, -49, 0, 4, 6, -48, 6, -47, 0, 2, 6, -46, 6, -45, 0, 4, 6, -43, 6, -43, 0, 4,
		6, -42, 6, -36, 0, 5, 6, -34, 6, -28, 0, 5, 6, -25, 6, -24, 0, 5, 6, -22, 6, -19, 0, 5, 6, -18, 6, -17, 0, 4,
		6, -6, 6, -4, 0, 2, 6, -1, 6, -1, 0, 2, 7, 15, 7, 15, 0, 5, 7, 16, 7, 16, 0, 4, 7, 17, 7, 17, 0, 5, 7, 18, 7,
		20, 0, 2, 7, 21, 7, 25, 0, 4, 7, 26, 7, 29, 0, 2, 7, 30, 7, 30, 0, 4, 7, 31, 7, 39, 0, 2, 7, 40, 7, 40, 0, 4, 7,
		41, 7, 41, 0, 2, 7, 42, 7, 42, 0, 4, 7, 43, 7, 43, 0, 2, 7, 44, 7, 44, 0, 4, 7, 45, 7, 46, 0, 2, 7, 47, 7, 47,
		0, 4, 7, 48, 7, 74, 0, 5, 7, 77, 7, 77, 0, 4, 7, 78, 7, 88, 0, 2, 7, 89, 7, 91, 0, 4, 7, 92, 7, 106, 0, 2, 7,
		107, 7, 108, 0, 4, 7, 109, 7, 112, 0, 2, 7, 113, 7, 113, 0, 4, 7, 114, 7, 114, 0, 2, 7, 115, 7, 116, 0, 4, 7,
		117, 7, 119, 0, 2, 7, 120, 7, 121, 0, 4, 7, 122, 7, 127, 0, 2, 7, -90, 7, -80, 0, 5, 7, -54, 7, -22, 0, 2, 7,
		-21, 7, -13, 0, 5, 7, -6, 7, -6, 0, 1, 9, 1, 9, 2, 0, 5, 9, 60, 9, 60, 0, 5, 9, 65, 9, 72, 0, 5, 9, 77, 9, 77,
		0, 5, 9, 81, 9, 84, 0, 5, 9, 98, 9, 99, 0, 5, 9, -127, 9, -127, 0, 5, 9, -68, 9, -68, 0, 5, 9, -63, 9, -60, 0,
		5, 9, -51, 9, -51, 0, 5, 9, -30, 9, -29, 0, 5, 10, 1, 10, 2, 0, 5, 10, 60, 10, 60, 0, 5, 10, 65, 10, 66, 0, 5,
		10, 71, 10, 72, 0, 5, 10, 75, 10, 77, 0, 5, 10, 81, 10, 81, 0, 5, 10, 112, 10, 113, 0, 5, 10, 117, 10, 117, 0,
		5, 10, -127, 10, -126, 0, 5, 10, -68, 10, -68, 0, 5, 10, -63, 10, -59, 0, 5, 10, -57, 10, -56, 0, 5, 10, -51,
		10, -51, 0, 5, 10, -30, 10, -29, 0, 5, 11, 1, 11, 1, 0, 5, 11, 60, 11, 60, 0, 5, 11, 63, 11, 63, 0, 5, 11, 65,
		11, 68, 0, 5, 11, 77, 11, 77, 0, 5, 11, 86, 11, 86, 0, 5, 11, 98, 11, 99, 0, 5, 11, -126, 11, -126, 0, 5, 11,
		-64, 11, -64, 0, 5, 11, -51, 11, -51, 0, 5, 12, 62, 12, 64, 0, 5, 12, 70, 12, 72, 0, 5, 12, 74, 12, 77, 0, 5,
		12, 85, 12, 86, 0, 5, 12, 98, 12, 99, 0, 5, 12, -68, 12, -68, 0, 5, 12, -65, 12, -65, 0, 5, 12, -58, 12, -58, 0,
		5, 12, -52, 12, -51, 0, 5, 12, -30, 12, -29, 0, 5, 13, 65, 13, 68, 0, 5, 13, 77, 13, 77, 0, 5, 13, 98, 13, 99,
		0, 5, 13, -54, 13, -54, 0, 5, 13, -46, 13, -44, 0, 5, 13, -42, 13, -42, 0, 5, 14, 49, 14, 49, 0, 5, 14, 52, 14,
		58, 0, 5, 14, 71, 14, 78, 0, 5, 14, -79, 14, -79, 0, 5, 14, -76, 14, -71, 0, 5, 14, -69, 14, -68, 0, 5, 14, -56,
		14, -51, 0, 5, 15, 24, 15, 25, 0, 5, 15, 53, 15, 53, 0, 5, 15, 55, 15, 55, 0, 5, 15, 57, 15, 57, 0, 5, 15, 113,
		15, 126, 0, 5, 15, -128, 15, -124, 0, 5, 15, -122, 15, -121, 0, 5, 15, -112, 15, -105, 0, 5, 15, -103, 15, -68,
		0, 5, 15, -58, 15, -58, 0, 5, 16, 45, 16, 48, 0, 5, 16, 50, 16, 55, 0, 5, 16, 57, 16, 58, 0, 5, 16, 61, 16, 62,
		0, 5, 16, 88, 16, 89, 0, 5, 16, 94, 16, 96, 0, 5, 16, 113, 16, 116, 0, 5, 16, -126, 16, -126, 0, 5, 16, -123,
		16, -122, 0, 5, 16, -115, 16, -115, 0, 5, 19, 95, 19, 95, 0, 5, 23, 18, 23, 20, 0, 5, 23, 50, 23, 52, 0, 5, 23,
		82, 23, 83, 0, 5, 23, 114, 23, 115, 0, 5, 23, -76, 23, -75, 0, 5, 23, -73, 23, -67, 0, 5, 23, -58, 23, -58, 0, 5,
		23, -55, 23, -45, 0, 5, 23, -35, 23, -35, 0, 5, 24, 11, 24, 13, 0, 5, 24, -87, 24, -87, 0, 5, 25, 32, 25, 34, 0,
		5, 25, 39, 25, 40, 0, 5, 25, 50, 25, 50, 0, 5, 25, 57, 25, 59, 0, 5, 26, 23, 26, 24, 0, 5, 27, 0, 27, 3, 0, 5,
		27, 52, 27, 52, 0, 5, 27, 54, 27, 58, 0, 5, 27, 60, 27, 60, 0, 5, 27, 66, 27, 66, 0, 5, 27, 107, 27, 115, 0, 5,
		27, -128, 27, -127, 0, 5, 27, -94, 27, -91, 0, 5, 27, -88, 27, -87, 0, 5, 28, 44, 28, 51, 0, 5, 28, 54, 28, 55,
		0, 5, 29, -64, 29, -26, 0, 5, 29, -2, 29, -1, 0, 5, 32, 11, 32, 11, 0, 5, 32, 13, 32, 13, 0, 1, 32, 14, 32, 15,
		0, 5, 32, 42, 32, 46, 0, 5, 32, 96, 32, 100, 0, 5, 32, 106, 32, 111, 0, 5, 32, -48, 32, -16, 0, 5, 45, -32, 45,
		-1, 0, 5, 48, 42, 48, 47, 0, 5, 48, -103, 48, -102, 0, 5, -90, 111, -90, 114, 0, 5, -90, 124, -90, 125, 0, 5,
		-88, 2, -88, 2, 0, 5, -88, 6, -88, 6, 0, 5, -88, 11, -88, 11, 0, 5, -88, 37, -88, 38, 0, 5, -88, -60, -88, -60,
		0, 5, -87, 38, -87, 45, 0, 5, -87, 71, -87, 81, 0, 5, -86, 41, -86, 46, 0, 5, -86, 49, -86, 50, 0, 5, -86, 53,
		-86, 54, 0, 5, -86, 67, -86, 67, 0, 5, -86, 76, -86, 76, 0, 5, -5, 30, -5, 30, 0, 5, -2, 0, -2, 15, 0, 5, -2, 32,
		-2, 38, 0, 5, -2, -1, -2, -1, 0, 5, -1, -7, -1, -5, 0, 5};
	
	static
	{
		// Each header value is rebuilt from its own two-byte array, so the converter reads at
		// offset 0.
		formatVersion = ByteConverter.toUInt16(new byte[] {rawTable[0], rawTable[1]}, 0);
		formatRevision = ByteConverter.toUInt16(new byte[] {rawTable[2], rawTable[3]}, 0);
		// after the 4-byte header, each record is 6 bytes: three 16-bit values
		int totalLen = rawTable.length - 4;
		entries = new CharProperty[totalLen / 6];
		// The k-th record starts at i = 4 + 6k. i / 6 is k because the offset 4 is below 6, so i =
		// 10 gives index 1. The last start, 6n - 2, stays under the bound 6n, so every record is
		// read.
		for (int i = 4; i < totalLen; i += 6)
		{
			// A separate six-byte stream limits the reader to exactly one record.
			byte[] bArr = new byte[] {rawTable[i], rawTable[i + 1], rawTable[i + 2], rawTable[i + 3], rawTable[i + 4],
					rawTable[i + 5]};
			MemoryStream chunk = new MemoryStream(bArr);
			try
			{
				BinaryDataReader reader = new BinaryDataReader(chunk);
				try
				{
					// The three reads follow stream order, so the order of these calls decides
					// which field gets which value.
					int firstIdx = reader.readUInt16();
					int length = reader.readUInt16();
					int category = reader.readUInt16();
					entries[i / 6] = new CharProperty(firstIdx, length, category);
				}
				finally
				{
					// The nested finally blocks release the reader and then its stream even if a
					// read throws. Such a throw would also fail class initialization.
					reader.dispose();
				}
			}
			finally
			{
				chunk.dispose();
			}
		}
	}

	/**
	 * Returns the same array on every call, not a copy, so changes made through it are seen by
	 * later callers.
	 */
	public static CharProperty[] getEntries()
	{
		return entries;
	}
}
