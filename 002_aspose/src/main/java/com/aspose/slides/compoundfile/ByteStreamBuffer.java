package com.aspose.slides.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

/**
 In-memory byte buffer.
*/
public class ByteStreamBuffer extends BufferBase implements BlockTable
{
	/**
	 Byte buffer.
	*/
	private byte[] data = null;

	/**
	 Create empty data buffer.
	*/
	public ByteStreamBuffer()
	{
		this(10);
	}

	/**
	 Create data buffer from string.
	*/
	public ByteStreamBuffer(String str)
	{
		this(10);
		writeString(str);
	}

	/**
	 Creates data buffer by chain from sector source.
	*/
	public ByteStreamBuffer(int startSectorIndex, SectorTable sectorTable, SectorSource source)
	{
		fillFromChain(startSectorIndex, sectorTable, source);
		elementSize = 2;
	}

	/**
	 Create data buffer by capacity.
	*/
	public ByteStreamBuffer(int capacity)
	{
		data = new byte[capacity];
		elementSize = 2;
	}

	/**
	 Checks element index.
	*/
	private void checkIndex(int index)
	{
		if (index >= size)
		{
			throw new IndexOutOfRangeException(StringHelper.format("Index: {0}, Size: {1}", Integer.valueOf(index), Integer.valueOf(size)));
		}
	}

	/*
	 Clears container.
	*/
	public void clear()
	{
		data = new byte[10];
		size = 0;
	}

	/**
	 Append element to collection.
	*/
	public boolean append(byte element)
	{
		ensureCapacity(size + 1);
		data[size++] = element;
		return true;
	}

	/**
	 Inserts element at the given index.
	*/
	public void insert(int index, byte element)
	{
		if (index > size || index < 0)
		{
			throw new IndexOutOfRangeException(StringHelper.format("Index: {0}, Size: {1}", Integer.valueOf(index), Integer.valueOf(size)));
		}

		ensureCapacity(size + 1);
		System.arraycopy(data, index, data, index + 1, size - index);
		data[index] = element;
		size++;
	}

	/**
	 Append multiple elements to container.
	*/
	public boolean appendAll(byte[] elements)
	{
		int num = elements.length;
		ensureCapacity(size + num);
		System.arraycopy(elements, 0, data, size, num);
		size += num;
		return num != 0;
	}

	/**
	 Returns element at the given index.
	*/
	public byte get(int index)
	{
		checkIndex(index);
		return data[index];
	}

	/**
	 Replaces element at the given index and returns the old one.
	*/
	public byte set(int index, byte element)
	{
		ensureCapacity(index + 1);
		if (index > size - 1)
			size = index + 1;
		checkIndex(index);
		byte oldVal = data[index];
		data[index] = element;
		return oldVal;
	}

	/**
	 Grow internal array.
	*/
	private void ensureCapacity(int minCapacity)
	{
		byte[] _data_temp;
		int oldCapacity = data.length;
		int newCapacity = 0;
		if (minCapacity > oldCapacity)
		{
			newCapacity = (oldCapacity * 3) / 2 + 1;
			if (newCapacity < minCapacity)
			{
				newCapacity = minCapacity;
			}
			_data_temp = new byte[newCapacity];
			System.arraycopy(data, 0, _data_temp, 0, data.length);
			data = _data_temp;
		}
	}

	/**
	 Splits the buffer into blocks of the given size.
	*/
	@Override
	public List<SectorBlock> toBlocks(int sectorSize)
	{
		List<SectorBlock> buffers = new List<SectorBlock>();
		int index = 0;
		do
		{
			byte[] bytes = new byte[sectorSize];
			Util.fillBytes(bytes, (byte)-1);
			int from = index;
			int to = 0;
			int len = from + sectorSize<size ? sectorSize : size - from;
			System.arraycopy(data, from, bytes, to, len);
			buffers.addItem(new SectorBlock(bytes));
			index += sectorSize;
		}
		while (index < size);
		return buffers;
	}

	/**
	 Count of blocks of the given size needed to store the buffer.
	*/
	@Override
	public int countBlocks(int sectorSize)
	{
		return (int)MathHelper.ceiling((double)size / (double)sectorSize);
	}

	/**
	 Fills data buffer from sector chain in sector source.
	*/
	public void fillFromChain(int startSectorIndex, SectorTable sectorTable, SectorSource source)
	{
		int[] chain = sectorTable.getChain(startSectorIndex);
		int sectorSize = source.getSector(0).getData().length;
		int to = 0;
		data = new byte[chain.length * sectorSize];
		for (int i = 0; i < chain.length; i++)
		{
			System.arraycopy(source.getSector(chain[i]).getData(), 0, data, to, sectorSize);
			to += sectorSize;
		}
		size = to;
	}

	/**
	 Fill buffer from list of sector blocks.
	*/
	public void fillFromBlocks(int startSectorIndex, SectorTable sectorTable, List<SectorBlock> sectors)
	{
		if (startSectorIndex < 0)
			return;
		int[] chain = sectorTable.getChain(startSectorIndex);
		int sectorSize = sectors.get_Item(0).getData().length;
		int to = 0;
		data = new byte[chain.length * sectorSize];
		for (int i = 0; i < chain.length; i++)
		{
			System.arraycopy(sectors.get_Item(chain[i]).getData(), 0, data, to, sectorSize);
			to += sectorSize;
		}
	}

	/**
	 Byte buffer.
	*/
	public byte[] getData()
	{
		return data;
	}

	/**
	 Return elements array.
	*/
	public byte[] toArray()
	{
		byte[] elements = new byte[size];
		System.arraycopy(data, 0, elements, 0, size);
		return elements;
	}

}
