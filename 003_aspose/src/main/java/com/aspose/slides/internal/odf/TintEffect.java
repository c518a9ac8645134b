package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

/** 
 <p>Represents an element with hue and amount attributes.</p>
*/
public class TintEffect extends ElementReader
{
	private float hue;
	/** 
	 <p><b>Get</b> hue field</p>
	 <p><b>Set</b> hue field</p>
	*/
	public final float getHue()
	{
		return hue;
	}
	public final void setHue(float value)
	{
		hue = value;
	}
	private float amount;
	/** 
	 <p><b>Get</b> amount field</p>
	 <p><b>Set</b> amount field</p>
	*/
	public final float getAmount()
	{
		return amount;
	}
	public final void setAmount(float value)
	{
		amount = value;
	}
	private static final com.aspose.slides.internal.conversion.NameIndex hslKeys = new com.aspose.slides.internal.conversion.NameIndex("hue", "amt");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public TintEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetValues();
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (TintEffect.hslKeys.indexOf(name))
				{
					case 0:
						// Hue is stored in degrees; the attribute counts 60000ths of a degree, so
						// "5400000" reads as 90.
						setHue(NumberParser.parseLong(value) / 60000f);
						return true;
					case 1:
						// Amount is a percentage, read from either "25%" or thousandths such as
						// "25000".
						setAmount(value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000f);
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		skipChildren(reader);
	}
	
	public TintEffect()
	{
		resetValues();
	}
	
	private void resetValues()
	{
		// Zero is the default for both and is never written, so a zero hue or amount comes out as
		// an absent attribute.
		this.setHue(0.0f);
		this.setAmount(0.0f);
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
		if (this.getHue() != 0.0f)
		{
			writer.writeUriAttribute("hue", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getHue() * 60000), 14)));
		}
 
		float amt = this.getAmount();
		if (amt != 0.0f)
		{
			// mapUris selects the "%" string form; otherwise the amount is written back as
			// thousandths, 25 becoming "25000".
			if (writer.mapUris)
			{
				writer.writeUriAttribute("amt", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(amt), "%"));
			}
			else
			{
				writer.writeUriAttribute("amt", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(amt * 1000), 14)));
			}
		}
 
		writer.endElement();
	}
}
