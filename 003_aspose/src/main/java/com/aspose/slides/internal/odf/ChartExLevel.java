/*
 * Models one level of a chart-ex dimension: a ptCount attribute, an optional name and an ordered
 * list of point children. The reading constructor fills the fields from attributes, then collects
 * each "pt" child as a ChartExPoint in document order. writeTo reproduces the attributes and the
 * points in that same order. init must run before any read or add, because pts starts out null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartExLevel extends ElementReader
{
    private long ptCount;
    private String name;
    private List<ChartExPoint> pts;
    
    /**
     * One table serves both attributes and children. The attribute handler acts only on indexes 0
     * and 1, and the child handler acts only on index 2, so a child element named ptCount is not
     * consumed.
     */
    private static final NameIndex childNames = new NameIndex(new String [] {
            "ptCount",
            "name",
            "pt"});
    
    public ChartExLevel(XmlReader reader)
    {
        init();
        
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String value)
            {
                switch (childNames.indexOf(attrName))
                {
                case 0:
                    // ptCount is a long, which leaves room for the full unsigned 32-bit range.
                    ptCount = parseUnsignedInt(value);
                    return true;
                case 1:
                    name = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        
        readChildren(reader, new ElementReader.ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader current) 
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                case 2:
                    ChartExPoint point = new ChartExPoint(reader);
                    pts.addItem(point);
                    return true;
                }
                return false;
            }
        });
    }

    public ChartExLevel()
    {
        init();
    }
    
    private void init()
    {
        pts = new List<ChartExPoint>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // ptCount is written even when it is zero, while name is left out when null.
        writer.writeAttributeString("ptCount", NumberParser.toString(ptCount));
        if (this.name != null)
            writer.writeAttributeString("name", this.name);
        
        Iterator<ChartExPoint> pointIterator = pts.iterator();
        try
        {
            while (pointIterator.hasNext())
            {
                pointIterator.next().writeTo("cx", writer, "pt");
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable; plain Java iterators skip
            // this step.
            if (Operators.isInstanceOf(pointIterator, IDisposable.class))
                ((IDisposable) pointIterator).dispose();
        }
        

        writer.writeEndElement();
    }
    
    /**
     * Appends a new empty point and returns it for the caller to fill. ptCount is not changed
     * here, so callers set it themselves.
     */
    public final ChartExPoint addPt()
    {
        ChartExPoint value = new ChartExPoint();
        pts.addItem(value);
        return value;
    }

    public final long getPtCount()
    {
        return ptCount;
    }
    public final void setPtCount(long value)
    {
        ptCount = value;
    }

    public final ChartExPoint[] getPoints()
    {
        return pts.toArray(new ChartExPoint[0]);
    }
}
