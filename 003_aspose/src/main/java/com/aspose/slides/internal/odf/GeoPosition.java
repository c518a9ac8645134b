/*
 * Holds a latitude, a longitude and a value named rev. Each is read from an attribute and kept as
 * a float equal to the attribute divided by 60000. writeTo reverses this by multiplying by 60000,
 * rounding and writing integers. Unknown attributes return false, and any children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoPosition extends ElementReader {
	private float lat;
	private float lon;
	private float rev;

	private static final NameIndex ATTR_NAMES = new NameIndex("lat", "lon", "rev");
	
	public GeoPosition(final XmlReader reader) {
		// All three start as NaN, so a value never read or set stays distinguishable from 0.
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTR_NAMES.indexOf(name)) {
					case 0:
					{
						// Example: lat="1800000" is stored as 30.0, and writeTo turns 30.0 back
						// into "1800000". lon and rev use the same scale.
						lat = NumberParser.parseFloat(value) / (float) 60000;
						return true;
					}
					case 1:
					{
						lon = NumberParser.parseFloat(value) / (float) 60000;
						return true;
					}
					case 2:
					{
						rev = NumberParser.parseFloat(value) / (float) 60000;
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
	
	public GeoPosition() {
		reset();
	}
	
	private void reset() {
		lat = Float.NaN;
		lon = Float.NaN;
		rev = Float.NaN;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// All three attributes are written every time, whether or not they were read or set.
		writer.writeUriAttribute("lat", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(lat * 60000), 14)));
		writer.writeUriAttribute("lon", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(lon * 60000), 14)));
		writer.writeUriAttribute("rev", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(rev * 60000), 14)));
		writer.writeEndElement();
	}

	public final float getLat() {
		return lat;
	}
	public final void setLat(float value) {
		lat = value;
	}

	public final float getLon() {
		return lon;
	}
	public final void setLon(float value) {
		lon = value;
	}

	public final float getRev() {
		return rev;
	}
	public final void setRev(float value) {
		rev = value;
	}
}
