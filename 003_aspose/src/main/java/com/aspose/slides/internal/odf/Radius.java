/*
 * Holds a radius read from the rad attribute and stored divided by 12700, and writes it back
 * multiplied by 12700. The reading constructor applies a zero default, parses rad if present, and
 * skips children. writeTo omits rad when the radius is zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Radius extends ElementReader
{
	public Radius(XmlReader reader)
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
                                        // The attribute is divided by 12700, so "25400" is stored
                                        // as 2.0.
                                        radius = NumberParser.parseNumber(value) / 12700D; 
                                        
                                        return true; 
                                    }
                                }
                                
                                return false;
                            }
                    });
                skipChildren(reader);
	}
	
	public Radius()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
                // Zero is both the absent-attribute default and the value that writeTo leaves
                // unwritten.
                radius = 0D;
	}
	
	private double radius;
        
    private static final NameIndex NAMES = new NameIndex
    (
            "rad"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// A non-zero radius is scaled back and rounded to a long, so 2.0 writes "25400". A zero
		// radius writes an element with no rad.
		if (radius != 0D)
		{
			String sRadius = NumberParser.formatLong(ValueConverter.toInt64(IndexMath.round(radius * 12700D), 14));
			writer.writeUriAttribute("rad", sRadius);
		}
                
                writer.writeEndElement();
	}
	
}
