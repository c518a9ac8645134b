/*
 * Keeps an ordered list of slide references, read from sld children or added through addEntry, and
 * writes each back as a sld child under the p prefix in insertion order. An empty list writes an
 * element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideList extends ElementReader
{
	/**
	 * Both constructors create this list through initEntries before anything else runs.
	 */
	private List<SlideReference> entries;


	private static final NameIndex CHILD_NAMES = new NameIndex(
		"sld");


	public SlideList(final XmlReader reader)
	{
		initEntries();

		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader childReader) {
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					// Duplicates are kept; each sld child becomes its own entry.
					SlideReference slideRef = new SlideReference(reader);
					SlideList.this.entries.addItem(slideRef);
					return true;
				default:
					return false;
			}
		}});
	}


	public SlideList()
	{
		initEntries();
	}


	private void initEntries()
	{
		entries = new List<SlideReference>();
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(defaultPrefix, localName, null);

		// The finally block disposes the iterator even if writing an entry throws.
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
				((SlideReference) iterator.next()).writeTo("p", writer, "sld");
		}
		finally
		{
			// release the iterator if it holds resources
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.endElement();
	}


	/**
	 * Appends an empty reference and returns it so the caller can fill it, for example through
	 * setRelationshipId.
	 */
	public final SlideReference addEntry()
	{
		SlideReference slideRef = new SlideReference();
		entries.addItem(slideRef);
		return slideRef;
	}

	public final SlideReference[] getEntries()
	{
		return entries.toArray(new SlideReference[0]);
	}
}
