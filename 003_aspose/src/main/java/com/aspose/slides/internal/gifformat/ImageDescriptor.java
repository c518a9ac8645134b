package com.aspose.slides.internal.gifformat;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * The image descriptor of a GIF frame, written after the image separator: the frame's place and
 * size on the logical screen and whether a local color table follows.
 */
public class ImageDescriptor {
	/** Left edge on the logical screen (16 bits). */
	public int left;
	/** Top edge on the logical screen (16 bits). */
	public int top;
	/** Frame width in pixels (16 bits). */
	public int width;
	/** Frame height in pixels (16 bits). */
	public int height;
	/** Entries of the local color table, a power of two; 0 when there is none. */
	public int colorTableSize;

	/**
	 * Writes the nine descriptor bytes: left, top, width and height little endian, then the packed
	 * field (local table flag and size; not interlaced, not sorted).
	 */
	public final void write(SeekableStream stream) {
		writeUInt16(stream, left);
		writeUInt16(stream, top);
		writeUInt16(stream, width);
		writeUInt16(stream, height);
		int packed = 0;
		if (colorTableSize > 0) {
			packed |= 0x80 | ColorTableWriter.sizeBits(colorTableSize);
		}
		stream.writeByte((byte) packed);
	}

	private static void writeUInt16(SeekableStream stream, int value) {
		stream.writeByte((byte) value);
		stream.writeByte((byte) (value >> 8));
	}
}
