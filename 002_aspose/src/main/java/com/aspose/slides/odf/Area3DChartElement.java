package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The 3-D area chart group (c:area3DChart): grouping, varyColors, the area series (ser), dLbls,
 * dropLines, gapDepth, two or three axId children and extLst. A new group has a grouping and
 * three axis ids; the axis ids read from a document replace those.
 */
public class Area3DChartElement extends ChartGroupBase
{
    /**
     * The child names in schema order; each index is a case label of readElement.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("grouping", "varyColors",
            "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");

    private StandardElement grouping;
    private BoolElement varyColors;
    private List<ChartSeries> series;
    private DataLabels dataLabels;
    private ChartShapeProps dropLines;
    private GapDepth gapDepth;
    private List<BreakValueProperty> axIds;
    private ExtensionList2 extLst;

    private SeriesBase.SeriesFactory seriesFactory;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    public Area3DChartElement(XmlReader reader)
    {
        super(reader);
    }

    public Area3DChartElement()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean axIdRead = false;
        boolean skipped = false;
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip. Series and axis ids are appended in document order; a repeated
        // single child replaces the one read before it.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), selfName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    grouping = new StandardElement(reader);
                    break;
                case 1:
                    varyColors = new BoolElement(reader);
                    break;
                case 2:
                    series.addItem(new ChartSeries(reader));
                    break;
                case 3:
                    dataLabels = new DataLabels(reader);
                    break;
                case 4:
                    dropLines = new ChartShapeProps(reader);
                    break;
                case 5:
                    gapDepth = new GapDepth(reader);
                    break;
                case 6:
                    // The first axis id read replaces the default ones of a new group.
                    if (!axIdRead)
                    {
                        axIds.clear();
                        axIdRead = true;
                    }
                    axIds.addItem(new BreakValueProperty(reader));
                    break;
                case 7:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
        series = new List<ChartSeries>();
        axIds = new List<BreakValueProperty>();
    }

    @Override
    protected void initCallbacks()
    {
        seriesFactory = new SeriesBase.SeriesFactory()
        {
            @Override
            public SeriesBase create()
            {
                return createSeries();
            }
        };
        extLstFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase value)
            {
                setExtLst(value);
            }
        };
    }

    /**
     * A new group has a grouping and three axis ids, which writeElement always writes.
     */
    @Override
    protected void finish()
    {
        grouping = new StandardElement();
        axIds.addItem(new BreakValueProperty());
        axIds.addItem(new BreakValueProperty());
        axIds.addItem(new BreakValueProperty());
    }

    /**
     * Writes the children in schema order under the "c" prefix; optional ones that are not there
     * are left out, and every axis id held is written.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (grouping != null)
            grouping.writeElement("c", writer, "grouping");
        if (varyColors != null)
            varyColors.writeElement("c", writer, "varyColors");
        for (ChartSeries item : series.toArray(new ChartSeries[0]))
            item.writeElement("c", writer, "ser");
        if (dataLabels != null)
            dataLabels.writeElement("c", writer, "dLbls");
        if (dropLines != null)
            dropLines.writeElement("c", writer, "dropLines");
        if (gapDepth != null)
            gapDepth.writeElement("c", writer, "gapDepth");
        for (BreakValueProperty axId : axIds.toArray(new BreakValueProperty[0]))
            axId.writeElement("c", writer, "axId");
        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public SeriesBase[] getSeries()
    {
        return series.toArray(new ChartSeries[0]);
    }

    @Override
    public SeriesBase.SeriesFactory getSeriesFactory()
    {
        return seriesFactory;
    }

    /**
     * Appends a new empty series and returns it.
     */
    private SeriesBase createSeries()
    {
        ChartSeries item = new ChartSeries();
        series.addItem(item);
        return item;
    }

    @Override
    public ExtensionBase getExtLst()
    {
        return extLst;
    }

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionBase createExtLst()
    {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Replaces the extLst child; null removes it. Only an ExtensionList2 can be held.
     */
    private void setExtLst(ExtensionBase value)
    {
        extLst = (ExtensionList2) value;
    }
}
