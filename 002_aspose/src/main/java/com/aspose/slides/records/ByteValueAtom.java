/*
 * Base for atoms whose body is one leading header byte followed by raw payload bytes. Subclasses
 * set the header byte to mark their payload kind. Reading, writing and sizing all use that same
 * layout, and subclasses decode the payload through parseValue.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class ByteValueAtom extends EscherRecord {
	
    static final int RECORD_TYPE = 0xF142;
	
	ByteValueAtom() {
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
		getHeader().setVersion((byte) 0);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		headerByte = reader.readByte();
		// The header length counts the leading header byte too, so the payload is one byte
		// shorter.
		data = reader.readBytes(getHeader().getLength() - 1);
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeByte(headerByte);
		writer.writeBytes(data);
	}

	@Override
	public int getRecordSize() {
		// Matches writeTo: one header byte plus the payload, so data must be set before sizing or
		// writing.
		return 1 + data.length;
	}

	public int getHeaderValue() {
		return TypeConverter.castToInt32(headerByte, 6);
	}
	
	protected void setHeaderValue(int value) {
		headerByte = (byte) value;
	}
	
	public byte[] getData() {
		return data;
	}

	protected void setData(byte[] value) {
		data = value;
	}

	protected abstract void parseValue();

	private byte headerByte;
	private byte[] data;
}
