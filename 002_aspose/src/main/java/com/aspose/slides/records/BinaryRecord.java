/*
 * Stores an Escher property's payload as a raw byte array, which a constructor creates empty at a
 * given size, copies from a slice of another array, or encodes from a string followed by two zero
 * bytes. writeHeader emits a 16-bit id word and the 32-bit payload length, and writeData then
 * emits the payload. readData fills the array the constructor already sized, so the size must be
 * right before reading.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.text.UnicodeEncoding;

/** 
 Base class for properties holding binary data.
*/
public class BinaryRecord extends com.aspose.slides.records.EscherProperty
{
	/** 
	 Holds data which are represented by this record.
	*/
	protected byte[] data;

	/**
	 * Two bytes of id word plus four bytes of length, matching what writeHeader writes.
	 */
	private static final int headerSize = 6;

	public BinaryRecord(int propertyId, int size)
	{
		super(propertyId, false);
		data = new byte[size];
	}

	public BinaryRecord(int propertyId, byte[] data)
	{
		this(propertyId, data, 0, data.length);
	}

	public BinaryRecord(int propertyId, byte[] data, int offset, int length)
	{
		super(propertyId, false);
		this.data = new byte[length];
		System.arraycopy(data, offset, this.data, 0, length);
	}

	public BinaryRecord(int propertyId, String beValue)
	{
		super(propertyId, false);
		byte[] bytes = new UnicodeEncoding().getBytes(beValue);
		// two trailing zero bytes terminate the string
		data = new byte[2 + bytes.length];
		System.arraycopy(bytes, 0, data, 0, bytes.length);
		data[data.length - 1] = 0;
		data[data.length - 2] = 0;
	}

	@Override
	void writeHeader(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
	{
		// Bit 32768 is always ORed onto the record type, and bit 16384 only when the property is
		// complex.
		writer.writeInt16((short)(getRecordType() | (isComplex() ? 16384 : 0) | 32768));
		writer.writeInt32(data.length);
	}

	void readData(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
	{
		reader.readInto(data, 0, data.length);
	}

	void writeData(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
	{
		writer.writeBytes(data);
	}

	@Override
	int computeSize()
	{
		// Total written size: for a 10-byte payload this gives 6 + 10 = 16.
		return headerSize + getData().length;
	}

	public byte[] getData()
	{
		return data;
	}

	protected void setData(byte[] value)
	{
		data = value;
	}

	public int getDataLength()
	{
		return data.length;
	}

	protected void resizeData(int size)
	{
		byte[] old = data;
		setData(new byte[size]);
		// Copies the smaller of the two lengths: resizing 10 bytes to 4 keeps the first 4, and
		// resizing them to 12 leaves the last 2 bytes zero.
		System.arraycopy(old, 0, data, 0, (int)Math.min((long)old.length, (long)data.length));
	}
}
