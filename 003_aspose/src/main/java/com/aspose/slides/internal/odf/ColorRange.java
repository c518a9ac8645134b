/*
 * Holds up to three color stops: minColor, midColor and maxColor. Each is a ColorChoice4 built
 * from a child element of the same name. The reading constructor walks the children and passes the
 * reader to the matching ColorChoice4 constructor. writeTo writes the present stops in the fixed
 * order min, mid, max under the cx prefix, so the output order does not depend on the input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorRange extends ElementReader 
{
    private ColorChoice4 minColor;
    private ColorChoice4 midColor;
    private ColorChoice4 maxColor;       
    /**
     * Positions 0, 1 and 2 select min, mid and max in the child handler.
     */
    private static final NameIndex colorKeys = new NameIndex("minColor", "midColor", "maxColor");
    
    public ColorRange()
    {
    }
    
    public ColorRange(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                // Each case assigns its field, so a repeated child with the same name replaces the
                // earlier stop and the last one wins.
                switch (colorKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        minColor = new ColorChoice4(reader);
                        break;
                    }
                    case 1:
                    {
                        midColor = new ColorChoice4(reader);
                        break;
                    }
                    case 2:
                    {
                        maxColor = new ColorChoice4(reader);
                        break;
                    }
                    default:
                    {
                        // Returning false signals that this child was not consumed here.
                        return false;
                    }
                }

                return true;
            }
        });       
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        // Begins the element that the final writeEndElement closes, and the stops are written as
        // its children.
        writer.writeAttribute(ns, name, null);         
        if (minColor != null)
        {
            minColor.writeTo("cx", writer, "minColor");                
        }

        if (midColor != null)
        {
            midColor.writeTo("cx", writer, "midColor");                
        }

        if (maxColor != null)
        {
            maxColor.writeTo("cx", writer, "maxColor");                
        }

        writer.writeEndElement();
    }
}
