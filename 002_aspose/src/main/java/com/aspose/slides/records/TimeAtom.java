/*
 * Fixed 20-byte record with an unsigned start time, end time and time scale, a reserved word, and
 * a flag word. Bits 0 to 2 of the flag word are exposed as looping, reversed and auto-reverse, and
 * all other bits pass through unchanged. The three times are held as long so unsigned 32-bit
 * values stay non-negative.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class TimeAtom extends EscherRecord {
	
	static final int RECORD_TYPE = 0xF141;

	public TimeAtom() {
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
	}
	
	private long startTime;
	private long endTime;
	private long timeScale;
	
	private int flags;
	
	@Override
	protected void readFrom(BinaryReader reader) {
		// Fields are read in the same order writeTo emits them. The fourth word is discarded, so
		// after a read and write it comes back as zero.
		startTime = reader.readUInt32();
		endTime = reader.readUInt32();
		timeScale = reader.readUInt32();
		reader.readUInt32(); // not stored
		flags = reader.readInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer) { 
		writer.writeUInt32(TypeConverter.castToUInt32(startTime, 10));
		writer.writeUInt32(TypeConverter.castToUInt32(endTime, 10));
		writer.writeUInt32(TypeConverter.castToUInt32(timeScale, 10));
		writer.writeUInt32(TypeConverter.castToUInt32(0, 9)); // always written as zero
        writer.writeInt32(flags);
	}
	
	@Override
	public int getRecordSize() { 
		// Four unsigned words plus the flag word, matching both readFrom and writeTo.
		return 5 * 4;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}
	
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getTimeScale() {
		return timeScale;
	}
	
	public void setTimeScale(long timeScale) {
		this.timeScale = timeScale;
	}
	
	public boolean isLooping() {
		return (flags & 0x1) == 0x1;
	}
	
	public void setLooping(boolean value) {
		// Each flag setter sets or clears only its own bit: looping is 0x1, reversed 0x2 and
		// auto-reverse 0x4.
		if (value)
			flags |= 0x1;
		else
			flags &= ~0x1;
	}

	public boolean isReversed() {
		return (flags & 0x2) == 0x2;
	}
	
	public void setReversed(boolean value) {
		if (value)
			flags |= 0x2;
		else
			flags &= ~0x2;
	}

	public boolean isAutoReverse() {
		return (flags & 0x4) == 0x4;
	}
	
	public void setAutoReverse(boolean value) {
		if (value)
			flags |= 0x4;
		else
			flags &= ~0x4;
	}
}
