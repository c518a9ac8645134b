package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Frames one tag: beginBlock reserves a long-form tag header (2-byte code and length word plus a
 * 32-bit length), the caller writes the tag body, and endBlock goes back to fill in the tag code
 * and the body length. The long form is valid for every tag code.
 */
public class BlockWriter
{
	private static final int HEADER_SIZE = 6;

	private final OutputStream2 document;
	private long start = -1;

	public BlockWriter(OutputStream2 document)
	{
		this.document = document;
	}

	/**
	 * Reserves the header at the current position. Pending bits are flushed first, so the header
	 * starts on a byte boundary.
	 */
	public final void beginBlock()
	{
		BitStreamWriter writer = document.getWriter();
		writer.flush();
		start = writer.getOutput().getStream().getPosition();
		writer.writeMarker(0, 0);
	}

	/**
	 * Closes the tag with the given code; the body is everything written since beginBlock. The
	 * stream is left at the end of the body.
	 */
	public final void endBlock(int code)
	{
		if (start < 0)
		{
			throw new IllegalStateException("endBlock called without beginBlock");
		}

		BitStreamWriter writer = document.getWriter();
		writer.flush();
		SeekableStream stream = writer.getOutput().getStream();
		long end = stream.getPosition();
		stream.setPosition(start);
		writer.writeMarker(code, (int)(end - start - HEADER_SIZE));
		stream.setPosition(end);
		start = -1;
	}
}
