/*
 * Represents one bar-chart series element. readElement walks the child elements of an XmlReader
 * and builds a typed part for each recognised name, and writeElement writes those parts back in a
 * fixed order under the "c" prefix. Single-valued parts live in nullable fields, while dPt and
 * trendline children build up in two lists that reset creates. initCallbacks wraps each create and
 * set method in a delegate object that the getters hand out, so other code can build the series
 * part by part. The create methods refuse a second instance of a single-valued part.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

public class BarSeries extends SeriesBase
{

    /**
     * Written unconditionally by writeElement, so idx and order must be non-null before writing;
     * every other single-valued part is optional and skipped when null.
     */
    private LongValue idx;
    private LongValue order;
    private SeriesTextSerializer tx;
    private ShapeProperties2 spPr;
    private BoolElement invertIfNegative;
    private PictureOptions pictureOptions;
    /**
     * Collects every dPt child; allocated in reset, and readElement, createDataPoint and
     * writeElement all assume it is non-null.
     */
    private List<DataPoint> dataPoints;
    private DataLabels dLbls;
    private List<Trendline> trendlines;
    private ErrorBars errBars;
    private AxisDataSource cat;
    private NumDataSource val;
    private BoxValueProperty shape;
    private ExtensionList2 extLst;


    /**
     * Delegate pairs built in initCallbacks: each factory calls the matching create method, which
     * stores the new part in its field, and each setter calls the matching set or add method.
     * Until initCallbacks runs, these fields, and the getters that return them, are null.
     */
    private SeriesTextSerializer.TextChildFactory txFactory;
    private SeriesTextSerializer.TextChildWriter txSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private BoolElement.ValueFactory invertFactory;
    private BoolElement.ValueSetter invertSetter;
    private ChartItem.ChartItemFactory pictureFactory;
    private ChartItem.ChildSetter pictureSetter;
    private DataPoint.Getter dataPointFactory;
    private DataPoint.Setter dataPointSetter;
    private DataLabels.ResultGetter dLblsFactory;
    private DataLabels.ValueSetter dLblsSetter;
    private Trendline.TrendlineSupplier trendlineFactory;
    private Trendline.TrendlineProcessor trendlineSetter;
    private ErrorBars.ErrorBarsResult errBarsFactory;
    private ErrorBars.ErrorBarsReader errBarsSetter;
    private AxisDataSource.AxisDataFactory catFactory;
    private AxisDataSource.AxisDataHandler catSetter;
    private NumDataSource.ReadTask valFactory;
    private NumDataSource.WriteTask valSetter;
    private BoxValueProperty.BoxResultProducer shapeFactory;
    private BoxValueProperty.BoxExecutor shapeSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The indexOf position picks the case in readElement: idx is 0, order is 1, and so on up to
     * extLst at 13, so inserting or reordering a name here shifts every case label after it.
     */
    private static final StringSwitch elementNames =
        new StringSwitch("idx", "order", "tx", "spPr", "invertIfNegative",
                "pictureOptions", "dPt", "dLbls", "trendline", "errBars",
                "cat", "val", "shape", "extLst");

    public BarSeries( XmlReader source)
    {
        super(source);
    }

    public BarSeries()
    {
    }

    @Override
    protected void reset()
    {
        // Both lists must exist before any child is read or added; without them, addItem in
        // readElement or in the create and add methods would fail on null.
        dataPoints = new List<DataPoint>();
        trendlines = new List<Trendline>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous class keeps a reference to this series, so a delegate obtained from a
        // getter always acts on the series that built it.
        txFactory = new SeriesTextSerializer.TextChildFactory() {
            @Override
            public SeriesTextSerializer create()
            {
                return createTx();
            }
        };
        txSetter = new SeriesTextSerializer.TextChildWriter() {
            @Override
            public void apply(SeriesTextSerializer text)
            {
                setTx(text);
            }
        };
        spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create()
            {
                return createSpPr();
            }
        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 spPr)
            {
                setSpPr(spPr);
            }
        };
        invertFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create()
            {
                return createInvertIfNegative();
            }
        };
        invertSetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement invertIfNegative)
            {
                setInvertIfNegative(invertIfNegative);
            }
        };
        pictureFactory = new ChartItem.ChartItemFactory() {
            @Override
            public ChartItem create()
            {
                return createPictureOptions();
            }
        };
        pictureSetter = new ChartItem.ChildSetter() {
            @Override
            public void apply(ChartItem pictureOptions)
            {
                setPictureOptions(pictureOptions);
            }
        };
        // For dPt and trendline the factory appends the new child to its list instead of refusing
        // a second one, because these children may repeat.
        dataPointFactory = new DataPoint.Getter() {
            @Override
            public DataPoint create()
            {
                return createDataPoint();
            }
        };
        // A DataPoint returned by the factory is already in the list, so passing it to this setter
        // as well stores it twice.
        dataPointSetter = new DataPoint.Setter() {
            @Override
            public void apply(DataPoint dataPoint)
            {
                addDataPoint(dataPoint);
            }
        };
        dLblsFactory = new DataLabels.ResultGetter() {
            @Override
            public DataLabels get()
            {
                return createDLbls();
            }
        };
        dLblsSetter = new DataLabels.ValueSetter() {
            @Override
            public void apply(DataLabels dLbls)
            {
                setDLbls(dLbls);
            }
        };
        trendlineFactory = new
                Trendline.TrendlineSupplier() {
                    @Override
                    public Trendline create()
                    {
                        return createTrendline();
                    }
                };
        trendlineSetter = new Trendline.TrendlineProcessor() {
            @Override
            public void process(Trendline trendline)
            {
                addTrendline(trendline);
            }
        };
        errBarsFactory = new ErrorBars.ErrorBarsResult() {
            @Override
            public ErrorBars getResult()
            {
                return createErrBars();
            }
        };
        errBarsSetter = new ErrorBars.ErrorBarsReader() {
            @Override
            public void applyTo(ErrorBars errBars)
            {
                setErrBars(errBars);
            }
        };
        catFactory = new AxisDataSource.AxisDataFactory() {
            @Override
            public AxisDataSource create()
            {
                return createCat();
            }
        };
        catSetter = new AxisDataSource.AxisDataHandler() {
            @Override
            public void apply(AxisDataSource cat)
            {
                setCat(cat);
            }
        };
        valFactory = new NumDataSource.ReadTask() {
            @Override
            public NumDataSource execute()
            {
                return createVal();
            }
        };
        valSetter = new NumDataSource.WriteTask() {
            @Override
            public void execute(NumDataSource val)
            {
                setVal(val);
            }
        };
        shapeFactory = new BoxValueProperty.BoxResultProducer() {
            @Override
            public BoxValueProperty compute()
            {
                return createShape();
            }
        };
        shapeSetter = new BoxValueProperty.BoxExecutor() {
            @Override
            public void execute(BoxValueProperty shape)
            {
                setShape(shape);
            }
        };
        extLstFactory = new
                ExtensionBase.ExtensionFactory() {
                    @Override
                    public ExtensionBase create()
                    {
                        return createExtLst();
                    }
                };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extLst)
            {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void finish()
    {
        // Gives idx and order default LongValue objects so writeElement can write them without
        // null checks.
        idx = new LongValue();
        order = new LongValue();
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name)
    {
        // Child parts use the prefix "c" whatever ns is given for the outer element, and they are
        // written in this fixed sequence regardless of the order they were read or set. Example: a
        // series holding only idx, order and two trendlines writes idx, order, both trendline
        // elements, then the end tag.
        writer.writeStartElement(ns, name, null);
        idx.writeElement("c", writer, "idx");
        order.writeElement("c", writer, "order");
        if (tx != null) tx.writeElement("c", writer, "tx");
        if (spPr != null) spPr.writeElement("c", writer, "spPr");
        if (invertIfNegative != null) invertIfNegative.writeElement("c",
                writer, "invertIfNegative");
        if (pictureOptions != null) pictureOptions.writeElement("c", writer,
                "pictureOptions");
        // One dPt element per collected data point; an empty list writes none.
        for ( DataPoint dataPoint : dataPoints)
            dataPoint.writeElement("c", writer, "dPt");
        if (dLbls != null) dLbls.writeElement("c", writer, "dLbls");
        for ( Trendline trendline : trendlines)
            trendline.writeElement("c", writer, "trendline");
        if (errBars != null) errBars.writeElement("c", writer, "errBars");
        if (cat != null) cat.writeElement("c", writer, "cat");
        if (val != null) val.writeElement("c", writer, "val");
        if (shape != null) shape.writeElement("c", writer, "shape");
        if (extLst != null) extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void readElement( XmlReader source)
    {
        // Saved so the loop below stops at this element's own end tag and not at a child's end
        // tag.
        String name = source.getLocalName();
        // When set to 1, the next loop step calls skip() on the current node before moving on;
        // with 0, only read() advances the reader.
        int tile = 0;
        readAttributes(source);
        // A self-closing element has no children and no end tag, so reading further would walk
        // into the parent's content.
        if (source.isEmptyElement()) return;
        // node type 15 is the closing tag; 1 is a child element
        for (; (tile != 0 && !source.skip() || source.read())
                && (source.getNodeType() != XmlNodeType.EndElement
                    || !StringHelper.areEqual(source.getLocalName(), name)) ;)
        {
            // Cleared on each pass so that only the child just handled decides whether skip()
            // runs.
            tile = 0;
            // Only element nodes are dispatched; text, whitespace and other node kinds are passed
            // over by the next read().
            if (source.getNodeType() == XmlNodeType.Element)
            {
                switch (elementNames.indexOf(source.getLocalName()))
                {
                    case 0:
                        // A repeated idx or order child replaces the earlier value; each
                        // constructor reads its child from the reader.
                        idx = new LongValue(source);
                        break;
                    case 1:
                        order = new LongValue(source);
                        break;
                    case 2:
                        tx = new SeriesTextSerializer(source);
                        break;
                    case 3:
                        spPr = new ShapeProperties2(source);
                        break;
                    case 4:
                        invertIfNegative = new BoolElement(source);
                        break;
                    case 5:
                        pictureOptions = new PictureOptions(source);
                        // Unlike the other recognised children, pictureOptions also sets tile, so
                        // skip() runs on the reader after the PictureOptions constructor returns.
                        tile = 1;
                        break;
                    case 6:
                        // dPt and trendline may repeat; each occurrence is appended to its list.
                        DataPoint dataPoint = new DataPoint(source);
                        dataPoints.addItem(dataPoint);
                        break;
                    case 7:
                        dLbls = new DataLabels(source);
                        break;
                    case 8:
                        Trendline trendline = new Trendline(source);
                        trendlines.addItem(trendline);
                        break;
                    case 9:
                        errBars = new ErrorBars(source);
                        break;
                    case 10:
                        cat = new AxisDataSource(source);
                        break;
                    case 11:
                        val = new NumDataSource(source);
                        break;
                    case 12:
                        shape =
                                new
                                        BoxValueProperty(source);
                        break;
                    case 13:
                        extLst = new ExtensionList2(source);
                        break;
                    default:
                        // An unknown child name is not an error here: its whole subtree is
                        // skipped.
                        tile = 1;
                        break;
                }
            }
        }
    }

    /**
     * No attribute is recognised on this element, and the reader is left where readElement found
     * it.
     */
    private void readAttributes(XmlReader source)
    {
    }

    /**
     * Delegate type whose apply runs one action on a BarSeries. schedule runs it through
     * AsyncInvoker and returns a handle that must later be passed to finish, which completes the
     * call through endInvoke.
     */
    public abstract static class ChartSeriesOp extends MulticastDelegate
    {
        public abstract void apply(BarSeries element);

        public final AsyncResult schedule(final BarSeries element, StreamContext context,
                                 Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke()
                        {
                            ChartSeriesOp.this.apply(element);
                        }
                    });
        }

        public final void finish( AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Each getter returns the delegate created in initCallbacks rather than a new one, so repeated
     * calls share the same object.
     */
    @Override
    public SeriesTextSerializer.TextChildFactory getTextFactory()
    {
        return txFactory;
    }

    @Override
    public SeriesTextSerializer.TextChildWriter getTextSetter()
    {
        return txSetter;
    }

    @Override
    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
    {
        return spPrFactory;
    }

    @Override
    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
    {
        return spPrSetter;
    }

    public BoolElement.
            ValueFactory getInvertFactory()
    {
        return invertFactory;
    }

    public BoolElement.
            ValueSetter getInvertSetter()
    {
        return invertSetter;
    }

    public ChartItem.ChartItemFactory getPictureFactory()
    {
        return pictureFactory;
    }

    public ChartItem.ChildSetter getPictureSetter()
    {
        return pictureSetter;
    }

    public DataPoint.Getter getDataPointFactory()
    {
        return dataPointFactory;
    }

    public DataPoint.Setter getDataPointSetter()
    {
        return dataPointSetter;
    }

    public DataLabels.ResultGetter getDLblsFactory()
    {
        return dLblsFactory;
    }

    public DataLabels.ValueSetter getDLblsSetter()
    {
        return dLblsSetter;
    }

    public Trendline.TrendlineSupplier getTrendlineFactory()
    {
        return trendlineFactory;
    }

    public Trendline.TrendlineProcessor getTrendlineSetter()
    {
        return trendlineSetter;
    }

    public ErrorBars.
            ErrorBarsResult getErrBarsFactory()
    {
        return errBarsFactory;
    }

    public ErrorBars.ErrorBarsReader
    getErrBarsSetter()
    {
        return errBarsSetter;
    }

    public AxisDataSource.AxisDataFactory getCatFactory()
    {
        return catFactory;
    }

    public AxisDataSource.AxisDataHandler getCatSetter()
    {
        return catSetter;
    }

    public NumDataSource.ReadTask getValFactory()
    {
        return valFactory;
    }

    public NumDataSource.WriteTask getValSetter()
    {
        return valSetter;
    }

    public BoxValueProperty.BoxResultProducer getShapeFactory()
    {
        return shapeFactory;
    }

    public BoxValueProperty.BoxExecutor getShapeSetter()
    {
        return shapeSetter;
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

    /**
     * The single-valued create methods all follow this pattern: throw SystemException if the part
     * already exists, otherwise store and return a new empty part. Example: calling the tx factory
     * twice on a fresh series returns a SeriesTextSerializer the first time and throws the second
     * time.
     */
    private SeriesTextSerializer createTx()
    {
        if (tx != null)
        {
            throw new SystemException("Only one <tx> element can be added.");
        }
        tx = new SeriesTextSerializer();
        return tx;
    }

    /**
     * Setters replace the field without a duplicate check; passing null clears the part, so
     * writeElement then omits it.
     */
    private void setTx( SeriesTextSerializer tx)
    {
        this.tx = tx;

    }

    private ShapeProperties2 createSpPr()
    {
        if (spPr != null)
        {
            throw new SystemException("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr( ShapeProperties2 spPr)
    {
        this.spPr = spPr;

    }

    private BoolElement createInvertIfNegative()
    {
        if (invertIfNegative != null)
        {
            throw new SystemException(
                    "Only one <invertIfNegative> element can be added.");
        }
        invertIfNegative = new BoolElement();
        return invertIfNegative;
    }

    private void setInvertIfNegative( BoolElement invertIfNegative)
    {
        this.invertIfNegative = invertIfNegative;

    }

    private ChartItem createPictureOptions()
    {
        if (pictureOptions != null)
        {
            throw new SystemException(
                    "Only one <pictureOptions> element can be added.");
        }
        pictureOptions = new PictureOptions();
        return pictureOptions;
    }

    private void setPictureOptions( ChartItem pictureOptions)
    {
        // The cast needs a PictureOptions instance; any other ChartItem throws ClassCastException
        // here.
        this.pictureOptions = (PictureOptions)pictureOptions;

    }

    private DataPoint createDataPoint()
    {
        // No uniqueness check: each call adds one more data point to the list.
        DataPoint dataPoint = new DataPoint();
        dataPoints.addItem( dataPoint);
        return dataPoint;
    }

    private void addDataPoint( DataPoint dataPoint)
    {
        dataPoints.addItem( dataPoint);
    }

    private DataLabels createDLbls()
    {
        if (dLbls != null)
        {
            throw new SystemException("Only one <dLbls> element can be added.");
        }
        dLbls = new DataLabels();
        return dLbls;
    }

    private void setDLbls( DataLabels dLbls)
    {
        this.dLbls = dLbls;

    }

    /**
     * Same as createDataPoint: the new trendline is appended before it is returned.
     */
    private Trendline createTrendline()
    {
        Trendline trendline = new Trendline();
        trendlines.addItem( trendline);
        return trendline;
    }

    private void addTrendline( Trendline trendline)
    {
        trendlines.addItem( trendline);
    }

    private ErrorBars createErrBars()
    {
        if (errBars != null)
        {
            throw new SystemException(
                    "Only one <errBars> element can be added.");
        }
        errBars = new ErrorBars();
        return errBars;
    }

    private void setErrBars( ErrorBars errBars)
    {
        this.errBars = errBars;

    }

    private AxisDataSource createCat()
    {
        if (cat != null)
        {
            throw new SystemException("Only one <cat> element can be added.");
        }
        cat = new AxisDataSource();
        return cat;
    }

    private void setCat( AxisDataSource cat)
    {
        this.cat = cat;

    }

    private NumDataSource createVal()
    {
        if (val != null)
        {
            throw new SystemException("Only one <val> element can be added.");
        }
        val = new NumDataSource();
        return val;
    }

    private void setVal( NumDataSource val)
    {
        this.val = val;

    }

    private BoxValueProperty createShape()
    {
        if (shape != null)
        {
            throw new SystemException("Only one <shape> element can be added.");
        }
        shape =
                new
                        BoxValueProperty();
        return shape;
    }

    private void setShape( BoxValueProperty shape)
    {
        this.shape = shape;

    }

    private ExtensionBase createExtLst()
    {
        if (extLst != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst( ExtensionBase extLst)
    {
        // The cast needs an ExtensionList2; any other ExtensionBase throws ClassCastException
        // here.
        this.extLst = (ExtensionList2)extLst;

    }

    /**
     * Returns the field itself, so changes made to the returned part show up in what writeElement
     * produces.
     */
    @Override
    public LongValue getIndex()
    {
        return idx;
    }

    @Override
    public LongValue getOrder()
    {
        return order;
    }

    @Override
    public SeriesTextSerializer getText()
    {
        return tx;
    }

    @Override
    public ShapeProperties2 getShapeProperties()
    {
        return spPr;
    }

    public BoolElement getInvertIfNegative()
    {
        return invertIfNegative;
    }

    public PictureOptions getPictureOptions()
    {
        return pictureOptions;
    }

    public DataPoint[] getDataPoints()
    {
        // Builds an array from the list with toArray; a series with no dPt children yields a
        // zero-length array.
        return dataPoints.toArray(new DataPoint[]{});
    }

    public DataLabels getDLbls()
    {
        return dLbls;
    }

    public Trendline[]
    getTrendlines()
    {
        // Built the same way as getDataPoints, from the trendlines list.
        return trendlines.toArray(
                new Trendline[]{});
    }

    public ErrorBars getErrBars()
    {
        return errBars;
    }

    public AxisDataSource getCat()
    {
        return cat;
    }

    public NumDataSource getVal()
    {
        return val;
    }

    public BoxValueProperty getShape()
    {
        return shape;
    }

    @Override
    public ExtensionBase getExtLst()
    {
        return extLst;
    }

}
