/*
 * Holds a single float read from the attribute a, which may be a percentage or a value scaled by
 * 1000, and writes it back in the form the writer asks for. The reading constructor sets the NaN
 * default, parses the attribute, and skips any children. writeTo chooses percent or scaled-integer
 * text based on writer.mapUris.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Alpha extends ElementReader
{
	public Alpha(XmlReader reader)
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
                                        // Text ending in '%' is read as the number before the
                                        // sign, and anything else is divided by 1000, so both
                                        // "50%" and "50000" give 50. The value must be non-empty,
                                        // because charAt on an empty string throws.
                                        alpha = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseNumber(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000F; 
                                        
                                        return true; 
                                    }
                                }
                                
                                return false;
                            }
                    });
                // Child elements are consumed and ignored.
                skipChildren(reader);
	}
	
	public Alpha()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
                // NaN marks that no a attribute has been read or set.
                alpha = Float.NaN;
	}
	
	private float alpha;
	
	public final float getAlpha() { return alpha; }
	
	public final void setAlpha(float value) { alpha = value; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "a"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// With mapUris the value is written as a percentage, so 50 becomes "50%". Otherwise it is
		// multiplied by 1000 and rounded to an int, so 50 becomes "50000".
		if (writer.mapUris)
		{
			writer.writeUriAttribute("a", com.aspose.slides.ms.System.StringExtensions.concat(NumberParser.formatFloat(alpha), "%"));
		}
		else
		{
			String sAlpha = NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(alpha * 1000F), 14));
			writer.writeUriAttribute("a", sAlpha);
		}
                
                writer.writeEndElement();
	}
	
}
