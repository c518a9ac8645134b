package com.aspose.slides.compoundfile;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.javaio.wrappers.HuffmanEncoder;
import com.aspose.slides.ms.javaio.wrappers.HuffmanWriter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 OLE Compound File header.
*/
public class CompoundFileHeader
{
	/**
	 Compound file stream.
	*/
	private FontSource stream = null;

	/**
	 Document signature.
	*/
	private byte[] signature = new byte[8];
	/**
	 Document GUID.
	*/
	private byte[] clsid = new byte[16];

	/**
	 Number of sectors in the FAT.
	*/
	private long fatSectorCount = 0;
	/**
	 Number of sectors in the directory chain.
	*/
	private long dirSectorCount = 0;
	/**
	 Byte order. Default value: 0xfffe.
	*/
	private long byteOrder = 0xfffe;
	/**
	 Size of sector, in power of two.
	*/
	private long sectorShift = 0;

	/*sector size = 1 << sectorShift*/
	/**
	 Size of mini-sector, in power of two.
	*/
	private long miniSectorShift = 0;

	/*mini-sector size = 1 << miniSectorShift*/
	/**
	 Directory starting sector index.
	*/
	private long directoryStart = 0;
	/**
	 MiniFAT start sector index.
	*/
	private long miniFatStart = 0;
	/**
	 Total sectors in MiniFAT.
	*/
	private long miniFatCount = 0;
	/**
	 Count of sectors in DiFAT chain.
	*/
	private int difatCount = 0;
	/**
	 Start sector index of DiFAT chain.
	*/
	private long difatStart = 0;
	/**
	 Transaction signature number.
	*/
	private long transactionSignature = 0;
	/**
	 Cut-off point of using mini-stream.
	*/
	private long miniStreamCutoff = 0;

	/**
	 Size of header.
	*/
	private final int HEADER_SIZE = 76;
	/**
	 Compound file signature bytes: 0xD0CF11E0A1B11AE1 (Ole).
	*/
	private static final byte[] SIGNATURE_BYTES = new byte[] 
			{ -48, -49, 17, -32, -95, -79, 26, -31 };

	public CompoundFileHeader ()
	{
	}

	CompoundFileHeader(FontSource stream)
	{
		if (stream.getLength() < HEADER_SIZE)
		{
			throw new HeaderLengthException("Insufficient header length.");
		}
		this.stream = stream;
		readHeader();
	}

	public CompoundFileHeader(InputStream stream)
	{
		this(FontSource.fromJava(stream));
	}

	/**
	 Reads and validates the header fields from the stream.
	*/
	private void readHeader()
	{
		BinaryReader r = new BinaryReader(stream );
		signature = r.readBytes(8);
		if (signature[0] == 80 && signature[1] == 75 && signature[2] == 3 && signature[3] == 4)
		{
			throw new UnknownFormatException("The file is ZIP archive. It can be Microsoft PowerPoint 2007 PPTX presentation.");
		}
		else if (signature[0] == SIGNATURE_BYTES[0] && signature[1] == SIGNATURE_BYTES[1] && signature[2] == SIGNATURE_BYTES[2] && signature[3] == SIGNATURE_BYTES[3] && signature[4] == SIGNATURE_BYTES[4] && signature[5] == SIGNATURE_BYTES[5] && signature[6] == SIGNATURE_BYTES[6] && signature[7] == SIGNATURE_BYTES[7])
		{
			clsid = r.readBytes(16);
			fatSectorCount = TypeConverter.toInt64(r.readUInt16(), 8);
			dirSectorCount = TypeConverter.toInt64(r.readUInt16(), 8);
			byteOrder = TypeConverter.toInt64(r.readUInt16(), 8);
			sectorShift = TypeConverter.toInt64(r.readUInt16(), 8);
			miniSectorShift = TypeConverter.toInt64(r.readUInt16(), 8);
			if (sectorShift != 9 && sectorShift != 12)
			{
				throw new UnknownFormatException("Invalid sector size.");
			}
			/*Reserved.*/
			r.readBytes(10);
			directoryStart = TypeConverter.toInt64(r.readUInt32(), 10);
			miniFatStart = TypeConverter.toInt64(r.readUInt32(), 10);
			/*not used*/
			r.readBytes(4);
			miniFatCount = TypeConverter.toInt64(r.readUInt32(), 10);
			difatCount = r.readInt32();
			difatStart = TypeConverter.toInt64(r.readUInt32(), 10);
			transactionSignature = r.readInt32();
			miniStreamCutoff = TypeConverter.toInt64(r.readUInt32(), 10);
		}
		else
		{
			throw new UnknownFormatException("Unknown file format.");
		}
	}

	/**
	 Document signature.
	*/
	public byte[] getSignature()
	{
		return signature;
	}
	/**
	 Document signature.
	*/
	public void setSignature(byte[] value)
	{
		signature = value;
	}

	/**
	 Document GUID.
	*/
	public byte[] getClsid()
	{
		return clsid;
	}
	/**
	 Document GUID.
	*/
	public void setClsid(byte[] value)
	{
		clsid = value;
	}

	/**
	 Number of sectors in the FAT.
	*/
	public long getFatSectorCount()
	{
		return fatSectorCount;
	}
	/**
	 Number of sectors in the FAT.
	*/
	public void setFatSectorCount(short value)
	{
		fatSectorCount = value;
	}

	/**
	 Number of sectors in the directory chain.
	*/
	public long getDirSectorCount()
	{
		return dirSectorCount;
	}
	/**
	 Number of sectors in the directory chain.
	*/
	public void setDirSectorCount(short value)
	{
		dirSectorCount = value;
	}

	/**
	 Byte order. Default value: 0xfffe.
	*/
	public long getByteOrder()
	{
		return byteOrder;
	}
	/**
	 Byte order. Default value: 0xfffe.
	*/
	public void setByteOrder(short value)
	{
		byteOrder = value;
	}

	/**
	 Size of sector, in bytes.
	*/
	public int getSectorSize()
	{
		return 1 << (int)sectorShift;
	}

	/**
	 Returns the power of two of the given size.
	*/
	private int log2(short value)
	{
		if (value == 0)
		{
			sectorShift = 0;
			return 0;
		}
		else
		{
			int result = 0;
			while (value != 1)
			{
				value >>= 1;
				result++;
			}
			return result;
		}
	}

	/**
	 Size of sector, in power of two.
	*/
	public void setSectorShift(short value)
	{
		sectorShift = log2(value);
	}

	/**
	 Size of mini-sector, in bytes.
	*/
	public int getMiniSectorSize()
	{
		return 1 << (int)miniSectorShift;
	}
	/**
	 Size of mini-sector, in power of two.
	*/
	public void setMiniSectorShift(short value)
	{
		miniSectorShift = log2(value);
	}

	/**
	 First sector of directory table.
	*/
	public long getDirectoryStart()
	{
		return directoryStart;
	}
	/**
	 First sector of directory table.
	*/
	public void setDirectoryStart(int value)
	{
		directoryStart = value;
	}

	/**
	 First sector of mini-FAT table.
	*/
	public long getMiniFatStart()
	{
		return miniFatStart;
	}
	/**
	 First sector of mini-FAT table.
	*/
	public void setMiniFatStart(int value)
	{
		miniFatStart = value;
	}

	/**
	 Total mini-sectors in mini-FAT table.
	*/
	public long getMiniFatCount()
	{
		return miniFatCount;
	}
	/**
	 Total mini-sectors in mini-FAT table.
	*/
	public void setMiniFatCount(int value)
	{
		miniFatCount = value;
	}

	/**
	 Total sectors in DiFAT table.
	*/
	public int getDifatCount()
	{
		return difatCount;
	}
	/**
	 Total sectors in DiFAT table.
	*/
	public void setDifatCount(int value)
	{
		difatCount = value;
	}

	/**
	 First sector of DiFAT table.
	*/
	public long getDifatStart()
	{
		return difatStart;
	}
	/**
	 First sector of DiFAT table.
	*/
	public void setDifatStart(int value)
	{
		difatStart = value;
	}

	/**
	 Cut-off point of using mini-stream.
	*/
	public long getMiniStreamCutoff()
	{
		return miniStreamCutoff;
	}
	/**
	 Cut-off point of using mini-stream.
	*/
	public void setMiniStreamCutoff(int value)
	{
		miniStreamCutoff = value;
	}

	/**
	 Transaction signature number.
	*/
	public long getTransactionSignature()
	{
		return transactionSignature;
	}
	/**
	 Transaction signature number.
	*/
	public void setTransactionSignature(long value)
	{
		transactionSignature = value;
	}

	/**
	 Writes the header fields to the stream.
	*/
	void writeHeader(FontSource stream)
	{
		CipherOutputStream w = new CipherOutputStream (stream);
		w.write(new byte[] { -48, -49, 17, -32, -95, -79, 26, -31 });
		w.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		w.writeByte(TypeConverter.toByte(62, 9));
		w.writeByte(TypeConverter.toByte(0, 9));
		w.writeByte(TypeConverter.toByte(3, 9));
		w.writeByte(TypeConverter.toByte(0, 9));
		w.writeByte(TypeConverter.toByte(((byteOrder & 0x00ff)), 11));
		w.writeByte(TypeConverter.toByte((((byteOrder >> 8) & 0x00ff)), 11));
		w.writeByte(TypeConverter.toByte(9, 9));
		w.writeByte(TypeConverter.toByte(0, 9));
		w.writeByte(TypeConverter.toByte(6, 9));
		w.writeByte(TypeConverter.toByte(0, 9));
		w.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		w.writeInt32(TypeConverter.toInt32(directoryStart, 11));
		w.writeInt32(TypeConverter.toInt32(miniFatStart, 11));
		w.write(new byte[] { 0, 0, 0, 0 });
		w.writeInt32(TypeConverter.toInt32(miniFatCount, 11));
		w.writeInt32(difatCount);
		w.writeInt32(TypeConverter.toInt32(difatStart, 11));
		w.writeInt32(TypeConverter.toInt32(transactionSignature, 11));
		w.writeInt32(TypeConverter.toInt32(miniStreamCutoff, 11));
		w.flush();
	}

	/**
	 Save header.
	*/
	public void save(OutputStream stream)
	{
		HuffmanEncoder.execute(new HuffmanWriter(stream)
		{
			@Override
			public void writeTo(FontSource f)
			{
				writeHeader(f);
			}
		});
	}

}
