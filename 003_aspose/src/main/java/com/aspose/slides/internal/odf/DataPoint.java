/*
 * Holds one chart data point: a long index taken from the idx attribute and an optional text,
 * either read from an XmlReader or set through the accessors, then written back as an element
 * carrying idx with the text as its content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPoint extends ElementReader {
	private long index;
	private String text;

	public DataPoint(XmlReader reader) {
		// Attributes are handled before the reader moves on; returning false leaves any key other
		// than idx to readAttributes.
		readAttributes(reader, new AttributeHandler() {

			@Override
			public boolean handle(String key, String value) {
				switch (attributeKeys.indexOf(key)) {
				case 0:
					index = parseLong(value);
					return true;
				default:
					return false;
				}
			}
		});

		// An empty element has no content, so text stays null.
		if (reader.isEmptyElement()) return;
		
		// Steps past the start tag so that readElementString reads the string of the next element.
		reader.readNext();
		text = reader.readElementString();
	}
	
	public DataPoint() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("idx", NumberParser.longToString(index));
		writer.writeString(text);
		writer.writeEndElement();
	}

	/** 
	 Index of the data point, written as the idx attribute.
	*/
	public final long getIndex() {
		return index;
	}
	public final void setIndex(long value) {
		index = value;
	}

	/** 
	 Text content of the data point.
	*/
	public final String getText() {
		return text;
	}
	public final void setText(String value) {
		text = value;
	}
	
	private static final NameIndex attributeKeys = new NameIndex
	(
		"idx"
	);
}
