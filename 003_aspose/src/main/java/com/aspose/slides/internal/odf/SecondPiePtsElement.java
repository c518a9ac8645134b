/*
 * Keeps a list of IndexValue items, each read from or written as a secondPiePt child element. Both
 * constructors create the list, so reading, adding and writing never meet a null list. writeTo
 * emits the items in list order, and an empty list gives an element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SecondPiePtsElement extends ElementReader
{
	public SecondPiePtsElement(XmlReader reader)
	{
		this.initList();
		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
		    @Override
		    public boolean handle(XmlReader childReader)
			{
		        // Every secondPiePt becomes a new list entry, so repeated ones pile up instead of
		        // replacing each other; other children are left to readChildren.
		        switch (secondPiePtNames.indexOf(reader.getName()))
				{
				    case 0:
				        final IndexValue item = new IndexValue(reader);
				        secondPiePts.addItem(item);
				        return true;
				    default:
				        return false;
				}
			}
		});
	}

	public SecondPiePtsElement()
	{
		this.initList();
	}

	private void initList()
	{
		this.secondPiePts = new List<IndexValue>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(nsPrefix, localName, null);
		Iterator<IndexValue> iterator = this.secondPiePts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeTo("c", writer, "secondPiePt");
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Appends an empty item and returns it for the caller to fill; unlike the single-child
	 * elements, there is no limit on how many can be added.
	 */
	public final IndexValue addSecondPiePt()
	{
		final IndexValue item = new IndexValue();
		this.secondPiePts.addItem(item);
		return item;
	}

	public final IndexValue[] getSecondPiePts()
	{
		return this.secondPiePts.toArray(new IndexValue[0]);
	}

	private List<IndexValue> secondPiePts;
	private static final NameIndex secondPiePtNames = new NameIndex("secondPiePt");
}
