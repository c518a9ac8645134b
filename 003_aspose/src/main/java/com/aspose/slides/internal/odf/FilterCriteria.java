/*
 * Reads a filter list made of a blank flag, a calendar type, and two kinds of repeated children,
 * filter values and date group items, each appended to its own list. initFields runs in both
 * constructors, so the lists exist and the defaults hold before reading. writeTo writes the
 * attributes that differ from their defaults, then every filter, then every date group item.
 * Children of the two kinds that were interleaved in the source therefore come out grouped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class FilterCriteria extends ElementReader
{
	private boolean blank;
	
	/**
	 * Holds the value CalendarType2.parse returns; it is compared against defaultCalendarType to
	 * decide whether it is written.
	 */
	private int calendarType;
	private List<FilterValue> filters;
	private List<DateGroupItem> dateGroupItems;
	/**
	 * Parsed once from the text "none", so calendarType counts as unset when it equals this value.
	 */
	public static final int defaultCalendarType = CalendarType2.parse("none");
	private static final NameIndex attributeNames = new NameIndex("blank", "calendarType", "filter", 
			"dateGroupItem");
	
	public FilterCriteria(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						blank = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 1:
						// A value of "none" parses to the default and so is not written back.
						calendarType = CalendarType2.parse(value);
						return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader xmlReader)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 2:
						FilterValue filterValue = new FilterValue(reader);
						filters.addItem(filterValue);
						return true;
					case 3:
						DateGroupItem dateGroupItem = new DateGroupItem(reader);
						dateGroupItems.addItem(dateGroupItem);
						return true;
				}
				return false;
			}
		});
	}
	
	public FilterCriteria()
	{
		initFields();
	}
	
	private void initFields()
	{
		blank = false;
		calendarType = defaultCalendarType;
		filters = new List<FilterValue>();
		dateGroupItems = new List<DateGroupItem>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		if (blank != false)
			writer.writeUriAttribute("blank", blank ? "1" : "0");
		// CalendarType2.format turns the stored value back into attribute text.
		if (calendarType != defaultCalendarType)
			writer.writeUriAttribute("calendarType", CalendarType2.format(calendarType));
		Iterator<FilterValue> iterator = filters.iterator();
		try
		{
			while (iterator.hasNext())
				iterator.next().writeTo("ssml", writer, "filter");
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		// A second loop over the other list, with its own iterator and its own disposal in
		// finally.
		Iterator<DateGroupItem> iterator1 = dateGroupItems.iterator();
		try
		{
			while (iterator1.hasNext())
				iterator1.next().writeTo("ssml", writer, "dateGroupItem");
		}
		finally
		{
			if (TypeCheck.isInstance(iterator1, IDisposable.class))
				((IDisposable) iterator1).dispose();
		}
		writer.writeEndElement();
	}
}
