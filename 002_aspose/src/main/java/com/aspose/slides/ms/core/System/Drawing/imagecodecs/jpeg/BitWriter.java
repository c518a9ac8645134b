/*
 * Packs variable-length bit codes into bytes, most significant bit first, and writes them to a
 * JpegOutputStream. Pending bits wait in the top of a 24-bit window, and every emitted 0xFF byte
 * is followed by a zero byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.SystemException;

public class BitWriter {

	private final JpegOutputStream output;

	private int bitBuffer;
	private int bitCount;

	public BitWriter(JpegOutputStream output) {
		bitCount = 0;
		bitBuffer = 0;
		this.output = output;
	}

	public JpegOutputStream getOutput() {
		return output;
	}

	public void writeBits(int byteBuffer, int bitsNumber) {
		if (bitsNumber == 0) {
			throw new SystemException("Attempt to write 0 bits");
		}
		// Only the low bitsNumber bits are kept, placed just below the pending bits. For example,
		// with 3 pending bits and 7 written, the total is 10: one byte goes out and 2 bits stay
		// pending.
		int value = byteBuffer & ((1 << bitsNumber) - 1);
		int byteCounter = bitCount + bitsNumber;
		int bitBuffer1 = value << (24 - byteCounter) | bitBuffer;

		while (byteCounter >= 8) {
			int byteToWrite = bitBuffer1 >> 16 & 0xFF;
			writeByte((byte) byteToWrite);
			if (byteToWrite == 0xFF) {
				writeByte((byte) 0);
			}
			bitBuffer1 <<= 8;
			byteCounter -= 8;
		}

		bitBuffer = bitBuffer1;
		bitCount = byteCounter;
	}

	public void writeByte(byte value) {
		output.writeByte(value);
	}

	public void flush() {
		// Seven 1-bits complete any partial byte of 1 to 7 pending bits so that it is emitted, and
		// the leftover padding is dropped. With nothing pending, nothing is written.
		writeBits(0x7F, 7);
		bitBuffer = 0;
		bitCount = 0;
	}
}
