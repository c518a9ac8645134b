package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers.JpegMarker;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Buffered reader over a BlockStream. It reads 4096-byte chunks, and the unread bytes of the
 * current chunk start at position and number available.
 */
public class ScanInputStream {


	private static final int BUFFER_SIZE = 1 << 12;
	private byte pendingByte;
	private byte pendingBits;
	private int available;
	private int position;
	private byte[] currentData;
	private boolean eof;

	public boolean isEof() {
		return eof;
	}

	public void setEof(boolean value) {
		eof = value;
	}

	public int getPeekedByte() {
		return peekedByte;
	}

	public void setPeekedByte(int value) {
		peekedByte = value;
	}

	private int peekedByte;

	private final BlockStream source;

	public ScanInputStream(BlockStream baseStream) {
		source = baseStream;
		pendingBits = pendingByte = 0x00;
		buffer = new byte[BUFFER_SIZE];
	}

	/**
	 * For a positive count, whole chunks are dropped and refilled while the count exceeds what is
	 * buffered. If the source runs out, it returns without moving further.
	 */
	public void skipBytes(int fakeBytes) {
		if (fakeBytes > 0) {
			while (fakeBytes > available) {
				fakeBytes -= available;
				if (!refill())
					return;
			}
		}
		position += fakeBytes;
		available -= fakeBytes;
	}

	private byte[] buffer;

	public boolean hasData() {
		// Refills only when the current chunk is used up.
		return available != 0 || refill();
	}

	/**
	 * The same 4096-byte array is reused for every chunk. A read of zero or fewer bytes marks the
	 * stream as drained.
	 */
	public boolean refill() {
		int bytesRead = source.read(buffer, 0, BUFFER_SIZE);

		if (bytesRead <= 0) {
			available = 0;
			return false;
		}

		setBuffer(buffer, bytesRead);
		return true;
	}

	private void setBuffer(byte[] data, int count) {
		currentData = data;
		available = count;
		position = 0;
	}

	/**
	 * Read a 16-bit unsigned value from the stream.
	 *
	 * @param value The 16-bit unsigned integer value.
	 *
	 * @return A boolean value indicating whether the operation was successful.
	 */
	public boolean readUInt16(int[] value) {
		if (!hasData()) {
			value[0] = 0;
			return false;
		}

		--this.available;
		value[0] = ((int)this.currentData[this.position] & 0xFF) << 8;
		++this.position;
		// If the stream ends after the first byte, value keeps only the high byte shifted left by
		// 8, and false is returned.
		if (!hasData()) return false;

		--this.available;
		value[0] += ((int)this.currentData[this.position]) & 0xFF;
		++this.position;

		return true;
	}

	/**
	 * Read a byte from the stream.
	 *
	 * @param value The output byte.
	 *
	 * @return A boolean value indicating whether the operation was successful.
	 */
	public boolean readByte(int[] value) {
		if (!hasData()) {
			value[0] = 0;
			return false;
		}

		--this.available;
		value[0] = ((int)this.currentData[this.position] & 0xFF);
		++this.position;

		return true;
	}

	/**
	 * Read a block of bytes from this stream and store them in a byte array.
	 *
	 * @param array  The byte array to write into.
	 * @param length The number of bytes to be read.
	 *
	 * @return The number of bytes that were read into the byte array.
	 */
	public int readBytes(byte[] array, int length) {
		// Never refills. A request that crosses the end of the current chunk returns fewer bytes
		// than length.
		int bytesToRead = length;
		if (bytesToRead > this.available)
			bytesToRead = this.available;

		System.arraycopy(this.currentData, this.position, array, 0, bytesToRead);
		this.position += bytesToRead;
		this.available -= bytesToRead;
		return bytesToRead;
	}

	public byte readMarker() {
		// Zero means nothing was peeked, so a peeked value of 0 cannot be returned.
		if (peekedByte != 0) {
			byte marker = (byte) peekedByte;
			peekedByte = 0;
			return marker;
		} else if (!hasData()) {
			// With no data left, 0xD9 (end of image) is reported so callers stop.
			return (byte) 0xD9;
		} else {
			int[] b = new int[]{0};

			boolean noFill = !readByte(b);
			int marker = b[0];
			if (noFill) return 1;

			// Discards bytes until a 0xFF prefix is found.
			while (marker != 0xFF) {
				noFill = !readByte(b);
				marker = b[0];
				if (noFill) return 1;

			}
			// Repeated 0xFF bytes are fill, so the marker code is the first non-0xFF byte.
			do {
				noFill = !readByte(b);
				marker = b[0];
				if (noFill) return 1;
			} while (marker == 0xFF);
			if (EnumBase.isDefined(TypeConverter.toType(JpegMarker.class), TypeConverter.box(Byte.valueOf((byte) marker)))) {
				return (byte) marker;
			}
			// Codes not defined in JpegMarker, and read failures, both return 1.
			return 1;
		}
	}

	/**
	 * Resets the source and empties the chunk. The read buffer stays allocated, so a later refill
	 * still works.
	 */
	public void close() {
		source.reset();
		available = 0;
		position = 0;
		setBuffer(null, 0);
	}
}
