/*
 * Keeps an ordered list of cell format states for a chart data workbook and moves them to and from
 * "xf" child elements in the SpreadsheetML main namespace. readXml appends one state per child
 * found, and writeXml emits one element per state in list order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.markup.CellFormat;
import com.aspose.slides.markup.XmlElement2;

import java.util.Iterator;

class CellFormatCollection implements
	IGenericEnumerable<CellFormatState>
{
	private List<CellFormatState> items = new List<CellFormatState>();
	
	private ChartDataWorkbook workbook; 

	CellFormatCollection(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	public void clear()
	{
		this.items.clear();
	}

	public int getCount()
	{
		return this.items.size();
	}

	public CellFormatState getItem(int i)
	{
		return this.items.get_Item(i);
	}

	/**
	 * The index is looked up after appending rather than taken from the count, so if indexOf
	 * matches an earlier equal entry, that earlier position is returned.
	 */
	int add(CellFormatState cellFormatState)
	{
		this.items.addItem(cellFormatState);
		return this.items.indexOf(cellFormatState);
	}

	/**
	 * A null element is ignored. Existing entries are kept, so calling this twice appends the
	 * formats twice. Each child found is cast to CellFormat.
	 */
	void readXml(XmlElement2 xmlElement2)
	{
		if (xmlElement2 == null)
		{
			return;
		}
		XmlElement2[] xmlElement2s = xmlElement2.findChildren("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		for (int i = 0; i < xmlElement2s.length; i++)
		{
			CellFormat cellFormat = (CellFormat) xmlElement2s[i];
			CellFormatState cellFormatState = new CellFormatState();
			cellFormatState.loadFrom(cellFormat);
			this.items.addItem(cellFormatState);
		}
	}

	void writeXml(XmlElement2 xmlElement2)
	{
		Iterator<CellFormatState> iterator = this.items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				CellFormatState cellFormatState = iterator.next();
				
				XmlElement2 element = xmlElement2.addElement("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"); 
				element.setPrefix("");

				cellFormatState.saveTo((CellFormat) element);
			}
		}
		finally
		{
			// The iterator is disposed in finally whenever it implements IDisposable, even if
			// saving a state throws.
			if (TypeConverter.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	public IGenericEnumerator<CellFormatState> iterator()
	{
		return this.items.iterator();
	}
}
