/*
 * Holds scale, skew and translation attributes for one element, with no accessors shown, so values
 * get in only through the reading constructor. resetValues sets the defaults of 100 percent scale
 * and zero skew and offset. writeTo writes an attribute only when its value differs from that
 * default, so a default-constructed instance writes a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

/** 
 <p>Represents an element with scale, skew and translation attributes.</p>
*/
public class TransformEffect extends ElementReader
{
	private float scaleX;
	private float scaleY;
	private float skewX;
	private float skewY;
	private double translateX;
	private double translateY;
	/**
	 * The constructor's case numbers are positions in this list: 0 and 1 are scale, 2 and 3 skew,
	 * and 4 and 5 translation.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex skewKeys = new com.aspose.slides.internal.conversion.NameIndex("sx", "sy", "kx", "ky", "tx", "ty");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public TransformEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults go in first so that attributes absent from the element keep them.
		resetValues();
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (TransformEffect.skewKeys.indexOf(name))
				{
					case 0:
						// A value ending in '%' is parsed as a percent, and a plain integer is
						// read as thousandths, so "150%" and "150000" both store 150.0.
						scaleX = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000f;
						return true;
					case 1:
						scaleY = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000f;
						return true;
					case 2:
						// Divided by 60000, so kx="2700000" is stored as 45.0.
						skewX = NumberParser.parseLong(value) / 60000f;
						return true;
					case 3:
						skewY = NumberParser.parseLong(value) / 60000f;
						return true;
					case 4:
						// Divided by 12700, so tx="25400" is stored as 2.0.
						translateX = NumberParser.parseDouble(value) / 12700;
						return true;
					case 5:
						translateY = NumberParser.parseDouble(value) / 12700;
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		// Child elements are passed over without being stored.
		skipChildren(reader);
	}
	
	public TransformEffect()
	{
		resetValues();
	}
	
	private void resetValues()
	{
		this.scaleX = 100f;
		this.scaleY = 100f;
		this.skewX = 0.0f;
		this.skewY = 0.0f;
		this.translateX = 0.0;
		this.translateY = 0.0;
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
		// Because 100 is the default, an explicit sx of "100%" or 100000 is not written back, and
		// the same holds for zero skew and zero translation below.
		if (this.scaleX != 100f)
		{
			// mapUris picks the percent form with '%' or the integer in thousandths, so 150.0
			// becomes 150000.
			if (writer.mapUris)
			{
				writer.writeUriAttribute("sx", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.scaleX), "%"));
			}
			else
			{
				writer.writeUriAttribute("sx", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.scaleX * 1000), 14)));
			}
		}
 
		if (this.scaleY != 100f)
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("sy", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.scaleY), "%"));
			}
			else
			{
				writer.writeUriAttribute("sy", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.scaleY * 1000), 14)));
			}
		}
 
		if (this.skewX != 0.0f)
		{
			writer.writeUriAttribute("kx", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.skewX * 60000), 14)));
		}
 
		if (this.skewY != 0.0f)
		{
			writer.writeUriAttribute("ky", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.skewY * 60000), 14)));
		}
 
		if (this.translateX != 0.0)
		{
			// Multiplied by 12700 and rounded into a long, so 2.0 becomes 25400.
			writer.writeUriAttribute("tx", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.translateX * 12700), 14)));
		}
 
		if (this.translateY != 0.0)
		{
			writer.writeUriAttribute("ty", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.translateY * 12700), 14)));
		}
 
		writer.endElement();
	}
}
