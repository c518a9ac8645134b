/*
 * Stores five optional on/off flags of a chart-ex visibility element as tri-state bytes, where -1
 * means the flag is absent. Both constructors call reset to mark every flag absent. The reading
 * constructor then sets each attribute that is present through parseBoolean and skips any child
 * content. writeTo writes each flag that is not -1 as "1" or "0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExVisibility extends ElementReader
{
    /**
     * Each flag holds -1 when unset. Otherwise writeTo treats 1 as true and any other value as
     * false.
     */
    private byte connectorLines;
    private byte meanLine;
    private byte meanMarker;
    private byte nonoutliers;
    private byte outliers;
    
    /**
     * Attribute names only; the index order must match the switch cases below.
     */
    private static final NameIndex childNames = new NameIndex(new String [] {
            "connectorLines",
            "meanLine",
            "meanMarker",
            "nonoutliers",
            "outliers"});
    
    public ChartExVisibility(XmlReader reader)
    {
        // Runs before reading so that attributes missing from the element stay -1. Without it they
        // would keep Java's default of 0, which writeTo would output as "0".
        reset();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (childNames.indexOf(name))
                {
                case 0:
                    connectorLines = parseBoolean(value);
                    return true;
                case 1:
                    meanLine = parseBoolean(value);
                    return true;
                case 2:
                    meanMarker = parseBoolean(value);
                    return true;
                case 3:
                    nonoutliers = parseBoolean(value);
                    return true;
                case 4:
                    outliers = parseBoolean(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        // we do not expect children
        skipChildren(reader);
    }

    public ChartExVisibility()
    {
        reset();
    }
    
    private void reset()
    {
        connectorLines = -1;
        meanLine = -1;
        meanMarker = -1;
        nonoutliers = -1;
        outliers = -1;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // A flag of 1 is written as "1". A flag of 0, or any other value except -1 (for example
        // 2), is written as "0".
        writer.writeStartElement(prefix, name, null);

        // -1 means the attribute is not set
        if (connectorLines != -1)
            writer.writeAttributeString("connectorLines", connectorLines == 1 ? "1" : "0");
        if (meanLine != -1)
            writer.writeAttributeString("meanLine", meanLine == 1 ? "1" : "0");
        if (meanMarker != -1)
            writer.writeAttributeString("meanMarker", meanMarker == 1 ? "1" : "0");
        if (nonoutliers != -1)
            writer.writeAttributeString("nonoutliers", nonoutliers == 1 ? "1" : "0");
        if (outliers != -1)
            writer.writeAttributeString("outliers", outliers == 1 ? "1" : "0");
        
        writer.writeEndElement();
    }
        
    public final byte getConnectorLines()
    {
        return connectorLines;
    }
    /**
     * Pass -1 to leave the attribute out on write, 1 for true and 0 for false; the other setters
     * follow the same convention.
     */
    public final void setConnectorLines(byte value)
    {
        connectorLines = value;
    }

    public final byte getMeanLine()
    {
        return meanLine;
    }
    public final void setMeanLine(byte value)
    {
        meanLine = value;
    }

    public final byte getMeanMarker()
    {
        return meanMarker;
    }
    public final void setMeanMarker(byte value)
    {
        meanMarker = value;
    }

    public final byte getNonoutliers()
    {
        return nonoutliers;
    }
    public final void setNonoutliers(byte value)
    {
        nonoutliers = value;
    }

    public final byte getOutliers()
    {
        return outliers;
    }
    public final void setOutliers(byte value)
    {
        outliers = value;
    }
}
