/*
 * Copies cell format states between a CellFormatCollection and a CellFormats2 container. Reading
 * appends one state per CellFormatElement through CellFormatStateConverter. Writing sets the count
 * first, then fills one new element from the container's factory for each state, in collection
 * order.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.odf.CellFormats2;
import com.aspose.slides.odf.CellFormatElement;

import java.util.Iterator;

class CellFormatCollectionIo
{
	public static void readCellFormats(CellFormatCollection cellFormatCollection, CellFormats2 cellFormats)
	{
		if (cellFormats == null)
		{
			return;
		}
		for (CellFormatElement cellFormatElements : cellFormats.getCellFormats())
		{
			CellFormatState cellFormatState = new CellFormatState();
			CellFormatStateConverter.read(cellFormatState, cellFormatElements);
			cellFormatCollection.add(cellFormatState);
		}
	}

	public static void writeCellFormats(CellFormatCollection cellFormatCollection, CellFormats2 cellFormats)
	{
		// A null collection returns before the count is set, leaving the container unchanged; the
		// reader handles a null container the same way.
		if (cellFormatCollection == null)
		{
			return;
		}
		cellFormats.setCount(TypeConverter.toLong(cellFormatCollection.getCount(), 9));
		Iterator<CellFormatState> iterator = cellFormatCollection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				CellFormatState cellFormatState = iterator.next();
				CellFormatStateConverter.write(cellFormatState, cellFormats.getCellFormatFactory().compute());
			}
		}
		finally
		{
			if (TypeConverter.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
