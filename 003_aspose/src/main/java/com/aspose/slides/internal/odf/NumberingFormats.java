/*
 * Reads a list of number formats: an optional count attribute and any number of numFmt children,
 * each parsed into a NumberFormat2 and appended in order. The list can also be built in code.
 * AddNumberingFormat appends a new empty format and returns it for the caller to fill in. SetCount
 * sets the attribute, and getNumberingFormats returns the current formats as an array. writeTo
 * emits count only once it has been set, either by reading or by SetCount.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class NumberingFormats extends ElementReader
{
	private long count;
	private List<NumberFormat2> numberingFormats;
	private static final NameIndex attributeNames = new NameIndex("count", "numFmt");
	
	public NumberingFormats(XmlReader reader) 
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
						count = parseLong(value);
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
					case 1:
						NumberFormat2 numberFormat = new NumberFormat2(reader);
						numberingFormats.addItem(numberFormat);
						return true;
				}
				return false;
			}
		});
	}
	
	public NumberingFormats()
	{
		initFields();
	}
	
	private void initFields()
	{
		// 0xFFFFFFFF marks an unset count
		count = 0xFFFFFFFFL;
		// The list must exist before reading, because the child handler appends to it.
		numberingFormats = new List<NumberFormat2>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// For example, after SetCount(2) the attribute is written as "2"; left at 0xFFFFFFFF it is
		// omitted.
		if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("count", NumberParser.formatInt64(count));
		Iterator<NumberFormat2> iterator = numberingFormats.iterator();
		try
		{
			while (iterator.hasNext())
				iterator.next().writeTo("ssml", writer, "numFmt");
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
	
	/**
	 * The returned object is the one held in the list, so changes made to it appear when writeTo
	 * runs.
	 */
	public final NumberFormat2 AddNumberingFormat()
	{
		NumberFormat2 numberingFormat = new NumberFormat2();
		numberingFormats.addItem(numberingFormat);
		return numberingFormat;
	}
	
	/**
	 * Sets only the stored value; nothing here compares it with the number of formats in the list.
	 */
	public final void SetCount(long value)
	{
		this.count = value;
	}
	
	public final NumberFormat2[] getNumberingFormats() 
	{
		// Returns the formats in the order they were read or added.
		return numberingFormats.toArray(new NumberFormat2[0]);
	}
}
