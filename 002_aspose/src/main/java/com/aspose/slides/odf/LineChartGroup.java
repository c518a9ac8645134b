/*
 * Reads and writes a chart group element made of repeated ser children, optional dLbls, dropLines,
 * hiLowLines and upDownBars, two axId values and an optional extLst. readElement walks the child
 * elements and hands each known one to its own class, which parses its subtree from the same
 * reader. Code that builds a group without XML gets factory and setter callbacks from the getters,
 * and each callback forwards to a private create or set method on this instance. reset must run
 * before parsing or building because it allocates the lists. finish pads axIds so that
 * writeElement can always emit two axId children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LineChartGroup extends ChartGroupBase {
    /**
     * Callback taking a LineChartGroup: wrap starts apply on the given argument through
     * AsyncInvoker.beginInvoke and returns the handle, and finish passes that handle back to
     * AsyncInvoker.endInvoke to complete it.
     */
    public static abstract class LineChartGroupHandler extends MulticastDelegate {
        public abstract void apply(LineChartGroup arg);

        public final AsyncResult wrap(final LineChartGroup arg, StreamContext context, java.lang.Object asyncState) {

            // The anonymous AsyncCall captures arg, which is why it is final, and the enclosing
            // delegate, so the later invoke calls apply on exactly the object passed to wrap.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    LineChartGroupHandler.this.apply(arg);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Holds every ser child in the order it was read or added; it stays null until reset runs.
     */
    private List<LineSeries> series;
    private DataLabels dataLabels;
    private ChartShapeProps dropLines;
    private ChartShapeProps hiLowLines;
    private BarChart3 upDownBars;
    /**
     * Parsed and padded axis ids; only the entries at indexes 0 and 1 are ever returned or
     * written.
     */
    private List<BreakValueProperty> axIds;
    private ExtensionList2 extLst;

    /**
     * Built by initCallbacks; each object only forwards to the matching private create, add or set
     * method, so state changes still go through this instance.
     */
    private SeriesBase.SeriesFactory seriesFactory;
    private LineSeries.SeriesCallback seriesAdder;
    private DataLabels.ResultGetter dataLabelsFactory;
    private DataLabels.ValueSetter dataLabelsSetter;
    private ChartShapeProps.ShapePropsFactory dropLinesFactory;
    private ChartShapeProps.ShapePropsHandler dropLinesSetter;
    private ChartShapeProps.ShapePropsFactory hiLowLinesFactory;
    private ChartShapeProps.ShapePropsHandler hiLowLinesSetter;
    private BarChart3.BarChartSupplier upDownBarsFactory;
    private BarChart3.BarChartConsumer upDownBarsSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The position of each name is the case label readElement switches on (0 ser, 1 dLbls, through
     * 6 extLst), so reordering this array changes which class parses which child.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(new java.lang.String[]{"ser", "dLbls", "dropLines", "hiLowLines", "upDownBars", "axId", "extLst"});

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can stop at this element's own end tag and not at a child's.
        java.lang.String ancestorName = reader.getLocalName();
        onParseStart(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's next node.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isUnknownElement = false;
        // node type 1 is an element start, 15 an element end
        while ((isUnknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), ancestorName))) {
            isUnknownElement = false;
            switch (reader.getNodeType()) {
            case XmlNodeType.Element: {
                switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Each child constructor parses its own subtree from the reader; repeated ser
                    // and axId children are appended, while the single-valued ones below overwrite
                    // any earlier value.
                    LineSeries element = new LineSeries(reader);
                    series.addItem(element);
                    break;
                }
                case 1: {
                    // A second dLbls silently replaces the first here, whereas createDataLabels
                    // throws in that case.
                    dataLabels = new DataLabels(reader);
                    break;
                }
                case 2: {
                    dropLines = new ChartShapeProps(reader);
                    break;
                }
                case 3: {
                    hiLowLines = new ChartShapeProps(reader);
                    break;
                }
                case 4: {
                    upDownBars = new BarChart3(reader);
                    break;
                }
                case 5: {
                    BreakValueProperty element = new BreakValueProperty(reader);
                    axIds.addItem(element);
                    break;
                }
                case 6: {
                    extLst = new ExtensionList2(reader);
                    break;
                }
                default:
                    // Unrecognised children are skipped with their whole subtree, and the flag
                    // stops the next loop test from calling read() again.
                    reader.skip();
                    isUnknownElement = true;
                    break;
                }
                break;
            }
            }
        }
    }

    private void onParseStart(XmlReader reader) {
    }

    public LineChartGroup(XmlReader reader) {
        super(reader);
    }

    public LineChartGroup() {
    }

    /**
     * Allocates the lists that readElement, createSeries, addSeries and finish append to; without
     * this those calls fail on a null list.
     */
    @Override
    protected void reset() {
        series = new List<LineSeries>();
        axIds = new List<BreakValueProperty>();
    }

    @Override
    protected void initCallbacks() {
        seriesFactory = new SeriesBase.SeriesFactory() {
            @Override
            public SeriesBase create() {
                return createSeries();
            }
        };
        seriesAdder = new LineSeries.SeriesCallback() {
            @Override
            public void handle(LineSeries arg) {
                addSeries(arg);
            }
        };
        dataLabelsFactory = new DataLabels.ResultGetter() {
            @Override
            public DataLabels get() {
                return createDataLabels();
            }
        };
        dataLabelsSetter = new DataLabels.ValueSetter() {
            @Override
            public void apply(DataLabels arg) {
                setDataLabels(arg);
            }
        };
        dropLinesFactory = new ChartShapeProps.ShapePropsFactory() {
            @Override
            public ChartShapeProps create() {
                return createDropLines();
            }
        };
        dropLinesSetter = new ChartShapeProps.ShapePropsHandler() {
            @Override
            public void handle(ChartShapeProps arg) {
                setDropLines(arg);
            }
        };
        hiLowLinesFactory = new ChartShapeProps.ShapePropsFactory() {
            @Override
            public ChartShapeProps create() {
                return createHiLowLines();
            }
        };
        hiLowLinesSetter = new ChartShapeProps.ShapePropsHandler() {
            @Override
            public void handle(ChartShapeProps arg) {
                setHiLowLines(arg);
            }
        };
        upDownBarsFactory = new BarChart3.BarChartSupplier() {
            @Override
            public BarChart3 get() {
                return createUpDownBars();
            }
        };
        upDownBarsSetter = new BarChart3.BarChartConsumer() {
            @Override
            public void accept(BarChart3 arg) {
                setUpDownBars(arg);
            }
        };
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase arg) {
                setExtLst(arg);
            }
        };
    }

    /**
     * Appends two default ids after any parsed ones. The getters read indexes 0 and 1, so two
     * parsed ids win, one parsed id is paired with a default at index 1, and none gives two
     * defaults; with three parsed, the defaults land at indexes 3 and 4 and are never used.
     */
    @Override
    protected void finish() {
        axIds.addItem(new BreakValueProperty());
        axIds.addItem(new BreakValueProperty());
    }

    @Override
    public void writeElement(java.lang.String chartNs, XmlWriter writer, java.lang.String chartType) {
        // chartType becomes the element name; children follow in a fixed order: each ser, then the
        // optional single-valued children, the two axId, then extLst.
        writer.writeStartElement(chartNs, chartType, null);

        for (LineSeries item : series) {
            item.writeElement("c", writer, "ser");
        }

        if (dataLabels != null) {
            dataLabels.writeElement("c", writer, "dLbls");
        }
        if (dropLines != null) {
            dropLines.writeElement("c", writer, "dropLines");
        }
        if (hiLowLines != null) {
            hiLowLines.writeElement("c", writer, "hiLowLines");
        }
        if (upDownBars != null) {
            upDownBars.writeElement("c", writer, "upDownBars");
        }

        // Both axId elements are written on every call, which needs at least two list entries, as
        // finish provides once it has run.
        getAxIdFirst().writeElement("c", writer, "axId");
        getAxIdSecond().writeElement("c", writer, "axId");

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    public SeriesBase.SeriesFactory getSeriesFactory() {
        return seriesFactory;
    }

    public LineSeries.SeriesCallback getSeriesAdder() {
        return seriesAdder;
    }

    /**
     * Unlike the single-valued factories there is no limit; the new series is added to the list
     * before it is returned, so the caller fills it in place.
     */
    private SeriesBase createSeries() {
        LineSeries series1 = new LineSeries();
        series.addItem(series1);
        return series1;
    }

    private void addSeries(LineSeries value) {
        series.addItem(value);
    }

    public DataLabels.ResultGetter getDataLabelsFactory() {
        return dataLabelsFactory;
    }

    public DataLabels.ValueSetter getDataLabelsSetter() {
        return dataLabelsSetter;
    }

    /**
     * Throws if dLbls already exists, so at most one can come from this factory; setDataLabels
     * bypasses that check and may replace it or set null.
     */
    private DataLabels createDataLabels() {
        if (dataLabels != null) {
            throw new SystemException("Only one <dLbls> element can be added.");
        }
        dataLabels = new DataLabels();
        return dataLabels;
    }

    private void setDataLabels(DataLabels value) {
        dataLabels = value;
    }

    public ChartShapeProps.ShapePropsFactory getDropLinesFactory() {
        return dropLinesFactory;
    }

    public ChartShapeProps.ShapePropsHandler getDropLinesSetter() {
        return dropLinesSetter;
    }

    /**
     * Same rule as createDataLabels: a second call throws, while setDropLines overwrites
     * unconditionally.
     */
    private ChartShapeProps createDropLines() {
        if (dropLines != null) {
            throw new SystemException("Only one <dropLines> element can be added.");
        }
        dropLines = new ChartShapeProps();
        return dropLines;
    }

    private void setDropLines(ChartShapeProps value) {
        dropLines = value;
    }

    public ChartShapeProps.ShapePropsFactory getHiLowLinesFactory() {
        return hiLowLinesFactory;
    }

    public ChartShapeProps.ShapePropsHandler getHiLowLinesSetter() {
        return hiLowLinesSetter;
    }

    /**
     * A second call throws; setHiLowLines may still overwrite the existing value.
     */
    private ChartShapeProps createHiLowLines() {
        if (hiLowLines != null) {
            throw new SystemException("Only one <hiLowLines> element can be added.");
        }
        hiLowLines = new ChartShapeProps();
        return hiLowLines;
    }

    private void setHiLowLines(ChartShapeProps value) {
        hiLowLines = value;
    }

    public BarChart3.BarChartSupplier getUpDownBarsFactory() {
        return upDownBarsFactory;
    }

    public BarChart3.BarChartConsumer getUpDownBarsSetter() {
        return upDownBarsSetter;
    }

    /**
     * A second call throws; setUpDownBars may still overwrite the existing value.
     */
    private BarChart3 createUpDownBars() {
        if (upDownBars != null) {
            throw new SystemException("Only one <upDownBars> element can be added.");
        }
        upDownBars = new BarChart3();
        return upDownBars;
    }

    private void setUpDownBars(BarChart3 value) {
        upDownBars = value;
    }

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * A second call throws; the new object is an ExtensionList2, the only type setExtLst accepts.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast means any ExtensionBase that is not an ExtensionList2 raises ClassCastException;
     * null passes and clears the field.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList2) value;
    }

    /**
     * The array is typed LineSeries[] and keeps list order, so callers may cast elements back to
     * LineSeries.
     */
    @Override
    public SeriesBase[] getSeries() {
        return series.toArray(new LineSeries[0]);
    }

    public DataLabels getDataLabels() {
        return dataLabels;
    }

    public ChartShapeProps getDropLines() {
        return dropLines;
    }

    public ChartShapeProps getHiLowLines() {
        return hiLowLines;
    }

    public BarChart3 getUpDownBars() {
        return upDownBars;
    }

    /**
     * Throws if axIds has no entries, as when finish has not run and no axId was parsed.
     */
    public BreakValueProperty getAxIdFirst() {
        return axIds.get_Item(0);
    }

    public BreakValueProperty getAxIdSecond() {
        return axIds.get_Item(1);
    }

    @Override
    public ExtensionBase getExtLst() {
        return extLst;
    }
}
