package com.aspose.slides.internal.gifformat;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Writes a GIF color table (global or local): three bytes, red, green and blue, per entry.
 */
public final class ColorTableWriter {
	private ColorTableWriter() {
	}

	/**
	 * Writes tableSize entries: the palette colors first, then the filler color for the entries
	 * the palette does not reach (the table size is a power of two, the palette may be shorter).
	 * Colors past tableSize are not written.
	 */
	public static void write(SeekableStream stream, int tableSize, IGenericList<DocumentPasswordInfo> palette, DocumentPasswordInfo filler) {
		byte[] table = new byte[3 * tableSize];
		int count = palette == null ? 0 : Math.min(palette.size(), tableSize);
		for (int i = 0; i < tableSize; i++) {
			DocumentPasswordInfo color = i < count ? palette.get_Item(i) : filler;
			table[3 * i] = color.red;
			table[3 * i + 1] = color.green;
			table[3 * i + 2] = color.blue;
		}
		stream.write(table, 0, table.length);
	}

	/**
	 * The three size bits of a packed field for a table of the given size (a power of two from 2
	 * to 256): the table holds 2^(bits + 1) entries.
	 */
	static int sizeBits(int tableSize) {
		int bits = 0;
		while ((2 << bits) < tableSize && bits < 7) {
			bits++;
		}
		return bits;
	}
}
