/*
 * Fixed eight-byte record holding a 32-bit flag word and an unsigned 32-bit value. Bit 0 of the
 * flags is exposed as bold and bit 1 as italic. Every other bit is kept as read and written back
 * unchanged.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class CharStyleAtom extends EscherRecord {
	
	static final int RECORD_TYPE = 0xF13A;

	public CharStyleAtom() {
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
	}
	
	private int flags;
	/**
	 * Held as long so an unsigned 32-bit value above Integer.MAX_VALUE stays non-negative after
	 * reading.
	 */
	private long value;
	
	@Override
	protected void readFrom(BinaryReader reader) {
		flags = reader.readInt32();
		value = reader.readUInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer) { 
		writer.writeInt32(flags);
        writer.writeUInt32(TypeConverter.castToUInt32(value, 10));
	}
	
	@Override
	public int getRecordSize() { 
		return 8;
	}
	
	public boolean isBold() {
		return (flags & 0x1) == 0x1;
	}
	
	public void setBold(boolean value) {
		// Sets or clears only bit 0, leaving the italic bit and any unexposed bits untouched.
		if (value)
			flags |= 0x1;
		else
			flags &= ~0x1;
	}

	public boolean isItalic() {
		return (flags & 0x2) == 0x2;
	}
	
	public void setItalic(boolean value) {
		if (value)
			flags |= 0x2;
		else
			flags &= ~0x2;
	}
	
	public int getValue() {
		// Narrows the stored unsigned value to int for callers.
		return TypeConverter.castToInt32(value, 10);
	}

	public void setValue(int value) {
		this.value = value;
	}
}
