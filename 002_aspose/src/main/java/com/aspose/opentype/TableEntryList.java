/*
 * Reads a list of integers at its offset and turns each one into a TableEntry that is read through
 * readTable.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

class TableEntryList extends OpenTypeTable
{
	private List<TableEntry> entries = new List<TableEntry>();

	public int getCount()
	{
		return entries.size();
	}

	public TableEntry getEntry(int index)
	{
		return entries.get_Item(index);
	}

	public TableEntry[] getEntries()
	{
		return entries.toArray(new TableEntry[0]);
	}

	TableEntryList(long offset, long size)
	{
		super(offset, size);
	}

	@Override
	void read(BinaryReader reader, Class<? extends Object> tableType)
	{
		reader.seek(TypeConverter.toInt64(offset, 10));

		List table = readIntList(reader);
		for (int i = 0; i < table.size(); i++)
		{
			// Each entry is given this list's own offset, and the list value is passed as its size
			// argument.
			entries.addItem(OpenTypeTable.readTable(new TableEntry(TypeConverter.toInt64(offset, 10), TypeConverter.toInt64(table.get_Item(i), 8)), reader, TableEntry.class));
		}
	}
}
