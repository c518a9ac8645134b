/*
 * Reads, builds and writes a 3-D area chart group. The reading constructor and the add methods
 * fill the same fields. Series and axis ids go into lists, and the other children go into single
 * fields that hold at most one each. writeTo walks all of them in childNames order. The axis ids
 * keep the order in which they were read, and the axis getters pick the first, second and third by
 * position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The 3-D area chart group (c:area3DChart): an optional grouping, varyColors, the area series,
 * group data labels, drop lines and gap depth, two or three axis ids and an extension list. A new
 * group has three axis ids (category, value and series axis); children are written in the
 * schema's order.
 */
public class ChartGroup2 extends DgmNodeBase implements ChartGroup, IBarChartOptions, ChartContainer, ChartGroupWriter
{


    /**
     * Positions are the case labels in the reading constructor, and the order is also the order
     * writeTo emits the children.
     */
    private static final NameIndex childNames = new NameIndex("grouping", "varyColors", "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");


    private ChartGrouping2 grouping;
    private VaryColors varyColors;
    private List<LineSeries> series;
    private DataLabels dataLabels;
    private GridlinesElement dropLines;
    private GapDepth gapDepth;
    private List<AxisId> axIds;

    private ExtensionList4 extensionList;

    /**
     * A repeated single child replaces the earlier one, while every ser and axId is appended in
     * document order.
     */
    public ChartGroup2(XmlReader reader)
    {

        // The lists must exist before readChildren runs, because the handler appends to them.
        initLists();

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element)
            {
                // For example, a child named axId gives 6 and adds one more id to axIds, while one
                // named gapDepth gives 5 and replaces gapDepth.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        grouping = new ChartGrouping2(reader);
                        break;
                    case 1:
                        varyColors = new VaryColors(reader);
                        break;
                    case 2:
                        LineSeries series2 = new LineSeries(reader);
                        series.addItem(series2);
                        break;
                    case 3:
                        dataLabels = new DataLabels(reader);
                        break;
                    case 4:
                        dropLines = new GridlinesElement(reader);
                        break;
                    case 5:
                        gapDepth = new GapDepth(reader);
                        break;
                    case 6:
                        AxisId axId = new AxisId(reader);
                        axIds.addItem(axId);
                        break;
                    case 7:
                        extensionList = new ExtensionList4(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ChartGroup2()
    {
        initLists();

        // A new chart gets three axis ids, which the chart writer fills in order; the grouping
        // stays absent (standard) until addGrouping is called.
        axIds.addItem(new AxisId());
        axIds.addItem(new AxisId());
        axIds.addItem(new AxisId());
    }

    /**
     * Called by both constructors, so series and axIds are never null; the single children start
     * as null.
     */
    private void initLists()
    {
        series = new List<LineSeries>();
        axIds = new List<AxisId>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (grouping != null)
            grouping.writeTo("c", writer, "grouping");

        if (varyColors != null)
            varyColors.writeTo("c", writer, "varyColors");

        // The iterator is disposed in the finally block when it is an IDisposable, even if writing
        // a series throws.
        Iterator<LineSeries> en = series.iterator();
        try
        {
            while (en.hasNext())
            {
                LineSeries s = en.next();
                s.writeTo("c", writer, "ser");
            }
        }
        finally
        {
            if (Operators.is(en, IDisposable.class))
                ((IDisposable) en).dispose();
        }

        if (dataLabels != null)
            dataLabels.writeTo("c", writer, "dLbls");

        if (dropLines != null)
            dropLines.writeTo("c", writer, "dropLines");

        if (gapDepth != null)
            gapDepth.writeTo("c", writer, "gapDepth");

        // the axis ids are written as read or created, two or three of them
        for (AxisId axId : axIds)
            axId.writeTo("c", writer, "axId");

        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");


        writer.writeEndElement();
    }


    /**
     * Each single-child add method below throws if its child is already present, whether from
     * reading or from an earlier call, so the group keeps at most one of each.
     */
    public final ChartGrouping2 addGrouping()
    {
        if (grouping != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");

        grouping = new ChartGrouping2();
        return grouping;
    }

    public final VaryColors addVaryColors()
    {
        if (varyColors != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");

        varyColors = new VaryColors();
        return varyColors;
    }

    /**
     * Series have no limit: each call appends a new LineSeries, which is written after the earlier
     * ones.
     */
    @Override
    public AbstractDiagramPart addSeries()
    {
        LineSeries s = new LineSeries();
        series.addItem(s);
        return s;
    }

    public final DataLabels addDataLabels()
    {
        if (dataLabels != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");

        dataLabels = new DataLabels();
        return dataLabels;
    }

    public final GridlinesElement addDropLines()
    {
        if (dropLines != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");

        dropLines = new GridlinesElement();
        return dropLines;
    }

    public final GapDepth addGapDepth()
    {
        if (gapDepth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");

        gapDepth = new GapDepth();
        return gapDepth;
    }

    /**
     * null removes the extension list; any other value must be an ExtensionList4, or the cast
     * throws.
     */
    @Override
    public void setExtLst(Extension extLst)
    {
        this.extensionList = (ExtensionList4) extLst;
    }




    /**
     * The grouping, or null when none was read or added.
     */
    public ChartGrouping2 getGrouping()
    {
        return this.grouping;
    }

    @Override
    public VaryColors getVaryColors()
    {
        return this.varyColors;
    }

    @Override
    public AbstractDiagramPart[] getSeries()
    {
        // Returns the series in the order they were read or added.
        return series.toArray(new LineSeries[0]);
    }

    @Override
    public DataLabels getDataLabels()
    {
        return this.dataLabels;
    }

    @Override
    public GridlinesElement getDropLines()
    {
        return this.dropLines;
    }


    @Override
    public GapDepth getGapDepth()
    {
        return this.gapDepth;
    }


    /**
     * Each axis getter returns null when the list is too short; for example, a group read with two
     * axId children gives null from getThirdAxId.
     */
    @Override
    public AxisId getFirstAxId()
    {
        return axIds.size() > 0 ? axIds.get_Item(0) : null;
    }

    @Override
    public AxisId getSecondAxId()
    {
        return axIds.size() > 1 ? axIds.get_Item(1) : null;
    }

    /**
     * The series axis id, or null when the group has only two axes.
     */
    @Override
    public AxisId getThirdAxId()
    {
        return axIds.size() > 2 ? axIds.get_Item(2) : null;
    }

    @Override
    public Extension getExtLst()
    {
        return this.extensionList;
    }

}
