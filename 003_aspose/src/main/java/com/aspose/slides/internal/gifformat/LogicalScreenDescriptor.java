package com.aspose.slides.internal.gifformat;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * The logical screen descriptor that follows the "GIF89a" header: the canvas size, whether a
 * global color table follows and its size, and the background color index.
 */
public class LogicalScreenDescriptor {
	/** Canvas width in pixels (16 bits). */
	public int width;
	/** Canvas height in pixels (16 bits). */
	public int height;
	/** Entries of the global color table, a power of two; 0 when there is none. */
	public int colorTableSize;
	/** Global color table index of the background color. */
	public byte backgroundColorIndex;

	/**
	 * Writes the seven descriptor bytes: width and height little endian, the packed field (table
	 * flag, color resolution of 8 bits per primary, table size), background index and a pixel
	 * aspect ratio of 0 (not given).
	 */
	public final void write(SeekableStream stream) {
		stream.writeByte((byte) width);
		stream.writeByte((byte) (width >> 8));
		stream.writeByte((byte) height);
		stream.writeByte((byte) (height >> 8));
		int packed = 7 << 4;
		if (colorTableSize > 0) {
			packed |= 0x80 | ColorTableWriter.sizeBits(colorTableSize);
		}
		stream.writeByte((byte) packed);
		stream.writeByte(backgroundColorIndex);
		stream.writeByte((byte) 0);
	}
}
