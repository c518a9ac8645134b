/*
 * Holds one data point sequence read from XML and writes it back out. The reading constructor
 * takes ptCount, formatCode and name from attributes, and turns each pt child into a DataPoint
 * appended in document order. writeTo emits the same attributes and then every point as a cx:pt
 * element. The point count is stored on its own and is not derived from the list, so callers that
 * add points through addPoint must keep it in step through setPtCount.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/** 
 Sequence of data points with a point count, an optional format code
 and an optional name.
*/
public class DataPointCollection extends ElementReader {
	/**
	 * Written on every writeTo call; it stays 0 when the attribute is absent.
	 */
	private long ptCount;
	private String formatCode;
	private String name;
	private List<DataPoint> points;
	
	public DataPointCollection(XmlReader reader) {
		initPoints();
		// Each attribute key maps to a switch case by its position in attributeKeys; any other key
		// returns false.
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String key, String value) {
				switch (attributeKeys.indexOf(key)) {
				case 0:
					ptCount = parseLong(value); 
					return true;
				case 1:
					formatCode = value; 
					return true;
				case 2:
					name = value; 
					return true;
				default:
					return false;
				}
			}
		});

		// Only pt children become points, and each is appended after the earlier ones, so the list
		// keeps document order.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				case 3:
					DataPoint point = new DataPoint(reader);
					points.addItem(point);
					return true;
				default:
					return false;
				}
			}
		});
	}
	
	/**
	 * Builds an empty sequence for writing from scratch: ptCount starts at 0 and formatCode and
	 * name stay null, so writeTo then emits only ptCount and the points.
	 */
	public DataPointCollection() {
		initPoints();
	}
	
	private void initPoints() {
		points = new List<DataPoint>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("ptCount", NumberParser.longToString(ptCount));
		if (formatCode != null)
			writer.writeUriAttribute("formatCode", formatCode);
		if (this.name != null)
			writer.writeUriAttribute("name", this.name);

		// The finally block disposes the iterator when it implements IDisposable, even if a
		// point's writeTo throws.
		Iterator iterator = points.iterator();
		try {
			while (iterator.hasNext())
				((DataPoint) iterator.next()).writeTo("cx", writer, "pt");
		} finally {
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}

	/**
	 * Appends a new empty point at the end and returns it for the caller to fill; ptCount is left
	 * unchanged.
	 */
	public final DataPoint addPoint() {
		DataPoint point = new DataPoint();
		points.addItem(point);
		return point;
	}

	/** 
	 Number of data points that belong to this sequence, written as the
	 ptCount attribute.
	*/
	public final long getPtCount() {
		return ptCount;
	}
	public final void setPtCount(long value) {
		ptCount = value;
	}

	/** 
	 Number format of the sequence, written as the formatCode attribute
	 when set.
	*/
	public final String getFormatCode() {
		return formatCode;
	}
	public final void setFormatCode(String value) {
		formatCode = value; 
	}

	/** 
	 Returns an array of <see cref="DataPoint"/> objects, written as pt
	 elements.
	*/
	public final DataPoint[] getPoints() {
		return points.toArray(new DataPoint[0]);
	}
	
	/**
	 * Case numbers in both handlers are positions in this list, so inserting a name shifts every
	 * later case.
	 */
	private static final NameIndex attributeKeys = new NameIndex
	(
		"ptCount",
		"formatCode",
		"name",
		"pt"
	);
}
