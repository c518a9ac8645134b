/*
 * Models a chart group element whose children are an ofPieType value, single-valued optional parts
 * such as varyColors, dLbls, gapWidth and the split settings, and two repeatable lists, ser and
 * serLines. readElement fills the fields from child elements by name and appends to the two lists;
 * writeElement writes them back in one fixed order under the "c" prefix. initCallbacks wraps
 * private create, set and add methods as delegate objects for code that builds the tree from
 * outside. reset() must have created the lists before reading or adding, and pieType must be
 * non-null before writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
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

public class OfPieChart extends ChartGroupBase
{
	/**
	 * Written without a null check, so it needs a value from an ofPieType child or from finish()
	 * before writeElement runs.
	 */
	private PieTypeValue pieType;
	private BoolElement varyColors;
	/**
	 * Created in reset(). Holds the repeatable ser children in the order they are read or added.
	 */
	private List<ChartSeries2> series;
	private DataLabels dataLabels;
	private GapWidthValue gapWidth;
	private AutoValueProperty splitType;
	private CustomUnit splitPos;
	private PointsElement custSplit;
	private SecondPieSize secondPieSize;
	private List<ChartShapeProps> serLines;
	private ExtensionList2 extLst;
	/**
	 * Each child has a pair of delegates: the supplier creates and stores a fresh child, and the
	 * assigner stores one it is given. All pairs are built in initCallbacks.
	 */
	private BoolElement.ValueFactory varyColorsSupplier;
	private BoolElement.ValueSetter varyColorsAssigner;
	private SeriesBase.SeriesFactory seriesSupplier;
	private ChartSeries2.SeriesAssigner seriesAssigner;
	private DataLabels.ResultGetter dataLabelsSupplier;
	private DataLabels.ValueSetter dataLabelsAssigner;
	private GapWidthValue.Producer gapWidthSupplier;
	private GapWidthValue.Applier gapWidthAssigner;
	private AutoValueProperty.AutoResultProducer splitTypeSupplier;
	private AutoValueProperty.AutoExecutor splitTypeAssigner;
	private CustomUnit.ValueFactory splitPosSupplier;
	private CustomUnit.ValueSetter splitPosAssigner;
	private PointsElement.PointResultOperation custSplitSupplier;
	private PointsElement.PointsElementOperation custSplitAssigner;
	private SecondPieSize.SecondPieSizeSupplier secondPieSizeSupplier;
	private SecondPieSize.SecondPieSizeAssigner secondPieSizeAssigner;
	private ChartShapeProps.ShapePropsFactory serLinesSupplier;
	private ChartShapeProps.ShapePropsVisitor serLinesAssigner;
	private ExtensionBase.ExtensionFactory extLstSupplier;
	private ExtensionBase.ExtensionSetter extLstAssigner;

	/**
	 * The index order matches the case labels in readElement: for example, 0 is ofPieType, 2 is
	 * ser, 9 is serLines and 10 is extLst.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap("ofPieType", "varyColors", "ser", "dLbls",
			"gapWidth", "splitType", "splitPos", "custSplit", "secondPieSize", "serLines", "extLst");

	@Override
	protected void readElement(XmlReader reader)
	{
		String parent = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// True after the previous pass skipped an unknown child. The loop test then checks isEof
		// instead of calling read() again.
		boolean isUnknown = false;
		// node type 15: end element
		while ((isUnknown && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), parent)))
		{
			isUnknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element: // Element
				switch (childNames.indexOf(reader.getLocalName()))
				{
				// Reading overwrites: a second ofPieType, or any other single-valued child,
				// replaces the earlier one without error, whereas the create methods throw.
				case 0: pieType = new PieTypeValue(reader); break;
				case 1: varyColors = new BoolElement(reader); break;
				// ser may repeat, so each one is appended. The series list must already exist,
				// which reset() provides.
				case 2: { ChartSeries2 v = new ChartSeries2(reader); series.addItem(v); } break;
				case 3: dataLabels = new DataLabels(reader); break;
				case 4: gapWidth = new GapWidthValue(reader); break;
				case 5: splitType = new AutoValueProperty(reader); break;
				case 6: splitPos = new CustomUnit(reader); break;
				case 7: custSplit = new PointsElement(reader); break;
				case 8: secondPieSize = new SecondPieSize(reader); break;
				case 9: { ChartShapeProps v = new ChartShapeProps(reader); serLines.addItem(v); } break;
				case 10: extLst = new ExtensionList2(reader); break;
				// A child whose name is not in childNames is skipped whole and flagged, so the
				// loop does not read past the node that skip() leaves.
				default:
					reader.skip();
					isUnknown = true;
					break;
				}
				break;
			}
		}
	}

	/**
	 * The element has no attributes of its own, so readElement's call here does nothing.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public OfPieChart(XmlReader reader)
	{
		super(reader);
	}

	public OfPieChart()
	{
	}

	@Override
	protected void reset()
	{
		// Fresh empty lists. readElement, createSeries, addSeries and their serLines counterparts
		// all append to them, so the lists must exist first.
		series = new List<ChartSeries2>();
		serLines = new List<ChartShapeProps>();
	}

	@Override
	protected void initCallbacks()
	{
		// Each anonymous delegate forwards to a private method of this instance; for example,
		// create() on varyColorsSupplier runs createVaryColors().
		varyColorsSupplier = new BoolElement.ValueFactory() { @Override public BoolElement create() { return createVaryColors(); } };
		varyColorsAssigner = new BoolElement.ValueSetter() { @Override public void apply(BoolElement v) { setVaryColors(v); } };

		seriesSupplier = new SeriesBase.SeriesFactory() { @Override public SeriesBase create() { return createSeries(); } };
		seriesAssigner = new ChartSeries2.SeriesAssigner() { @Override public void apply(ChartSeries2 v) { addSeries(v); } };

		dataLabelsSupplier = new DataLabels.ResultGetter() { @Override public DataLabels get() { return createDataLabels(); } };
		dataLabelsAssigner = new DataLabels.ValueSetter() { @Override public void apply(DataLabels v) { setDataLabels(v); } };

		gapWidthSupplier = new GapWidthValue.Producer() { @Override public GapWidthValue create() { return createGapWidth(); } };
		gapWidthAssigner = new GapWidthValue.Applier() { @Override public void apply(GapWidthValue v) { setGapWidth(v); } };

		splitTypeSupplier = new AutoValueProperty.AutoResultProducer() { @Override public AutoValueProperty compute() { return createSplitType(); } };
		splitTypeAssigner = new AutoValueProperty.AutoExecutor() { @Override public void execute(AutoValueProperty v) { setSplitType(v); } };

		splitPosSupplier = new CustomUnit.ValueFactory() { @Override public CustomUnit create() { return createSplitPos(); } };
		splitPosAssigner = new CustomUnit.ValueSetter() { @Override public void handle(CustomUnit v) { setSplitPos(v); } };

		custSplitSupplier = new PointsElement.PointResultOperation() { @Override public PointsElement compute() { return createCustSplit(); } };
		custSplitAssigner = new PointsElement.PointsElementOperation() { @Override public void run(PointsElement v) { setCustSplit(v); } };

		secondPieSizeSupplier = new SecondPieSize.SecondPieSizeSupplier() { @Override public SecondPieSize create() { return createSecondPieSize(); } };
		secondPieSizeAssigner = new SecondPieSize.SecondPieSizeAssigner() { @Override public void apply(SecondPieSize v) { setSecondPieSize(v); } };

		serLinesSupplier = new ChartShapeProps.ShapePropsFactory() { @Override public ChartShapeProps create() { return createSerLines(); } };
		serLinesAssigner = new ChartShapeProps.ShapePropsVisitor() { @Override public void handle(ChartShapeProps v) { addSerLines(v); } };

		extLstSupplier = new ExtensionBase.ExtensionFactory() { @Override public ExtensionBase create() { return createExtLst(); } };
		extLstAssigner = new ExtensionBase.ExtensionSetter() { @Override public void apply(ExtensionBase v) { setExtLst(v); } };
	}

	@Override
	protected void finish()
	{
		// Gives pieType a new instance, so the unchecked call in writeElement has a target.
		pieType = new PieTypeValue();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Written first. The remaining children follow childNames order, and each single-valued
		// one is left out when null.
		pieType.writeElement("c", writer, "ofPieType");

		if (varyColors != null) varyColors.writeElement("c", writer, "varyColors");
		// Every series is written in list order; an empty list produces no ser elements.
		for (ChartSeries2 v : series) v.writeElement("c", writer, "ser");
		if (dataLabels != null) dataLabels.writeElement("c", writer, "dLbls");
		if (gapWidth != null) gapWidth.writeElement("c", writer, "gapWidth");
		if (splitType != null) splitType.writeElement("c", writer, "splitType");
		if (splitPos != null) splitPos.writeElement("c", writer, "splitPos");
		if (custSplit != null) custSplit.writeElement("c", writer, "custSplit");
		if (secondPieSize != null) secondPieSize.writeElement("c", writer, "secondPieSize");
		for (ChartShapeProps v : serLines) v.writeElement("c", writer, "serLines");
		if (extLst != null) extLst.writeElement("c", writer, "extLst");

		writer.writeEndElement();
	}

	public BoolElement.ValueFactory getVaryColorsSupplier()
	{
		return varyColorsSupplier;
	}

	public BoolElement.ValueSetter getVaryColorsAssigner()
	{
		return varyColorsAssigner;
	}

	private BoolElement createVaryColors()
	{
		// Enforces the one-instance rule: the first call creates and stores a BoolElement, and a
		// second call throws SystemException.
		if (varyColors != null) throw new SystemException("Only one <varyColors> element can be added.");
		varyColors = new BoolElement();
		return varyColors;
	}

	private void setVaryColors(BoolElement value)
	{
		// Unlike createVaryColors, this replaces the current value without checking and accepts
		// null, which makes writeElement omit varyColors.
		varyColors = value;
	}

	@Override
	public SeriesBase.SeriesFactory getSeriesFactory()
	{
		return seriesSupplier;
	}

	public ChartSeries2.SeriesAssigner getSeriesAssigner()
	{
		return seriesAssigner;
	}

	/**
	 * There is no limit on the count: each call appends a new ChartSeries2 and returns it typed as
	 * SeriesBase.
	 */
	private SeriesBase createSeries()
	{
		ChartSeries2 v = new ChartSeries2();
		series.addItem(v);
		return v;
	}

	/**
	 * Appends without a duplicate check, so adding the same ChartSeries2 twice makes writeElement
	 * write it twice.
	 */
	private void addSeries(ChartSeries2 value)
	{
		series.addItem(value);
	}

	public DataLabels.ResultGetter getDataLabelsSupplier()
	{
		return dataLabelsSupplier;
	}

	public DataLabels.ValueSetter getDataLabelsAssigner()
	{
		return dataLabelsAssigner;
	}

	private DataLabels createDataLabels()
	{
		// Same guard for dLbls: a second call throws, but setDataLabels or reading a dLbls child
		// can still replace the labels.
		if (dataLabels != null) throw new SystemException("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	private void setDataLabels(DataLabels value)
	{
		dataLabels = value;
	}

	public GapWidthValue.Producer getGapWidthSupplier()
	{
		return gapWidthSupplier;
	}

	public GapWidthValue.Applier getGapWidthAssigner()
	{
		return gapWidthAssigner;
	}

	private GapWidthValue createGapWidth()
	{
		if (gapWidth != null) throw new SystemException("Only one <gapWidth> element can be added.");
		gapWidth = new GapWidthValue();
		return gapWidth;
	}

	private void setGapWidth(GapWidthValue value)
	{
		gapWidth = value;
	}

	public AutoValueProperty.AutoResultProducer getSplitTypeSupplier()
	{
		return splitTypeSupplier;
	}

	public AutoValueProperty.AutoExecutor getSplitTypeAssigner()
	{
		return splitTypeAssigner;
	}

	private AutoValueProperty createSplitType()
	{
		if (splitType != null) throw new SystemException("Only one <splitType> element can be added.");
		splitType = new AutoValueProperty();
		return splitType;
	}

	private void setSplitType(AutoValueProperty value)
	{
		splitType = value;
	}

	public CustomUnit.ValueFactory getSplitPosSupplier()
	{
		return splitPosSupplier;
	}

	public CustomUnit.ValueSetter getSplitPosAssigner()
	{
		return splitPosAssigner;
	}

	private CustomUnit createSplitPos()
	{
		if (splitPos != null) throw new SystemException("Only one <splitPos> element can be added.");
		splitPos = new CustomUnit();
		return splitPos;
	}

	private void setSplitPos(CustomUnit value)
	{
		splitPos = value;
	}

	public PointsElement.PointResultOperation getCustSplitSupplier()
	{
		return custSplitSupplier;
	}

	public PointsElement.PointsElementOperation getCustSplitAssigner()
	{
		return custSplitAssigner;
	}

	private PointsElement createCustSplit()
	{
		// custSplit follows the same rule: the supplier creates it once, and after that only the
		// assigner or reading a custSplit child replaces it.
		if (custSplit != null) throw new SystemException("Only one <custSplit> element can be added.");
		custSplit = new PointsElement();
		return custSplit;
	}

	private void setCustSplit(PointsElement value)
	{
		custSplit = value;
	}

	public SecondPieSize.SecondPieSizeSupplier getSecondPieSizeSupplier()
	{
		return secondPieSizeSupplier;
	}

	public SecondPieSize.SecondPieSizeAssigner getSecondPieSizeAssigner()
	{
		return secondPieSizeAssigner;
	}

	private SecondPieSize createSecondPieSize()
	{
		if (secondPieSize != null) throw new SystemException("Only one <secondPieSize> element can be added.");
		secondPieSize = new SecondPieSize();
		return secondPieSize;
	}

	private void setSecondPieSize(SecondPieSize value)
	{
		secondPieSize = value;
	}

	public ChartShapeProps.ShapePropsFactory getSerLinesSupplier()
	{
		return serLinesSupplier;
	}

	public ChartShapeProps.ShapePropsVisitor getSerLinesAssigner()
	{
		return serLinesAssigner;
	}

	/**
	 * Like createSeries, each call appends a new entry, so serLines can hold any number of items.
	 */
	private ChartShapeProps createSerLines()
	{
		ChartShapeProps v = new ChartShapeProps();
		serLines.addItem(v);
		return v;
	}

	private void addSerLines( ChartShapeProps value)
	{
		serLines.addItem(value);
	}

	/**
	 * These two getters and getSeriesFactory are overrides, so callers that hold only the
	 * supertype still reach extLst and series through them.
	 */
	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstSupplier;
	}

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstAssigner;
	}

	private ExtensionBase createExtLst()
	{
		if (extLst != null) throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ExtensionBase value)
	{
		// The cast means only an ExtensionList2, or null, can be stored. Any other ExtensionBase
		// subtype throws ClassCastException.
		extLst = (ExtensionList2)value;
	}

	public PieTypeValue getPieType()
	{
		return pieType;
	}

	public BoolElement getVaryColors()
	{
		return varyColors;
	}

	@Override
	public SeriesBase[] getSeries()
	{
		// Returned as SeriesBase[] to match the overridden signature. The elements are the
		// ChartSeries2 objects held in series.
		return series.toArray(new ChartSeries2[0]);
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public GapWidthValue getGapWidth()
	{
		return gapWidth;
	}

	public AutoValueProperty getSplitType()
	{
		return splitType;
	}

	public CustomUnit getSplitPos()
	{
		return splitPos;
	}

	public PointsElement getCustSplit()
	{
		return custSplit;
	}

	public SecondPieSize getSecondPieSize()
	{
		return secondPieSize;
	}

	public ChartShapeProps[] getSerLinesArray()
	{
		return serLines.toArray(new ChartShapeProps[0]);
	}

	@Override
	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	public static abstract class OfPieChartAction extends MulticastDelegate
	{
		public abstract void execute(OfPieChart variable);

		/**
		 * Runs execute(element) through AsyncInvoker.beginInvoke. The returned AsyncResult is what
		 * complete() takes to end the call.
		 */
		public final AsyncResult schedule(final OfPieChart element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					OfPieChartAction.this.execute(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
}
