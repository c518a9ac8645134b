/*
 * Holds a float amount read from the attribute amt as a percentage or a value scaled by 1000,
 * defaulting to 100. The reading constructor applies the default, parses the attribute if present,
 * and skips children. writeTo leaves the attribute out when the amount equals the default.
 * Otherwise it uses percent or scaled-integer text depending on writer.mapUris.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Amount extends ElementReader
{
	public Amount(XmlReader reader)
	{
		initDefaults();
                
                    readAttributes(reader, new AttributeHandler() 
                    {
                            @Override 
                            public boolean handle(String localName, String value)
                            {
                                switch (NAMES.indexOf(localName))
                                {
                                    case 0: 
                                    { 
                                        // A trailing '%' means the number is taken as is, and
                                        // otherwise it is divided by 1000, so "75%" and "75000"
                                        // both give 75. An empty value throws on charAt.
                                        amount = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseNumber(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000F; 
                                        
                                        return true; 
                                    }
                                }
                                
                                return false;
                            }
                    });
                
                // Any child elements are read past without being kept.
                skipChildren(reader);
	}
	
	public Amount()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
                // 100 is the value assumed when amt is absent, and writeTo relies on it to decide
                // whether to emit the attribute.
                amount = 100F;
	}
	
	private float amount;
	
	public final float getAmount() { return amount; }
	
	public final void setAmount(float value) { amount = value; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "amt"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// An amount of exactly 100 writes an element with no amt, matching the reading default, so
		// 100 survives a round trip.
		if (amount != 100F)
		{
			if (writer.mapUris)
			{
				// With mapUris, 75 is written as "75%". Otherwise it is written as round(75 *
				// 1000) = "75000".
				writer.writeUriAttribute("amt", com.aspose.slides.ms.System.StringExtensions.concat(NumberParser.formatFloat(amount), "%"));
			}
			else
			{
				String sAmount = NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(amount * 1000F), 14));
				writer.writeUriAttribute("amt", sAmount);
			}
		}
                
                writer.writeEndElement();
	}
	
}
