package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordHeader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Walks the child records of one container record of a binary presentation stream: each step
 * reads the next child's header and leaves the stream at the start of that child's body, whether
 * or not the previous child's body was read. Disposing leaves the stream after the container.
 */
class RecordReader implements IDisposable
{
	private final BinaryReader reader;
	private final long end;
	private long next;

	RecordReader(RecordHeader container, BinaryReader reader)
	{
		this.reader = reader;
		this.next = container.getStartPosition() + 8;
		this.end = this.next + (container.getLength() & 0xFFFFFFFFL);
	}

	/**
	 * The header of the next child record, with the stream at the start of its body; null once
	 * the container has no more children.
	 */
	final RecordHeader readNext()
	{
		if (next + 8 > end)
		{
			return null;
		}
		reader.getStream().setPosition(next);
		RecordHeader header = new RecordHeader(reader);
		next = header.getStartPosition() + 8 + (header.getLength() & 0xFFFFFFFFL);
		return header;
	}

	/**
	 * Reads on to the first of the remaining children with the given record type; null when none
	 * of them has it.
	 */
	final RecordHeader findChild(int type)
	{
		RecordHeader header = readNext();
		while (header != null && header.getType() != type)
		{
			header = readNext();
		}
		return header;
	}

	public final void dispose()
	{
		reader.getStream().setPosition(end);
	}
}
