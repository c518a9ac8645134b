/*
 * Collects every database-range child of a container element as a DatabaseRange, in document
 * order, and writes them back in that order inside an element opened under the given prefix and
 * name. Either constructor creates the empty list first, so the list is never null, and the
 * reading constructor then fills it through readChildren.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Representation of <strong>table:database-ranges</strong> element.
 */
public class DatabaseRanges extends ElementReader
{
	private List<DatabaseRange> ranges;

	private static final NameIndex rangeTag = new NameIndex("database-range");

	public DatabaseRanges(final XmlReader reader)
	{
		initFields();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Matched on the local name only; any child other than database-range returns
				// false.
				switch (rangeTag.indexOf(reader.getLocalName()))
				{
				case 0:
					DatabaseRange databaseRange = new DatabaseRange(reader);
					ranges.addItem(databaseRange);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public DatabaseRanges()
	{
		initFields();
	}

	private void initFields()
	{
		ranges = new List<DatabaseRange>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		Iterator iterator = ranges.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((DatabaseRange)iterator.next()).writeTo("table", writer, "database-range");
			}
		}
		finally
		{
			// Runs even when a range's writeTo throws, releasing the iterator if it implements
			// IDisposable.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}
}
