/*
 * Reads a table at its offset made of a 16-bit version, a format, a count and then that many
 * 16-bit values. The version is skipped, and the format and values are kept.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

class IntListTable extends NamedOpenTypeTable
{
	private int format;

	public int getFormat()
	{
		return format;
	}

	private List<Integer> values = new List<Integer>();

	/**
	 * Builds a new array on each call, so changes to the result do not reach the stored list.
	 */
	public int[] getValues()
	{
		int[] result = new int[values.size()];
		for (int i = 0; i < values.size(); i++)
		{
			result[i] = values.get_Item(i);
		}
		return result;
	}

	IntListTable(long offset, String name)
	{
		super(offset, name);
	}

	@Override
	void read(BinaryReader reader, Class<? extends Object> tableType)
	{
		reader.seek(TypeConverter.toInt64(offset, 10));

		reader.readUInt16Value(); // version
		format = reader.readUInt16Value();
		int count = reader.readUInt16Value();
		values.setCapacity(TypeConverter.toInt32(count, 8));

		for (int i = 0; i < TypeConverter.toUInt32(count, 8); i++)
		{
			values.addItem(reader.readUInt16Value());
		}
	}
}
