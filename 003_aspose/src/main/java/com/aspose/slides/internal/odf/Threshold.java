/*
 * Holds a float threshold read from the thresh attribute as a percentage or a value scaled by
 * 1000, defaulting to NaN. The reading constructor parses the attribute and skips children.
 * writeTo always writes thresh, using percent or scaled-integer text depending on writer.mapUris.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Threshold extends ElementReader
{
	public Threshold(XmlReader reader)
	{
		initDefaults();
                {
                    readAttributes(reader, new AttributeHandler() 
                    {
                        @Override 
                        public boolean handle(String localName, String value)
                        {
                            switch (NAMES.indexOf(localName))
                            {
                                case 0: 
                                { 
                                    // A trailing '%' keeps the number as is, and otherwise it is
                                    // divided by 1000, so "40%" and "40000" both give 40. An empty
                                    // value throws on charAt.
                                    threshold = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseNumber(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000f; 
                                    
                                    return true; 
                                }
                            }
                            
                            return false;
                        }
                    });
                }
                // Child elements are read past and ignored.
                skipChildren(reader);
	}
	
	public Threshold()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
                // NaN marks that no thresh attribute has been read or set.
                threshold = Float.NaN;
	}
	
	private float threshold;
	
	public final float getThreshold() { return threshold; }
	
	public final void setThreshold(float value) { threshold = value; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "thresh"
    );

    @Override
    public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
    {
        writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
        
            
        // With mapUris, 40 is written as "40%". Otherwise it is written as round(40 * 1000) =
        // "40000". Unlike Amount, there is no default check, so thresh is written on every call.
        if (writer.mapUris)
        {
            writer.writeUriAttribute("thresh", com.aspose.slides.ms.System.StringExtensions.concat(NumberParser.formatFloat(threshold), "%"));
        }
        else
        {
            String sThreshold = NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(threshold * 1000f), 14));
            writer.writeUriAttribute("thresh", sThreshold);
        }
        
        writer.writeEndElement();
    }
}
