/*
 * Holds an ordered list of SlideLayoutId entries, read from sldLayoutId children and written back
 * in the same order. Reading appends each matching child as it is encountered. addSlideLayoutId
 * appends a fresh entry when building output. writeTo walks the list, writes each entry as
 * "p:sldLayoutId", and afterwards disposes the iterator if it implements IDisposable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideLayoutIdList extends ElementReader
{
	public SlideLayoutIdList(XmlReader reader)
	{
		resetDefaults();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
						SlideLayoutId slideLayoutId = new SlideLayoutId(reader);
						// Entries are appended in document order, and duplicates are kept.
						slideLayoutIds.addItem(slideLayoutId);
						return true;
				}

				return false;
			}
		});
	}

	public SlideLayoutIdList()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// The list is created here so both constructors begin with an empty, non-null list.
		slideLayoutIds = new List();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		Iterator iterator = slideLayoutIds.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SlideLayoutId)iterator.next()).writeTo("p", writer, "sldLayoutId");
			}
		}
		finally
		{
			// Disposal is in finally, so it runs even if an entry's writeTo throws.
			if (ValueConverter.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * The new entry starts with the unset id, so its id attribute is omitted unless setId is
	 * called; its rId stays null until set.
	 */
	public final SlideLayoutId addSlideLayoutId()
	{
		SlideLayoutId slideLayoutId = new SlideLayoutId();
		slideLayoutIds.addItem(slideLayoutId);
		return slideLayoutId;
	}

	private List<SlideLayoutId> slideLayoutIds;

	public final SlideLayoutId[] getSlideLayoutIds()
	{
		return slideLayoutIds.toArray(new SlideLayoutId[0]);
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"sldLayoutId"
	);
}
