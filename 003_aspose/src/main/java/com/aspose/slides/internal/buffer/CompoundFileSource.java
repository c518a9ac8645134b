package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * A compound file read into memory for parsing: its header, every sector after the header, the
 * DIFAT (the list of FAT sectors) and the FAT built from it.
 */
public class CompoundFileSource
{
	private final CompoundFileHeader header;
	private final List<Sector> sectors = new List<Sector>();
	private final FileAllocationTable difat;
	private final FreeListAllocator allocator;

	/**
	 Reads the header, all sectors, the DIFAT and the FAT from the stream.

	 @param stream Compound file stream.
	*/
	public CompoundFileSource(SeekableStream stream)
	{
		header = new CompoundFileHeader(stream);
		int sectorSize = header.getSectorSize();

		// The stream now stands at offset 76, where the 109 header DIFAT entries are.
		int difatSectors = (int) Math.min(header.getDifatSectorCount(), stream.getLength() / sectorSize);
		difat = new FileAllocationTable(difatSectors, sectorSize);
		difat.readHeaderEntries(stream);

		readSectors(stream, sectorSize);

		if (header.getDifatStart() < 0xFFFFFFFAL && difatSectors > 0)
		{
			difat.loadSectorChain(this, header.getDifatStart());
		}

		allocator = new FreeListAllocator(sectorSize);
		allocator.fillTable(difat, this);
	}

	private void readSectors(SeekableStream stream, int sectorSize)
	{
		long length = stream.getLength();
		// Sector 0 follows the header, which takes one whole sector.
		long offset = sectorSize;
		while (offset < length)
		{
			byte[] data = new byte[sectorSize];
			stream.setPosition(offset);
			int read = 0;
			while (read < sectorSize)
			{
				int n = stream.read(data, read, sectorSize - read);
				if (n <= 0)
				{
					break;
				}
				read += n;
			}
			// A short last sector is kept, zero-filled to full size.
			sectors.addItem(new Sector(data));
			offset += sectorSize;
		}
	}

	/**
	 Gets the file header.
	*/
	public CompoundFileHeader getHeader()
	{
		return header;
	}

	/**
	 Gets the FAT.
	*/
	public FreeListAllocator getAllocator()
	{
		return allocator;
	}

	/**
	 Gets the number of sectors after the header.
	*/
	public int getSectorCount()
	{
		return sectors.size();
	}

	/**
	 Gets a sector by its index, or null when the file has no such sector.

	 @param index Sector index.
	*/
	public Sector getSector(int index)
	{
		if (index < 0 || index >= sectors.size())
		{
			return null;
		}
		return sectors.get_Item(index);
	}
}
