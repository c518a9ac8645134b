/*
 * Stores a record payload in compressed form together with its uncompressed length. Reading either
 * takes compressed bytes as they are after a 4-byte length prefix, or compresses plain bytes as
 * they arrive, so data ends up holding compressed bytes in both cases. Writing follows the header
 * instance: compressed mode writes the prefix and the stored bytes, and plain mode writes the
 * bytes decompressed. Setters that replace data also reset the header length from getSize.
 */
package com.aspose.slides.records;

import com.aspose.slides.PptException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.compression.Compressor;

public class ExternalStorageAtom extends EscherRecord implements IdentifiedRecord
{
	public static final int recordType = 0x1011;
	private byte[] data;
	private long offset;
	/**
	 * Uncompressed byte count: it is passed to the decompressor and written as the 4-byte prefix.
	 */
	private long dataLength;

	public ExternalStorageAtom()
	{
		getHeader().setType(recordType);
		getHeader().setInstance((short)1); // default is compressed
	}

	public boolean isCompressed()
	{
		return getHeader().getInstance() == 1;
	}
	public void setCompressed(boolean value)
	{
		getHeader().setInstance((short)(value ? 1 : 0));
	}

	public byte[] getRawData()
	{
		if (data == null)
		{
			return null;
		}
		// Returns a copy, so callers cannot change the stored bytes through the result.
		byte[] bs = new byte[data.length];
		System.arraycopy(data, 0, bs, 0, data.length);
		return bs;
	}
	public void setRawData(byte[] value)
	{
		data = null;
		if (value != null)
		{
			data = new byte[value.length];
			System.arraycopy(value, 0, data, 0, value.length);
		}
		getHeader().setLength(getSize());
	}

	/**
	 * The stored data, in its original (uncompressed) form.
	 */
	public byte[] getData()
	{
		return getDecompressedData();
	}

	public byte[] getDecompressedData()
	{
		// The length is masked to its low 32 bits before it is narrowed to int.
		return Compressor.decompress(data, (int)((dataLength) & 0xFFFFFFFFl), 1);
	}
	public void setDecompressedData(byte[] value)
	{
		data = null;
		dataLength = 0;

		if (value != null)
		{
			data = Compressor.compress(value, 1);
			dataLength = value.length;
		}
		getHeader().setLength(getSize());
	}

	@Override
	public long getPersistId()
	{
		return offset;
	}
	@Override
	public void setPersistId(long value)
	{
		offset = value;
	}

	public void setDataWithLength(byte[] value, long length)
	{
		data = value;
		dataLength = length;
		getHeader().setLength(getSize());
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		if (isCompressed())
		{
			// compressed data is preceded by its uncompressed length
			if (getHeader().getLength() < 4)
			{
				throw new PptException("Invalid length of compressed external storage.");
			}
			// Rejecting lengths above Integer.MAX_VALUE keeps the later int cast in
			// getDecompressedData from turning negative.
			dataLength = reader.readUInt32();
			if (dataLength < 0 || dataLength > Integer.MAX_VALUE)
			{
				throw new PptException("Invalid uncompressed length of external storage.");
			}
			// Whatever remains of the header length after the 4-byte prefix is the compressed
			// payload; for example, a length of 104 leaves 100 bytes.
			data = reader.readBytes(getHeader().getLength() - 4);
		}
		else
		{
			// Plain bytes are compressed here, so both branches leave data compressed.
			setDecompressedData(reader.readBytes(getHeader().getLength()));
		}
	}

	@Override
	public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
	{
		if (data == null)
		{
			throw new PptException("Serialization of external storage with empty data. View [ms-ppt] 2.10.34 ExOleObjStg, 2.10.37 ExControlStg, 2.10.40 VbaProjectStg.");
		}

		if (isCompressed())
		{
			writer.writeUInt32(dataLength);
			writer.writeBytes(data);
		}
		else
		{
			// Plain mode writes the decompressed bytes, which is why getSize also decompresses in
			// that mode.
			writer.writeBytes(getDecompressedData());
		}
	}

	@Override
	public int getSize()
	{
		if (isCompressed())
		{
			// Compressed size is the 4-byte prefix plus the stored bytes: 100 stored bytes give
			// 104, and null data gives 4.
			return 4 + ((int) ((data != null ? data.length : 0) & 0xFFFFFFFFl));
		}
		return getDecompressedData().length;
	}
}
