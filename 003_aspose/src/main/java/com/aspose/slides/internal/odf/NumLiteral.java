/*
 * Models a numeric literal: an optional formatCode text, an optional ptCount, any number of pt
 * points in document order and an optional extLst. The reader constructor routes each child by its
 * position in childNames; the no-arg constructor starts empty for the add methods. writeTo emits
 * the parts with the c prefix in that fixed order, omitting unset ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumLiteral extends ElementReader
{
	private String formatCode;
	private IndexValue pointCount;
	private List<NumericPointElement> points;
	private ExtensionList4 extensions;
	
	private static final NameIndex childNames = new NameIndex("formatCode",
			"ptCount",
			"pt",
			"extLst"
			);

	public NumLiteral(XmlReader reader)
	{
		// The point list must exist before readChildren runs, because the handler appends each pt.
		initPoints();
		readChildren(reader, new ElementReader.ChildHandler2() 
			{@Override
			public boolean handle(XmlReader child)
				{
					switch (childNames.indexOf(reader.getLocalName()))
					{
					case 0: 
						// <formatCode>
						formatCode = reader.readString();
						// Text in formatCode may come as several nodes; for a non-empty element
						// they are appended one by one until the end tag.
						if (!reader.isEmptyElement())
						{
							// 15: end of the element
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								formatCode = StringExtensions.concat(formatCode, reader.readString());
							}
						}
						break;
					case 1: 
						// <ptCount>
						pointCount = new IndexValue(reader);
						break;
					case 2: 
						// <pt>
						NumericPointElement pt = new NumericPointElement(reader);
						// Every pt is kept, in order; ptCount is stored separately and is not
						// checked against the number of points.
						points.addItem(pt);
						break;
					case 3: 
						// <extLst>
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
					}
					return true;
				}
			});
	}

	public NumLiteral()
	{
		initPoints();
	}

	private void initPoints()
	{
		points = new List<NumericPointElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (formatCode != null)
		{
			writeStringElement("c", writer, "formatCode", formatCode, false);			
		}		
		if (pointCount != null)
			pointCount.writeTo("c", writer, "ptCount");
		// The finally block disposes the iterator when it is disposable, even if a point fails to
		// write.
		Iterator<NumericPointElement> iter = points.iterator();
		try {
			while(iter.hasNext())
				iter.next().writeTo("c", writer, "pt");		
		} finally {
			if (ValueConverter.isDisposableIterator(iter, IDisposable.class))
				((IDisposable)iter).dispose();
		}
		if (extensions != null)
			extensions.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	/**
	 * ptCount can be added once; a second call throws. Points, by contrast, have no limit.
	 */
	public final IndexValue addPointCount()
	{
		if (pointCount != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
		pointCount = new IndexValue();
		return pointCount;
	}

	public final NumericPointElement addPoint()
	{
		NumericPointElement pt = new NumericPointElement();
		points.addItem(pt);
		return pt;
	}

	public final String getFormatCode()
	{
		return formatCode;
	}
	
	public final void setFormatCode(String formatCode)
	{
		this.formatCode = formatCode;		
	}

	public final IndexValue getPointCount()
	{
		return pointCount;
	}

	public final NumericPointElement[] getPoints()
	{
		// Returns the points as an array in insertion order.
		return points.toArray(new NumericPointElement[0]);
	}

	public final Extension getExtensions()
	{
		return extensions;
	}
}
