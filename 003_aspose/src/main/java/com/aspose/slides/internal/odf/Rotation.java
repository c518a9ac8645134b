/*
 * Holds one rotation, read from the rad attribute and stored as its value divided by 12700.
 * writeTo multiplies by 12700, rounds, and writes the result as a long integer. Other attributes
 * return false, and children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class Rotation extends ElementReader {
	private double rotation;

	private static final NameIndex ATTR_NAMES = new NameIndex("rad");
	
	public Rotation(final XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTR_NAMES.indexOf(name)) {
					case 0:
					{
						// Example: rad="1270000" is stored as 100.0 and written back as "1270000".
						rotation = NumberParser.parseDouble(value) / (double) 12700;
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
		skipChildren(reader);
	}
	
	public Rotation() {
		reset();
	}
	
	private void reset() {
		// NaN marks a rotation that was never read or set; writeTo writes the attribute
		// regardless.
		rotation = Double.NaN;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("rad", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(rotation * 12700), 14)));
		writer.writeEndElement();
	}

	public final double getRotation() {
		return rotation;
	}
	public final void setRotation(double value) {
		rotation = value;
	}
}
