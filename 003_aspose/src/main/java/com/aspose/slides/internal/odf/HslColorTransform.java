/*
 * Reads the hue, sat and lum attributes of a color-transform element into floats and writes them
 * back out. The constructor parses each attribute onto a common scale and ignores any children.
 * writeTo multiplies the values back and emits only the non-zero ones. The writer's mapUris flag
 * picks whether sat and lum are written as percent strings or as integers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HslColorTransform extends ElementReader
{
	/**
	 * Parsed hue divided by 60000, so "5400000" reads as 90; writeTo multiplies by 60000 and
	 * rounds, giving 5400000 again.
	 */
	private float hue;
	/**
	 * Either the number before a trailing '%' ("50%" gives 50) or the raw value divided by 1000
	 * ("50000" gives 50), so both input forms land on the same scale; lum follows the same rule.
	 */
	private float sat;
	private float lum;
	
	private static final NameIndex attributeNames = new NameIndex("hue", "sat", "lum");
	
	public HslColorTransform(XmlReader reader)
	{
		reset();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
        	{        			
				// sat and lum are either a percentage string or thousandths of a percent
				switch (attributeNames.indexOf(name))
            	{
                	case 0:
                    	hue = NumberParser.parseInt(value) / 60000f;
                    	return true;
                	case 1:
                    	// The last character decides the form, and an empty value makes charAt
                    	// throw StringIndexOutOfBoundsException before any parsing.
                    	sat = value.charAt(value.length() - 1) == '%' ? (float) NumberParser.parseShort(StringExtensions.substring(value, 0, value.length()-1)) : NumberParser.parseFloat(value) / 1000f;
                    	return true;
                	case 2:
                    	lum = value.charAt(value.length() - 1) == '%' ? (float) NumberParser.parseShort(StringExtensions.substring(value, 0, value.length()-1)) : NumberParser.parseFloat(value) / 1000f;
                    	return true;
            	}

            	return false;
        	}
		});
		// Nested content is not kept, so it does not appear when the element is written again.
		this.skipChildren(reader);
	}
	
	public HslColorTransform()
	{
		reset();
	}
	
	private void reset()
	{
		this.hue = 0;
		this.sat = 0;
		this.lum = 0;
	}
	
	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Zero values are left out, so an absent attribute and an explicit "0" produce the same
		// output.
		if (this.hue != 0)
			writer.writeUriAttribute("hue", NumberParser.format(ValueConverter.toInt32(IndexMath.round(this.hue * 60000),14)));
		if (this.sat != 0)
        {
            // With mapUris the value is written followed by "%"; otherwise it is written as
            // thousandths rounded to an int, so 50 becomes 50000.
            if (writer.mapUris)
            {
            	writer.writeUriAttribute("sat", StringExtensions.concat(NumberParser.format(this.sat), "%"));
            }
            else
            {
            	writer.writeUriAttribute("sat", NumberParser.format(ValueConverter.toInt32(IndexMath.round(this.sat * 1000),14)));
            }
        }
        if (this.lum != 0)
        {
            if (writer.mapUris)
            {
            	writer.writeUriAttribute("lum", StringExtensions.concat(NumberParser.format(this.lum), "%"));
            }
            else
            {
            	writer.writeUriAttribute("lum", NumberParser.format(ValueConverter.toInt32(IndexMath.round(this.lum * 1000),14)));
            }
        }
        writer.writeEndElement();
	}		
	
	public final float getHue() {return this.hue;}
	public final void setHue(float value) { this.hue = value;}

	public final float getSat() {return this.sat;}
	public final void setSat(float value) {this.sat = value;}

	public final float getLum() {return this.lum;}
	public final void setLum(float value) {this.lum = value;}
}
