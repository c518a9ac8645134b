package com.aspose.slides.internal.gifformat;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * The body of a graphic control extension, written after its introducer (0x21) and label (0xF9):
 * the delay before the next frame and the transparent color of the frame that follows.
 */
public class GraphicControlExtension {
	/** Delay after the frame in hundredths of a second (16 bits). */
	public int delay;
	/** Palette index shown transparent, or -1 for none. */
	public int transparentColorIndex;

	/**
	 * Writes the block size (4), the packed field (transparency flag), the delay little endian,
	 * the transparent index (0 when there is none) and the block terminator.
	 */
	public final void write(SeekableStream stream) {
		stream.writeByte((byte) 4);
		boolean transparent = transparentColorIndex >= 0;
		stream.writeByte((byte) (transparent ? 1 : 0));
		stream.writeByte((byte) delay);
		stream.writeByte((byte) (delay >> 8));
		stream.writeByte((byte) (transparent ? transparentColorIndex : 0));
		stream.writeByte((byte) 0);
	}
}
