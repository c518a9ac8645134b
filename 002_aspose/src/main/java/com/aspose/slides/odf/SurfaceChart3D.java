/*
 * Holds the same kinds of children as a surface chart group (wireframe, series, band formats, axis
 * ids and extension list) but writes exactly three axis ids. readElement fills the fields and
 * lists from the XML reader, and initCallbacks builds factory and setter callbacks for every child
 * kind except axis ids. finish appends three new BreakValueProperty entries, and writeElement
 * reads entries 0 to 2 through getAxId0 to getAxId2, so the list must hold at least three items
 * before writing. reset must run before reading or any callback, because the lists are created
 * there.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SurfaceChart3D extends ChartGroupBase
{
    private BoolElement wireframe;

    private List<ChartSeries3> series;

    private BandFormats bandFormats;

    /**
     * Filled by readElement and by finish; only the first three entries are ever written or
     * returned.
     */
    private List<BreakValueProperty> axIds;

    private ExtensionList2 extensionList;

    private BoolElement.ValueFactory wireframeFactory;

    private BoolElement.ValueSetter wireframeSetter;

    private SeriesBase.SeriesFactory seriesFactory;

    private ChartSeries3.ChartSeriesSetter seriesSetter;

    private Cell3DBase.Cell3DFactory bandFormatsFactory;

    private Cell3DBase.Cell3DSetter bandFormatsSetter;

    private ExtensionBase.ExtensionFactory extensionListFactory;

    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * Index order fixes the case labels: wireframe 0, ser 1, bandFmts 2, axId 3, extLst 4.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("wireframe", "ser", "bandFmts", "axId", "extLst");


    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop ends only at this element's own end tag.
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set where the reader already sits on the next node (after skip or a BandFormats child),
        // so the loop condition skips its own read and only checks for end of file.
        boolean quitReading = false;

        // node type 15 is an end element, 1 an element
        while ((quitReading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), startName)))
        {
            quitReading = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A later wireframe child replaces an earlier one here; only
                        // createWireframe rejects a second.
                        wireframe = new BoolElement(reader);
                        break;
                    case 1:
                        ChartSeries3 newSeries = new ChartSeries3(reader);
                        series.addItem(newSeries);
                        break;
                    case 2:
                        bandFormats = new BandFormats(reader);
                        // No read follows, so the next node checked is wherever the BandFormats
                        // constructor stopped.
                        quitReading = true;
                        break;
                    case 3:
                        BreakValueProperty newAxId = new BreakValueProperty(reader);
                        // Ids read here come before the three that finish adds; if two were read,
                        // finish brings the list to five, and getAxId0 to getAxId2 return the two
                        // read ids plus the first added one.
                        axIds.addItem(newAxId);
                        break;
                    case 4:
                        extensionList = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        // Children not in ELEMENT_NAMES are skipped whole; skip already advances
                        // the reader.
                        quitReading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public SurfaceChart3D(XmlReader reader)
    {
        super(reader);
    }

    public SurfaceChart3D()
    {
        super();
    }

    @Override
    protected void reset()
    {
        // New lists are made on each reset, dropping earlier series and axis ids.
        series = new List<ChartSeries3>();
        axIds = new List<BreakValueProperty>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each pair below wraps one private create or set method; there is no pair for axis ids,
        // which come only from the XML or from finish.
        this.wireframeFactory = new BoolElement.ValueFactory()
        {
            @Override
            public BoolElement create()
            {
                return createWireframe();
            }
        };

        this.wireframeSetter = new BoolElement.ValueSetter()
        {
            @Override
            public void apply(BoolElement newValue)
            {
                setWireframe(newValue);
            }
        };

        this.seriesFactory = new SeriesBase.SeriesFactory()
        {

            @Override
            public SeriesBase create()
            {
                return createSeries();
            }
        };

        this.seriesSetter = new ChartSeries3.ChartSeriesSetter()
        {

            @Override
            public void assign(ChartSeries3 series)
            {
                addSeries(series);
            }
        };

        this.bandFormatsFactory = new Cell3DBase.Cell3DFactory()
        {
            @Override
            public Cell3DBase create()
            {
                return createBandFormats();
            }
        };

        this.bandFormatsSetter = new Cell3DBase.Cell3DSetter()
        {
            @Override
            public void apply(Cell3DBase cell3D)
            {
                setBandFormats(cell3D);
            }
        };

        this.extensionListFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtensionList();
            }
        };

        this.extensionListSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase extension)
            {
                setExtensionList(extension);
            }
        };
    }

    @Override
    protected void finish()
    {
        // Three new ids are appended each time finish runs, after any ids already in the list, so
        // once finish has run, getAxId0 to getAxId2 find at least three entries.
        this.axIds.addItem(new BreakValueProperty());
        this.axIds.addItem(new BreakValueProperty());
        this.axIds.addItem(new BreakValueProperty());
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Optional children are written only when present, in the same order as ELEMENT_NAMES.
        if (wireframe != null)
            wireframe.writeElement("c", writer, "wireframe");

        for (ChartSeries3 seriesItem : series)
            seriesItem.writeElement("c", writer, "ser");

        if (bandFormats != null)
            bandFormats.writeTo("c", writer, "bandFmts");


        // Exactly three axId elements are written, taken from entries 0, 1 and 2; entries past
        // index 2 are not written.
        getAxId0().writeElement("c", writer, "axId");
        getAxId1().writeElement("c", writer, "axId");
        getAxId2().writeElement("c", writer, "axId");

        if (extensionList != null)
            extensionList.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    public BoolElement.ValueFactory getWireframeFactory()
    {
        return wireframeFactory;
    }

    public BoolElement.ValueSetter getWireframeSetter()
    {
        return wireframeSetter;
    }

    private BoolElement createWireframe()
    {
        // Only one wireframe can be created; a second createWireframe throws SystemException,
        // while setWireframe overwrites freely.
        if (this.wireframe != null)
            throw new SystemException("Only one <wireframe> element can be added.");

        this.wireframe = new BoolElement();
        return this.wireframe;
    }

    private void setWireframe(BoolElement newWireframe)
    {
        this.wireframe = newWireframe;
    }

    @Override
    public SeriesBase.SeriesFactory getSeriesFactory()
    {
        return seriesFactory;
    }

    public ChartSeries3.ChartSeriesSetter getSeriesSetter()
    {
        return seriesSetter;
    }

    private SeriesBase createSeries()
    {
        // The series is appended before it is returned, so later changes by the caller reach
        // writeElement.
        ChartSeries3 created = new ChartSeries3();
        this.series.addItem(created);
        return created;
    }

    private void addSeries(ChartSeries3 newSeries)
    {
        this.series.addItem(newSeries);
    }


    public Cell3DBase.Cell3DFactory getBandFormatsFactory()
    {
        return bandFormatsFactory;
    }

    public Cell3DBase.Cell3DSetter getBandFormatsSetter()
    {
        return bandFormatsSetter;
    }

    private Cell3DBase createBandFormats()
    {
        // A second createBandFormats throws SystemException; setBandFormats replaces without a
        // check.
        if (this.bandFormats != null)
            throw new SystemException("Only one <bandFmts> element can be added.");

        this.bandFormats = new BandFormats();
        return this.bandFormats;
    }

    private void setBandFormats(Cell3DBase bandFormats)
    {
        // Throws ClassCastException for any Cell3DBase that is not a BandFormats.
        this.bandFormats = (BandFormats) bandFormats;
    }

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory()
    {
        return extensionListFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extensionListSetter;
    }

    private ExtensionBase createExtensionList()
    {
        // Only one extension list may be created; the setter below bypasses this guard.
        if (this.extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");

        this.extensionList = new ExtensionList2();
        return this.extensionList;
    }

    private void setExtensionList(ExtensionBase extensionList)
    {
        // Throws ClassCastException for any ExtensionBase that is not an ExtensionList2.
        this.extensionList = (ExtensionList2) extensionList;
    }

    public BoolElement getWireframe()
    {
        return wireframe;
    }

    @Override
    public SeriesBase[] getSeries()
    {
        // Typed as SeriesBase[] but holds ChartSeries3 items; an empty list gives a zero-length
        // array.
        return series.toArray(new ChartSeries3[0]);
    }

    public BandFormats getBandFormats()
    {
        return bandFormats;
    }

    public BreakValueProperty getAxId0()
    {
        // The three getters read the fixed positions 0, 1 and 2, so axIds needs that many entries,
        // as finish supplies.
        return axIds.get_Item(0);
    }

    public BreakValueProperty getAxId1()
    {
        return axIds.get_Item(1);
    }

    public BreakValueProperty getAxId2()
    {
        return axIds.get_Item(2);
    }

    @Override
    public ExtensionBase getExtLst()
    {
        return extensionList;
    }

    public static abstract class SurfaceChart3DHandler extends MulticastDelegate
    {
        public abstract void handle(SurfaceChart3D point);

        /**
         * Returns the AsyncResult that finish takes to complete the call; handle runs on the
         * captured chart.
         */
        public final AsyncResult schedule(final SurfaceChart3D point, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    SurfaceChart3DHandler.this.handle(point);
                }
            });
        }

        public final void finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

}
