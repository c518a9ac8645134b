/*
 * Holds a literal string series: an optional point count, an ordered list of string points, and an
 * optional extension list. The reading constructor dispatches each child by local name through
 * childNames. For an unknown child, the handler returns false and leaves that child to
 * readChildren. writeTo emits ptCount, then every point as c:pt in list order, then extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StrLiteral extends ElementReader 
{
	public StrLiteral(XmlReader reader) 
	{
		// Must run before readChildren, because the handler appends each pt to points.
		initPoints();

		readChildren(reader, new ChildHandler2()
		{ 
			@Override
			public boolean handle(XmlReader child) 
			{
				String localName = reader.getLocalName();
				switch (childNames.indexOf(localName))
				{
					case 0:
						ptCount = new IndexValue(reader);
						return true;
					case 1:
						StringPoint point = new StringPoint(reader);
						// Points are appended in document order. Two pt children with the same idx
						// stay as separate entries.
						points.addItem(point);
						return true;
					case 2:
						extensionList = new ExtensionList4(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public StrLiteral() {
		initPoints();
	}
	
	private void initPoints() {
		points = new List<StringPoint>();
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (ptCount != null)
			ptCount.writeTo("c", writer, "ptCount");
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
				((StringPoint)iterator.next()).writeTo("c", writer, "pt");
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// disposes it even if writing a point throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		if (extensionList != null)
			extensionList.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public final IndexValue addPtCount()
	{
	if (ptCount != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "ptCount"));
	ptCount = new IndexValue();
	return ptCount;
	}

	/**
	 * Unlike addPtCount, this may be called any number of times. Each call appends a new empty
	 * point after the existing ones.
	 */
	public final StringPoint addPoint()
	{
		StringPoint item0 = new StringPoint();
		points.addItem(item0);
		return item0;
	}

	public final IndexValue getPtCount()
	{
		return ptCount;
	}

	public final StringPoint[] getPoints()
	{
		return points.toArray(new StringPoint[0]);
	}

    public final Extension getExtensionList() 
    {
    	return extensionList;
    }


    private IndexValue ptCount;

    private List<StringPoint> points;

    private ExtensionList4 extensionList;

	private final static NameIndex childNames = new NameIndex("ptCount", "pt", "extLst");

}
