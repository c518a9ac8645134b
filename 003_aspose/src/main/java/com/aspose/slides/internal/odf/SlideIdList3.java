/*
 * Holds an ordered list of SlideId2 entries, read from sldId children and written back in the same
 * order. Reading appends each sldId child as it is encountered. addSlideId appends a fresh empty
 * entry when building output. writeTo walks the list, writes each entry as "p:sldId", and
 * afterwards disposes the iterator if it implements IDisposable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideIdList3 extends ElementReader
{
	public SlideIdList3(XmlReader reader)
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
						SlideId2 slideId = new SlideId2(reader);
						// Entries are appended in document order, and duplicates are kept.
						slideIds.addItem(slideId);
						return true;
				}

				return false;
			}
		});
	}

	public SlideIdList3()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// The list is created here so both constructors begin with an empty, non-null list.
		slideIds = new List();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		Iterator iterator = slideIds.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SlideId2)iterator.next()).writeTo("p", writer, "sldId");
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
	 * The new entry has id 0 and a null rId until the caller sets them, and SlideId2.writeTo
	 * writes both without checking.
	 */
	public final SlideId2 addSlideId()
	{
		SlideId2 slideId = new SlideId2();
		slideIds.addItem(slideId);
		return slideId;
	}

	private List<SlideId2> slideIds;

	public final SlideId2[] getSlideIds()
	{
		return slideIds.toArray(new SlideId2[0]);
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"sldId"
	);
}
