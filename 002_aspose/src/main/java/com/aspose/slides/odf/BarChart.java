/*
 * Holds a bar chart group read from or written as chart XML. readElement walks the child elements
 * and sends each one, by its position in CHILD_NAMES, to a typed field or list, and writeElement
 * emits them back in that same order. Single children live in nullable fields, while ser and axId
 * children build up in lists that reset creates. initCallbacks wraps the private create and set
 * methods in delegate objects exposed through public getters, so a group can be built piece by
 * piece. The create method for each single child throws if that child already exists, while the
 * series and axis-id creators only append.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;

public class BarChart extends ChartGroupBase
{
    /**
     * Each name's position is the case number in readElement's switch, so reordering or inserting
     * a name shifts every case after it; writeElement also emits children in this order.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "gapDepth", "shape", "axId", "extLst");

    private BarDirection                 barDir;                     // <c:barDir>
    private Grouping                     grouping;                   // <c:grouping>
    private BoolElement                  varyColors;                 // <c:varyColors>
    private List<BarSeries>     series;                     // <c:ser>
    private DataLabels                   dLbls;                      // <c:dLbls>
    private IntElement                   gapWidth;                   // <c:gapWidth>
    private IntElement                   gapDepth;                   // <c:gapDepth>
    private BoxValueProperty                      shape;                      // <c:shape>
    private List<BreakValueProperty> axIds;                      // <c:axId>
    private ExtensionList2               extLst;                     // <c:extLst>

    @Override
    @SuppressWarnings("fallthrough")
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops at the end tag carrying this element's own name rather than at
        // the end tag of some child.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children to read.
        if(reader.isEmptyElement())
            return;

        boolean unknown = false;
        // The flag is set only after reader.skip(), and while it is set the loop keeps going as
        // long as the reader is not at end of file, even when hasMoreContent reports false.
        while ((unknown && !reader.isEof()) || reader.hasMoreContent())
        {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName))
                return;

            unknown = false;

            // node type 1: element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // A repeated single child keeps the last occurrence, so two <gapWidth> elements leave
            // the second in gapWidth; repeated <ser> or <axId> elements are all kept, in document
            // order.
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:  this.barDir = new BarDirection(reader);     break;
                case 1:  this.grouping = new Grouping(reader);       break;
                case 2:  this.varyColors = new BoolElement(reader);  break;
                case 3:  this.series.addItem(new BarSeries(reader)); break;
                case 4:  this.dLbls = new DataLabels(reader);        break;
                case 5:  this.gapWidth = new IntElement(reader);     break;
                case 6:  this.gapDepth = new IntElement(reader);     break;
                case 7:  this.shape = new BoxValueProperty(reader);           break;
                case 8:  this.axIds.addItem(new BreakValueProperty(reader)); break;
                case 9:  this.extLst = new ExtensionList2(reader);   break;
                // Any child whose name is not one of the ten in CHILD_NAMES is passed to
                // reader.skip and otherwise ignored.
                default: reader.skip(); unknown = true;                            break;
            }
        }
    }

    /**
     * Reads nothing, so attributes on the bar chart element itself are not kept.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public BarChart(XmlReader reader) {
        super(reader);
    }

    public BarChart(){
        super();
    }

    @Override
    protected void reset() {
        // Both lists must exist before readElement, createSeries, addSeries, createAxId or addAxId
        // append to them and before writeElement iterates them; calling reset again drops any
        // series and axis ids gathered so far.
        series = new List<BarSeries>();
        axIds = new List<BreakValueProperty>();
    }

    @Override
    protected void initCallbacks() {
        // Every anonymous class calls back through BarChart.this, so each delegate returned by a
        // getter acts on the chart that built it.
        groupingFactory = new Grouping.GroupingSupplier() {
            @Override
            public Grouping createGrouping() { return BarChart.this.createGrouping(); }
        };
        groupingSetter = new Grouping.GroupingWriter() {
            @Override
            public void apply(Grouping c) { BarChart.this.setGrouping(c); }
        };
        varyColorsFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() { return BarChart.this.createVaryColors(); }
        };
        varyColorsSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement c) { BarChart.this.setVaryColors(c); }
        };
        seriesFactory = new SeriesBase.SeriesFactory() {
            @Override
            public SeriesBase create() { return BarChart.this.createSeries(); }
        };
        seriesSetter = new BarSeries.ChartSeriesOp() {
            @Override
            public void apply(BarSeries c) { BarChart.this.addSeries(c); }
        };
        dLblsFactory = new DataLabels.ResultGetter() {
            @Override
            public DataLabels get() { return BarChart.this.createDLbls(); }
        };
        dLblsSetter = new DataLabels.ValueSetter() {
            @Override
            public void apply(DataLabels c) { BarChart.this.setDLbls(c); }
        };
        gapWidthFactory = new IntElement.Producer() {
            @Override
            public IntElement produce() { return BarChart.this.createGapWidth(); }
        };
        gapWidthSetter = new IntElement.Applier() {
            @Override
            public void apply(IntElement c) { BarChart.this.setGapWidth(c); }
        };
        gapDepthFactory = new IntElement.Producer() {
            @Override
            public IntElement produce() { return BarChart.this.createGapDepth(); }
        };
        gapDepthSetter = new IntElement.Applier() {
            @Override
            public void apply(IntElement c) { BarChart.this.setGapDepth(c); }
        };
        shapeFactory = new BoxValueProperty.BoxResultProducer() {
            @Override
            public BoxValueProperty compute() { return BarChart.this.createShape(); }
        };
        shapeSetter = new BoxValueProperty.BoxExecutor() {
            @Override
            public void execute(BoxValueProperty c) { BarChart.this.setShape(c); }
        };
        axIdFactory = new BreakValueProperty.BreakResultProducer() {
            @Override
            public BreakValueProperty compute() { return BarChart.this.createAxId(); }
        };
        axIdSetter = new BreakValueProperty.BreakApplier() {
            @Override
            public void execute(BreakValueProperty c) { BarChart.this.addAxId(c); }
        };
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() { return BarChart.this.createExtLst(); }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase c) { BarChart.this.setExtLst(c); }
        };
    }

    @Override
    protected void finish() {
        // writeElement calls barDir.writeElement without a null check, so barDir must be non-null
        // before any write; this gives it a fresh BarDirection.
        barDir = new BarDirection();
    }

    @Override
    public void writeElement(
            String nsprefix,
            XmlWriter writer,
            String elementName
    ) {
        // Only the wrapper element uses the caller's prefix and name; every child is written with
        // prefix c. With only grouping set, two series and one axis id, the output is barDir,
        // grouping, ser, ser, axId.
        writer.writeStartElement(nsprefix, elementName, null);

        barDir.writeElement("c", writer, "barDir");
        // Optional children that are null are left out entirely rather than written empty.
        if (grouping != null)
            grouping.writeElement("c", writer, "grouping");
        if (varyColors != null)
            varyColors.writeElement("c", writer, "varyColors");
        // An empty series list writes no ser element at all.
        for (BarSeries item : series)
            item.writeElement("c", writer, "ser");
        if (dLbls != null)
            dLbls.writeElement("c", writer, "dLbls");
        if (gapWidth != null)
            gapWidth.writeElement("c", writer, "gapWidth");
        if (gapDepth != null)
            gapDepth.writeElement("c", writer, "gapDepth");
        if (shape != null)
            shape.writeElement("c", writer, "shape");
        for (BreakValueProperty item : axIds)
            item.writeElement("c", writer, "axId");
        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }


    private Grouping.GroupingSupplier groupingFactory;
    public Grouping.GroupingSupplier getGroupingFactory() { return groupingFactory; }
    private Grouping.GroupingWriter groupingSetter;
    public Grouping.GroupingWriter getGroupingSetter() { return groupingSetter; }

    /**
     * Creates and stores the grouping only when none is set yet; a second call, or a call after
     * readElement has found a <grouping>, throws SystemException, whereas setGrouping replaces the
     * value without any check.
     */
    private Grouping createGrouping()
    {
        if (this.grouping != null)
            throw new SystemException("Only one <grouping> element can be added.");
        this.grouping = new Grouping();
        return this.grouping;
    }

    private void setGrouping(Grouping grouping) { this.grouping = grouping; }

    private BoolElement.ValueFactory varyColorsFactory;
    public BoolElement.ValueFactory getVaryColorsFactory() { return varyColorsFactory; }
    private BoolElement.ValueSetter varyColorsSetter;
    public BoolElement.ValueSetter getVaryColorsSetter() { return varyColorsSetter; }

    /**
     * Same one-only rule as createGrouping, applied to varyColors.
     */
    private BoolElement createVaryColors()
    {
        if (this.varyColors != null)
            throw new SystemException("Only one <varyColors> element can be added.");
        this.varyColors = new BoolElement();
        return this.varyColors;
    }

    private void setVaryColors(BoolElement varyColors) { this.varyColors = varyColors; }

    private SeriesBase.SeriesFactory seriesFactory;
    @Override
    public SeriesBase.SeriesFactory getSeriesFactory() { return seriesFactory; }
    private BarSeries.ChartSeriesOp seriesSetter;
    public BarSeries.ChartSeriesOp getSeriesSetter() { return seriesSetter; }

    /**
     * Has no existence check, unlike the single-child creators: each call appends a new BarSeries,
     * so three calls lead to three <ser> elements on write.
     */
    private SeriesBase createSeries()
    {
        BarSeries s = new BarSeries();
        this.series.addItem(s);
        return s;
    }

    private void addSeries(BarSeries series) { this.series.addItem(series); }

    private DataLabels.ResultGetter dLblsFactory;
    public DataLabels.ResultGetter getDLblsFactory() { return dLblsFactory; }
    private DataLabels.ValueSetter dLblsSetter;
    public DataLabels.ValueSetter getDLblsSetter() { return dLblsSetter; }

    /**
     * Refuses a second DataLabels; setDLbls is the way to replace an existing one.
     */
    private DataLabels createDLbls()
    {
        if (this.dLbls != null)
            throw new SystemException("Only one <dLbls> element can be added.");
        this.dLbls = new DataLabels();
        return this.dLbls;
    }

    private void setDLbls(DataLabels dLbls) { this.dLbls = dLbls; }

    private IntElement.Producer gapWidthFactory;
    public IntElement.Producer getGapWidthFactory() { return gapWidthFactory; }
    private IntElement.Applier gapWidthSetter;
    public IntElement.Applier getGapWidthSetter() { return gapWidthSetter; }

    /**
     * Refuses a second gapWidth; setGapWidth overwrites unconditionally.
     */
    private IntElement createGapWidth()
    {
        if (this.gapWidth != null)
            throw new SystemException("Only one <gapWidth> element can be added.");
        this.gapWidth = new IntElement();
        return this.gapWidth;
    }

    private void setGapWidth(IntElement gapWidth) { this.gapWidth = gapWidth; }

    private IntElement.Producer gapDepthFactory;
    public IntElement.Producer getGapDepthFactory() { return gapDepthFactory; }
    private IntElement.Applier gapDepthSetter;
    public IntElement.Applier getGapDepthSetter() { return gapDepthSetter; }

    /**
     * Refuses a second gapDepth; setGapDepth overwrites unconditionally.
     */
    private IntElement createGapDepth()
    {
        if (this.gapDepth != null)
            throw new SystemException("Only one <gapDepth> element can be added.");
        this.gapDepth = new IntElement();
        return this.gapDepth;
    }

    private void setGapDepth(IntElement gapDepth) { this.gapDepth = gapDepth; }

    private BoxValueProperty.BoxResultProducer shapeFactory;
    public BoxValueProperty.BoxResultProducer getShapeFactory() { return shapeFactory; }
    private BoxValueProperty.BoxExecutor shapeSetter;
    public BoxValueProperty.BoxExecutor getShapeSetter() { return shapeSetter; }

    /**
     * Refuses a second shape; setShape overwrites unconditionally.
     */
    private BoxValueProperty createShape()
    {
        if (this.shape != null)
            throw new SystemException("Only one <shape> element can be added.");
        this.shape = new BoxValueProperty();
        return this.shape;
    }

    private void setShape(BoxValueProperty shape) { this.shape = shape; }

    private BreakValueProperty.BreakResultProducer axIdFactory;
    public BreakValueProperty.BreakResultProducer getAxIdFactory() { return axIdFactory; }
    private BreakValueProperty.BreakApplier axIdSetter;
    public BreakValueProperty.BreakApplier getAxIdSetter() { return axIdSetter; }

    /**
     * Appends like createSeries, so any number of axis ids can be created and all are written in
     * the order added.
     */
    private BreakValueProperty createAxId()
    {
        BreakValueProperty v = new BreakValueProperty();
        this.axIds.addItem(v);
        return v;
    }

    private void addAxId(BreakValueProperty axId) { this.axIds.addItem(axId); }

    private ExtensionBase.ExtensionFactory extLstFactory;
    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() { return extLstFactory; }
    private ExtensionBase.ExtensionSetter extLstSetter;
    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter() { return extLstSetter; }

    /**
     * Always builds an ExtensionList2, the type the extLst field and readElement use.
     */
    private ExtensionBase createExtLst()
    {
        if (this.extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");
        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * The cast makes an ExtensionBase of any other subtype fail here with ClassCastException; a
     * null passes the cast and clears extLst.
     */
    private void setExtLst(ExtensionBase extLst) { this.extLst = (ExtensionList2) extLst; }


    public BarDirection getBarDir() { return barDir; }
    public Grouping getGrouping() { return grouping; }
    public BoolElement getVaryColors() { return varyColors; }
    @Override
    public SeriesBase[] getSeries() {
        // Returns the series as an array in the order they were read or added.
        return series.toArray(new BarSeries[0]);
    }
    public DataLabels getDLbls() { return dLbls; }
    public IntElement getGapWidth() { return gapWidth; }
    public IntElement getGapDepth() { return gapDepth; }
    public BoxValueProperty getShape() { return shape; }
    public BreakValueProperty[] getAxIds() {
        return axIds.toArray(new BreakValueProperty[0]);
    }
    @Override
    public ExtensionBase getExtLst() { return extLst; }


    /**
     * Wraps apply in an AsyncCall started by AsyncInvoker.beginInvoke; pass the AsyncResult that
     * createTask returns to run, which hands it to endInvoke together with this delegate.
     */
    public abstract static class BarChartSetter extends MulticastDelegate
    {
        public abstract void apply(BarChart c);

        public final AsyncResult createTask(final BarChart c, StreamContext context, Object state)
        {
            // The final local is what the anonymous AsyncCall calls, so invoke runs apply on this
            // setter with the chart given to createTask.
            final BarChartSetter setter = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    setter.apply(c);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
