/*
 * Keeps the file allocation table as one array of longs. The first 109 slots go into the file
 * header through toHeaderBytes, and the later slots go into table sectors through toSectors.
 * Entries arrive in one of two ways: from the header through readHeaderEntries plus a chained load
 * through loadSectorChain, or one at a time through addEntry. addEntry grows the array in 128-slot
 * steps and takes extra sectors from the FreeListAllocator set by setSectorSource. Past the
 * header, the last slot of each 128-slot block holds an allocated sector number rather than a
 * table entry, and getFatEntries leaves those slots out.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IndexMath;

public class FileAllocationTable extends SectorTable
{
	private int appendIndex =0;

	private FreeListAllocator sectorSource = null;
	public final void setSectorSource(FreeListAllocator value)
	{
		sectorSource = value;
	}

	/** 
	 Gets the entries.
	*/
	public final long[] getFatEntries()
	{
		List<Long> fatEntries = new List<Long>();

		for (int index = 0; index < entries.length; index++)
		{
			// Skips the slots addEntry reserves for allocated sectors. Index 236 gives 236 - 109 +
			// 1 = 128, so it and every 128th index after it are dropped.
			if (index - 109 + 1 > 0 && (index - 109 + 1) % 128 == 0)
			{
				continue;
			}
			fatEntries.addItem (entries[index]);
		}

		return ValueHelper.toLongArray(fatEntries);
	}

	/**
	 * Starts at 4294967294 and changes only when addEntry first grows the table past the 109
	 * header slots, taking the sector allocated at that moment.
	 */
	private long chainSector = 4294967294L;
	public final long getChainSector()
	{
		return chainSector;
	}

	public FileAllocationTable(int sectorSize)
	{
		initialize(0, sectorSize);
	}

	public FileAllocationTable(int initialCapacity, int sectorSize)
	{
		initialize(initialCapacity, sectorSize);
	}

	private void initialize(int initialCapacity, int sectorSize)
	{
		// Puts the load cursor just after the header slots, so loadSectorChain fills from index
		// 109 on.
		position = 109;

		if (initialCapacity > 0)
		{
			// For example, sectorSize 512 and initialCapacity 2 give 109 + 128 * 2 = 365 slots,
			// all set to 4294967295 below.
			entries = new long[109 + (sectorSize / 4) * initialCapacity];
		}
		else
		{
			entries = new long[109];
		}

		ValueHelper.fillLongs(entries, 4294967295L);
		appendIndex = 0;
	}

	public final void readHeaderEntries(SeekableStream stream)
	{
		int count = 0;

		BinaryReader reader = new BinaryReader(stream);

		while (count < 109)
		{
			entries[count] = reader.readUInt32();
			count++;
		}

		if (count == 109)
		{
			validCount = 109;
		}
		else
		{
			computeValidCount();
		}
	}

	public final void addEntry(long sectorId)
	{
		// The header-sized array grows only once all 109 slots are used, while a grown array grows
		// one slot earlier to leave room for an allocated sector. Example: at appendIndex 109 the
		// array grows to 237 and chainSector is allocated. At appendIndex 236 it grows to 365, the
		// new sector goes into slot 236, and the entry goes into slot 237. setSectorSource must
		// have been called before either case.
		if ((appendIndex > entries.length - 1 && entries.length == 109) || (appendIndex > entries.length - 2 && entries.length != 109))
		{
			if (entries.length == 109)
			{
				grow();
				chainSector = sectorSource.allocateSingle();
			}
			else
			{
				grow();
				entries[appendIndex] = sectorSource.allocateSingle(); //Allocating new sector
				appendIndex++;
			}
		}

		entries[appendIndex] = sectorId;
		appendIndex++;
	}

	/** 
	 Gets the count of entries in the FAT.
	*/
	@Override
	public int getEntryCount()
	{
		computeValidCount();

		return validCount;
	}

	private void computeValidCount()
	{
		// Starts at -1 so the pre-increment checks slot 0 first. A masked value is never negative,
		// so the loop runs to the end and validCount ends equal to entries.length.
		validCount = -1;

		while (entries.length > ++validCount && (entries[validCount] & 0xFFFFFFFFL) >= 0 )
		{
		}
	}

	public final void loadSectorChain(CompoundFileSource source, long start)
	{
		long currentSectorId = start;

		// Follows the chain until a sector number of 4294967290 or more, until a missing sector,
		// or until no slots remain.
		while ((currentSectorId & 0xFFFFFFFFL) < 4294967290L && position < entries.length)
		{
			Sector sector;

			sector = source.getSector((int) currentSectorId);

			if (sector == null)
			{
				break;
			}

			// Each sector gives all but its last 4 bytes, which getNextSectorId reads as the next
			// sector number. fatRemaining is counted in bytes, so the final sector is cut to the
			// slots that are left.
			int leaveLength = sector.getData().length - 4;
			int fatRemaining = (entries.length - position) * 4;

			int remaining = IndexMath.min (leaveLength, fatRemaining);

			loadEntries(sector, remaining);

			currentSectorId = getNextSectorId(sector);
		}

		// Resets the cursor so a later load starts again at slot 109 and overwrites what the
		// previous load put there.
		position = 109;

		computeValidCount();
	}

	private long getNextSectorId(Sector sector)
	{
		byte[] sectorNumberBytes = new byte[4];

		System.arraycopy (sector.getData(), sector.getData().length - 4, sectorNumberBytes, 0, 4);

		return BinaryConverter.readUInt32(sectorNumberBytes) & 0xFFFFFFFFL;
	}

	@Override
	public List<com.aspose.slides.internal.buffer.Sector> toSectors(int sectorSize)
	{
		int entryCount = getEntryCount();
		List<com.aspose.slides.internal.buffer.Sector> fatSectors = new List<com.aspose.slides.internal.buffer.Sector> ();
		int index;

		if (entryCount > 109)
		{
			index = 109; //skip header entries, they are written to file header

			while (index < entryCount)
			{
				byte[] sectordata = new byte[sectorSize];
				ValueHelper.fillBytes(sectordata, (byte)0xFF);
				// Compares byte offsets counted from slot 0. With sectorSize 512 and entryCount
				// 237, 109 * 4 + 512 = 948 is not below 948, so this sector takes (237 - 109) * 4
				// = 512 bytes.
				int bytesToWrite = (index * 4 + sectorSize < entryCount * 4) ? sectorSize : ((entryCount - index) * 4);
				int sectorIndex = 0;

				while (sectorIndex < bytesToWrite)
				{
					// Each entry is written low byte first, so the slot reserved for an allocated
					// sector ends up in the last 4 bytes of its sector, where getNextSectorId
					// reads it.
					sectordata[sectorIndex] = (byte)((entries[index]) & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
					sectordata[sectorIndex + 1] = (byte)((entries[index] & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
					sectordata[sectorIndex + 2] = (byte)((entries[index] & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
					sectordata[sectorIndex + 3] = (byte)((entries[index] & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
					sectorIndex += 4;
					index++;
				}

				fatSectors.addItem (new com.aspose.slides.internal.buffer.Sector(sectordata));
			}

			return fatSectors;
		}
		else
		{
			return new List<com.aspose.slides.internal.buffer.Sector> ();
		}
	}

	@Override
	public int getSectorShift(int sectorSize)
	{
		// Counts only slots past the header. For example, 237 slots at sectorSize 512 give
		// ceiling(128 * 4 / 512) = 1.
		return ValueConverter.toInt32(IndexMath.ceiling(((double)(entries.length - 109) * 4) / sectorSize), 14);
	}

	public final byte[] toHeaderBytes()
	{
		// The 436 bytes hold the 109 header slots at 4 bytes each. Bytes past the counted entries
		// stay 0xFF.
		byte[] fatEntriesHeader = new byte[436];
		ValueHelper.fillBytes(fatEntriesHeader, (byte)0xFF);

		for (int index = 0; index < this.getEntryCount(); index++)
		{
			if (index >= 109)
			{
				break;
			}

			fatEntriesHeader[index * 4] = (byte)((entries[index]) & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
			fatEntriesHeader[index * 4 + 1] = (byte)((entries[index] & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
			fatEntriesHeader[index * 4 + 2] = (byte)((entries[index] & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
			fatEntriesHeader[index * 4 + 3] = (byte)((entries[index] & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
		}

		return fatEntriesHeader;
	}
}
