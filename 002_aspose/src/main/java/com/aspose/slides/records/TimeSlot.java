/*
 * Eight-byte record for a time slot: a day byte, a start and an end time each stored as an hour
 * byte and a minute byte, a flags byte and two padding bytes. In memory each time is kept as a
 * count of minutes, the hour times 60 plus the minute.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class TimeSlot extends EscherRecord {
	TimeSlot() {
		getHeader().setType(TYPE);
		getHeader().setVersion((byte) 1);
		getHeader().setInstance((byte) 1);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		day = reader.readByte();
		// Bytes are read unsigned, so hour 9 and minute 30 give 570; the largest possible result,
		// 255 * 60 + 255 = 15555, fits in a short.
		startTime = (short) ((reader.readByte() & 0xFF) * 60 + (reader.readByte() & 0xFF));
		// Padding byte skipped; writeTo emits zero in this position.
		reader.readByte();
		flags = reader.readByte();
		endTime = (short) ((reader.readByte() & 0xFF) * 60 + (reader.readByte() & 0xFF));
		reader.readByte();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeByte(day);
		// Splits the minutes back into hour and minute, so 570 gives 9 and 30. A minute byte above
		// 59 does not round-trip: bytes 9 and 75 read as 615 and are written back as 10 and 15.
		writer.writeByte((byte) (startTime / 60));
		writer.writeByte((byte) (startTime % 60));
		writer.writeByte((byte) 0);
		writer.writeByte(getFlags());
		// An endTime of 15360 or more yields an hour above 255, which the byte cast wraps.
		writer.writeByte((byte) (endTime / 60));
		writer.writeByte((byte) (endTime % 60));
		writer.writeByte((byte) 0);
	}

	private byte day;

	public byte getDay() {
		return day;
	}

	public void setDay(byte value) {
		day = value;
	}

	private short startTime;

	public short getStartTime() {
		return startTime;
	}

	public void setStartTime(short value) {
		startTime = value;
	}

	private byte flags;

	public byte getFlags() {
		return flags;
	}

	public void setFlags(byte value) {
		flags = value;
	}

	private short endTime;

	public short getEndTime() {
		return endTime;
	}

	public void setEndTime(short value) {
		endTime = value;
	}

	@Override
	public int getSize() {
		return 8;
	}

	static final int TYPE = 0x1012;
}
