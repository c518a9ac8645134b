package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

/** 
 <p>Represents an element with dx, dy and dz offset attributes.</p>
*/
public class Offset3D extends ElementReader
{
	private double dx;
	/** 
	 <p><b>Get</b> dx field</p>
	 <p><b>Set</b> dx field</p>
	*/
	public final double getDx()
	{
		return dx;
	}
	public final void setDx(double value)
	{
		dx = value;
	}
	private double dy;
	/** 
	 <p><b>Get</b> dy field</p>
	 <p><b>Set</b> dy field</p>
	*/
	public final double getDy()
	{
		return dy;
	}
	public final void setDy(double value)
	{
		dy = value;
	}
	private double dz;
	/** 
	 <p><b>Get</b> dz field</p>
	 <p><b>Set</b> dz field</p>
	*/
	public final double getDz()
	{
		return dz;
	}
	public final void setDz(double value)
	{
		dz = value;
	}
	private static final com.aspose.slides.internal.conversion.NameIndex offsetKeys = new com.aspose.slides.internal.conversion.NameIndex("dx", "dy", "dz");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public Offset3D(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetValues();
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (Offset3D.offsetKeys.indexOf(name))
				{
					case 0:
						// Each offset is stored in points; the attribute is in EMUs at 12700 per
						// point, so "38100" gives 3.0.
						setDx(NumberParser.parseDouble(value) / 12700);
						return true;
					case 1:
						setDy(NumberParser.parseDouble(value) / 12700);
						return true;
					case 2:
						setDz(NumberParser.parseDouble(value) / 12700);
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		// Children are not read, and any that are present are skipped.
		skipChildren(reader);
	}
	
	public Offset3D()
	{
		resetValues();
	}
	
	private void resetValues()
	{
		// NaN marks an offset that was never read or set.
		this.setDx(Double.NaN);
		this.setDy(Double.NaN);
		this.setDz(Double.NaN);
	}
	
	/**
	 Writes element to the stream.
	 
	 @param prefix The namespace prefix.
	 @param writer The UriMappingXmlReader instance.
	 @param name The local name of the element.
	*/
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Each attribute that is set is written, converted back to EMUs and rounded: 3.0
		// gives 38100.
		if (!Double.isNaN(this.getDx()))
			writer.writeUriAttribute("dx", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getDx() * 12700), 14)));
		if (!Double.isNaN(this.getDy()))
			writer.writeUriAttribute("dy", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getDy() * 12700), 14)));
		if (!Double.isNaN(this.getDz()))
			writer.writeUriAttribute("dz", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getDz() * 12700), 14)));
		writer.endElement();
	}
}
