/*
 * Models a chart-ex series element with five attributes, several single-valued children, a
 * repeated dataPt list and a repeated axisId list, read from XML and written back. The reading
 * constructor routes attributes through indexes 0 to 4 of childNames and child elements through 5
 * to 14, building one object per child. writeTo emits only the attributes that differ from their
 * defaults, then the children in a fixed order. For building from scratch, the add methods for tx,
 * spPr and dataLabels create each child once and throw on a second call, while the setters replace
 * freely.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Numbers;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public final class ChartExSeries extends ElementReader
{
    private int layoutId = 0;
    private boolean hidden = false;
    /**
     * 0xFFFFFFFF marks ownerIdx as unset; writeTo leaves the attribute out while it holds this
     * value.
     */
    private long ownerIdx = 0xFFFFFFFFL;
    private String uniqueId;
    /**
     * Uses the same unset marker as ownerIdx.
     */
    private long formatIdx = 0xFFFFFFFFL;
    private TextContent tx;
    private ShapeProperties2 spPr;
    private ColorRange valueColors;
    private ThresholdSet valueColorPositions;
    private List<DataPointXml> dataPts = new List<DataPointXml>();
    private DataLabelsXml dataLabels;
    private ValueElement5 dataId;
    private ChartExLayoutProperties layoutPr;
    /**
     * Axis ids in the order they were read or added. They are boxed as Long here and unboxed again
     * when written.
     */
    private List<Long> axisIds = new List<Long>();
    private ExtensionListXml extLst;
    
    /**
     * Indexes 0 to 4 are attribute names and 5 to 14 are child element names; the switches below
     * depend on these positions.
     */
    private static final NameIndex childNames = new NameIndex(new String [] {
        "layoutId",
        "hidden",
        "ownerIdx",
        "uniqueId",
        "formatIdx",
        "tx",
        "spPr",
        "valueColors",
        "valueColorPositions",
        "dataPt",
        "dataLabels",
        "dataId",
        "layoutPr",
        "axisId",
        "extLst",
    });
    
    public ChartExSeries(XmlReader reader)
    {
        this();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (childNames.indexOf(name))
                {
                case 0:
                    layoutId = LayoutIdConverter.parse(value);
                    break;
                case 1:
                    hidden = NumberParser.toBoolean(value);
                    break;
                case 2:
                    // The mask keeps only the low 32 bits, so an int result of -1 would become
                    // 4294967295, which equals the unset marker.
                    ownerIdx = (NumberParser.parseUInt32(value) & 0xFFFFFFFFL);
                    break;
                case 3:
                    uniqueId = value;
                    break;
                case 4:
                    formatIdx = (NumberParser.parseUInt32(value) & 0xFFFFFFFFL);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) 
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                case 5:
                    tx = new TextContent(reader);
                    break;
                case 6:
                    spPr = new ShapeProperties2(reader);
                    break;
                case 7:
                    valueColors = new ColorRange(reader);
                    break;
                case 8:
                    valueColorPositions = new ThresholdSet(reader);
                    break;
                case 9:
                    DataPointXml dataPt = new DataPointXml(reader);
                    dataPts.addItem(dataPt);
                    break;
                case 10:
                    dataLabels = new DataLabelsXml(reader);
                    break;
                case 11:
                    dataId = new ValueElement5(reader);
                    break;
                case 12:
                    layoutPr = new ChartExLayoutProperties(reader);
                    break;
                case 13:
                    
                    // The id text is built node by node. It starts from the current node's value,
                    // then appends each following node's value up to and including the end
                    // element, and the joined string is parsed as an unsigned 32-bit number. For
                    // <axisId>12</axisId>, the element and end-element nodes add empty values in
                    // an XmlReader, so the result is 12.
                    String text = reader.getValue();
                    if (reader.isEmptyElement())
                        break; // eat empty tags like <cx:axisId val="1"/>
                    while (reader.getNodeType() != XmlNodeType.EndElement)
                    {
                        reader.read();
                        text = Strings.concatValues(text, reader.getValue());
                    }
                    long id = (NumberParser.parseUInt32(text) & 0xFFFFFFFFL);
                    axisIds.addItem(id);
                    
                    break;
                case 14:
                    extLst = new ExtensionListXml(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }
        
    public ChartExSeries()
    {
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // layoutId is always written. The other attributes are left out at their defaults: hidden
        // when false, ownerIdx and formatIdx when they hold the unset marker, and uniqueId when
        // null.
        writer.writeAttributeString("layoutId", LayoutIdConverter.format(layoutId));
        if (hidden)
            writer.writeAttributeString("hidden", hidden ? "1" : "0");
        // Only the low 32 bits are compared, so any long whose low 32 bits are all ones counts as
        // unset.
        if ((ownerIdx & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("ownerIdx", NumberParser.toString(ownerIdx));
        if (uniqueId != null)
            writer.writeAttributeString("uniqueId", uniqueId);
        if ((formatIdx & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("formatIdx", NumberParser.toString(formatIdx));

        if (tx != null)
            tx.writeTo("cx", writer, "tx");
        if (spPr != null)
            spPr.writeTo("cx", writer, "spPr");
        if (valueColors != null)
            valueColors.writeTo("cx", writer, "valueColors");
        if (valueColorPositions != null)
            valueColorPositions.writeTo("cx", writer, "valueColorPositions");
        // Every data point is written in list order, after valueColorPositions and before
        // dataLabels.
        Iterator<DataPointXml> dataPtIterator = dataPts.iterator();
        try
        {
            while (dataPtIterator.hasNext())
                dataPtIterator.next().writeTo("cx", writer, "dataPt");
        }
        finally
        {
            if (Operators.isInstanceOf(dataPtIterator, IDisposable.class))
                ((IDisposable) dataPtIterator).dispose();
        }
        if (dataLabels != null)
            dataLabels.writeTo("cx", writer, "dataLabels");
        if (dataId != null)
            dataId.writeTo("cx", writer, "dataId");
        if (layoutPr != null)
            layoutPr.writeTo("cx", writer, "layoutPr");
        
        // Axis ids are written as element text, which is where reading takes them from.
        Iterator<Long> axisIdIterator = axisIds.iterator();
        try
        {
            while (axisIdIterator.hasNext())
            {
                long axisId = Operators.unbox(axisIdIterator.next(), long.class).longValue();
                // Unlike the other children, axisId is written with the caller's prefix rather
                // than "cx".
                writer.writeStartElement(prefix, "axisId", null);
                writer.writeString(Numbers.toString(axisId));
                writer.writeEndElement();
            }
        }
        finally
        {
            if (Operators.isInstanceOf(axisIdIterator, IDisposable.class))
                ((IDisposable) axisIdIterator).dispose();
        }
        
        if (extLst != null)
            extLst.writeTo("cx", writer, "extLst");
        
        writer.writeEndElement();
    }
    
    /**
     * Throws if tx already exists, whether it came from reading or from an earlier call.
     */
    public final TextContent addTx()
    {
        if (tx != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        return (tx = new TextContent());
    }

    public final ShapeProperties2 addSpPr()
    {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        return (spPr = new ShapeProperties2());
    }
    
    public final void setValueColors(ColorRange value)
    {
        valueColors = value;
    }
    
    /**
     * dataPt repeats, so each call appends a new point with no limit on their number.
     */
    public final DataPointXml addDataPt()
    {
        DataPointXml res = new DataPointXml();
        dataPts.addItem(res);
        return res;
    }
    
    public final DataLabelsXml addDataLabels()
    {
        if (dataLabels != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dataLabels> element can be added.");
        return (dataLabels = new DataLabelsXml());
    }
    
    public final void setDataId(ValueElement5 value)
    {
        dataId = value;
    }
    
    public final void setLayoutPr(ChartExLayoutProperties value)
    {
        layoutPr = value;
    }
    
    /**
     * Duplicates are kept, and each one is written as its own axisId element.
     */
    public final void addAxisId(long value)
    {
        axisIds.addItem(value);
    }
    
    public final void setExtLst(ExtensionListXml value)
    {
        extLst = value;
    }
    
    
    public final int getLayoutId()
    {
        return layoutId;
    }
    public final void setLayoutId(int value)
    {
        layoutId = value;
    }
    
    public final boolean isHidden()
    {
        return hidden;
    }
    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    /**
     * Setting 0xFFFFFFFF makes the next write leave ownerIdx out.
     */
    public final void setOwnerIdx(long value)
    {
        ownerIdx = value;
    }
    public final void setUniqueId(String value)
    {
        uniqueId = value;
    }
    
    public final long getFormatIdx()
    {
        return formatIdx;
    }
    public final void setFormatIdx(long value)
    {
        formatIdx = value;
    }
    
    public final TextContent getTx()
    {
        return tx;
    }
    public final ShapeProperties2 getSpPr()
    {
        return spPr;
    }
    public final ColorRange getValueColors()
    {
        return valueColors;
    }
    
    public final DataPointXml[] getDataPts()
    {
        return dataPts.toArray(new DataPointXml[0]);
    }
    
    public final DataLabelsXml getDataLabels()
    {
        return dataLabels;
    }
    public final ValueElement5 getDataId()
    {
        return dataId;
    }
    public final ChartExLayoutProperties getLayoutPr()
    {
        return layoutPr;
    }
    public final ExtensionListXml getExtLst()
    {
        return extLst;
    }
}
