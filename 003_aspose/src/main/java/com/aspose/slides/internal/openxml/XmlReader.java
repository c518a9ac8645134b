/*
 * Presents a stream's characters as a TextReader that yields only the ranges listed in an ordered
 * segment array. A segment without data passes through the stream's characters for its start-end
 * range, while a segment with data serves chars from its own array, and stream text between
 * segments is read and discarded. peek and both read methods share the position state (segIndex,
 * segPos, streamPos) that fillBuffer and advanceSegment keep, and charsRead counts every char
 * handed out. The stream is only read forward, so stream segments must not start before the point
 * already consumed.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.System.IndexMath;

public class XmlReader extends TextReader
{
	private TextReader source;
	private RangeInfo[] segments;
	private int charsRead;
	private char[] buffer;
	private int bufferPos;
	private int bufferLen;
	private int segIndex;
	private int segPos;
	private int streamPos;
	private char[] scratch = new char[1024];

	public XmlReader(SeekableStream stream)
	{
		// One unbounded stream segment makes the reader a pass-through of the whole stream.
		init(new CharReader(stream, true), new RangeInfo[]{
			new RangeInfo(0, Integer.MAX_VALUE, null)});
	}

	public XmlReader(SeekableStream stream, TextRunMap map)
	{
		init(new CharReader(stream, true), map.getRuns());
	}

	private void init(TextReader source, RangeInfo[] segments)
	{
		this.source = source;
		this.segments = segments;
		// Both buffer indices start at 0, so the first peek or read calls fillBuffer.
		this.bufferPos = this.bufferLen;
		this.streamPos = 0;
		RangeInfo first = this.segments[0];
		if ((first.data == null) && (first.start > this.streamPos))
		{
			// skip the stream content that lies before the first segment
			int count;
			for (int i = first.start - this.streamPos; i > 0; i -= count)
			{
				count = this.source.read(this.scratch, 0, IndexMath.min(1024, i));
				if (count == 0)
				{
					// If the stream ends before the first segment, segIndex moves past the end, so
					// every later read reports end of input.
					this.segIndex = this.segments.length;
					break;
				}
			}
			this.streamPos = (this.segPos = first.start);
		}
	}

	@Override
	public void close()
	{
		this.source.close();
		super.close();
	}

	@Override
	public int peek()
	{
		if ((this.bufferPos >= this.bufferLen) && (!fillBuffer())) return -1;
		return this.buffer[this.bufferPos];
	}

	@Override
	public int read()
	{
		if ((this.bufferPos >= this.bufferLen) && (!fillBuffer())) return -1;
		this.charsRead += 1;
		return this.buffer[(this.bufferPos++)];
	}

	@Override
	public int read(char[] buffer, int index, int count)
	{
		// At end of input this returns 0, not -1; buffered chars are copied first, and anything
		// still wanted is read straight from the segments, bypassing the buffer.
		if ((this.bufferPos >= this.bufferLen) && (!fillBuffer()))
			return 0;
		int n = IndexMath.min(count, this.bufferLen - this.bufferPos);
		int end = this.bufferPos + n;
		while (this.bufferPos < end)
		{
			buffer[(index++)] = this.buffer[(this.bufferPos++)];
		}
		count -= n;
		this.charsRead += n;
		int copied = n;
		while (count > 0)
		{
			if (!advanceSegment())
				break;
			RangeInfo segment = this.segments[this.segIndex];
			int chunk = IndexMath.min(segment.end - this.segPos, count);
			if (segment.data == null)
			{
				int r = this.source.read(buffer, index, chunk);
				this.streamPos += r;
				this.charsRead += r;
				this.segPos += r;
				copied += r;
				count -= r;
				index += r;
				// A short stream read means the stream has ended, so the copy stops with what it
				// has.
				if (r < chunk)
					break;
			}
			else
			{
				for (int k = 0; k < chunk; k++)
				{
					buffer[(index + k)] = segment.data[(this.segPos + k)];
				}
				this.charsRead += chunk;
				this.segPos += chunk;
				copied += chunk;
				count -= chunk;
				index += chunk;
			}
		}
		return copied;
	}

	private boolean fillBuffer()
	{
		if (this.bufferPos == this.bufferLen)
		{
			if (!advanceSegment()) return false;
			RangeInfo segment = this.segments[this.segIndex];
			if (segment.data != null)
			{
				// A data segment is served by pointing the buffer at its array, so bufferPos and
				// bufferLen are absolute indices into data and the whole remainder is taken at
				// once.
				this.buffer = segment.data;
				this.bufferPos = this.segPos;
				this.bufferLen = segment.end;
				this.segPos = segment.end;
			}
			else
			{
				this.buffer = this.scratch;
				this.bufferPos = 0;
				// Reads at most 1024 chars and never past the segment end.
				int count = this.source.read(this.scratch, 0, IndexMath.min(1024, segment.end - this.segPos));
				if (count == 0)
				{
					this.segIndex = this.segments.length;
					this.bufferLen = this.bufferPos;
					return false;
				}
				this.bufferLen = (this.bufferPos + count);
				this.segPos += count;
				this.streamPos += count;
			}
		}
		return true;
	}

	private boolean advanceSegment()
	{
		if (this.segIndex >= this.segments.length) return false;
		RangeInfo segment = this.segments[this.segIndex];
		// The index only moves on once the current segment is used up.
		if (this.segPos < segment.end) return true;
		this.segIndex += 1;
		if (this.segIndex < this.segments.length)
		{
			RangeInfo next = this.segments[this.segIndex];
			this.segPos = next.start;
			if (next.data == null)
			{
				// A stream segment ahead of streamPos is reached by discarding chars, e.g. from
				// streamPos 10 to start 30 discards 20; one behind streamPos cannot be reached by
				// forward reads and throws.
				if (next.start > this.streamPos)
				{
					// skip the stream content up to the start of the next segment
					int count;
					for (int i = next.start - this.streamPos; i > 0; i -= count)
					{
						count = this.source.read(this.scratch, 0, IndexMath.min(1024, i));
						if (count == 0)
						{
							this.segIndex = this.segments.length;
							return false;
						}
					}
					this.streamPos = next.start;
					this.bufferPos = (this.bufferLen = 0);
				}
				else if (next.start < this.streamPos)
					throw new com.aspose.slides.exceptions.Exception("Inner error: wrong segment.");
			}
			// Emptying the buffer makes the next fillBuffer load from the new segment.
			this.bufferPos = (this.bufferLen = 0);
			this.segPos = next.start;
			return true;
		}
		return false;
	}

	public final int getCharsRead()
	{
		return this.charsRead;
	}

	/**
	 * The position of the next character in the text read so far (the same count as getCharsRead).
	 */
	public final int getPosition()
	{
		return this.charsRead;
	}
}
