/*
 * Reads and writes an Adobe marker segment. read consumes a 16-bit length and the payload, checks
 * that it starts with the five ASCII bytes "Adobe", and unpacks a version, two flag words and a
 * transform byte. write emits a fixed four-byte header followed by the same 12-byte layout. read
 * returns null rather than throwing when the length or payload is too short or the signature does
 * not match.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

public class AdobeMarker {


	private int flags0;
	private int flags1;
	private byte transform;
	private int version;

	public int getFlags0() {
		return flags0;
	}

	public void setFlags0(int value) {
		flags0 = value;
	}

	public int getFlags1() {
		return flags1;
	}

	public void setFlags1(int value) {
		flags1 = value;
	}

	public byte getTransform() {
		return transform;
	}

	public void setTransform(byte value) {
		transform = value;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int value) {
		version = value;
	}

	/**
	 * The stream must sit just after the marker bytes, since the length is read first. The length
	 * counts its own two bytes, so the payload is length minus 2; for example, length 14 gives a
	 * 12-byte buffer.
	 */
	public static AdobeMarker read(ScanInputStream input) {
		AdobeMarker marker = new AdobeMarker();

		int[] length = new int[]{0};

		input.readUInt16(length);
		if (length[0] < 2) {
			return null;
		}
		byte[] buffer = new byte[length[0] - 2];
		input.readBytes(buffer, buffer.length);

		// Twelve bytes is the least that holds the signature and all fields; any payload bytes
		// past the twelfth are read and ignored.
		if (buffer.length < 12) {
			return null;
		}

		if (TypeConverter.toUnsigned(Byte.valueOf(buffer[0]), 6) != 'A' || TypeConverter.toUnsigned(Byte.valueOf(buffer[1]), 6) != 'd' ||
				TypeConverter.toUnsigned(Byte.valueOf(buffer[2]), 6) != 'o' || TypeConverter.toUnsigned(Byte.valueOf(buffer[3]), 6) != 'b' ||
				TypeConverter.toUnsigned(Byte.valueOf(buffer[4]), 6) != 'e') {
			return null;
		}

		// Bytes 5–6, 7–8 and 9–10 each form a big-endian 16-bit value, high byte first; for
		// example, 0x00, 0x64 gives a version of 100.
		marker.setVersion((TypeConverter.toUnsigned(buffer[5], 6) << 8) +
				TypeConverter.toUnsigned(buffer[6], 6));
		marker.setFlags0((TypeConverter.toUnsigned(buffer[7], 6) << 8) +
				TypeConverter.toUnsigned(buffer[8], 6));
		marker.setFlags1((TypeConverter.toUnsigned(buffer[9], 6) << 8) +
				TypeConverter.toUnsigned(buffer[10], 6));
		marker.setTransform(buffer[11]);

		return marker;
	}

	/**
	 * The two bytes 0 and 14 form the segment length: two length bytes plus the 12-byte payload,
	 * which is exactly the minimum read accepts. Each field is split into high and low byte, so
	 * bits above 16 are lost.
	 */
	public static void write(FontSource output, AdobeMarker data) {
		output.writeByte((byte) 0xFF);
		output.writeByte((byte) 0xEE);
		output.writeByte((byte) 0);
		output.writeByte((byte) 14);
		byte[] buffer = new byte[]{(byte) 'A', (byte) 'd', (byte) 'o', (byte) 'b', (byte) 'e',
				TypeConverter.toByte(data.version >> 8, 9),
				TypeConverter.toByte(data.version & 0xFF, 9),
				TypeConverter.toByte(data.flags0 >> 8, 9),
				TypeConverter.toByte(data.flags0 & 0xFF, 9),
				TypeConverter.toByte(data.flags1 >> 8, 9),
				TypeConverter.toByte(data.flags1 & 0xFF, 9),
				data.transform};
		output.write(buffer, 0, 12);
	}
}
