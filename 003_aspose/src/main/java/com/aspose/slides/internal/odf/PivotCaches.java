package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Represents the collection of pivot caches.
 */
public class PivotCaches extends ElementReader
{
	/**
	 * Collection of pivot caches.
	 */
	private List<WorkbookPivotCache> caches;
	
	/**
	 * Child element names of the PivotCaches
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "pivotCache"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PivotCaches(XmlReader reader)
	{
		// caches is created before reading because each pivotCache child is appended to it.
		initFields();
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader _reader)
			{
				// Only pivotCache children are accepted; others return false and are left to the
				// base reader.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// pivotCache
					case 0:
						{
							WorkbookPivotCache workbookPivotCache = new WorkbookPivotCache(reader);
							caches.addItem(workbookPivotCache);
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
	public PivotCaches()
	{
		initFields();
	}

	private void initFields()
	{
		caches = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// Caches are written in read order; the iterator is disposed in finally when it is
		// IDisposable.
		Iterator iterator = caches.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((WorkbookPivotCache) iterator.next()).writeTo("ssml", writer, "pivotCache");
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
