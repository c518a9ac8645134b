/*
 * Reads a list element with an optional count attribute and any number of fill children. Each fill
 * is parsed as a FillItem and appended in order, and all are written back the same way. initFields
 * sets count to its unset marker and creates the list before reading, so the count attribute is
 * written only when the source had one. The count is stored as read and is never checked against
 * the number of fills.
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

public class FillList extends ElementReader
{
	private long count;
	private List<FillItem> fills;
	/**
	 * Index 0 is used for the attribute and index 1 for the child element name.
	 */
	private static final NameIndex attributeNames = new NameIndex("count", "fill");
	
	public FillList(XmlReader reader) 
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
						FillItem fillItem = new FillItem(reader);
						fills.addItem(fillItem);
						return true;
				}
				return false;
			}
		});
	}
	
	public FillList()
	{
		initFields();
	}
	
	private void initFields()
	{
		// 0xFFFFFFFF marks an unset count
		count = 0xFFFFFFFFL;
		fills = new List<FillItem>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// Values whose low 32 bits equal the marker are left out; for example, a read count of 3
		// is written as "3".
		if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("count", NumberParser.formatInt64(count));
		Iterator<FillItem> iterator = fills.iterator();
		try
		{
			while (iterator.hasNext())
				iterator.next().writeTo("ssml", writer, "fill");
		}
		finally
		{
			// Disposal runs in finally, so it happens even if a fill fails to write.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
}
