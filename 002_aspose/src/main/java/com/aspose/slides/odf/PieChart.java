/*
 * Reads and writes a pie chart group whose children all use the namespace argument "c", with any
 * number of series and at most one copy of each other child. readElement walks the child start
 * tags, looks each name up in ELEMENT_NAMES, builds each child from the same reader, appends every
 * ser to a list and skips unknown tags. reset allocates that series list, and initCallbacks builds
 * factory and setter pairs whose create methods refuse a second copy of a single child, while
 * series can be added without limit. writeElement emits the non-null children in a fixed order,
 * and PieChartReader runs a call that takes a PieChart through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 Chart group element with the child elements varyColors, ser, dLbls, firstSliceAng, holeSize and extLst.
 */
public class PieChart extends ChartGroupBase {
    /**
     * Single children default to null, and writeElement writes nothing for one that is null.
     */
    private BoolElement varyColors;
    /**
     * Holds the series in the order they were added. reset creates the list, and readElement,
     * createSeries and addSeries all append to it, so reset must have run before any of them or
     * the append fails on null.
     */
    private com.aspose.slides.Collections.Generic.List<ChartSeries2> series;
    private DataLabels dataLabels;
    private OffsetValue firstSliceAngle;
    private HoleSize holeSize;
    private ExtensionList2 extLst;

    /**
     * These fields hold the factory and setter pairs built in initCallbacks; the public getters
     * return null until that method has run.
     */
    private BoolElement.ValueFactory varyColorsFactory;
    private BoolElement.ValueSetter varyColorsSetter;
    /**
     * Series use a factory and an adder instead of a setter, because there is no single value to
     * replace, only items to append.
     */
    private SeriesBase.SeriesFactory seriesFactory;
    private ChartSeries2.SeriesAssigner seriesAdder;
    private DataLabels.ResultGetter dataLabelsFactory;
    private DataLabels.ValueSetter dataLabelsSetter;
    private OffsetValue.Producer firstSliceFactory;
    private OffsetValue.Applier firstSliceSetter;
    private HoleSize.Producer holeSizeFactory;
    private HoleSize.Applier holeSizeSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The position of each name is its case label in readElement, with ser at 1 and extLst at 5.
     */
    private static final NameIndex ELEMENT_NAMES
            = new NameIndex("varyColors", "ser", "dLbls", "firstSliceAng", "holeSize", "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        // The start tag's name is taken before the loop moves the reader, because the loop ends
        // only on an end tag (event 15) with this same name.
        final String ELEMENT_NAME = reader.getName();
        boolean skipChildElement = false;

        readAttributes(reader);

        // A self-closing element has no children and no end tag for the loop to stop on.
        if (reader.isEmptyElement()) {
            return;
        }

        // Event type 1 is a start element, 15 an end element.
        while ((skipChildElement && !reader.isEof() || reader.hasNext())
                && !(reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), ELEMENT_NAME))) {
            // The flag is true only on the pass after reader.skip(); while it is true and the
            // reader is not at end of file, the condition skips hasNext and examines the node the
            // skip left the reader on.
            skipChildElement = false;

            // Only start tags (event 1) are handled; other event types match no case.
            switch (reader.getEventType()) {
                case 1:
                    switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                        case 0:
                            varyColors = new BoolElement(reader);
                            break;
                        // Every ser tag becomes a new ChartSeries2 appended to the list, so three
                        // ser tags give three series in read order. The other children are single
                        // fields, where a repeated tag overwrites the earlier one.
                        case 1:
                            ChartSeries2 chartSeries = new ChartSeries2(reader);
                            series.addItem(chartSeries);
                            break;
                        case 2:
                            dataLabels = new DataLabels(reader);
                            break;
                        case 3:
                            firstSliceAngle = new OffsetValue(reader);
                            break;
                        case 4:
                            holeSize = new HoleSize(reader);
                            break;
                        case 5:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            // An unknown child is skipped whole, and the flag lets the loop
                            // examine the node that follows it.
                            reader.skip();
                            skipChildElement = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     Creates a new instance of {@link PieChart} by specified {@link XmlReader}.

     @param reader The XML reader.
     */
    public PieChart(XmlReader reader) {
        super(reader);
    }

    /**
     Creates a new instance of {@link PieChart}.
     */
    public PieChart() {
    }

    @Override
    protected void reset() {
        // Each call creates a new empty list, dropping any series held before.
        series = new com.aspose.slides.Collections.Generic.List<ChartSeries2>();
    }

    @Override
    protected void initCallbacks() {
        varyColorsFactory = new BoolElement.ValueFactory() {

            @Override
            public BoolElement create() {
                return createVaryColors();
            }
        };

        varyColorsSetter = new BoolElement.ValueSetter() {

            @Override
            public void apply(BoolElement varyColors) {
                setVaryColors(varyColors);
            }
        };

        // createSeries already appends the series it returns, so also passing that object to
        // seriesAdder would put it in the list twice.
        seriesFactory = new SeriesBase.SeriesFactory() {

            @Override
            public SeriesBase create() {
                return createSeries();
            }
        };

        seriesAdder = new ChartSeries2.SeriesAssigner() {

            @Override
            public void apply(ChartSeries2 series) {
                addSeries(series);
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
            public void apply(DataLabels dataLabels) {
                setDataLabels(dataLabels);
            }
        };

        firstSliceFactory = new OffsetValue.Producer() {

            @Override
            public OffsetValue produce() {
                return createFirstSliceAngle();
            }
        };

        firstSliceSetter = new OffsetValue.Applier() {

            @Override
            public void apply(OffsetValue angle) {
                setFirstSliceAngle(angle);
            }
        };

        holeSizeFactory = new HoleSize.Producer() {

            @Override
            public HoleSize produce() {
                return createHoleSize();
            }
        };

        holeSizeSetter = new HoleSize.Applier() {

            @Override
            public void apply(HoleSize holeSize) {
                setHoleSize(holeSize);
            }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {

            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };

        // setExtLst casts the argument to ExtensionList2, so any other ExtensionBase subtype
        // throws ClassCastException.
        extLstSetter = new ExtensionBase.ExtensionSetter() {

            @Override
            public void apply(ExtensionBase extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * No child is required here, so nothing is filled in afterwards, unlike ErrorBars.finish.
     */
    @Override
    protected void finish() {
    }

    /**
     Write {@link PieChart} to specified {@link XmlWriter}.

     @param writer       The XML writer.
     @param namespace    The namespace for element.
     @param elementLocalName The local name for element.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementLocalName) {
        // Only the outer element uses the caller's namespace; every child is written with "c".
        writer.writeStartElement(namespace, elementLocalName, null);
        if (varyColors != null) {
            varyColors.writeElement("c", writer, "varyColors");
        }

        // Series are written in list order between varyColors and dLbls, and an empty list writes
        // no ser element.
        for (ChartSeries2 currentSeries : series) {
            currentSeries.writeElement("c", writer, "ser");
        }

        if (dataLabels != null) {
            dataLabels.writeElement("c", writer, "dLbls");
        }

        if (firstSliceAngle != null) {
            firstSliceAngle.writeElement("c", writer, "firstSliceAng");
        }

        // holeSize is written through writeTo instead of writeElement.
        if (holeSize != null) {
            holeSize.writeTo("c", writer, "holeSize");
        }

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     Gets the factory that creates the {@code c:varyColors} element.
     */
    public BoolElement.ValueFactory getVaryColorsFactory() {
        return varyColorsFactory;
    }

    /**
     Gets the setter that applies the {@code c:varyColors} element.
     */
    public BoolElement.ValueSetter getVaryColorsSetter() {
        return varyColorsSetter;
    }

    private BoolElement createVaryColors() {
        // A second call while varyColors is non-null throws SystemException instead of replacing
        // it.
        if (varyColors != null) {
            throw new SystemException("Only one <varyColors> element can be added.");
        }

        varyColors = new BoolElement();
        return varyColors;
    }

    private void setVaryColors(BoolElement varyColors) {
        this.varyColors = varyColors;
    }

    /**
     Gets the factory that creates a {@code c:ser} element.
     */
    @Override
    public SeriesBase.SeriesFactory getSeriesFactory() {
        return seriesFactory;
    }

    /**
     Gets the assigner that adds a {@code c:ser} element.
     */
    public ChartSeries2.SeriesAssigner getSeriesAdder() {
        return seriesAdder;
    }

    /**
     * There is no one-copy check here: each call makes a new ChartSeries2, appends it and returns
     * it, so the caller fills the instance that is already in the list.
     */
    private SeriesBase createSeries() {
        ChartSeries2 newSeries = new ChartSeries2();
        series.addItem(newSeries);
        return newSeries;
    }

    /**
     * Appends without checking for null or for a series that is already in the list.
     */
    private void addSeries(ChartSeries2 newSeries) {
        series.addItem(newSeries);
    }

    /**
     Gets the factory that creates the {@code c:dLbls} element.
     */
    public DataLabels.ResultGetter getDataLabelsFactory() {
        return dataLabelsFactory;
    }

    /**
     Gets the setter that applies the {@code c:dLbls} element.
     */
    public DataLabels.ValueSetter getDataLabelsSetter() {
        return dataLabelsSetter;
    }

    /**
     * Refuses a second dLbls; setDataLabels can still replace the existing one or clear it with
     * null.
     */
    private DataLabels createDataLabels() {
        if (dataLabels != null) {
            throw new SystemException("Only one <dLbls> element can be added.");
        }

        dataLabels = new DataLabels();
        return dataLabels;
    }

    private void setDataLabels(DataLabels dataLabels) {
        this.dataLabels = dataLabels;
    }

    /**
     Gets the factory that creates the {@code c:firstSliceAng} element.
     */
    public OffsetValue.Producer getFirstSliceFactory() {
        return firstSliceFactory;
    }

    /**
     Gets the setter that applies the {@code c:firstSliceAng} element.
     */
    public OffsetValue.Applier getFirstSliceSetter() {
        return firstSliceSetter;
    }

    /**
     * Refuses a second firstSliceAng and stores the new OffsetValue before returning it.
     */
    private OffsetValue createFirstSliceAngle() {
        if (firstSliceAngle != null) {
            throw new SystemException("Only one <firstSliceAng> element can be added.");
        }

        firstSliceAngle = new OffsetValue();
        return firstSliceAngle;
    }

    private void setFirstSliceAngle(OffsetValue firstSliceAngle) {
        this.firstSliceAngle = firstSliceAngle;
    }

    /**
     Gets the factory that creates the {@code c:holeSize} element.
     */
    public HoleSize.Producer getHoleSizeFactory() {
        return holeSizeFactory;
    }

    /**
     Gets the setter that applies the {@code c:holeSize} element.
     */
    public HoleSize.Applier getHoleSizeSetter() {
        return holeSizeSetter;
    }

    /**
     * Refuses a second holeSize in the same way.
     */
    private HoleSize createHoleSize() {
        if (holeSize != null) {
            throw new SystemException("Only one <holeSize> element can be added.");
        }

        holeSize = new HoleSize();
        return holeSize;
    }

    private void setHoleSize(HoleSize holeSize) {
        this.holeSize = holeSize;
    }

    /**
     Gets the factory that creates the {@code c:extLst} element.
     */
    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    /**
     Gets the setter that applies the {@code c:extLst} element.
     */
    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * The new list is stored as an ExtensionList2 and returned as ExtensionBase to match the
     * factory's signature.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * A null argument passes the cast and clears extLst; any type other than ExtensionList2 throws
     * ClassCastException.
     */
    private void setExtLst(ExtensionBase extLst) {
        this.extLst = (ExtensionList2) extLst;
    }

    /**
     Gets the {@code c:varyColors} element.
     */
    public BoolElement getVaryColors() {
        return varyColors;
    }

    /**
     Gets the {@code c:ser} elements.
     */
    @Override
    public SeriesBase[] getSeries() {
        // Builds the array from the series list through toArray, passing a zero-length
        // ChartSeries2 array as the template.
        return series.toArray(new ChartSeries2[0]);
    }

    /**
     Gets the {@code c:dLbls} element.
     */
    public DataLabels getDataLabels() {
        return dataLabels;
    }

    /**
     Gets the {@code c:firstSliceAng} element.
     */
    public OffsetValue getFirstSliceAngle() {
        return firstSliceAngle;
    }

    /**
     Gets the {@code c:holeSize} element.
     */
    public HoleSize getHoleSize() {
        return holeSize;
    }

    /**
     Gets the {@code c:extLst} element.
     */
    @Override
    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     Asynchronous delegate that takes a {@link PieChart}.
     */
    public abstract static class PieChartReader extends MulticastDelegate {
        /**
         * Subclasses supply applyTo; begin and end run it through AsyncInvoker.
         */
        public abstract void applyTo(PieChart pieChart);

        /**
         * Begins an asynchronous call of {@link #applyTo(PieChart)}.
         */
        public final AsyncResult begin(final PieChart pieChart, StreamContext streamContext, Object state) {
            // pieChart is final so that the anonymous AsyncCall can hand it to applyTo when
            // invoked.
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    PieChartReader.this.applyTo(pieChart);
                }
            };
            // The returned handle must later be passed to end for this same delegate.
            return AsyncInvoker.beginInvoke(task);
        }

        public final void end(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
