/*
 * Stores a record's bytes and exposes them both as data and as bytes. getBinding creates one
 * FilteredItemList over this record on first use, and every setData call after that refreshes it.
 */
package com.aspose.slides.records;

public class PathData extends BinaryRecord implements ByteArrayHolder
{
	private FilteredItemList cache;


	public PathData(int recordType, int version)
	{
		super(recordType, version);
	}

	@Override
	public byte[] getData()
	{
		return super.getData();
	}

	@Override
	public void setData(byte[] value)
	{
		super.setData(value);

		if (cache != null)
		{
			cache.refresh();
		}
	}

	@Override
	public byte[] getBytes()
	{
		return getData();
	}

	@Override
	public void setBytes(byte[] value)
	{
		setData(value);
	}

	@Override
	public FilteredItemList getBinding()
	{
		if (cache == null)
		{
			cache = new FilteredItemList(this);
		}
		return cache;
	}
}
