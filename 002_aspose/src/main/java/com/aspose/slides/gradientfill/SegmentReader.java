/*
 * Reads characters as a sequence of segments. Each segment is either a range of a source text
 * stream (data null) or a range of an in-memory char array, so edited text can be served without
 * rewriting the source. advanceSegment moves to the next segment and discards the source
 * characters lying between segments. fillBuffer loads the next block, and peek and read serve from
 * that block. The source only moves forward, so source segments must come in increasing start
 * order.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.internal.io.TextReader;

public class SegmentReader extends TextReader {
	public SegmentReader(FontSource fontSource) {
		// A single source segment from 0 to Integer.MAX_VALUE passes the whole stream through
		// unchanged.
		initialize(new StreamReader(fontSource, true), new Segment[] { new Segment(0, Integer.MAX_VALUE, null) });
	}

	public SegmentReader(FontSource fontSource, SegmentTable segmentTable) {
		initialize(new StreamReader(fontSource, true), segmentTable.toSegmentArray());
	}

	private void initialize(TextReader reader, Segment[] readerSegments) {
		source = reader;
		segments = readerSegments;
		// Equal positions mark the block as empty, so the first peek or read calls fillBuffer.
		bufferPos = bufferLimit; // flag, indicating buffer should be filled
		totalLoaded = 0;
		// skip source data preceding the first segment
		Segment firstSegment = segments[0];
		segmentOffset = firstSegment.start;
		if (firstSegment.data == null) {
			// Reads the source into loadBuffer and drops it until the first segment's start is
			// reached. A zero-length read ends the reader.
			if (firstSegment.start > totalLoaded) {
				int missingBytes = firstSegment.start - totalLoaded;
				while (missingBytes > 0) {
					int read_ = source.read(loadBuffer, 0, MathHelper.min(BUFFER_SIZE, missingBytes));
					if (read_ == 0) {
						// end of stream
						segmentIndex = segments.length;
						break;
					}
					missingBytes -= read_;
				}
				segmentOffset = firstSegment.start;
				totalLoaded = firstSegment.start;
			}
		}
	}

	@Override
	public void close() {
		source.close();
		super.close();
	}

	@Override
	public int peek() {
		if (bufferPos < bufferLimit || fillBuffer())
			return currentBuffer[bufferPos];
		else
			return -1;
	}

	@Override
	public int read() {
		if (bufferPos < bufferLimit || fillBuffer()) {
			bytesRead++;
			return currentBuffer[bufferPos++];
		} else
			return -1;
	}

	@Override
	public int read(char[] buffer, int index, int count) {
		// Returns 0 rather than -1 when no block can be filled.
		if (bufferPos < bufferLimit || fillBuffer()) {
			int copied = 0;
			// First drains what is left in the current block. It then reads further segments
			// straight into the caller's array, bypassing the block buffer.
			int toCopy = MathHelper.min(count, bufferLimit - bufferPos);
			int max = bufferPos + toCopy;
			while (bufferPos < max) {
				buffer[index] = currentBuffer[bufferPos];
				index++;
				bufferPos++;
			}
			count -= toCopy;
			bytesRead += toCopy;
			copied += toCopy;
			while (count > 0) {
				if (advanceSegment()) {
					Segment segment = segments[segmentIndex];
					// Never crosses a segment end in one step. For example, segmentOffset 90, end
					// 100 and count 25 reads 10 chars now and takes the rest from the next segment
					// on the next pass.
					int toRead = MathHelper.min(segment.end - segmentOffset, count);
					if (segment.data == null) {
						// reading from a part of source stream
						int read_ = source.read(buffer, index, toRead);
						totalLoaded += read_;
						bytesRead += read_;
						segmentOffset += read_;
						copied += read_;
						count -= read_;
						index += read_;
						// A short source read means the stream ended, and the chars already copied
						// are still returned.
						if (read_ < toRead) {
							// end of stream
							break;
						}
					} else {
						for (int i = 0; i < toRead; i++)
							buffer[index + i] = segment.data[segmentOffset + i];
						bytesRead += toRead;
						segmentOffset += toRead;
						copied += toRead;
						count -= toRead;
						index += toRead;
					}
				} else
					break;
			}
			return copied;
		} else
			return 0;
	}

	private boolean fillBuffer() {
		if (bufferPos == bufferLimit) {
			if (advanceSegment()) {
				Segment segment = segments[segmentIndex];
				// Array segments are served in place: currentBuffer points at the segment's own
				// array from segmentOffset to end. segmentOffset then jumps to end, so the segment
				// counts as consumed.
				if (segment.data != null) {
					currentBuffer = segment.data;
					bufferPos = segmentOffset;
					bufferLimit = segment.end;
					segmentOffset = segment.end;
				} else {
					currentBuffer = loadBuffer;
					bufferPos = 0;
					// A source segment loads at most BUFFER_SIZE chars, and never more than remain
					// before the segment end.
					int read_ = source.read(loadBuffer, 0, MathHelper.min(BUFFER_SIZE, segment.end - segmentOffset));
					if (read_ == 0) {
						// end of stream
						segmentIndex = segments.length;
						bufferLimit = bufferPos;
						return false;
					}
					bufferLimit = bufferPos + read_;
					segmentOffset += read_;
					totalLoaded += read_;
				}
			} else
				return false;
		}
		return true;
	}

	private boolean advanceSegment() {
		if (segmentIndex >= segments.length)
			return false;
		Segment segment = segments[segmentIndex];
		// The current segment still has chars left, so it stays current.
		if (segmentOffset < segment.end)
			return true;
		segmentIndex++;
		if (segmentIndex < segments.length) {
			Segment nextSegment = segments[segmentIndex];
			segmentOffset = nextSegment.start;
			if (nextSegment.data == null) {
				// segment is read from the source stream
				if (nextSegment.start > totalLoaded) {
					int missingBytes = nextSegment.start - totalLoaded;
					while (missingBytes > 0) {
						int read_ = source.read(loadBuffer, 0, MathHelper.min(BUFFER_SIZE, missingBytes));
						if (read_ == 0) {
							// end of stream
							segmentIndex = segments.length;
							return false;
						}
						missingBytes -= read_;
					}
					totalLoaded = nextSegment.start;
					bufferLimit = 0;
					bufferPos = 0;
				} else if (nextSegment.start < totalLoaded)
					throw new SystemException("Inner error: wrong segment.");
			}
			// reset buffer
			segmentOffset = nextSegment.start;
			// Leaves the block empty so the next fillBuffer loads from the new segment.
			bufferLimit = 0;
			bufferPos = 0;
			return true;
		} else
			return false;
	}

	public int getBytesRead() {
		return bytesRead;
	}

	private TextReader source;
	private Segment[] segments;
	/**
	 * Counts the chars handed to callers through read, not the chars consumed from the source;
	 * peek does not count.
	 */
	private int bytesRead;

	private char[] currentBuffer;
	private int bufferPos;
	private int bufferLimit;
	private int segmentIndex;
	/**
	 * Position in the current segment's own coordinates: a source index for source segments, and
	 * an array index for array segments.
	 */
	private int segmentOffset;

	/**
	 * Number of source chars consumed so far, skipped ones included. It sets how far to skip
	 * before the next source segment.
	 */
	private int totalLoaded;

	private final static int BUFFER_SIZE = 1024;
	private char[] loadBuffer = new char[BUFFER_SIZE];
}
