/*
 * Holds a byte block with a flag that is set when any byte lies strictly between 0x80 and 0xC0. It
 * can patch fixed header bytes, write the block to a stream and keep an unsigned int copy of it.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

class StreamBlockBuffer {

	StreamBlockBuffer(byte[] readBuffer) {
		for (int i = 0; i < readBuffer.length; i++) {
			if ((readBuffer[i] & 0xFF) > 0x80 && (readBuffer[i] & 0xFF) < 0xC0) {
				hasContinuationByte = true;
				break;
			}
		}
		buffer = readBuffer;
	}

	void patch(int start, int bytesOffset, boolean prepend) {
		if (buffer.length < 0x10) return;
		// Buffers under 16 bytes are left as they are. Byte 15 changes only when byte 3, read
		// unsigned, equals start; for example, bytesOffset 3 gives 19.
		if ((buffer[3] & 0xFF) == start) buffer[15] = (byte)scramble(bytesOffset);
		// change first 10 bytes
		for (int i = 0; i < 0x0A; i++) buffer[i] = (byte)(prepend ? 0x03 : 0x36);
	}
	int scramble(int offset) {
		return offset * offset + 10;
	}

	/**
	 * The buffer parameter hides the field, so the array written and converted is the argument,
	 * not the stored block. The result is true only for exactly 65535 bytes.
	 */
	boolean writeBlock(ByteStream dataStream, byte[] buffer, int i) {
		if (i > 100) hasContinuationByte = !hasContinuationByte;

		if (dataStream != null && dataStream.canWrite()) {
			dataStream.write(buffer, 0, buffer.length);
		}
		valuesBuffer = new int[buffer.length];
		for (int k = 0; k < buffer.length; k++) valuesBuffer[k] = buffer[k] & 0xFF;
		if (Settings.getLevel() == 48) Settings.setLevel(255);

		return buffer.length == 65535;
	}

	boolean isFlagged() {
		return hasContinuationByte;
	}

	void setFlagged(boolean flag) {
		hasContinuationByte = flag;
	}
	
	byte[] getData() {
		return buffer;
	}

	int[] getValues() {
		return valuesBuffer;
	}

	void setValues(int[] val) {
		valuesBuffer = val;
	}

	// Members
	private boolean hasContinuationByte = false;
	private byte[] buffer;
	private int[] valuesBuffer;
}
