/*
 * Base for sector tables held as an array of unsigned 32-bit values stored in longs, where each
 * slot names the next sector of a chain. Subclasses fill the array through loadEntries at the
 * position cursor, enlarge it with grow, and write it back with toSectors. getChain walks a chain
 * from a start slot. getEntryCount decides how many slots toSectors writes, and subclasses may
 * override it.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IndexMath;

public abstract class SectorTable
{
	/** 
	 FAT entries.
	*/
	protected long[] entries;

	/** 
	 Gets the FAT entries.
	*/
	public long[] getEntries()
	{
		return entries;
	}

	/**
	 * position is the next slot loadEntries writes. validCount is left for subclasses to set.
	 */
	protected int position = 0;
	protected int validCount = 0;

	protected final void loadEntries(Sector sector, int size)
	{
		byte[] sectorBytes = sector.getData();

		// size is in bytes, and each step decodes 4 bytes low byte first. For example, bytes 1, 2,
		// 0, 0 give 1 + 2 * 256 = 513.
		for (int index = 0; index < size; index += 4)
		{
			long entry = ((((((sectorBytes[index + 0] & 0xFF) +
							(((sectorBytes[index + 1] & 0xFF) << 8) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) +
							(((sectorBytes[index + 2] & 0xFF) << 16) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) +
							(((sectorBytes[index + 3] & 0xFF) << 24) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
			entries[position] = entry;
			position++;
		}
	}
	public SectorTable()
	{
		entries = new long[0];
	}

	/** 
	 Gets the count of entries in the FAT.
	*/
	public int getEntryCount()
	{
		return entries.length;
	}

	public final long[] getChain(long index)
	{
		if (entries.length == 0)
		{
			return new long[0];
		}

		List<Long> chain = new List<Long>();
		long current = index;

		// Each visited slot is added before its value is read as the next slot. The walk ends when
		// that value is 4294967294 or 4294967295, or lies from entries.length up to below
		// 4294967290. Example: entries[3] = 5 and entries[5] = 4294967294 give getChain(3) = [3,
		// 5].
		do
		{
			chain.addItem (current);

			current = entries[(int) current];
		} while (((current & 0xFFFFFFFFL) < entries.length || (current & 0xFFFFFFFFL) >= 4294967290L) && (current & 0xFFFFFFFFL) != 4294967294L && (current & 0xFFFFFFFFL) != 4294967295L);

		return ValueHelper.toLongArray(chain);
	}

	/** 
	 Grows the FAT.
	*/
	protected final void grow()
	{
		if (entries == null)
		{
			entries = new long[128];
		}
		else
		{
			long[] newEntries = new long[entries.length + 128];
			// New slots read 4294967295, a value getChain treats as the end of a chain, and the
			// old slots are then copied over the front.
			ValueHelper.fillLongs(newEntries, 4294967295L);
			System.arraycopy(entries, 0, newEntries, 0, entries.length);
			entries = newEntries;
		}
	}

	/** 
	 Gets FAT shift.
	 
	 @param sectorSize Size of the sector.
	 @return FAT shift.
	*/
	public int getSectorShift(int sectorSize)
	{
		// For example, 128 slots at sectorSize 512 give ceiling(512 / 512) = 1.
		return ValueConverter.toInt32(IndexMath.ceiling(((double)entries.length * 4) / sectorSize), 14);
	}

	public List<Sector> toSectors(int sectorSize)
	{
		List<Sector> fatSectors = new List<Sector> ();
		int index = 0;

		while (index < getEntryCount())
		{
			byte[] sectorBytes = new byte[sectorSize];
			ValueHelper.fillBytes(sectorBytes, (byte)0xFF);
			// For example, 130 entries at sectorSize 512 give a first sector of 128 entries and a
			// second sector with 2 entries, its other bytes left 0xFF.
			int bytesToWrite = (index * 4 + sectorSize < getEntryCount() * 4) ? sectorSize : ((getEntryCount() - index) * 4);

			int sectorIndex = 0;

			while (sectorIndex < bytesToWrite)
			{
				// Each entry is written low byte first, the same order loadEntries reads.
				sectorBytes[sectorIndex] = (byte)((entries[index]) & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
				sectorBytes[sectorIndex + 1] = (byte)((entries[index] & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
				sectorBytes[sectorIndex + 2] = (byte)((entries[index] & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
				sectorBytes[sectorIndex + 3] = (byte)((entries[index] & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);

				sectorIndex += 4;
				index++;
			}

			fatSectors.addItem (new Sector(sectorBytes));
		}

		return fatSectors;
	}
}
