/*
 * Holds a line-chart group element and moves it between XML and memory in the same way as the
 * bar-chart group. The reader constructor sends each child element to a field chosen by its local
 * name. writeTo emits the children in the order of the name list, with grouping and two axis ids
 * written without a check and the other children only when set. The add methods create singular
 * children once and reject a second call, while series are appended without limit.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LineChart2 extends DgmNodeBase implements ChartGroup, ChartContainer, ChartGroupWriter, IMarkerContainer
{


    /**
     * The list position is the switch case, for example "marker" is 7 and "smooth" is 8, so this
     * list and the switch must stay in step.
     */
    private static final NameIndex childNames = new NameIndex("grouping", "varyColors", "ser", "dLbls", "dropLines", "hiLowLines", "upDownBars", "marker", "smooth", "axId", "extLst");


    private ChartGrouping2 grouping;
    private VaryColors varyColors;
    private List<ChartSeries> series;
    private DataLabels dataLabels;
    private GridlinesElement dropLines;
    private GridlinesElement hiLowLines;
    private UpDownBars upDownBars;
    /**
     * Marker and smooth are held as VaryColors objects, the same type used for the varyColors
     * flag.
     */
    private VaryColors marker;
    private VaryColors smooth;
    /**
     * writeTo uses only the first two entries, so at least two are needed; extra entries are not
     * written.
     */
    private List<AxisId> axIds;
    private ExtensionList4 extensionList;

    public LineChart2(XmlReader reader)
    {
        initLists();

        // A repeated singular child replaces the earlier one, while each "ser" and "axId" is
        // appended.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        grouping = new ChartGrouping2(reader);
                        break;
                    case 1:
                        varyColors = new VaryColors(reader);
                        break;
                    case 2:
                        ChartSeries series2 = new ChartSeries(reader);
                        series.addItem(series2);
                        break;
                    case 3:
                        dataLabels = new DataLabels(reader);
                        break;
                    case 4:
                        dropLines = new GridlinesElement(reader);
                        break;
                    case 5:
                        hiLowLines = new GridlinesElement(reader);
                        break;
                    case 6:
                        upDownBars = new UpDownBars(reader);
                        break;
                    case 7:
                        marker = new VaryColors(reader);
                        break;
                    case 8:
                        smooth = new VaryColors(reader);
                        break;
                    case 9:
                        AxisId axId = new AxisId(reader);
                        axIds.addItem(axId);
                        break;
                    case 10:
                        extensionList = new ExtensionList4(reader);
                        break;
                    default:
                        // Unmatched names return false so readChildren can deal with the element
                        // instead.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Sets up the grouping and two axis ids that writeTo needs, one fewer than the bar-chart group
     * creates.
     */
    public LineChart2()
    {
        initLists();

        grouping = new ChartGrouping2();

        axIds.addItem(new AxisId());
        axIds.addItem(new AxisId());
    }

    private void initLists()
    {
        series = new List<ChartSeries>();
        axIds = new List<AxisId>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Grouping must be set, since it is written without a null check.
        grouping.writeTo("c", writer, "grouping");

        if (varyColors != null)
            varyColors.writeTo("c", writer, "varyColors");

        Iterator<ChartSeries> en = series.iterator();
        try
        {
            while (en.hasNext())
            {
                ChartSeries s = en.next();
                s.writeTo("c", writer, "ser");
            }
        }
        finally
        {
            // Disposal runs in the finally block, so the iterator is released even if a series
            // fails to write.
            if (Operators.is(en, IDisposable.class))
                ((IDisposable) en).dispose();
        }

        if (dataLabels != null)
            dataLabels.writeTo("c", writer, "dLbls");

        if (dropLines != null)
            dropLines.writeTo("c", writer, "dropLines");

        if (hiLowLines != null)
            hiLowLines.writeTo("c", writer, "hiLowLines");

        if (upDownBars != null)
            upDownBars.writeTo("c", writer, "upDownBars");

        // Marker and smooth come after upDownBars and before the axis ids, following the order of
        // the name list.
        if (marker != null)
            marker.writeTo("c", writer, "marker");

        if (smooth != null)
            smooth.writeTo("c", writer, "smooth");

        // Exactly two axId elements are written, taken from the first two list entries.
        getFirstAxId().writeTo("c", writer, "axId");
        getSecondAxId().writeTo("c", writer, "axId");


        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");

        writer.writeEndElement();
    }


    public final VaryColors addVaryColors()
    {
        // A second call throws, so callers should check getVaryColors first; the other singular
        // add methods behave the same way.
        if (varyColors != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");

        varyColors = new VaryColors();
        return varyColors;
    }

    @Override
    public AbstractDiagramPart addSeries()
    {
        ChartSeries s = new ChartSeries();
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

    public final GridlinesElement addHiLowLines()
    {
        // Only one hiLowLines element is allowed, in the same way as dropLines.
        if (hiLowLines != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <hiLowLines> element can be added.");

        hiLowLines = new GridlinesElement();
        return hiLowLines;
    }

    public final UpDownBars addUpDownBars()
    {
        if (upDownBars != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <upDownBars> element can be added.");

        upDownBars = new UpDownBars();
        return upDownBars;
    }

    @Override
    public void setExtLst(Extension extLst)
    {
        // Throws ClassCastException unless the argument is an ExtensionList4, while null clears
        // the list.
        this.extensionList = (ExtensionList4) extLst;
    }





    public final ChartGrouping2 getGrouping()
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
        // Returns the series as an array in the order they were read or added.
        return series.toArray(new ChartSeries[0]);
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
    public GridlinesElement getHiLowLines()
    {
        return this.hiLowLines;
    }

    @Override
    public UpDownBars getUpDownBars()
    {
        return this.upDownBars;
    }

    @Override
    public VaryColors getMarker()
    {
        return this.marker;
    }

    @Override
    public VaryColors getSmooth()
    {
        return this.smooth;
    }

    /**
     * Both axis getters index the list directly, so the list needs at least two entries.
     */
    @Override
    public AxisId getFirstAxId()
    {
        return axIds.get_Item(0);
    }

    @Override
    public AxisId getSecondAxId()
    {
        return axIds.get_Item(1);
    }

    @Override
    public Extension getExtLst()
    {
        return this.extensionList;
    }

}
