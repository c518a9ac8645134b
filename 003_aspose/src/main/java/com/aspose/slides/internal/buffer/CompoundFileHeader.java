package com.aspose.slides.internal.buffer;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.BinaryConverter;

/**
 * The fixed first 76 bytes of a compound file header: signature, version, sector shifts, sector
 * counts and the first sectors of the directory, mini FAT and DIFAT chains. The 109 DIFAT entries
 * that complete the 512-byte header are kept by FileAllocationTable.
 */
public class CompoundFileHeader
{
	/**
	 Size of the fields read here; the header DIFAT array starts at this offset.
	*/
	public static final int FIELDS_SIZE = 76;

	private static final byte[] SIGNATURE = new byte[]
			{ (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 };

	private int minorVersion = 0x3E;
	private int majorVersion = 3;
	private int sectorShift = 9;
	private int miniSectorShift = 6;
	private long directorySectorCount;
	private long sectorCount;
	private long directoryStart = 0xFFFFFFFEL;
	private long miniStreamCutoff = 4096;
	private long miniFatStart = 0xFFFFFFFEL;
	private long miniFatSectorCount;
	private long difatStart = 0xFFFFFFFEL;
	private long difatSectorCount;

	/**
	 Initializes a header for a new version 3 file: 512-byte sectors, 64-byte mini sectors and a
	 4096-byte mini stream cutoff.
	*/
	public CompoundFileHeader()
	{
	}

	/**
	 Reads the header fields from the start of the stream and leaves the stream at offset 76,
	 where the header DIFAT array begins.

	 @param stream Compound file stream.
	*/
	public CompoundFileHeader(SeekableStream stream)
	{
		byte[] bytes = new byte[FIELDS_SIZE];
		stream.setPosition(0);
		int read = 0;
		while (read < FIELDS_SIZE)
		{
			int n = stream.read(bytes, read, FIELDS_SIZE - read);
			if (n <= 0)
			{
				break;
			}
			read += n;
		}

		if (read >= 4 && bytes[0] == 0x50 && bytes[1] == 0x4B && bytes[2] == 3 && bytes[3] == 4)
		{
			throw new UnsupportedStorageException("The file is a ZIP archive, not a compound file.");
		}
		if (read < FIELDS_SIZE)
		{
			throw new UnsupportedStorageException("Unknown file format.");
		}
		for (int i = 0; i < SIGNATURE.length; i++)
		{
			if (bytes[i] != SIGNATURE[i])
			{
				throw new UnsupportedStorageException("Unknown file format.");
			}
		}

		minorVersion = BinaryConverter.readUInt16(bytes, 24);
		majorVersion = BinaryConverter.readUInt16(bytes, 26);
		sectorShift = BinaryConverter.readUInt16(bytes, 30);
		miniSectorShift = BinaryConverter.readUInt16(bytes, 32);
		if (sectorShift != 9 && sectorShift != 12)
		{
			throw new UnsupportedStorageException("Unsupported compound file sector size.");
		}
		if (miniSectorShift < 1 || miniSectorShift > sectorShift)
		{
			throw new UnsupportedStorageException("Unsupported compound file mini sector size.");
		}

		directorySectorCount = BinaryConverter.readUInt32(bytes, 40);
		sectorCount = BinaryConverter.readUInt32(bytes, 44);
		directoryStart = BinaryConverter.readUInt32(bytes, 48);
		miniStreamCutoff = BinaryConverter.readUInt32(bytes, 56);
		miniFatStart = BinaryConverter.readUInt32(bytes, 60);
		miniFatSectorCount = BinaryConverter.readUInt32(bytes, 64);
		difatStart = BinaryConverter.readUInt32(bytes, 68);
		difatSectorCount = BinaryConverter.readUInt32(bytes, 72);
	}

	/**
	 Gets the sector size in bytes (512 or 4096).
	*/
	public int getSectorSize()
	{
		return 1 << sectorShift;
	}

	/**
	 Gets the mini sector size in bytes (64).
	*/
	public int getMiniSectorSize()
	{
		return 1 << miniSectorShift;
	}

	/**
	 Gets the number of FAT sectors.
	*/
	public long getSectorCount()
	{
		return sectorCount;
	}

	/**
	 Sets the number of FAT sectors.
	*/
	public void setSectorCount(long value)
	{
		sectorCount = value;
	}

	/**
	 Gets the first sector of the directory chain.
	*/
	public long getDirectoryStart()
	{
		return directoryStart;
	}

	/**
	 Sets the first sector of the directory chain.
	*/
	public void setDirectoryStart(long value)
	{
		directoryStart = value & 0xFFFFFFFFL;
	}

	/**
	 Gets the size below which a stream is kept in the mini stream.
	*/
	public long getMiniStreamCutoff()
	{
		return miniStreamCutoff;
	}

	/**
	 Gets the first sector of the mini FAT chain.
	*/
	public long getMiniFatStart()
	{
		return miniFatStart;
	}

	/**
	 Sets the first sector of the mini FAT chain.
	*/
	public void setMiniFatStart(long value)
	{
		miniFatStart = value & 0xFFFFFFFFL;
	}

	/**
	 Gets the number of mini FAT sectors.
	*/
	public long getMiniFatSectorCount()
	{
		return miniFatSectorCount;
	}

	/**
	 Sets the number of mini FAT sectors.
	*/
	public void setMiniFatSectorCount(long value)
	{
		miniFatSectorCount = value;
	}

	/**
	 Gets the first DIFAT sector, or 0xFFFFFFFE when there is none.
	*/
	public long getDifatStart()
	{
		return difatStart;
	}

	/**
	 Sets the first DIFAT sector.
	*/
	public void setDifatStart(long value)
	{
		difatStart = value & 0xFFFFFFFFL;
	}

	/**
	 Gets the number of DIFAT sectors.
	*/
	public long getDifatSectorCount()
	{
		return difatSectorCount;
	}

	/**
	 Sets the number of DIFAT sectors.
	*/
	public void setDifatSectorCount(long value)
	{
		difatSectorCount = value;
	}

	/**
	 Returns the 512-byte header: these fields followed by the 436 bytes of the header DIFAT array.

	 @param difatEntries The 109 header DIFAT entries as 436 bytes.
	*/
	public byte[] toBytes(byte[] difatEntries)
	{
		byte[] bytes = new byte[512];
		System.arraycopy(SIGNATURE, 0, bytes, 0, SIGNATURE.length);
		BinaryConverter.writeInt16(bytes, 24, minorVersion);
		BinaryConverter.writeInt16(bytes, 26, majorVersion);
		BinaryConverter.writeInt16(bytes, 28, 0xFFFE);
		BinaryConverter.writeInt16(bytes, 30, sectorShift);
		BinaryConverter.writeInt16(bytes, 32, miniSectorShift);
		BinaryConverter.writeUInt32(bytes, 40, majorVersion == 3 ? 0 : directorySectorCount);
		BinaryConverter.writeUInt32(bytes, 44, sectorCount);
		BinaryConverter.writeUInt32(bytes, 48, directoryStart);
		BinaryConverter.writeUInt32(bytes, 56, miniStreamCutoff);
		BinaryConverter.writeUInt32(bytes, 60, miniFatStart);
		BinaryConverter.writeUInt32(bytes, 64, miniFatSectorCount);
		BinaryConverter.writeUInt32(bytes, 68, difatStart);
		BinaryConverter.writeUInt32(bytes, 72, difatSectorCount);
		System.arraycopy(difatEntries, 0, bytes, FIELDS_SIZE, Math.min(difatEntries.length, 512 - FIELDS_SIZE));
		return bytes;
	}
}
