/*
 * Holds one level of a string cache. The reading constructor collects each pt child as a
 * StringPoint in document order and keeps the extLst child. writeTo emits all points, then the
 * extension list, under the c prefix. Points created by addPoint are appended after the points
 * that were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One level of a multi-level string cache (c:lvl): its string points in order and an optional
 * extension list.
 */
public class StringCache extends ElementReader
{
	private final List<StringPoint> points = new List<StringPoint>();
	private ExtensionList4 extensionList;

	public StringCache(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				if ("pt".equals(child.getLocalName()))
				{
					points.addItem(new StringPoint(child));
					return true;
				}
				// A repeated extLst replaces the earlier one, so only the last is kept and
				// written; any other child returns false.
				if ("extLst".equals(child.getLocalName()))
				{
					extensionList = new ExtensionList4(child);
					return true;
				}
				return false;
			}
		});
	}

	public StringCache()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		for (StringPoint point : points)
			point.writeTo("c", writer, "pt");
		if (extensionList != null)
			extensionList.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * The point is already in the list when it is returned, so callers fill it in place and it is
	 * written by writeTo.
	 */
	public final StringPoint addPoint()
	{
		StringPoint point = new StringPoint();
		points.addItem(point);
		return point;
	}

	public final StringPoint[] getPoints()
	{
		return points.toArray(new StringPoint[0]);
	}
}
