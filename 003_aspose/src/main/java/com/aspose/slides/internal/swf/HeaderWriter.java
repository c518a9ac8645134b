package com.aspose.slides.internal.swf;

/**
 * Writes the Flash file header: the signature ("CWS" when the body is compressed, "FWS"
 * otherwise), the format version, a 32-bit file length, the frame rectangle in twips, the frame
 * rate and a 16-bit frame count. The length and the frame count are written as zero, to be
 * patched once the whole file is known; the frame count is the last field, so it ends the header.
 */
public class HeaderWriter extends WriterBase
{
	/**
	 * Format version 11, as the other Flash writer of the library uses; it covers every tag this
	 * writer emits.
	 */
	private static final int VERSION = 11;

	/**
	 * 24 frames per second, as an 8.8 fixed-point value.
	 */
	private static final int FRAME_RATE = 24 << 8;

	public HeaderWriter(OutputStream2 document)
	{
		super(document);
	}

	public final void write(boolean compressed, int width, int height)
	{
		getWriter().writeByte(compressed ? 'C' : 'F');
		getWriter().writeByte('W');
		getWriter().writeByte('S');
		getWriter().writeByte(VERSION);
		getWriter().writeInt(0);
		// The rectangle fields go in the order x min, x max, y min, y max.
		getWriter().writeRectangle(0, width, 0, height);
		getWriter().writeShort(FRAME_RATE);
		getWriter().writeShort(0);
	}
}
