/*
 * Converts an axis element between XML and a set of typed child fields. readElement matches each
 * child's local name to its position in ELEMENT_ORDER and stores it in the matching field.
 * writeElement emits the children in that same order under the "c" prefix. Builders add optional
 * children through factory and setter callback pairs that initCallbacks wires to private create
 * and set methods, and each create method refuses to make a second instance. The "crosses" and
 * "crossesAt" children share the single crossingElement slot, and axId, scaling, axPos and crossAx
 * are written without null checks, so they must be set before writeElement runs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.AsyncResult;

/**
 * Each optional child field stays null until it is read, created or set, and writeElement omits
 * any null optional child; the four required fields have no such guard.
 */
public class CategoryAxisSerializer extends CategoryAxisBase
{
	/**
	 * Required child; writeElement dereferences it directly, so it must be non-null by then, for
	 * example after finish.
	 */
	private AxisId axIdElement;
	private Scaling scalingElement;
	private BoolElement deleteElement;
	/**
	 * Required like axIdElement, and written without a null check between the delete and
	 * majorGridlines children.
	 */
	private IntValue axPosElement;
	private ChartShapeProps majorGridlinesElement;
	private ChartShapeProps minorGridlinesElement;
	private Title titleElement;
	private NumberFormat numFmtElement;
	private TickMark majorTickMarkElement;
	private TickMark minorTickMarkElement;
	private TickLabelPosition tickLblPosElement;
	private ShapeProperties2 spPrElement;
	private TextBody txPrElement;
	/**
	 * Required; written without a null check right after txPr, so it must be non-null when
	 * writeElement runs.
	 */
	private AxisId crossAxElement;
	/**
	 * One slot that holds either a "crosses" child (ValueElement2) or a "crossesAt" child
	 * (CustomUnit), tagged with that name so writeElement can pick the cast.
	 */
	private StyleAttribute crossingElement;
	private BoolElement autoElement;
	private ValElement lblAlgnElement;
	private ScaleElement2 lblOffsetElement;
	private FloatValueProperty tickLblSkipElement;
	private FloatValueProperty tickMarkSkipElement;
	private BoolElement noMultiLvlLblElement;
	/**
	 * Kept as the concrete ExtensionList2 even though the callbacks and getter use ExtensionBase;
	 * setExtLst casts down to store it.
	 */
	private ExtensionList2 extLstElement;

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before any read so the loop can recognise this element's own end tag after the
		// reader has moved on.
		String selfName = reader.getLocalName();

		prepareReading(reader);

		// A self-closing element has no children and no end tag, so scanning further would read
		// into the content that follows it.
		if (reader.isEmptyElement())
			return;

		// reads the child nodes until the end tag of this element
		boolean unknown = false;
		// With unknown true, reader.skip() runs first, and reader.read() runs as well only when
		// skip returns true; the loop stops when reading fails or at an end tag whose local name
		// equals selfName.
		while (((unknown && !reader.skip()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), selfName)))
		{
			// Cleared on every pass so a skip happens only right after an unrecognised element.
			unknown = false;
			// Only element nodes are handled; text, whitespace and other node types fall through
			// and the loop just reads on.
			switch (reader.getNodeType())
			{
			case XmlNodeType.Element:
				// The index is the name's position in ELEMENT_ORDER, so the case numbers below
				// depend on that list's order; for example "delete" gives 2 and "crossesAt" gives
				// 15.
				switch (ELEMENT_ORDER.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated child of the same name replaces the earlier value; nothing here
					// rejects duplicates, unlike the create methods.
					axIdElement = new AxisId(reader);
					break;
				case 1:
					scalingElement = new Scaling(reader);
					break;
				case 2:
					deleteElement = new BoolElement(reader);
					break;
				case 3:
					axPosElement = new IntValue(reader);
					break;
				case 4:
					majorGridlinesElement = new ChartShapeProps(reader);
					break;
				case 5:
					minorGridlinesElement = new ChartShapeProps(reader);
					break;
				case 6:
					titleElement = new Title(reader);
					break;
				case 7:
					numFmtElement = new NumberFormat(reader);
					break;
				case 8:
					majorTickMarkElement = new TickMark(reader);
					break;
				case 9:
					minorTickMarkElement = new TickMark(reader);
					break;
				case 10:
					tickLblPosElement = new TickLabelPosition(reader);
					break;
				case 11:
					spPrElement = new ShapeProperties2(reader);
					break;
				case 12:
					txPrElement = new TextBody(reader);
					break;
				case 13:
					crossAxElement = new AxisId(reader);
					break;
				case 14:
					// "crosses" and "crossesAt" both fill crossingElement, so if both appear only
					// the later one is kept.
					crossingElement = StyleAttribute.ofElement("crosses", new ValueElement2(reader));
					break;
				case 15:
					crossingElement = StyleAttribute.ofElement("crossesAt", new CustomUnit(reader));
					break;
				case 16:
					autoElement = new BoolElement(reader);
					break;
				case 17:
					lblAlgnElement = new ValElement(reader);
					break;
				case 18:
					lblOffsetElement = new ScaleElement2(reader);
					break;
				case 19:
					tickLblSkipElement = new FloatValueProperty(reader);
					break;
				case 20:
					tickMarkSkipElement = new FloatValueProperty(reader);
					break;
				case 21:
					noMultiLvlLblElement = new BoolElement(reader);
					break;
				case 22:
					extLstElement = new ExtensionList2(reader);
					break;
				default:
					// Names missing from ELEMENT_ORDER give a negative index and land here,
					// marking the node for skipping.
					unknown = true;
					break;
				}
				break;
			}
		}
	}

	/**
	 * Called before the empty-element check, so any per-element setup placed here runs for both
	 * empty and non-empty elements.
	 */
	private void prepareReading(XmlReader reader)
	{
	}

	/**
	 * Passes the reader to the base class constructor; this class adds no reading setup of its own
	 * here.
	 */
	public CategoryAxisSerializer(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Leaves every child field null, so the required children must be assigned, e.g. by finish,
	 * before writing.
	 */
	public CategoryAxisSerializer()
	{
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Builds one anonymous factory and setter per optional child, each forwarding to this
	 * instance's private create or set method; getters return null until this method has run.
	 */
	@Override
	protected void initCallbacks()
	{
		// Factories forward to create methods that store the new instance in the field and return
		// it, so callers fill in the same object that will be written.
		deleteFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createDelete();
			}
		};
		// Setters replace the field without the duplicate check the factory applies.
		deleteSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement element)
			{
				setDelete(element);
			}
		};
		majorGridlinesFactory = new ChartShapeProps.ShapePropsFactory()
		{
			@Override
			public ChartShapeProps create()
			{
				return createMajorGridlines();
			}
		};
		majorGridlinesSetter = new ChartShapeProps.ShapePropsHandler()
		{
			@Override
			public void handle(ChartShapeProps element)
			{
				setMajorGridlines(element);
			}
		};
		minorGridlinesFactory = new ChartShapeProps.ShapePropsFactory()
		{
			@Override
			public ChartShapeProps create()
			{
				return createMinorGridlines();
			}
		};
		minorGridlinesSetter = new ChartShapeProps.ShapePropsHandler()
		{
			@Override
			public void handle(ChartShapeProps element)
			{
				setMinorGridlines(element);
			}
		};
		titleFactory = new Title.TitleSupplier()
		{
			@Override
			public Title create()
			{
				return createTitle();
			}
		};
		titleSetter = new Title.TitleConsumer()
		{
			@Override
			public void accept(Title element)
			{
				setTitle(element);
			}
		};
		numFmtFactory = new NumberFormat.ReadTask()
		{
			@Override
			public NumberFormat execute()
			{
				return createNumFmt();
			}
		};
		numFmtSetter = new NumberFormat.ApplyTask()
		{
			@Override
			public void execute(NumberFormat element)
			{
				setNumFmt(element);
			}
		};
		majorTickMarkFactory = new TickMark.Factory()
		{
			@Override
			public TickMark create()
			{
				return createMajorTickMark();
			}
		};
		majorTickMarkSetter = new TickMark.Setter()
		{
			@Override
			public void set(TickMark element)
			{
				setMajorTickMark(element);
			}
		};
		minorTickMarkFactory = new TickMark.Factory()
		{
			@Override
			public TickMark create()
			{
				return createMinorTickMark();
			}
		};
		minorTickMarkSetter = new TickMark.Setter()
		{
			@Override
			public void set(TickMark element)
			{
				setMinorTickMark(element);
			}
		};
		tickLblPosFactory = new TickLabelPosition.Factory()
		{
			@Override
			public TickLabelPosition create()
			{
				return createTickLblPos();
			}
		};
		tickLblPosSetter = new TickLabelPosition.Setter()
		{
			@Override
			public void set(TickLabelPosition element)
			{
				setTickLblPos(element);
			}
		};
		spPrFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 element)
			{
				setSpPr(element);
			}
		};
		txPrFactory = new TextBody.BuilderAction()
		{
			@Override
			public TextBody create()
			{
				return createTxPr();
			}
		};
		txPrSetter = new TextBody.ParseAction()
		{
			@Override
			public void apply(TextBody element)
			{
				setTxPr(element);
			}
		};
		// The only crossing callback; it takes the child name so one source can create either
		// variant, and there is no matching setter in this set.
		crossingFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createCrossing(name);
			}
		};
		autoFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createAuto();
			}
		};
		autoSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement element)
			{
				setAuto(element);
			}
		};
		lblAlgnFactory = new ValElement.ResultAction()
		{
			@Override
			public ValElement produce()
			{
				return createLblAlgn();
			}
		};
		lblAlgnSetter = new ValElement.AttributeAction()
		{
			@Override
			public void apply(ValElement element)
			{
				setLblAlgn(element);
			}
		};
		lblOffsetFactory = new ScaleElement2.ElementFactory()
		{
			@Override
			public ScaleElement2 create()
			{
				return createLblOffset();
			}
		};
		lblOffsetSetter = new ScaleElement2.ValueSetter()
		{
			@Override
			public void apply(ScaleElement2 element)
			{
				setLblOffset(element);
			}
		};
		tickLblSkipFactory = new FloatValueProperty.FloatResultProducer()
		{
			@Override
			public FloatValueProperty compute()
			{
				return createTickLblSkip();
			}
		};
		tickLblSkipSetter = new FloatValueProperty.FloatExecutor()
		{
			@Override
			public void execute(FloatValueProperty element)
			{
				setTickLblSkip(element);
			}
		};
		tickMarkSkipFactory = new FloatValueProperty.FloatResultProducer()
		{
			@Override
			public FloatValueProperty compute()
			{
				return createTickMarkSkip();
			}
		};
		tickMarkSkipSetter = new FloatValueProperty.FloatExecutor()
		{
			@Override
			public void execute(FloatValueProperty element)
			{
				setTickMarkSkip(element);
			}
		};
		noMultiLvlLblFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createNoMultiLvlLbl();
			}
		};
		noMultiLvlLblSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement element)
			{
				setNoMultiLvlLbl(element);
			}
		};
		// Typed by the base ExtensionBase while the stored object is always an ExtensionList2 from
		// createExtLst.
		extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtLst();
			}
		};
		// Forwards to setExtLst, which casts its argument to ExtensionList2.
		extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase element)
			{
				setExtLst(element);
			}
		};
	}

	/**
	 * Replaces any existing axId, scaling, axPos and crossAx values with new default instances,
	 * which gives writeElement non-null required children.
	 */
	@Override
	protected void finish()
	{
		axIdElement = new AxisId();
		scalingElement = new Scaling();
		axPosElement = new IntValue();
		crossAxElement = new AxisId();
	}

	/**
	 * Only the outer tag uses nsPrefix; every child is written with the fixed "c" prefix, in
	 * ELEMENT_ORDER sequence.
	 */
	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(nsPrefix, name, null);

		// No null check: a null axIdElement, scalingElement, axPosElement or crossAxElement throws
		// NullPointerException here.
		axIdElement.writeElement("c", writer, "axId");
		scalingElement.writeElement("c", writer, "scaling");

		if (deleteElement != null)
			deleteElement.writeElement("c", writer, "delete");

		axPosElement.writeElement("c", writer, "axPos");

		if (majorGridlinesElement != null)
			majorGridlinesElement.writeElement("c", writer, "majorGridlines");

		if (minorGridlinesElement != null)
			minorGridlinesElement.writeElement("c", writer, "minorGridlines");

		if (titleElement != null)
			titleElement.writeElement("c", writer, "title");

		if (numFmtElement != null)
			numFmtElement.writeElement("c", writer, "numFmt");

		if (majorTickMarkElement != null)
			majorTickMarkElement.writeElement("c", writer, "majorTickMark");

		if (minorTickMarkElement != null)
			minorTickMarkElement.writeElement("c", writer, "minorTickMark");

		if (tickLblPosElement != null)
			tickLblPosElement.writeElement("c", writer, "tickLblPos");

		if (spPrElement != null)
			spPrElement.writeElement("c", writer, "spPr");

		if (txPrElement != null)
			txPrElement.writeElement("c", writer, "txPr");

		crossAxElement.writeElement("c", writer, "crossAx");

		// The stored name chooses the cast: "crosses" gives 14 and writes a ValueElement2,
		// "crossesAt" gives 15 and writes a CustomUnit; any other name writes nothing.
		if (crossingElement != null)
		switch (ELEMENT_ORDER.indexOf(crossingElement.getName()))
		{
		case 14:
			((ValueElement2) crossingElement.readValue()).writeElement("c", writer, crossingElement.getName());
			break;
		case 15:
			((CustomUnit) crossingElement.readValue()).writeElement("c", writer, crossingElement.getName());
			break;
		}
		if (autoElement != null)
			autoElement.writeElement("c", writer, "auto");

		if (lblAlgnElement != null)
			lblAlgnElement.writeElement("c", writer, "lblAlgn");

		if (lblOffsetElement != null)
			lblOffsetElement.writeElement("c", writer, "lblOffset");

		if (tickLblSkipElement != null)
			tickLblSkipElement.writeElement("c", writer, "tickLblSkip");

		if (tickMarkSkipElement != null)
			tickMarkSkipElement.writeElement("c", writer, "tickMarkSkip");

		if (noMultiLvlLblElement != null)
			noMultiLvlLblElement.writeElement("c", writer, "noMultiLvlLbl");

		if (extLstElement != null)
			extLstElement.writeElement("c", writer, "extLst");

		// Closes the start tag opened with nsPrefix and name.
		writer.writeEndElement();
	}

	/**
	 * Callback pairs filled by initCallbacks and exposed through the getters that override the
	 * base class.
	 */
	private BoolElement.ValueFactory deleteFactory;
	private BoolElement.ValueSetter deleteSetter;
	private ChartShapeProps.ShapePropsFactory majorGridlinesFactory;
	private ChartShapeProps.ShapePropsHandler majorGridlinesSetter;
	private ChartShapeProps.ShapePropsFactory minorGridlinesFactory;
	private ChartShapeProps.ShapePropsHandler minorGridlinesSetter;
	private Title.TitleSupplier titleFactory;
	private Title.TitleConsumer titleSetter;
	private NumberFormat.ReadTask numFmtFactory;
	private NumberFormat.ApplyTask numFmtSetter;
	private TickMark.Factory majorTickMarkFactory;
	private TickMark.Setter majorTickMarkSetter;
	private TickMark.Factory minorTickMarkFactory;
	private TickMark.Setter minorTickMarkSetter;
	private TickLabelPosition.Factory tickLblPosFactory;
	private TickLabelPosition.Setter tickLblPosSetter;
	private ShapeProperties2.ShapePropertiesFactory spPrFactory;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private TextBody.BuilderAction txPrFactory;
	private TextBody.ParseAction txPrSetter;
	/**
	 * Takes a child name instead of having a fixed type, since one slot serves two element
	 * variants.
	 */
	private StyleAttribute.StyleAttributeSource crossingFactory;
	private BoolElement.ValueFactory autoFactory;
	private BoolElement.ValueSetter autoSetter;
	private ValElement.ResultAction lblAlgnFactory;
	private ValElement.AttributeAction lblAlgnSetter;
	private ScaleElement2.ElementFactory lblOffsetFactory;
	private ScaleElement2.ValueSetter lblOffsetSetter;
	private FloatValueProperty.FloatResultProducer tickLblSkipFactory;
	private FloatValueProperty.FloatExecutor tickLblSkipSetter;
	private FloatValueProperty.FloatResultProducer tickMarkSkipFactory;
	private FloatValueProperty.FloatExecutor tickMarkSkipSetter;
	private BoolElement.ValueFactory noMultiLvlLblFactory;
	private BoolElement.ValueSetter noMultiLvlLblSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	@Override
	public BoolElement.ValueFactory getDeleteFactory()
	{
		return deleteFactory;
	}

	@Override
	public BoolElement.ValueSetter getDeleteSetter()
	{
		return deleteSetter;
	}

	/**
	 * Throws if a delete child already exists, whether it was read, created or set, so one factory
	 * call yields at most one instance per object.
	 */
	private BoolElement createDelete()
	{
		if (deleteElement != null)
			throw new SystemException("Only one <delete> element can be added.");

		deleteElement = new BoolElement();
		return deleteElement;
	}

	/**
	 * Accepts any value, including null, which removes the child from the output.
	 */
	private void setDelete(BoolElement deleteElement)
	{
		this.deleteElement = deleteElement;
	}

	@Override
	public ChartShapeProps.ShapePropsFactory getMajorGridlinesFactory()
	{
		return majorGridlinesFactory;
	}

	@Override
	public ChartShapeProps.ShapePropsHandler getMajorGridlinesSetter()
	{
		return majorGridlinesSetter;
	}

	/**
	 * The same single-instance rule applies; a second call on the same object throws
	 * SystemException.
	 */
	private ChartShapeProps createMajorGridlines()
	{
		if (majorGridlinesElement != null)
			throw new SystemException("Only one <majorGridlines> element can be added.");

		majorGridlinesElement = new ChartShapeProps();
		return majorGridlinesElement;
	}

	private void setMajorGridlines(ChartShapeProps majorGridlinesElement)
	{
		this.majorGridlinesElement = majorGridlinesElement;
	}

	@Override
	public ChartShapeProps.ShapePropsFactory getMinorGridlinesFactory()
	{
		return minorGridlinesFactory;
	}

	@Override
	public ChartShapeProps.ShapePropsHandler getMinorGridlinesSetter()
	{
		return minorGridlinesSetter;
	}

	private ChartShapeProps createMinorGridlines()
	{
		if (minorGridlinesElement != null)
			throw new SystemException("Only one <minorGridlines> element can be added.");

		minorGridlinesElement = new ChartShapeProps();
		return minorGridlinesElement;
	}

	private void setMinorGridlines(ChartShapeProps minorGridlinesElement)
	{
		this.minorGridlinesElement = minorGridlinesElement;
	}

	@Override
	public Title.TitleSupplier getTitleFactory()
	{
		return titleFactory;
	}

	@Override
	public Title.TitleConsumer getTitleSetter()
	{
		return titleSetter;
	}

	private Title createTitle()
	{
		if (titleElement != null)
			throw new SystemException("Only one <title> element can be added.");

		titleElement = new Title();
		return titleElement;
	}

	private void setTitle(Title titleElement)
	{
		this.titleElement = titleElement;
	}

	@Override
	public NumberFormat.ReadTask getNumFmtFactory()
	{
		return numFmtFactory;
	}

	@Override
	public NumberFormat.ApplyTask getNumFmtSetter()
	{
		return numFmtSetter;
	}

	private NumberFormat createNumFmt()
	{
		if (numFmtElement != null)
			throw new SystemException("Only one <numFmt> element can be added.");

		numFmtElement = new NumberFormat();
		return numFmtElement;
	}

	private void setNumFmt(NumberFormat numFmtElement)
	{
		this.numFmtElement = numFmtElement;
	}

	@Override
	public TickMark.Factory getMajorTickMarkFactory()
	{
		return majorTickMarkFactory;
	}

	@Override
	public TickMark.Setter getMajorTickMarkSetter()
	{
		return majorTickMarkSetter;
	}

	private TickMark createMajorTickMark()
	{
		if (majorTickMarkElement != null)
			throw new SystemException("Only one <majorTickMark> element can be added.");

		majorTickMarkElement = new TickMark();
		return majorTickMarkElement;
	}

	private void setMajorTickMark(TickMark majorTickMarkElement)
	{
		this.majorTickMarkElement = majorTickMarkElement;
	}

	@Override
	public TickMark.Factory getMinorTickMarkFactory()
	{
		return minorTickMarkFactory;
	}

	@Override
	public TickMark.Setter getMinorTickMarkSetter()
	{
		return minorTickMarkSetter;
	}

	private TickMark createMinorTickMark()
	{
		if (minorTickMarkElement != null)
			throw new SystemException("Only one <minorTickMark> element can be added.");

		minorTickMarkElement = new TickMark();
		return minorTickMarkElement;
	}

	private void setMinorTickMark(TickMark minorTickMarkElement)
	{
		this.minorTickMarkElement = minorTickMarkElement;
	}

	@Override
	public TickLabelPosition.Factory getTickLblPosFactory()
	{
		return tickLblPosFactory;
	}

	@Override
	public TickLabelPosition.Setter getTickLblPosSetter()
	{
		return tickLblPosSetter;
	}

	private TickLabelPosition createTickLblPos()
	{
		if (tickLblPosElement != null)
			throw new SystemException("Only one <tickLblPos> element can be added.");

		tickLblPosElement = new TickLabelPosition();
		return tickLblPosElement;
	}

	private void setTickLblPos(TickLabelPosition tickLblPosElement)
	{
		this.tickLblPosElement = tickLblPosElement;
	}

	@Override
	public ShapeProperties2.ShapePropertiesFactory getSpPrFactory()
	{
		return spPrFactory;
	}

	@Override
	public ShapeProperties2.ShapePropertiesSetter getSpPrSetter()
	{
		return spPrSetter;
	}

	private ShapeProperties2 createSpPr()
	{
		if (spPrElement != null)
			throw new SystemException("Only one <spPr> element can be added.");

		spPrElement = new ShapeProperties2();
		return spPrElement;
	}

	private void setSpPr(ShapeProperties2 spPrElement)
	{
		this.spPrElement = spPrElement;
	}

	@Override
	public TextBody.BuilderAction getTxPrFactory()
	{
		return txPrFactory;
	}

	@Override
	public TextBody.ParseAction getTxPrSetter()
	{
		return txPrSetter;
	}

	private TextBody createTxPr()
	{
		if (txPrElement != null)
			throw new SystemException("Only one <txPr> element can be added.");

		txPrElement = new TextBody();
		return txPrElement;
	}

	private void setTxPr(TextBody txPrElement)
	{
		this.txPrElement = txPrElement;
	}

	@Override
	public BoolElement.ValueFactory getAutoFactory()
	{
		return autoFactory;
	}

	@Override
	public BoolElement.ValueSetter getAutoSetter()
	{
		return autoSetter;
	}

	private BoolElement createAuto()
	{
		if (autoElement != null)
			throw new SystemException("Only one <auto> element can be added.");

		autoElement = new BoolElement();
		return autoElement;
	}

	private void setAuto(BoolElement autoElement)
	{
		this.autoElement = autoElement;
	}

	@Override
	public ValElement.ResultAction getLblAlgnFactory()
	{
		return lblAlgnFactory;
	}

	@Override
	public ValElement.AttributeAction getLblAlgnSetter()
	{
		return lblAlgnSetter;
	}

	private ValElement createLblAlgn()
	{
		if (lblAlgnElement != null)
			throw new SystemException("Only one <lblAlgn> element can be added.");

		lblAlgnElement = new ValElement();
		return lblAlgnElement;
	}

	private void setLblAlgn(ValElement lblAlgnElement)
	{
		this.lblAlgnElement = lblAlgnElement;
	}

	@Override
	public ScaleElement2.ElementFactory getLblOffsetFactory()
	{
		return lblOffsetFactory;
	}

	@Override
	public ScaleElement2.ValueSetter getLblOffsetSetter()
	{
		return lblOffsetSetter;
	}

	private ScaleElement2 createLblOffset()
	{
		if (lblOffsetElement != null)
			throw new SystemException("Only one <lblOffset> element can be added.");

		lblOffsetElement = new ScaleElement2();
		return lblOffsetElement;
	}

	private void setLblOffset(ScaleElement2 lblOffsetElement)
	{
		this.lblOffsetElement = lblOffsetElement;
	}

	@Override
	public FloatValueProperty.FloatResultProducer getTickLblSkipFactory()
	{
		return tickLblSkipFactory;
	}

	@Override
	public FloatValueProperty.FloatExecutor getTickLblSkipSetter()
	{
		return tickLblSkipSetter;
	}

	private FloatValueProperty createTickLblSkip()
	{
		if (tickLblSkipElement != null)
			throw new SystemException("Only one <tickLblSkip> element can be added.");

		tickLblSkipElement = new FloatValueProperty();
		return tickLblSkipElement;
	}

	private void setTickLblSkip(FloatValueProperty tickLblSkipElement)
	{
		this.tickLblSkipElement = tickLblSkipElement;
	}

	@Override
	public FloatValueProperty.FloatResultProducer getTickMarkSkipFactory()
	{
		return tickMarkSkipFactory;
	}

	@Override
	public FloatValueProperty.FloatExecutor getTickMarkSkipSetter()
	{
		return tickMarkSkipSetter;
	}

	private FloatValueProperty createTickMarkSkip()
	{
		if (tickMarkSkipElement != null)
			throw new SystemException("Only one <tickMarkSkip> element can be added.");

		tickMarkSkipElement = new FloatValueProperty();
		return tickMarkSkipElement;
	}

	private void setTickMarkSkip(FloatValueProperty tickMarkSkipElement)
	{
		this.tickMarkSkipElement = tickMarkSkipElement;
	}

	@Override
	public BoolElement.ValueFactory getNoMultiLvlLblFactory()
	{
		return noMultiLvlLblFactory;
	}

	@Override
	public BoolElement.ValueSetter getNoMultiLvlLblSetter()
	{
		return noMultiLvlLblSetter;
	}

	private BoolElement createNoMultiLvlLbl()
	{
		if (noMultiLvlLblElement != null)
			throw new SystemException("Only one <noMultiLvlLbl> element can be added.");

		noMultiLvlLblElement = new BoolElement();
		return noMultiLvlLblElement;
	}

	private void setNoMultiLvlLbl(BoolElement noMultiLvlLblElement)
	{
		this.noMultiLvlLblElement = noMultiLvlLblElement;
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
	 * Creates the concrete ExtensionList2 so the field type stays consistent with what readElement
	 * stores.
	 */
	private ExtensionBase createExtLst()
	{
		if (extLstElement != null)
			throw new SystemException("Only one <extLst> element can be added.");

		extLstElement = new ExtensionList2();
		return extLstElement;
	}

	/**
	 * Passing an ExtensionBase that is not an ExtensionList2 throws ClassCastException here, so
	 * only that subtype can be set.
	 */
	private void setExtLst(ExtensionBase extLst)
	{
		this.extLstElement = (ExtensionList2) extLst;
	}

	@Override
	public StyleAttribute.StyleAttributeSource getCrossingFactory()
	{
		return crossingFactory;
	}

	/**
	 * Creates the crossing child by name: "crosses" maps to 14 and gives a ValueElement2,
	 * "crossesAt" maps to 15 and gives a CustomUnit.
	 */
	private StyleAttribute createCrossing(String name)
	{
		// The check covers both variants, so creating "crossesAt" after "crosses" also throws.
		if (crossingElement != null)
			throw new SystemException("Crossing already is initialized.");

		switch (ELEMENT_ORDER.indexOf(name))
		{
			case 14:
				crossingElement = StyleAttribute.ofElement("crosses", new ValueElement2());
				break;
			case 15:
				crossingElement = StyleAttribute.ofElement("crossesAt", new CustomUnit());
				break;
			// Any other name throws, including valid child names such as "axId" (index 0) that are
			// not crossing variants.
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		return crossingElement;
	}

	@Override
	public AxisId getAxIdElement()
	{
		return axIdElement;
	}

	@Override
	public Scaling getScalingElement()
	{
		return scalingElement;
	}

	@Override
	public BoolElement getDeleteElement()
	{
		return deleteElement;
	}

	@Override
	public IntValue getAxPosElement()
	{
		return axPosElement;
	}

	@Override
	public ChartShapeProps getMajorGridlinesElement()
	{
		return majorGridlinesElement;
	}

	@Override
	public ChartShapeProps getMinorGridlinesElement()
	{
		return minorGridlinesElement;
	}

	@Override
	public Title getTitleElement()
	{
		return titleElement;
	}

	@Override
	public NumberFormat getNumFmtElement()
	{
		return numFmtElement;
	}

	@Override
	public TickMark getMajorTickMarkElement()
	{
		return majorTickMarkElement;
	}

	@Override
	public TickMark getMinorTickMarkElement()
	{
		return minorTickMarkElement;
	}

	@Override
	public TickLabelPosition getTickLblPosElement()
	{
		return tickLblPosElement;
	}

	@Override
	public ShapeProperties2 getSpPrElement()
	{
		return spPrElement;
	}

	@Override
	public TextBody getTxPrElement()
	{
		return txPrElement;
	}

	@Override
	public AxisId getCrossAxElement()
	{
		return crossAxElement;
	}

	@Override
	public StyleAttribute getCrossingElement()
	{
		return crossingElement;
	}

	/**
	 * Unlike createCrossing, this replaces the slot without a duplicate check; the value's name
	 * must be "crosses" or "crossesAt" for writeElement to emit it.
	 */
	@Override
	public void setCrossingElement(StyleAttribute crossingElement)
	{
		this.crossingElement = crossingElement;
	}

	@Override
	public BoolElement getAutoElement()
	{
		return autoElement;
	}

	@Override
	public ValElement getLblAlgnElement()
	{
		return lblAlgnElement;
	}

	@Override
	public ScaleElement2 getLblOffsetElement()
	{
		return lblOffsetElement;
	}

	@Override
	public FloatValueProperty getTickLblSkipElement()
	{
		return tickLblSkipElement;
	}

	@Override
	public FloatValueProperty getTickMarkSkipElement()
	{
		return tickMarkSkipElement;
	}

	@Override
	public BoolElement getNoMultiLvlLblElement()
	{
		return noMultiLvlLblElement;
	}

	/**
	 * Returns the stored ExtensionList2 widened to the base type the overridden getter declares.
	 */
	@Override
	public ExtensionBase getExtLstElement()
	{
		return extLstElement;
	}

	/**
	 * Gives each child name its index, 0 for "axId" up to 22 for "extLst"; readElement,
	 * writeElement and createCrossing all switch on these numbers, so inserting or reordering
	 * names shifts every case.
	 */
	private static final StringSwitchMap ELEMENT_ORDER = new StringSwitchMap("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblAlgn", "lblOffset", "tickLblSkip", "tickMarkSkip", "noMultiLvlLbl", "extLst");

	/**
	 * A delegate that takes one CategoryAxisSerializer and can run it through the async helper.
	 */
	public static abstract class ElementAction extends MulticastDelegate
	{
		/**
		 * Subclasses supply the work done on the given element.
		 */
		public abstract void invoke(CategoryAxisSerializer element);

		/**
		 * Starts invoke(element) through AsyncInvoker.beginInvoke and returns the handle to pass
		 * to execute later.
		 */
		public final AsyncResult createTask(final CategoryAxisSerializer element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// Qualified with ElementAction.this so it calls the delegate's own invoke with
					// the captured element, not the wrapper's no-argument invoke.
					ElementAction.this.invoke(element);
				}
			});
		}

		/**
		 * Completes a call started by createTask by passing its AsyncResult to
		 * AsyncInvoker.endInvoke.
		 */
		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
