/*
 * Models one chart series element with up to twelve kinds of children, parsed from XML, built up
 * through callback objects and written back in a fixed order. readElement stores each recognised
 * child in its field. Repeated children (data points, trendlines, error bars) are appended to
 * lists that reset creates. initCallbacks wraps each private create and set method in a delegate
 * object handed out by a getter, so other code can add children without touching the fields. The
 * create variants refuse a second single-valued child, while the set variants overwrite it.
 * writeElement walks the fields in the same order as childElementNames, and SeriesHandler runs a
 * handler on a series through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class ChartSeries extends SeriesBase {

    /**
     * writeElement writes index and order with no null check, so both must be non-null before
     * writing; finish assigns new LongValue objects to both.
     */
    private LongValue indexElement;
    private LongValue orderElement;
    private SeriesTextSerializer textElement;
    private ShapeProperties2 shapeProperties;
    private PictureOptions pictureOptions;
    /**
     * The three lists are created in reset; readElement and the add and create methods append to
     * them without a null check, so the lists must exist before any of those run.
     */
    private List<DataPoint> dataPoints;
    private DataLabels dataLabels;
    private List<Trendline> trendlines;

    private List<ErrorBars> errorBars;
    private AxisDataSource categoryData;
    private NumDataSource valueData;
    private ExtensionList2 extensionList;

    /**
     * Each factory and setter pair below is built in initCallbacks and handed out by a getter. The
     * factory makes a new child and attaches it, while the setter attaches a child built
     * elsewhere.
     */
    private SeriesTextSerializer.TextChildFactory textFactory;
    private SeriesTextSerializer.TextChildWriter textSetter;
    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
    private ChartItem.ChartItemFactory pictureOptionsFactory;
    private ChartItem.ChildSetter pictureOptionsSetter;
    private DataPoint.Getter dataPointFactory;
    private DataPoint.Setter dataPointSetter;
    private DataLabels.ResultGetter dataLabelsFactory;
    private DataLabels.ValueSetter dataLabelsSetter;
    private Trendline.TrendLineFactory trendLineFactory;
    private Trendline.TrendlineSetter trendlineSetter;
    private ErrorBars.ErrorBarsResult errorBarsFactory;
    private ErrorBars.ErrorBarsReader errorBarsSetter;
    private AxisDataSource.AxisDataFactory categoryFactory;
    private AxisDataSource.AxisDataHandler categorySetter;
    private NumDataSource.ValueFactory valueFactory;
    private NumDataSource.ValueSetter valueSetter;
    private ExtensionBase.ExtensionFactory extensionFactory;
    private ExtensionBase.ExtensionSetter extensionSetter;


    /**
     * These positions are the case numbers in readElement, and writeElement emits the children in
     * this same order.
     */
    private final static StringSwitchMap childElementNames = new StringSwitchMap("idx", "order", "tx", "spPr", "pictureOptions", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "extLst");


    @Override
    protected void readElement(XmlReader xr) {
        // Kept so the loop ends at this element's own closing tag and not at one of a nested child
        // with a different name.
        String ln = xr.getLocalName();

        skipStart(xr);

        // An empty series element has no children, so every field and list keeps what it held.
        if (xr.isEmptyElement())
            return;
        boolean unknownFlag = false;

        // When the flag is set the reader already sits on a node not yet examined, so the loop
        // skips read() and inspects that node directly, stopping at end of input.
        while ((unknownFlag && !xr.isEof()) || xr.read()) {

            unknownFlag = false;

            if (xr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xr.getLocalName(), ln))
                break;

            if (xr.getNodeType() != XmlNodeType.Element)
                continue;
            // Single-valued children overwrite any earlier one of the same name; dPt, trendline
            // and errBars append, so repeated elements keep the order in which they appear in the
            // document.
            switch (childElementNames.indexOf(xr.getLocalName())) {

                case 0:
                    indexElement = new LongValue(xr);
                    break;

                case 1:
                    orderElement = new LongValue(xr);
                    break;

                case 2:
                    textElement = new SeriesTextSerializer(xr);
                    break;

                case 3:
                    shapeProperties = new ShapeProperties2(xr);
                    break;

                case 4:
                    pictureOptions = new PictureOptions(xr);
                    // As after skip(), the flag makes the next pass look at the current node
                    // without reading first, so the node the PictureOptions constructor leaves the
                    // reader on is examined rather than passed over.
                    unknownFlag = true;
                    break;

                case 5:
                    DataPoint dataPoint = new DataPoint(xr);
                    dataPoints.addItem(dataPoint);
                    break;

                case 6:
                    dataLabels = new DataLabels(xr);
                    break;

                case 7:
                    Trendline trendLine = new Trendline(xr);
                    trendlines.addItem(trendLine);
                    break;

                case 8:
                    ErrorBars errorBars = new ErrorBars(xr);
                    this.errorBars.addItem(errorBars);
                    break;

                case 9:
                    categoryData = new AxisDataSource(xr);
                    break;

                case 10:

                    valueData = new NumDataSource(xr);
                    break;

                case 11:
                    extensionList = new ExtensionList2(xr);
                    break;

                default:
                    // Unknown children are skipped whole; the flag then stops the next read() from
                    // passing over the node skip() landed on.
                    xr.skip();
                    unknownFlag = true;
                    break;
            }
        }
    }

    private void skipStart(XmlReader xr) {
    }


    public ChartSeries(XmlReader xr) {
        super(xr);
    }

    public ChartSeries() {
        super();
    }

    @Override
    protected void reset() {
        // Fresh empty lists; any items added earlier are dropped.
        dataPoints = new List<DataPoint>();
        trendlines = new List<Trendline>();
        errorBars = new List<ErrorBars>();
    }

    @Override
    protected void initCallbacks() {

        // Every callback only forwards to a private method below, and that method holds the
        // duplicate check or the list append.
        textFactory = new SeriesTextSerializer.TextChildFactory() {
            @Override
            public SeriesTextSerializer create() {
                return createText();
            }
        };

        textSetter = new SeriesTextSerializer.TextChildWriter() {
            @Override
            public void apply(SeriesTextSerializer text) {
                setText(text);
            }
        };

        shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return createShapeProperties();
            }
        };

        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 shapeProperties) {
                setShapeProperties(shapeProperties);
            }
        };

        pictureOptionsFactory = new ChartItem.ChartItemFactory() {
            @Override
            public ChartItem create() {
                return createPictureOptions();
            }
        };

        pictureOptionsSetter = new ChartItem.ChildSetter() {
            @Override
            public void apply(ChartItem pictureOptions) {
                setPictureOptions(pictureOptions);
            }
        };

        dataPointFactory = new DataPoint.Getter() {
            @Override
            public DataPoint create() {
                return createDataPoint();
            }
        };

        dataPointSetter = new DataPoint.Setter() {
            @Override
            public void apply(DataPoint dataPoint) {
                addDataPoint(dataPoint);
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

        trendLineFactory = new Trendline.TrendLineFactory() {
            @Override
            public Trendline create() {
                return createTrendline();
            }
        };

        trendlineSetter = new Trendline.TrendlineSetter() {
            @Override
            public void apply(Trendline trendline) {
                addTrendline(trendline);
            }
        };

        errorBarsFactory = new ErrorBars.ErrorBarsResult() {
            @Override
            public ErrorBars getResult() {
                return createErrorBars();
            }
        };

        errorBarsSetter = new ErrorBars.ErrorBarsReader() {
            @Override
            public void applyTo(ErrorBars errorBars) {
                addErrorBars(errorBars);
            }
        };

        categoryFactory = new AxisDataSource.AxisDataFactory() {
            @Override
            public AxisDataSource create() {
                return createCategory();
            }
        };

        categorySetter = new AxisDataSource.AxisDataHandler() {
            @Override
            public void apply(AxisDataSource category) {
                setCategory(category);
            }
        };

        valueFactory = new NumDataSource.ValueFactory() {
            @Override
            public NumDataSource create() {
                return createValue();
            }
        };

        valueSetter = new NumDataSource.ValueSetter() {
            @Override
            public void apply(NumDataSource value) {
                setValue(value);
            }
        };

        extensionFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtension();
            }
        };

        extensionSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extension) {
                setExtension(extension);
            }
        };
    }


    @Override
    protected void finish() {

        // Index and order are replaced with new LongValue objects here, whatever they held before,
        // which gives writeElement non-null objects for idx and order.
        indexElement = new LongValue();
        orderElement = new LongValue();
    }


    @Override
    public void writeElement(String author, XmlWriter xw, String name) {
        xw.writeStartElement(author, name, null);

        // Unlike every later child, idx and order have no null check. The other children are
        // written only when present, and each list writes one element per item in iteration order.
        indexElement.writeElement("c", xw, "idx");
        orderElement.writeElement("c", xw, "order");

        if (textElement != null)
            textElement.writeElement("c", xw, "tx");
        if (shapeProperties != null)
            shapeProperties.writeElement("c", xw, "spPr");
        if (pictureOptions != null)
            pictureOptions.writeElement("c", xw, "pictureOptions");

        // An empty list writes no dPt elements; the same holds for trendlines and error bars
        // below.
        for (DataPoint dataPoint : dataPoints) {
            dataPoint.writeElement("c", xw, "dPt");
        }

        if (dataLabels != null)
            dataLabels.writeElement("c", xw, "dLbls");

        for (Trendline trendline : trendlines) {
            trendline.writeElement("c", xw, "trendline");
        }

        for (ErrorBars errBars : errorBars) {
            errBars.writeElement("c", xw, "errBars");
        }

        // cat and val are each written by their own writeElement under the names cat and val, so
        // the tag does not depend on the object.
        if (categoryData != null)
            categoryData.writeElement("c", xw, "cat");
        if (valueData != null)
            valueData.writeElement("c", xw, "val");
        if (extensionList != null)
            extensionList.writeElement("c", xw, "extLst");

        xw.writeEndElement();
    }


    @Override
    public SeriesTextSerializer.TextChildFactory getTextFactory() {
        return textFactory;
    }

    @Override
    public SeriesTextSerializer.TextChildWriter getTextSetter() {
        return textSetter;
    }

    /**
     * A second <tx> through this factory throws, whether the first came from readElement or from
     * here; setText has no such check and simply replaces the field.
     */
    private SeriesTextSerializer createText() {
        if (textElement != null) {
            throw new SystemException("Only one <tx> element can be added.");
        }
        textElement = new SeriesTextSerializer();
        return textElement;
    }

    private void setText(SeriesTextSerializer text) {
        this.textElement = text;
    }


    @Override
    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory() {
        return shapePropertiesFactory;
    }

    @Override
    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter() {
        return shapePropertiesSetter;
    }

    /**
     * Same single-instance rule as createText: an existing spPr, read or created, makes this
     * throw.
     */
    private ShapeProperties2 createShapeProperties() {
        if (shapeProperties != null) {
            throw new SystemException("Only one <spPr> element can be added.");
        }
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }


    public ChartItem.ChartItemFactory getPictureOptionsFactory() {
        return pictureOptionsFactory;
    }

    public ChartItem.ChildSetter getPictureOptionsSetter() {
        return pictureOptionsSetter;
    }

    /**
     * The new object is stored as a PictureOptions but returned as a ChartItem, to match the
     * factory's type.
     */
    private ChartItem createPictureOptions() {
        if (pictureOptions != null) {
            throw new SystemException("Only one <pictureOptions> element can be added.");
        }
        pictureOptions = new PictureOptions();
        return pictureOptions;
    }

    private void setPictureOptions(ChartItem pictureOptions) {
        // The cast means the argument must be a PictureOptions despite the ChartItem parameter;
        // any other ChartItem type throws ClassCastException.
        this.pictureOptions = (PictureOptions) pictureOptions;
    }


    public DataPoint.Getter getDataPointFactory() {
        return dataPointFactory;
    }

    public DataPoint.Setter getDataPointSetter() {
        return dataPointSetter;
    }

    /**
     * Data points have no limit: each call appends a new empty point and returns it so the caller
     * fills it in place, for example three calls give a list of three.
     */
    private DataPoint createDataPoint() {
        DataPoint dataPoint = new DataPoint();
        dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    /**
     * Appends with no duplicate check here, unlike the single-valued setters, which replace.
     */
    private void addDataPoint(DataPoint dataPoint) {
        dataPoints.addItem(dataPoint);
    }


    public DataLabels.ResultGetter getDataLabelsFactory() {
        return dataLabelsFactory;
    }

    public DataLabels.ValueSetter getDataLabelsSetter() {
        return dataLabelsSetter;
    }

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


    public Trendline.TrendLineFactory getTrendLineFactory() {
        return trendLineFactory;
    }

    public Trendline.TrendlineSetter getTrendlineSetter() {
        return trendlineSetter;
    }

    /**
     * Like createDataPoint, appends a new empty trendline and returns it; any number may be added.
     */
    private Trendline createTrendline() {
        Trendline trendline = new Trendline();
        trendlines.addItem(trendline);
        return trendline;
    }

    private void addTrendline(Trendline trendline) {
        trendlines.addItem(trendline);
    }


    public ErrorBars.ErrorBarsResult getErrorBarsFactory() {
        return errorBarsFactory;
    }

    public ErrorBars.ErrorBarsReader getErrorBarsSetter() {
        return errorBarsSetter;
    }

    /**
     * Appends a new empty ErrorBars to the list and returns it; repeated calls keep adding
     * entries.
     */
    private ErrorBars createErrorBars() {
        ErrorBars errBars = new ErrorBars();
        errorBars.addItem(errBars);
        return errBars;
    }

    private void addErrorBars(ErrorBars errBars) {
        errorBars.addItem(errBars);
    }


    public AxisDataSource.AxisDataFactory getCategoryFactory() {
        return categoryFactory;
    }

    public AxisDataSource.AxisDataHandler getCategorySetter() {
        return categorySetter;
    }

    /**
     * Throws if a category source already exists, whether it came from readElement, from this
     * factory or from the setter.
     */
    private AxisDataSource createCategory() {
        if (categoryData != null) {
            throw new SystemException("Only one <cat> element can be added.");
        }
        categoryData = new AxisDataSource();
        return categoryData;
    }

    private void setCategory(AxisDataSource category) {
        this.categoryData = category;
    }


    public NumDataSource.ValueFactory getValueFactory() {
        return valueFactory;
    }

    public NumDataSource.ValueSetter getValueSetter() {
        return valueSetter;
    }

    /**
     * The value source follows the same single-instance rule as the category source.
     */
    private NumDataSource createValue() {
        if (valueData != null) {
            throw new SystemException("Only one <val> element can be added.");
        }
        valueData = new NumDataSource();
        return valueData;
    }

    private void setValue(NumDataSource value) {
        this.valueData = value;
    }


    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extensionFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extensionSetter;
    }

    /**
     * An extLst already present, read or created, makes this throw.
     */
    private ExtensionBase createExtension() {
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList2();
        return extensionList;
    }

    private void setExtension(ExtensionBase extension) {
        // Casts to ExtensionList2, so any other ExtensionBase type throws ClassCastException.
        this.extensionList = (ExtensionList2) extension;
    }

    @Override
    public LongValue getIndex() {
        return indexElement;
    }

    @Override
    public LongValue getOrder() {
        return orderElement;
    }

    @Override
    public SeriesTextSerializer getText() {
        return textElement;
    }

    @Override
    public ShapeProperties2 getShapeProperties() {
        return shapeProperties;
    }

    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    public DataPoint[] getDataPoints() {
        return dataPoints.toArray(new DataPoint[0]);
    }

    public DataLabels getDataLabels() {
        return dataLabels;
    }

    public Trendline[] getTrendlines() {
        return trendlines.toArray(new Trendline[0]);
    }

    public ErrorBars[] getErrorBars() {
        return errorBars.toArray(new ErrorBars[0]);
    }

    public AxisDataSource getCategory() {
        return categoryData;
    }

    public NumDataSource getValue() {
        return valueData;
    }

    @Override
    public ExtensionBase getExtLst() {
        return extensionList;
    }


    public static abstract class SeriesHandler extends MulticastDelegate {

        public abstract void apply(ChartSeries series);

        /**
         * Queues apply(series) on the AsyncInvoker with the given context and state; pass the
         * returned AsyncResult to endWith to wait for it.
         */
        public final AsyncResult defer(final ChartSeries series, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    SeriesHandler.this.apply(series);
                }
            });
        }

        /**
         * Waits through endInvoke for the call started by defer; a handler gives back no result.
         */
        public final void endWith(AsyncResult aResult) {
            AsyncInvoker.endInvoke(this, aResult);
        }
    }
}
