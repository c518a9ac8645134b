/*
 * Reads a stock chart group's child elements into typed fields and writes them back in a fixed
 * order. The reading constructor dispatches each child by its local name through childNames. The
 * no-argument constructor builds an empty group with two placeholder axis ids. The add methods
 * create each single-instance child at most once, and the overriding getters expose the fields.
 * writeTo emits the series, the optional children, the axis ids and the extension list in that
 * order, skipping any that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The stock chart group (c:stockChart): its line series (three or four: open, high, low, close,
 * or high, low, close), group data labels, drop lines, high-low lines, up-down bars, the two axis
 * ids and an extension list. Children are written in the schema's order.
 */
public class ChartGroup3 extends DgmNodeBase implements ChartContainer, ChartGroupWriter, IMarkerContainer
{
    /**
     * Index in this list is the case number in the reading switch.
     */
    private static final NameIndex childNames = new NameIndex("ser", "dLbls", "dropLines", "hiLowLines", "upDownBars", "axId", "extLst");

    /**
     * Holds both the series read from the document and those added by addSeries, in that order. It
     * is never null, because both constructors call initLists.
     */
    private List<ChartSeries> series;
    private DataLabels dataLabels;
    /**
     * A null value here or in hiLowLines means the element is absent, so writeTo leaves it out.
     */
    private GridlinesElement dropLines;
    private GridlinesElement hiLowLines;
    private UpDownBars upDownBars;
    /**
     * getFirstAxId and getSecondAxId read positions 0 and 1. A group read with fewer than two axId
     * children gets null from them.
     */
    private List<AxisId> axIds;
    private ExtensionList4 extensionList;

    public ChartGroup3(XmlReader reader)
    {
        // This has to run before readChildren, since the handler appends to the series and axIds
        // lists.
        initLists();
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader element)
            {
                // repeated ser and axId children are appended; other repeated children replace the
                // earlier one
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    // Case numbers must stay in step with the order of childNames; for example,
                    // "axId" sits at index 5.
                    case 0:
                        series.addItem(new ChartSeries(reader));
                        break;
                    case 1:
                        dataLabels = new DataLabels(reader);
                        break;
                    case 2:
                        dropLines = new GridlinesElement(reader);
                        break;
                    case 3:
                        hiLowLines = new GridlinesElement(reader);
                        break;
                    case 4:
                        upDownBars = new UpDownBars(reader);
                        break;
                    case 5:
                        axIds.addItem(new AxisId(reader));
                        break;
                    case 6:
                        extensionList = new ExtensionList4(reader);
                        break;
                    // Any name outside childNames yields an index with no case, so the child is
                    // reported as not handled.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * A new group has its two axis ids, which the chart writer fills in order.
     */
    public ChartGroup3()
    {
        initLists();
        // Because these two ids exist, both axis getters return non-null on a new group.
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
        // The order of the writes in this method is the order of the output. Moving a block
        // changes the element order in the saved XML.
        for (ChartSeries s : series)
            s.writeTo("c", writer, "ser");
        if (dataLabels != null)
            dataLabels.writeTo("c", writer, "dLbls");
        if (dropLines != null)
            dropLines.writeTo("c", writer, "dropLines");
        if (hiLowLines != null)
            hiLowLines.writeTo("c", writer, "hiLowLines");
        if (upDownBars != null)
            upDownBars.writeTo("c", writer, "upDownBars");
        // Every stored id is written, so a read group that had three axId children keeps all
        // three.
        for (AxisId axId : axIds)
            axId.writeTo("c", writer, "axId");
        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public AbstractDiagramPart addSeries()
    {
        // New series go after any series that were read, and there is no limit on their number.
        ChartSeries s = new ChartSeries();
        series.addItem(s);
        return s;
    }

    public final DataLabels addDataLabels()
    {
        // A group read with a dLbls child already has one, so this throws for it as well. The same
        // holds for the other add methods.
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
        // The cast throws ClassCastException for any other Extension type. A null clears the
        // field, and extLst is then not written.
        this.extensionList = (ExtensionList4) extLst;
    }

    @Override
    public AbstractDiagramPart[] getSeries()
    {
        // a snapshot: adding to it does not change the series list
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
    public AxisId getFirstAxId()
    {
        // The size check returns null rather than throwing when the list is short.
        return axIds.size() > 0 ? axIds.get_Item(0) : null;
    }

    @Override
    public AxisId getSecondAxId()
    {
        return axIds.size() > 1 ? axIds.get_Item(1) : null;
    }

    @Override
    public Extension getExtLst()
    {
        return this.extensionList;
    }
}
