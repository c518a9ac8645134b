package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * A stream of image data wrapped for the codecs: reads, writes and seeks go to the inner stream,
 * which is closed on dispose when this wrapper owns it.
 */
public class BlockStream extends CodecContext {
	private final FontSource stream;
	private final boolean ownsStream;

	/**
	 * Wraps the stream without owning it.
	 */
	public BlockStream(FontSource stream) {
		this(stream, false);
	}

	public BlockStream(FontSource stream, boolean ownsStream) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		this.stream = stream;
		this.ownsStream = ownsStream;
	}

	public FontSource getStream() {
		return stream;
	}

	/**
	 * Moves back to the start of the stream.
	 */
	public void reset() {
		setPosition(0);
	}

	public long getPosition() {
		checkNotDisposed();
		return stream.getPosition();
	}

	public void setPosition(long value) {
		checkNotDisposed();
		stream.setPosition(value);
	}

	public long getLength() {
		checkNotDisposed();
		return stream.getLength();
	}

	/**
	 * Moves the position by offset from the start (0), the current position (1) or the end (2).
	 */
	public long seek(long offset, int origin) {
		checkNotDisposed();
		return stream.seek(offset, origin);
	}

	/**
	 * Moves to the offset from the start.
	 */
	public long seek(long offset) {
		return seek(offset, 0);
	}

	/**
	 * Reads up to the buffer's length; returns how many bytes were read.
	 */
	public int read(byte[] buffer) {
		return read(buffer, 0, buffer.length);
	}

	/**
	 * Reads up to count bytes; returns how many were read, 0 at the end.
	 */
	public int read(byte[] buffer, int offset, int count) {
		checkNotDisposed();
		return stream.read(buffer, offset, count);
	}

	/**
	 * The next byte, or -1 at the end.
	 */
	public int readByte() {
		checkNotDisposed();
		return stream.readByte();
	}

	/**
	 * The next byte without moving past it, or -1 at the end.
	 */
	public int peekByte() {
		int value = readByte();
		if (value != -1) {
			seek(-1, 1);
		}
		return value;
	}

	public void write(byte[] buffer, int offset, int count) {
		checkNotDisposed();
		stream.write(buffer, offset, count);
	}

	public void write(byte[] buffer) {
		write(buffer, 0, buffer.length);
	}

	public void writeByte(byte value) {
		checkNotDisposed();
		stream.writeByte(value);
	}

	public void flush() {
		checkNotDisposed();
		stream.flush();
	}

	/**
	 * Copies the whole content, from the start, to the stream; the position is kept.
	 */
	public void saveTo(FontSource target) {
		checkNotDisposed();
		if (target == null) {
			throw new ArgumentNullException("stream");
		}
		long position = stream.getPosition();
		stream.setPosition(0);
		byte[] buffer = new byte[81920];
		int n;
		while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
			target.write(buffer, 0, n);
		}
		stream.setPosition(position);
	}

	/**
	 * The whole content of the inner stream, from the start, in a new array (as MemoryStream.ToArray
	 * gives it); the position is kept.
	 */
	public byte[] toByteArray() {
		checkNotDisposed();
		if (stream instanceof MemoryStream) {
			return ((MemoryStream) stream).toArray();
		}
		MemoryStream copy = new MemoryStream();
		saveTo(copy);
		return copy.toArray();
	}

	/**
	 * Closes the inner stream when it is owned.
	 */
	protected void releaseResources() {
		if (ownsStream) {
			stream.dispose();
		}
	}

	@Override
	protected void releaseManaged() {
		releaseResources();
	}
}
