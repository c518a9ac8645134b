/*
 * Holds a threshold set: an integer count attribute and up to three threshold children, with min
 * and max as ValueThreshold and mid as ThresholdValue. The reading constructor resets count to 2,
 * reads the attributes, then reads the children, so attribute parsing finishes before any children
 * are consumed. One NameIndex serves both passes. writeTo leaves out count when it equals the
 * default 2, then writes the present thresholds in the order min, mid, max.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThresholdSet extends ElementReader 
{
    private int count;
    private ValueThreshold min;
    private ThresholdValue mid;
    private ValueThreshold max;
    /**
     * This key list is shared by both handlers. The attribute pass handles only position 0 and the
     * child pass only positions 1 to 3, so an attribute called min or a child called count is
     * handled by neither.
     */
    private static final NameIndex countKeys = new NameIndex("count", "min", "mid", "max");
    
    public ThresholdSet()
    {
        resetCount();
    }
    
    public ThresholdSet(XmlReader reader)
    {
        resetCount();
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                switch (countKeys.indexOf(name))
                {
                    case 0:
                    {
                        // The count is parsed as a signed 32-bit integer and stored as read,
                        // without regard to how many threshold children follow.
                        count = NumberParser.parseInt32(value);
                        return true;
                    }
                }
                return false;
            }
        });
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                switch (countKeys.indexOf(reader.getLocalName()))
                {
                    case 1:
                    {
                        min = new ValueThreshold(reader);
                        break;
                    }
                    case 2:
                    {
                        mid = new ThresholdValue(reader);
                        break;
                    }
                    case 3:
                    {
                        max = new ValueThreshold(reader);
                        break;
                    }
                    default:
                    {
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
        writer.writeAttribute(ns, name, null);          
        // 2 is the default set by resetCount. For example, count 3 is written, while count 2 is
        // left out and reads back as 2.
        if (count != 2)
        {
            writer.writeUriAttribute("count", NumberParser.formatInt32(count));
        }

        if (min != null)
        {
            min.writeTo("cx", writer, "min");
        }

        if (mid != null)
        {
            mid.writeTo("cx", writer, "mid");
        }

        if (max != null)
        {
            max.writeTo("cx", writer, "max");
        }

        writer.writeEndElement();
    }

    /**
     * The default of 2 applies whenever the count attribute is absent.
     */
    private void resetCount() 
    {
        count = 2;
    }
}
