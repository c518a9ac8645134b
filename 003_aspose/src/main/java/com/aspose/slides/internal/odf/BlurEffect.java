/*
 * Holds a blur's radius and grow flag, parsed from the rad and grow attributes. On write, each is
 * emitted only where it differs from its default of radius 0 or grow true, and child elements are
 * skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BlurEffect extends ElementReader
{
    private double radius;
    private boolean grow;

    private static final NameIndex attributeNames = new NameIndex("rad", "grow");

    public BlurEffect(XmlReader reader)
    {
        // Defaults are set first so that an attribute absent from the input keeps its default
        // value.
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        // The raw integer is divided by 12700, so rad="25400" gives a radius of
                        // 2.0.
                        radius = NumberParser.parseShort(value)/12700.0;
                        return true;
                    case 1:
                        grow = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);		
    }

    public BlurEffect()
    {
    	super();

        initDefaults();
    }

    private void initDefaults()
    {
        radius = 0;
        grow = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
		writer.writeAttribute(prefix, localName, null);

		if (radius != 0)
		{
			// Reverses the read scaling: a radius of 2.0 times 12700 gives 25400, which is rounded
			// with roundToEven and written as a long. A zero radius is omitted because it matches
			// the default.
			writer.writeUriAttribute("rad", NumberParser.formatLong(
				ValueConverter.toInt64(IndexMath.roundToEven(radius * 12700.0), 14))
				);
		}

		// Only false is written, as "0", because true is the default and is left out.
		if (grow != true)
		{
			writer.writeUriAttribute("grow", grow ? "1" : "0");
		}
		
        writer.endElement();		
    }
    
    public final double getRadius()
    {
        return radius;
    }    
    public final void setRadius(double value)
    {
        radius = value;
    }

    public final boolean getGrow()
    {
        return grow;
    }
    public final void setGrow(boolean value)
    {
        grow = value;
    }
   
}
