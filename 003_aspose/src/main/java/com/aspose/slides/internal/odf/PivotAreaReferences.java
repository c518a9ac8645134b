package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Represents the collection of references of a pivot area.
 */
public class PivotAreaReferences extends ElementReader
{
	/**
	 * Count of Pivot Area References
	 */
	private long count;
	
	/**
	 * Collection of 'reference' child elements
	 */
	private List<PivotArea> areas;
	
	/**
	 * Attribute and child element names of the PivotAreaReferences
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "count", "reference"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PivotAreaReferences(XmlReader reader)
	{
		// areas must be created before children are read, since each reference child is appended
		// to it.
		initFields();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// count
					case 0:
						{
							count = ElementReader.parseUnsignedInt(value);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader _reader)
			{
				// Every reference child becomes a PivotArea; the list may stay empty when there
				// are none.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// reference
					case 1:
						{
							PivotArea pivotArea = new PivotArea(reader);
							areas.addItem(pivotArea);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PivotAreaReferences()
	{
		initFields();
	}

	private void initFields()
	{
		// count starts at 0xFFFFFFFF, the unset marker, and is written only after a count
		// attribute replaces it.
		count = 4294967295L;
		areas = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// The count written is the stored attribute, not the size of areas, so the two can
		// disagree.
		if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("count", NumberParser.toString(count));
		}
		
		// References are written in read order, and the iterator is disposed in finally when it is
		// IDisposable.
		Iterator iterator = areas.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((PivotArea) iterator.next()).writeTo("ssml", writer, "reference");
			}
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		
		writer.writeEndElement();
	}

}
