/*
 * Holds one 3D area chart group for chart XML. readElement fills the child fields from an
 * XmlReader in a single pass, and writeElement writes them back under the "c" prefix in the same
 * order that childOrder lists. initCallbacks builds factory and setter objects that send outside
 * creation or replacement of each child to private methods on this instance. The series and axIds
 * lists exist only after reset has run. writeElement needs grouping to be set and at least three
 * axIds entries, and finish supplies defaults for both.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class AreaChart3D extends ChartGroupBase {
    private StandardElement grouping;
    private BoolElement varyColors;
    /**
     * Series in document order. readElement, createSeries and addSeries all append here, and
     * writeElement writes each entry as one "ser" element.
     */
    private List<LineSeries> series;
    private DataLabels dataLabels;
    private ChartShapeProps dropLines;
    private GapDepth gapDepth;
    /**
     * Axis id entries in the order they were read, followed by any that finish appends.
     * writeElement reads only indexes 0 to 2, so it needs at least three, and any entry past the
     * third is never written.
     */
    private List<BreakValueProperty> axIds;
    private ExtensionList2 extLst;

    /**
     * The factory and setter pairs below are built by initCallbacks and handed out by the public
     * getters. Each one forwards to a private create or set method on this instance, and all of
     * them stay null until initCallbacks has run.
     */
    private BoolElement.ValueFactory varyColorsFactory;
    private BoolElement.ValueSetter varyColorsSetter;
    private SeriesBase.SeriesFactory seriesFactory;
    private LineSeries.SeriesCallback seriesSetter;
    private DataLabels.ResultGetter dataLabelsFactory;
    private DataLabels.ValueSetter dataLabelsSetter;
    private ChartShapeProps.ShapePropsFactory dropLinesFactory;
    private ChartShapeProps.ShapePropsHandler dropLinesSetter;
    private GapDepth.Producer gapDepthFactory;
    private GapDepth.Applier gapDepthSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Each name's position here is the case label that readElement switches on. Reordering or
     * inserting a name means renumbering those cases, and a name not in this list falls to the
     * default branch.
     */
    private static final NameIndex childOrder = new NameIndex("grouping",
            "varyColors", "ser", "dLbls", "dropLines", "gapDepth",
            "axId", "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept before reading starts so the loop stops only at a closing tag that
        // carries this same name.
        String endTag = reader.getName();
        readHeader(reader);

        // A self-closing element has no children and no closing tag to wait for, so the fields and
        // lists stay as they were before the call.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after an unknown child is skipped. The next pass then tests isEnd and does not call
        // hasNext, so it examines the position that skip left; the flag is cleared at the top of
        // every pass.
        boolean unsupported = false;

        while ((unsupported && !reader.isEnd()) || reader.hasNext()) {
            unsupported = false;

            // stop at the closing tag of this element
            if ((reader.getEventType() == 15)
                    && StringHelper.equals(reader.getName(), endTag)) {
                return;

            } else if (reader.getEventType() == 1) {
                // Each known child is built from the reader by its own constructor, and continue
                // returns to the loop test. A repeated single child such as grouping or gapDepth
                // replaces the earlier one, while every repeated ser and axId is kept.
                switch (childOrder.indexOf(reader.getName())) {
                    case 0:
                        grouping = new StandardElement(reader);
                        continue;

                    case 1:
                        varyColors = new BoolElement(reader);
                        continue;

                    case 2:
                        {
                            LineSeries item = new LineSeries(reader);
                            series.addItem(item);
                            continue;
                        }

                    case 3:
                        dataLabels = new DataLabels(reader);
                        continue;

                    case 4:
                        dropLines = new ChartShapeProps(reader);
                        continue;

                    case 5:
                        gapDepth = new GapDepth(reader);
                        continue;

                    case 6:
                        {
                            BreakValueProperty item = new BreakValueProperty(reader);
                            axIds.addItem(item);
                            continue;
                        }

                    case 7:
                        extLst = new ExtensionList2(reader);
                        continue;

                    // Children whose names are not in childOrder are skipped whole, so they are
                    // lost on output instead of failing the read.
                    default:
                        reader.skip();
                        unsupported = true;
                }
            }
        }
    }

    /**
     * Has an empty body, so nothing from the opening tag is read or stored.
     */
    private void readHeader(XmlReader reader) {
    }

    public AreaChart3D(XmlReader reader) {
        super(reader);
    }

    public AreaChart3D() {
    }

    @Override
    protected void reset() {
        // This is the only place in the class that creates these two lists. readElement,
        // createSeries, addSeries and finish all append to them, so this must run before any of
        // those.
        series = new List<LineSeries>();
        axIds = new List<BreakValueProperty>();
    }

    @Override
    protected void initCallbacks() {
        // Every adapter calls back through AreaChart3D.this, so a child made through these
        // factories goes through the same only-one checks as the private create methods.
        varyColorsFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return AreaChart3D.this.createVaryColors();
            }
        };

        varyColorsSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement value) {
                AreaChart3D.this.setVaryColors(value);
            }
        };

        seriesFactory = new SeriesBase.SeriesFactory() {
            @Override
            public SeriesBase create() {
                return AreaChart3D.this.createSeries();
            }
        };

        seriesSetter = new LineSeries.SeriesCallback() {
            @Override
            public void handle(LineSeries series) {
                AreaChart3D.this.addSeries(series);
            }
        };

        dataLabelsFactory = new DataLabels.ResultGetter() {
            @Override
            public DataLabels get() {
                return AreaChart3D.this.createDataLabels();
            }
        };

        dataLabelsSetter = new DataLabels.ValueSetter() {
            @Override
            public void apply(DataLabels value) {
                AreaChart3D.this.setDataLabels(value);
            }
        };

        dropLinesFactory = new ChartShapeProps.ShapePropsFactory() {
            @Override
            public ChartShapeProps create() {
                return AreaChart3D.this.createDropLines();
            }
        };

        dropLinesSetter = new ChartShapeProps.ShapePropsHandler() {
            @Override
            public void handle(ChartShapeProps value) {
                AreaChart3D.this.setDropLines(value);
            }
        };

        gapDepthFactory = new GapDepth.Producer() {
            @Override
            public GapDepth produce() {
                return AreaChart3D.this.createGapDepth();
            }
        };

        gapDepthSetter = new GapDepth.Applier() {
            @Override
            public void apply(GapDepth value) {
                AreaChart3D.this.setGapDepth(value);
            }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return AreaChart3D.this.createExtLst();
            }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                AreaChart3D.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
        // Replaces any grouping that was read with a default, and appends three default axis ids
        // after any that are already present. With two ids already read, for example, writeElement
        // emits those two followed by the first default.
        this.grouping = new StandardElement();
        axIds.addItem(new BreakValueProperty());
        axIds.addItem(new BreakValueProperty());
        axIds.addItem(new BreakValueProperty());
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The outer element uses the prefix and name the caller passes in. Optional children that
        // are null are left out entirely.
        writer.writeStartElement(prefix, name, null);

        // Written without a null check, so grouping must have been read or set by finish before
        // this call.
        grouping.writeElement("c", writer, "grouping");

        if (varyColors != null) {
            varyColors.writeElement("c", writer, "varyColors");
        }

        for (LineSeries item : series) {
            item.writeElement("c", writer, "ser");
        }

        if (dataLabels != null) {
            dataLabels.writeElement("c", writer, "dLbls");
        }

        if (dropLines != null) {
            dropLines.writeElement("c", writer, "dropLines");
        }

        if (gapDepth != null) {
            gapDepth.writeElement("c", writer, "gapDepth");
        }

        // Exactly three axId elements are written, however many entries axIds holds.
        getFirstAxId().writeElement("c", writer, "axId");
        getSecondAxId().writeElement("c", writer, "axId");
        getThirdAxId().writeElement("c", writer, "axId");

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public BoolElement.ValueFactory getVaryColorsFactory() {
        return varyColorsFactory;
    }

    public BoolElement.ValueSetter getVaryColorsSetter() {
        return varyColorsSetter;
    }

    /**
     * Creates and stores the child, then returns it for the caller to fill. A second call throws
     * SystemException, while setVaryColors overwrites without any check, and setting null drops
     * the element from the output.
     */
    private BoolElement createVaryColors() {
        if (this.varyColors != null) {
            throw new SystemException("Only one <varyColors> element can be added.");
        }
        this.varyColors = new BoolElement();
        return this.varyColors;
    }

    private void setVaryColors(BoolElement value) {
        this.varyColors = value;
    }

    @Override
    public SeriesBase.SeriesFactory getSeriesFactory() {
        return seriesFactory;
    }

    public LineSeries.SeriesCallback getSeriesSetter() {
        return seriesSetter;
    }

    /**
     * Unlike the other create methods this has no limit. Each call appends a new LineSeries and
     * returns it typed as SeriesBase.
     */
    private SeriesBase createSeries() {
        LineSeries item = new LineSeries();
        this.series.addItem(item);
        return item;
    }

    /**
     * Appends without looking for the same object already in the list, so a series added twice is
     * also written twice.
     */
    private void addSeries(LineSeries series) {
        this.series.addItem(series);
    }

    public DataLabels.ResultGetter getDataLabelsFactory() {
        return dataLabelsFactory;
    }

    public DataLabels.ValueSetter getDataLabelsSetter() {
        return dataLabelsSetter;
    }

    private DataLabels createDataLabels() {
        if (this.dataLabels != null) {
            throw new SystemException("Only one <dLbls> element can be added.");
        }
        this.dataLabels = new DataLabels();
        return this.dataLabels;
    }

    private void setDataLabels(DataLabels value) {
        this.dataLabels = value;
    }

    public ChartShapeProps.ShapePropsFactory getDropLinesFactory() {
        return dropLinesFactory;
    }

    public ChartShapeProps.ShapePropsHandler getDropLinesSetter() {
        return dropLinesSetter;
    }

    private ChartShapeProps createDropLines() {
        if (this.dropLines != null) {
            throw new SystemException("Only one <dropLines> element can be added.");
        }
        this.dropLines = new ChartShapeProps();
        return this.dropLines;
    }

    private void setDropLines(ChartShapeProps value) {
        this.dropLines = value;
    }

    public GapDepth.Producer getGapDepthFactory() {
        return gapDepthFactory;
    }

    public GapDepth.Applier getGapDepthSetter() {
        return gapDepthSetter;
    }

    private GapDepth createGapDepth() {
        if (this.gapDepth != null) {
            throw new SystemException("Only one <gapDepth> element can be added.");
        }
        this.gapDepth = new GapDepth();
        return this.gapDepth;
    }

    private void setGapDepth(GapDepth value) {
        this.gapDepth = value;
    }

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        if (this.extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * The cast means any ExtensionBase that is not an ExtensionList2 throws ClassCastException
     * here. A null value passes the cast and is stored.
     */
    private void setExtLst(ExtensionBase value) {
        this.extLst = (ExtensionList2)value;
    }

    public StandardElement getGrouping() {
        return grouping;
    }

    public BoolElement getVaryColors() {
        return varyColors;
    }

    @Override
    public SeriesBase[] getSeries() {
        // The array's runtime type is LineSeries[], while callers see it through the SeriesBase[]
        // signature of the override.
        return series.toArray(new LineSeries[0]);
    }

    public DataLabels getDataLabels() {
        return dataLabels;
    }

    public ChartShapeProps getDropLines() {
        return dropLines;
    }

    public GapDepth getGapDepth() {
        return gapDepth;
    }

    /**
     * Uses a fixed index into axIds. This getter and the next two depend on reading or finish
     * having supplied enough entries.
     */
    public BreakValueProperty getFirstAxId() {
        return axIds.get_Item(0);
    }

    public BreakValueProperty getSecondAxId() {
        return axIds.get_Item(1);
    }

    public BreakValueProperty getThirdAxId() {
        return axIds.get_Item(2);
    }

    @Override
    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate taking an AreaChart3D. wrap hands AsyncInvoker.beginInvoke an AsyncCall that runs
     * handle(target) with the given context and state. finish then passes the AsyncResult returned
     * by that wrap to endInvoke on this same handler.
     */
    public static abstract class ChartElementHandler extends MulticastDelegate {
        public abstract void handle(AreaChart3D target);

        public final AsyncResult wrap(final AreaChart3D target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartElementHandler.this.handle(target);
                }
            } );
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
