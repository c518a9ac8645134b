/*
 * Holds an axis-scaling element as four optional string attributes: max, min, majorUnit and
 * minorUnit. The reading constructor takes them from the current element's attributes through an
 * AttributeHandler and then skips the element's child content, so nested elements are dropped.
 * writeTo writes the element under the caller's namespace and name, adds each attribute that is
 * non-null, and closes it. The values stay raw strings with no numeric parsing. Text given to a
 * setter is written back unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisScaling extends ElementReader 
{
    private String max;
    private String min;
    private String majorUnit;
    private String minorUnit;
    /**
     * The handler's case numbers follow this order: 0 is max, 1 is min, 2 is majorUnit and 3 is
     * minorUnit. Reordering these names would send values into the wrong fields.
     */
    private static final NameIndex axisKeys = new NameIndex("max", "min", "majorUnit", "minorUnit");
    
    public AxisScaling()
    {
    }
    
    public AxisScaling(XmlReader reader)
    {
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                // An attribute name outside the list matches no case, and the handler returns
                // false to report it as not consumed.
                switch (axisKeys.indexOf(name))
                {
                    case 0:
                    {                                
                        max = value;
                        return true;
                    }
                    case 1:
                    {                                
                        min = value;
                        return true;
                    }
                    case 2:
                    {                                
                        majorUnit = value;
                        return true;
                    }
                    case 3:
                    {                                
                        minorUnit = value;
                        return true;
                    }
                }
                return false;
            }
        });
        // Runs after the attributes are read, because it moves the reader past the element's
        // children.
        this.skipChildren(reader);            
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) 
    {
        // Begins the element that the writeEndElement at the end closes, so every attribute write
        // must come between the two calls.
        writer.writeAttribute(ns, name, null);           
        // A null field means the attribute was absent or never set, and it is left out of the
        // output.
        if (max != null)
        {
            writer.writeUriAttribute("max", max);                
        }

        if (min != null)
        {
            writer.writeUriAttribute("min", min);                
        }

        if (majorUnit != null)
        {
            writer.writeUriAttribute("majorUnit", majorUnit);                
        }

        if (minorUnit != null)
        {
            writer.writeUriAttribute("minorUnit", minorUnit);                
        }

        writer.writeEndElement();
    }
    
    public final String getMax() 
    {
        return max;
    }

    public final void setMax(String value)        
    {
        max = value;
    }
    public final String getMin()         
    {
        return min;
    }

    public final void setMin(String value) 
    {
        min = value;
    }
    
    public final String getMajorUnit()         
    {
        return majorUnit;
    }

    public final void setMajorUnit(String value) 
    {
        majorUnit = value;
    }
    
    public final String getMinorUnit() 
    {
        return minorUnit;
    }

    public final void setMinorUnit(String value) 
    {
        minorUnit = value;
    }
}
