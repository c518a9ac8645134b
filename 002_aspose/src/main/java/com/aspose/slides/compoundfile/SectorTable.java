package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Base in-memory sector chain table implementation from OLE Compound File.
*/
public abstract class SectorTable implements BlockTable
{
	/**
	 Sector chain table.
	*/
	protected int[] sectors = null;
	/**
	 Total count of sectors in sectors array.
	*/
	protected int sectorCount = 0;
	protected int sectorSize = 0;

	/**
	 Sector chain table.
	*/
	public int[] getSectors()
	{
		return sectors;
	}

	/**
	 Reads 32-bit sector indices from the block into the table.
	*/
	protected void readSectors(SectorBlock buffer, int sectors)
	{
		byte[] ints = new byte[4];
		int index = 0;
		byte[] arr = buffer.getData();
		while (index < sectors)
		{
			System.arraycopy(arr, index, ints, 0, 4);
			index += 4;
			this.sectors[sectorCount] = BinaryUtils.toInt32(ints);
			sectorCount++;
		}
	}

	public SectorTable()
	{
		sectors = new int[0];
	}

	/**
	 Count of sectors in table.
	*/
	public int getSectorTotal()
	{
		return sectors.length;
	}

	/**
	 Returns sector chain starting from specified sector index.
	*/
	public int[] getChain(int sectorIndex)
	{
		if (sectors.length == 0)
			return new int[0];
		boolean findEnd = false;
		ArrayList chain = new ArrayList();
		int currentIndex = sectorIndex;
		int chainLength = 0;
		while (findEnd == false)
		{
			chain.addItem(currentIndex);
			chainLength++;
			if (sectors[currentIndex] == -1 || sectors[currentIndex] == -4 || sectors[currentIndex] == -3)
			{
				findEnd = true;
			}
			else
			{
				currentIndex = sectors[currentIndex];
				if (currentIndex == -2 || currentIndex < 0 || sectors.length <= currentIndex || chainLength >= sectors.length)
					findEnd = true;
			}
		}
		return (int[])ArrayBase.unwrap(chain.toArray(TypeConverter.typeOf(int.class)));
	}

	/**
	 Enlarge sector chain table.
	*/
	protected void growSectors()
	{
		if (sectors == null)
		{
			sectors = new int[128];
		}
		else
		{
			int[] newSectors = new int[sectors.length + 128];
			Util.fillInts(newSectors, -1);
			System.arraycopy(sectors, 0, newSectors, 0, sectors.length);
			sectors = newSectors;
		}
	}

	/**
	 Count of blocks of the given size needed to store the table.
	*/
	@Override
	public int countBlocks(int sectorSize)
	{
		return (int)MathHelper.ceiling(sectors.length * 4.0 / sectorSize);
	}

	/**
	 Splits the table into blocks of the given size.
	*/
	@Override
	public List<SectorBlock> toBlocks(int sectorSize)
	{
		List<SectorBlock> buffers = new List<SectorBlock>();
		int index = 0;
		while (index < getSectorTotal())
		{
			byte[] bytes = new byte[sectorSize];
			Util.fillBytes(bytes, (byte)-1);
			int to = 0;
			int len = index * 4 + sectorSize < getSectorTotal() * 4 ? sectorSize : (getSectorTotal() - index) * 4;
			while (to < len)
			{
				bytes[to] = (byte)(sectors[index] & 0xff);
				bytes[to + 1] = (byte)((sectors[index] >> 8) & 0xff);
				bytes[to + 2] = (byte)((sectors[index] >> 16) & 0xff);
				bytes[to + 3] = (byte)((sectors[index] >> 24) & 0xff);
				to += 4;
				index++;
			}
			buffers.addItem(new SectorBlock(bytes));
		}

		return buffers;
	}
}
