/*
 * Holds one bubble-chart series as a tree of child elements. readElement fills the single-valued
 * children and three lists (dPt, trendline, errBars) from an XmlReader, and writeElement writes
 * them back in one fixed order. For each child kind, initCallbacks builds a factory callback that
 * creates and stores a new child, plus a setter callback that stores a given one, and getters hand
 * these out. The lists must exist before reading or adding, which reset provides. index and order
 * must be non-null before writing, which finish or a parsed idx or order provides.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class BubbleSeries extends SeriesBase
{

	/**
	 * Written without a null check by writeElement, so it must hold a LongValue (from a parsed idx
	 * or from finish) before any write.
	 */
	private LongValue index;
	private LongValue order;
	private SeriesTextSerializer text;
	private ShapeProperties2 shapeProperties;
	private BoolElement invertIfNegative;
	/**
	 * Created by reset, not at declaration. Reading a dPt or calling createDataPoint or
	 * addDataPoint before reset has run would fail on a null list.
	 */
	private List<DataPoint> dataPoints;
	private DataLabels dataLabels;
	private List<Trendline> trendlines;
	private List<ErrorBars> errorBars;
	private AxisDataSource xValues;
	private NumDataSource yValues;
	private NumDataSource bubbleSizes;
	private BoolElement bubble3D;
	private ExtensionList2 extensionList;


	/**
	 * Factory and setter callback pairs assigned once in initCallbacks. Each one only forwards to
	 * the matching private create or set method below, so those methods hold all the rules.
	 */
	private SeriesTextSerializer.TextChildFactory textFactory;
	private SeriesTextSerializer.TextChildWriter textSetter;
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
	private BoolElement.ValueFactory booleanFactory;
	private BoolElement.ValueSetter booleanSetter;
	private DataPoint.Getter dataPointFactory;
	private DataPoint.Setter dataPointSetter;
	private DataLabels.ResultGetter dataLabelsFactory;
	private DataLabels.ValueSetter dataLabelsSetter;
	private Trendline.TrendlineSupplier trendlineFactory;
	private Trendline.TrendlineProcessor trendlineSetter;
	private ErrorBars.ErrorBarsResult errorBarsFactory;
	private ErrorBars.ErrorBarsWriter errorBarsSetter;
	private AxisDataSource.AxisDataFactory xValuesFactory;
	private AxisDataSource.AxisDataHandler xValuesSetter;
	private NumDataSource.ReadTask yValuesFactory;
	private NumDataSource.WriteTask yValuesSetter;
	private NumDataSource.ReadTask bubbleSizesFactory;
	private NumDataSource.WriteTask bubbleSizesSetter;
	private BoolElement.ValueFactory bubble3DFactory;
	private BoolElement.ValueSetter bubble3DSetter;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;

	/**
	 * The position of each name here is the case number used by the switch in readElement;
	 * inserting or reordering a name shifts every later case.
	 */
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
		"idx", "order", "tx", "spPr", "invertIfNegative",
		"dPt", "dLbls", "trendline", "errBars",
		"xVal", "yVal", "bubbleSize",
		"bubble3D", "extLst");

	/**
	 * Reads the children of the current element until its matching end tag. Each known child is
	 * handed to its type's XmlReader constructor, and unknown children are skipped.
	 */
	@Override
	protected void readElement(XmlReader reader) {
            // Saved so that the loop stops at this element's own end tag and not at the end tag of
            // some child.
            String wrapperEndName = reader.getLocalName();

            readChildren(reader);
            // An empty element such as <c:ser/> has no end tag to wait for, so reading past it
            // would consume the parent's nodes.
            if (reader.isEmptyElement())
                return;

            // Set after reader.skip(), which already leaves the reader on the next node. The loop
            // condition then tests that node without calling read(), which would otherwise step
            // over it. At end of file the condition falls through to read().
            boolean skipElement = false;
            while ((skipElement && !reader.isEof())
                || reader.read()) {
                skipElement = false;
                // Ends the loop only on an end tag whose local name matches the wrapper's; end
                // tags of nested children with other names are passed over.
                if (reader.getNodeType() == XmlNodeType.EndElement /* ELEMENT_END */
                    && StringHelper.areEqual(reader.getLocalName(), wrapperEndName))
                    break;
                // Text, whitespace, comments and unrelated end tags carry nothing for this series
                // and are ignored.
                if (reader.getNodeType() != XmlNodeType.Element)
                    continue;

                // indexOf maps the local name to its position in ELEMENT_NAMES. A name not in the
                // table reaches default; for example "foo" is skipped together with its whole
                // subtree.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: /* idx */
                        index = new LongValue(reader);
                        break;
                    case 1: /* order */
                        order = new LongValue(reader);
                        break;
                    case 2: /* tx */
                        text = new SeriesTextSerializer(reader);
                        break;
                    case 3: /* spPr */
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    case 4: /* invertIfNegative */
                        invertIfNegative = new BoolElement(reader);
                        break;
                    // dPt, trendline and errBars may repeat. Each occurrence is appended to its
                    // list, in document order, while the other children keep only the last one
                    // read.
                    case 5: /* dPt */
                    {
                        DataPoint dataPoint = new DataPoint(reader);
                        dataPoints.addItem(dataPoint);
                        break;
                    }
                    case 6: /* dLbls */
                        dataLabels = new DataLabels(reader);
                        break;
                    case 7: /* trendline */
                    {
                        Trendline trendline = new Trendline(reader);
                        trendlines.addItem(trendline);
                        break;
                    }
                    case 8: /* errBars */
                    {
                        ErrorBars errorBar = new ErrorBars(reader);
                        errorBars.addItem(errorBar);
                        break;
                    }
                    case 9: /* xVal */
                        xValues = new AxisDataSource(reader);
                        break;
                    case 10: /* yVal */
                        yValues = new NumDataSource(reader);
                        break;
                    case 11: /* bubbleSize */
                        bubbleSizes = new NumDataSource(reader);
                        break;
                    case 12: /* bubble3D */
                        bubble3D = new BoolElement(reader);
                        break;
                    case 13: /* extLst */
                        extensionList = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        skipElement = true;
                }
            }
	}

	private void readChildren(XmlReader reader)
	{
	}

	public BubbleSeries(XmlReader reader)
	{
		super(reader);
	}

	public BubbleSeries()
	{
	}

	@Override
	protected void reset()
	{
		// Gives the three repeating children empty lists. writeElement then writes nothing for an
		// empty list, and the array getters return zero-length arrays.
		dataPoints = new List<DataPoint>();
		trendlines = new List<Trendline>();
		errorBars = new List<ErrorBars>();
	}

	@Override
	protected void initCallbacks()
	{
		// Every callback here calls back into this instance. The factories create and store a
		// child; the setters store or append the child they are given.
		textFactory = new SeriesTextSerializer.TextChildFactory()
		{
			@Override
			public SeriesTextSerializer create()
			{
				return createText();
			}
		};
		textSetter = new SeriesTextSerializer.TextChildWriter()
		{
			@Override
			public void apply(SeriesTextSerializer text)
			{
				setText(text);
			}
		};
		shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 shapeProperties)
			{
				setShapeProperties(shapeProperties);
			}
		};
		booleanFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createInvertIfNegative();
			}
		};
		booleanSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement v)
			{
				setInvertIfNegative(v);
			}
		};
		dataPointFactory = new DataPoint.Getter()
		{
			@Override
			public DataPoint create()
			{
				return createDataPoint();
			}
		};
		dataPointSetter = new DataPoint.Setter()
		{
			@Override
			public void apply(DataPoint p)
			{
				addDataPoint(p);
			}
		};
		dataLabelsFactory = new DataLabels.ResultGetter()
		{
			@Override
			public DataLabels get()
			{
				return createDataLabels();
			}
		};
		dataLabelsSetter = new DataLabels.ValueSetter()
		{
			@Override
			public void apply(DataLabels labels)
			{
				setDataLabels(labels);
			}
		};

		// For the list-backed kinds (data points, trendlines, error bars), the factory appends a
		// new item and never throws, while the setter appends the given item.
		trendlineFactory = new Trendline.TrendlineSupplier()
		{
			@Override
			public Trendline create()
			{
				return createTrendline();
			}
		};

		trendlineSetter = new Trendline.TrendlineProcessor()
		{
			@Override
			public void process(Trendline t)
			{
				addTrendline(t);
			}
		};

		errorBarsFactory = new ErrorBars.ErrorBarsResult()
		{
			@Override
			public ErrorBars getResult()
			{
				return createErrorBars();
			}
		};
		errorBarsSetter = new ErrorBars.ErrorBarsWriter()
		{
			@Override
			public void applyTo(ErrorBars eb)
			{
				addErrorBars(eb);
			}
		};
		xValuesFactory = new AxisDataSource.AxisDataFactory()
		{
			@Override
			public AxisDataSource create()
			{
				return createXValues();
			}
		};
		xValuesSetter = new AxisDataSource.AxisDataHandler()
		{
			@Override
			public void apply(AxisDataSource xValues)
			{
				setXValues(xValues);
			}
		};
		yValuesFactory = new NumDataSource.ReadTask()
		{
			@Override
			public NumDataSource execute()
			{
				return createYValues();
			}
		};
		yValuesSetter = new NumDataSource.WriteTask()
		{
			@Override
			public void execute(NumDataSource yValues)
			{
				setYValues(yValues);
			}
		};
		bubbleSizesFactory = new NumDataSource.ReadTask()
		{
			@Override
			public NumDataSource execute()
			{
				return createBubbleSizes();
			}
		};
		bubbleSizesSetter = new NumDataSource.WriteTask()
		{
			@Override
			public void execute(NumDataSource v)
			{
				setBubbleSizes(v);
			}
		};
		bubble3DFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createBubble3D();
			}
		};
		bubble3DSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement v)
			{
				setBubble3D(v);
			}
		};
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extensionList)
			{
				setExtensionList(extensionList);
			}
		};
	}

	/**
	 * Gives index and order new default LongValue objects so that writeElement, which calls them
	 * unconditionally, has something to write.
	 */
	@Override
	protected void finish()
	{
		index = new LongValue();
		order = new LongValue();
	}

	/**
	 * Writes the series element and then its children in a fixed sequence. Single-valued children
	 * are written only when non-null; list children are written once per entry, in list order.
	 */
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(namespace, name, null);
		// idx and order are always written, with no null check, unlike every other child.
		index.writeElement("c", writer, "idx");
		order.writeElement("c", writer, "order");
		// Every child is written with "c" as the namespace argument and the same local name that
		// readElement expects, so a written series can be read back.
		if (text != null) text.writeElement("c", writer, "tx");
		if (shapeProperties != null) shapeProperties.writeElement("c", writer, "spPr");
		if (invertIfNegative != null) invertIfNegative.writeElement("c", writer, "invertIfNegative");
		// An empty list writes no dPt elements at all, and ten points write ten dPt elements in
		// insertion order.
		for (DataPoint dataPoint : dataPoints)
			dataPoint.writeElement("c", writer, "dPt");
		if (dataLabels != null) dataLabels.writeElement("c", writer, "dLbls");
		for (Trendline trendline : trendlines)
			trendline.writeElement("c", writer, "trendline");
		for (ErrorBars errorBar : errorBars)
			errorBar.writeElement("c", writer, "errBars");
		if (xValues != null)
			xValues.writeElement("c", writer, "xVal");
		if (yValues != null) yValues.writeElement("c", writer, "yVal");
		if (bubbleSizes != null) bubbleSizes.writeElement("c", writer, "bubbleSize");
		if (bubble3D != null) bubble3D.writeElement("c", writer, "bubble3D");
		if (extensionList != null) extensionList.writeElement("c", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	public SeriesTextSerializer.TextChildFactory getTextFactory()
	{
		return textFactory;
	}

	@Override
	public SeriesTextSerializer.TextChildWriter getTextSetter()
	{
		return textSetter;
	}

	/**
	 * Creates the tx child and stores it in place. A second call while text is set throws
	 * SystemException; clearing it first with setText(null) allows a new one.
	 */
	private SeriesTextSerializer createText()
	{
		if (text != null)
			throw new SystemException("Only one <tx> element can be added.");
		text = new SeriesTextSerializer();
		return text;
	}

	/**
	 * Replaces text unconditionally, null included, without the one-only check that createText
	 * applies.
	 */
	private void setText(SeriesTextSerializer t)
	{
		text = t;
	}

	@Override
	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
	{
		return shapePropertiesFactory;
	}

	@Override
	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
	{
		return shapePropertiesSetter;
	}

	/**
	 * Same rule as createText: the spPr child is created at most once while unset, and a repeat
	 * call throws.
	 */
	private ShapeProperties2 createShapeProperties()
	{
		if (shapeProperties != null)
			throw new SystemException("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	private void setShapeProperties(ShapeProperties2 v)
	{
		shapeProperties = v;
	}

	public BoolElement.ValueFactory getBooleanFactory()
	{
		return booleanFactory;
	}

	public BoolElement.ValueSetter getBooleanSetter()
	{
		return booleanSetter;
	}

	private BoolElement createInvertIfNegative()
	{
		if (invertIfNegative != null)
			throw new SystemException("Only one <invertIfNegative> element can be added.");
		invertIfNegative = new BoolElement();
		return invertIfNegative;
	}

	private void setInvertIfNegative(BoolElement v)
	{
		invertIfNegative = v;
	}

	public DataPoint.Getter getDataPointFactory()
	{
		return dataPointFactory;
	}

	public DataPoint.Setter getDataPointSetter()
	{
		return dataPointSetter;
	}

	/**
	 * Appends a new DataPoint and returns it so the caller can fill it in place. Any number may be
	 * created, so this never throws.
	 */
	private DataPoint createDataPoint()
	{
		DataPoint dp = new DataPoint();
		dataPoints.addItem(dp);
		return dp;
	}

	private void addDataPoint(DataPoint p)
	{
		dataPoints.addItem(p);
	}

	public DataLabels.ResultGetter getDataLabelsFactory()
	{
		return dataLabelsFactory;
	}

	public DataLabels.ValueSetter getDataLabelsSetter()
	{
		return dataLabelsSetter;
	}

	private DataLabels createDataLabels()
	{
		if (dataLabels != null)
			throw new SystemException("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	private void setDataLabels(DataLabels lables)
	{
		dataLabels = lables;
	}

	public Trendline.TrendlineSupplier getTrendlineFactory()
	{
		return trendlineFactory;
	}

	public Trendline.TrendlineProcessor getTrendlineSetter()
	{
		return trendlineSetter;
	}

	private Trendline createTrendline()
	{
		Trendline t = new Trendline();
		trendlines.addItem(t);
		return t;
	}

	private void addTrendline(Trendline t)
	{
		trendlines.addItem(t);
	}

    public ErrorBars.ErrorBarsResult getErrorBarsFactory()
    {
        return errorBarsFactory;
    }

    public ErrorBars.ErrorBarsWriter getErrorBarsSetter()
    {
        return errorBarsSetter;
    }

	/**
	 * Like createDataPoint, this never refuses a call. Three calls leave three entries, each
	 * written as its own errBars element.
	 */
	private ErrorBars createErrorBars()
	{
		ErrorBars errorsBar = new ErrorBars();
		errorBars.addItem(errorsBar);
		return errorsBar;
	}

	private void addErrorBars(ErrorBars eb)
	{
		errorBars.addItem(eb);
	}

	public AxisDataSource.AxisDataFactory getXValuesFactory()
	{
		return xValuesFactory;
	}

	public AxisDataSource.AxisDataHandler getXValuesSetter()
	{
		return xValuesSetter;
	}

	/**
	 * The xVal, yVal, bubbleSize and bubble3D factories below each throw SystemException when
	 * their field is already set, and the matching setter replaces the field without that check.
	 */
	private AxisDataSource createXValues()
	{
		if (xValues != null)
			throw new SystemException("Only one <xVal> element can be added.");
		xValues = new AxisDataSource();
		return xValues;
	}

	private void setXValues(AxisDataSource x)
	{
		xValues = x;
	}

	public NumDataSource.ReadTask getYValuesFactory()
	{
		return yValuesFactory;
	}

	public NumDataSource.WriteTask getYValuesSetter()
	{
		return yValuesSetter;
	}

	private NumDataSource createYValues()
	{
		if (yValues != null)
			throw new SystemException("Only one <yVal> element can be added.");
		yValues = new NumDataSource();
		return yValues;
	}

	private void setYValues(NumDataSource y)
	{
		yValues = y;
	}

	public NumDataSource.ReadTask getBubbleSizesFactory()
	{
		return bubbleSizesFactory;
	}

	public NumDataSource.WriteTask getBubbleSizesSetter()
	{
		return bubbleSizesSetter;
	}

	private NumDataSource createBubbleSizes()
	{
		if (bubbleSizes != null)
			throw new SystemException("Only one <bubbleSize> element can be added.");
		bubbleSizes = new NumDataSource();
		return bubbleSizes;
	}

	private void setBubbleSizes(NumDataSource s)
	{
		bubbleSizes = s;
	}
	public BoolElement.ValueFactory getBubble3DFactory()
	{
		return bubble3DFactory;
	}

	public BoolElement.ValueSetter getBubble3DSetter()
	{
		return bubble3DSetter;
	}

	private BoolElement createBubble3D()
	{
		if (bubble3D != null)
			throw new SystemException("Only one <bubble3D> element can be added.");
		bubble3D = new BoolElement();
		return bubble3D;
	}

	private void setBubble3D(BoolElement b3d)
	{
		bubble3D = b3d;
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
		if (extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * The cast fails with ClassCastException for any ExtensionBase other than an ExtensionList2.
	 * null passes the cast and clears the field.
	 */
	private void setExtensionList(ExtensionBase extensionList)
	{
		this.extensionList = (ExtensionList2) extensionList;
	}

	@Override public LongValue getIndex() { return index; }
	@Override public LongValue getOrder() { return order; }
	@Override public SeriesTextSerializer getText() { return text; }
	@Override public ShapeProperties2 getShapeProperties() { return shapeProperties; }
	public BoolElement getInvertIfNegative() { return invertIfNegative; }
	/**
	 * Converts the list to an array on each call; an empty list yields a zero-length array.
	 */
	public DataPoint[] getDataPoints() { return dataPoints.toArray(new DataPoint[0]); }
	public DataLabels getDataLabels() { return dataLabels; }
	public Trendline[] getTrendlines() { return trendlines.toArray(new Trendline[0]); }
	public ErrorBars[] getErrorBars() { return errorBars.toArray(new ErrorBars[0]); }
	public AxisDataSource getXValues() { return xValues; }
	public NumDataSource getYValues() { return yValues; }
	public NumDataSource getBubbleSizes() { return bubbleSizes; }
	public BoolElement getBubble3D() { return bubble3D; }
	@Override public ExtensionBase getExtLst() { return extensionList; }

    /**
     * Callback that takes a BubbleSeries, with an asynchronous path through AsyncInvoker in
     * addition to calling apply directly.
     */
    public static abstract class SeriesAction extends MulticastDelegate
    {
        public abstract void apply(BubbleSeries series);

        /**
         * Wraps apply(series) in an AsyncCall built with the given context and state, and starts
         * it with AsyncInvoker.beginInvoke. The returned AsyncResult is what complete expects.
         */
        public final AsyncResult schedule(final BubbleSeries series, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    SeriesAction.this.apply(series);
                }
            });
        }

        /**
         * Pass the AsyncResult from schedule; endInvoke ends that call for this delegate.
         */
        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
