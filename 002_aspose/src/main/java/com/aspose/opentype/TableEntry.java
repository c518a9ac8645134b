/*
 * Reads a 16-bit glyph value, a component count, and then one fewer component values than that
 * count, all from the table's offset.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

class TableEntry extends OpenTypeTable
{
	private ValueBase value;

	public ValueBase getLigatureGlyph()
	{
		return value;
	}

	private int rawCount;

	public int getComponentCount()
	{
		return TypeConverter.toInt32(rawCount, 8);
	}

	private List<Integer> values = new List<Integer>();

	public int[] getComponents()
	{
		int[] result = new int[values.size()];
		for (int i = 0; i < values.size(); i++)
		{
			result[i] = values.get_Item(i);
		}
		return result;
	}

	TableEntry(long offset, long size)
	{
		super(offset, size);
	}

	@Override
	void read(BinaryReader reader, Class<? extends Object> tableType)
	{
		reader.seek(TypeConverter.toInt64(offset, 10));
		value = new IntValue(TypeConverter.toInt32(reader.readUInt16Value(), 8));
		rawCount = reader.readUInt16Value();
		// The count includes one glyph that is not stored in the list. A count of 3 reads 2
		// values, and a count of 0 or 1 reads none.
		for (int i = 0; i < TypeConverter.toInt32(rawCount, 8) - 1; i++)
		{
			values.addItem(reader.readUInt16Value());
		}
	}
}
