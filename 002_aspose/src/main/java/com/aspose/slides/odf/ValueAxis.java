package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Chart value axis element (c:valAx): the axis children every axis has, and crossBetween, the
 * major and minor units and the display units of a value axis.
 */
public class ValueAxis extends AxisBase
{
    /**
     * The child names in schema order; each index is a case label of readElement and
     * writeElement, and writeElement writes the children in this order.
     */
    private static final StringSwitchMap ELEMENT_ORDER = new StringSwitchMap("axId", "scaling",
            "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt",
            "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses",
            "crossesAt", "crossBetween", "majorUnit", "minorUnit", "dispUnits", "extLst");

    private AxisId axId;
    private Scaling scaling;
    private BoolElement delete;
    private IntValue axPos;
    private ChartShapeProps majorGridlines;
    private ChartShapeProps minorGridlines;
    private Title title;
    private NumberFormat numFmt;
    private TickMark majorTickMark;
    private TickMark minorTickMark;
    private TickLabelPosition tickLblPos;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    private AxisId crossAx;
    private CrossBetween crossBetween;
    private CustomUnit majorUnit;
    private CustomUnit minorUnit;
    private DisplayUnit dispUnits;
    private ExtensionList2 extLst;
    private StyleAttribute crossing;
    private BoolElement.ValueFactory deleteFactory;
    private ChartShapeProps.ShapePropsFactory majorGridlinesFactory;
    private ChartShapeProps.ShapePropsFactory minorGridlinesFactory;
    private Title.TitleSupplier titleFactory;
    private NumberFormat.ReadTask numFmtFactory;
    private TickMark.Factory majorTickMarkFactory;
    private TickMark.Factory minorTickMarkFactory;
    private TickLabelPosition.Factory tickLblPosFactory;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private TextBody.BuilderAction txPrFactory;
    private CrossBetween.Factory crossBetweenFactory;
    private CustomUnit.ValueFactory majorUnitFactory;
    private CustomUnit.ValueFactory minorUnitFactory;
    private DisplayUnit.ChildFactory dispUnitsFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    public ValueAxis(XmlReader reader)
    {
        super(reader);
    }

    public ValueAxis()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();
        // The axis has no attributes of its own; an empty element keeps the default children.
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip. The loop ends on the end tag of this element.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), selfName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // A repeated child replaces the one read before it.
            switch (ELEMENT_ORDER.indexOf(reader.getLocalName()))
            {
                case 0:
                    axId = new AxisId(reader);
                    break;
                case 1:
                    scaling = new Scaling(reader);
                    break;
                case 2:
                    delete = new BoolElement(reader);
                    break;
                case 3:
                    axPos = new IntValue(reader);
                    break;
                case 4:
                    majorGridlines = new ChartShapeProps(reader);
                    break;
                case 5:
                    minorGridlines = new ChartShapeProps(reader);
                    break;
                case 6:
                    title = new Title(reader);
                    break;
                case 7:
                    numFmt = new NumberFormat(reader);
                    break;
                case 8:
                    majorTickMark = new TickMark(reader);
                    break;
                case 9:
                    minorTickMark = new TickMark(reader);
                    break;
                case 10:
                    tickLblPos = new TickLabelPosition(reader);
                    break;
                case 11:
                    spPr = new ShapeProperties2(reader);
                    break;
                case 12:
                    txPr = new TextBody(reader);
                    break;
                case 13:
                    crossAx = new AxisId(reader);
                    break;
                case 14:
                    crossing = StyleAttribute.ofElement("crosses", new ValueElement2(reader));
                    break;
                case 15:
                    crossing = StyleAttribute.ofElement("crossesAt", new CustomUnit(reader));
                    break;
                case 16:
                    crossBetween = new CrossBetween(reader);
                    break;
                case 17:
                    majorUnit = new CustomUnit(reader);
                    break;
                case 18:
                    minorUnit = new CustomUnit(reader);
                    break;
                case 19:
                    dispUnits = new DisplayUnit(reader);
                    break;
                case 20:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Makes the delegates: each factory builds and stores a new child through its create method,
     * which throws when the child is already there.
     */
    @Override
    protected void initCallbacks()
    {
        deleteFactory = new BoolElement.ValueFactory()
        {
            @Override
            public BoolElement create()
            {
                return createDelete();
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
        minorGridlinesFactory = new ChartShapeProps.ShapePropsFactory()
        {
            @Override
            public ChartShapeProps create()
            {
                return createMinorGridlines();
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
        numFmtFactory = new NumberFormat.ReadTask()
        {
            @Override
            public NumberFormat execute()
            {
                return createNumFmt();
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
        minorTickMarkFactory = new TickMark.Factory()
        {
            @Override
            public TickMark create()
            {
                return createMinorTickMark();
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
        spPrFactory = new ShapeProperties2.ShapePropertiesFactory()
        {
            @Override
            public ShapeProperties2 create()
            {
                return createSpPr();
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
        crossBetweenFactory = new CrossBetween.Factory()
        {
            @Override
            public CrossBetween createValue()
            {
                return createCrossBetween();
            }
        };
        majorUnitFactory = new CustomUnit.ValueFactory()
        {
            @Override
            public CustomUnit create()
            {
                return createMajorUnit();
            }
        };
        minorUnitFactory = new CustomUnit.ValueFactory()
        {
            @Override
            public CustomUnit create()
            {
                return createMinorUnit();
            }
        };
        dispUnitsFactory = new DisplayUnit.ChildFactory()
        {
            @Override
            public DisplayUnit create()
            {
                return createDispUnits();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase value)
            {
                setExtLst(value);
            }
        };
    }

    /**
     * Makes the children that are always written: axId, scaling, axPos and crossAx.
     */
    @Override
    protected void finish()
    {
        axId = new AxisId();
        scaling = new Scaling();
        axPos = new IntValue();
        crossAx = new AxisId();
    }

    /**
     * Writes the start tag under the given prefix and name, then the children under "c" in
     * ELEMENT_ORDER order, leaving out the optional ones that are not there.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        axId.writeElement("c", writer, "axId");
        scaling.writeElement("c", writer, "scaling");
        if (delete != null)
            delete.writeElement("c", writer, "delete");
        axPos.writeElement("c", writer, "axPos");
        if (majorGridlines != null)
            majorGridlines.writeElement("c", writer, "majorGridlines");
        if (minorGridlines != null)
            minorGridlines.writeElement("c", writer, "minorGridlines");
        if (title != null)
            title.writeElement("c", writer, "title");
        if (numFmt != null)
            numFmt.writeElement("c", writer, "numFmt");
        if (majorTickMark != null)
            majorTickMark.writeElement("c", writer, "majorTickMark");
        if (minorTickMark != null)
            minorTickMark.writeElement("c", writer, "minorTickMark");
        if (tickLblPos != null)
            tickLblPos.writeElement("c", writer, "tickLblPos");
        if (spPr != null)
            spPr.writeElement("c", writer, "spPr");
        if (txPr != null)
            txPr.writeElement("c", writer, "txPr");
        crossAx.writeElement("c", writer, "crossAx");
        if (crossing != null)
        {
            // The stored name picks the kind: a ValueElement2 under crosses, a CustomUnit under
            // crossesAt.
            switch (ELEMENT_ORDER.indexOf(crossing.getName()))
            {
                case 14:
                    ((ValueElement2) crossing.readValue()).writeElement("c", writer, crossing.getName());
                    break;
                case 15:
                    ((CustomUnit) crossing.readValue()).writeElement("c", writer, crossing.getName());
                    break;
            }
        }
        if (crossBetween != null)
            crossBetween.writeElement("c", writer, "crossBetween");
        if (majorUnit != null)
            majorUnit.writeElement("c", writer, "majorUnit");
        if (minorUnit != null)
            minorUnit.writeElement("c", writer, "minorUnit");
        if (dispUnits != null)
            dispUnits.writeElement("c", writer, "dispUnits");
        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * The axId child.
     */
    @Override
    public AxisId getAxIdElement()
    {
        return axId;
    }

    /**
     * The scaling child.
     */
    @Override
    public Scaling getScaling()
    {
        return scaling;
    }

    /**
     * The delete child, or null when there is none.
     */
    @Override
    public BoolElement getDelete()
    {
        return delete;
    }

    /**
     * The delegate that adds the delete child.
     */
    @Override
    public BoolElement.ValueFactory getDeleteFactory()
    {
        return deleteFactory;
    }

    private BoolElement createDelete()
    {
        if (delete != null)
            throw new SystemException("Only one <delete> element can be added.");
        delete = new BoolElement();
        return delete;
    }

    /**
     * The axPos child.
     */
    @Override
    public IntValue getAxPosElement()
    {
        return axPos;
    }

    /**
     * The majorGridlines child, or null when there is none.
     */
    @Override
    public ChartShapeProps getMajorGridlinesElement()
    {
        return majorGridlines;
    }

    /**
     * The delegate that adds the majorGridlines child.
     */
    @Override
    public ChartShapeProps.ShapePropsFactory getMajorGridlinesFactory()
    {
        return majorGridlinesFactory;
    }

    private ChartShapeProps createMajorGridlines()
    {
        if (majorGridlines != null)
            throw new SystemException("Only one <majorGridlines> element can be added.");
        majorGridlines = new ChartShapeProps();
        return majorGridlines;
    }

    /**
     * The minorGridlines child, or null when there is none.
     */
    @Override
    public ChartShapeProps getMinorGridlinesElement()
    {
        return minorGridlines;
    }

    /**
     * The delegate that adds the minorGridlines child.
     */
    @Override
    public ChartShapeProps.ShapePropsFactory getMinorGridlinesFactory()
    {
        return minorGridlinesFactory;
    }

    private ChartShapeProps createMinorGridlines()
    {
        if (minorGridlines != null)
            throw new SystemException("Only one <minorGridlines> element can be added.");
        minorGridlines = new ChartShapeProps();
        return minorGridlines;
    }

    /**
     * The title child, or null when there is none.
     */
    @Override
    public Title getTitleElement()
    {
        return title;
    }

    /**
     * The delegate that adds the title child.
     */
    @Override
    public Title.TitleSupplier getTitleFactory()
    {
        return titleFactory;
    }

    private Title createTitle()
    {
        if (title != null)
            throw new SystemException("Only one <title> element can be added.");
        title = new Title();
        return title;
    }

    /**
     * The numFmt child, or null when there is none.
     */
    @Override
    public NumberFormat getNumFmt()
    {
        return numFmt;
    }

    /**
     * The delegate that adds the numFmt child.
     */
    @Override
    public NumberFormat.ReadTask getNumFmtFactory()
    {
        return numFmtFactory;
    }

    private NumberFormat createNumFmt()
    {
        if (numFmt != null)
            throw new SystemException("Only one <numFmt> element can be added.");
        numFmt = new NumberFormat();
        return numFmt;
    }

    /**
     * The majorTickMark child, or null when there is none.
     */
    @Override
    public TickMark getMajorTickMarkElement()
    {
        return majorTickMark;
    }

    /**
     * The delegate that adds the majorTickMark child.
     */
    @Override
    public TickMark.Factory getMajorTickMarkFactory()
    {
        return majorTickMarkFactory;
    }

    private TickMark createMajorTickMark()
    {
        if (majorTickMark != null)
            throw new SystemException("Only one <majorTickMark> element can be added.");
        majorTickMark = new TickMark();
        return majorTickMark;
    }

    /**
     * The minorTickMark child, or null when there is none.
     */
    @Override
    public TickMark getMinorTickMarkElement()
    {
        return minorTickMark;
    }

    /**
     * The delegate that adds the minorTickMark child.
     */
    @Override
    public TickMark.Factory getMinorTickMarkFactory()
    {
        return minorTickMarkFactory;
    }

    private TickMark createMinorTickMark()
    {
        if (minorTickMark != null)
            throw new SystemException("Only one <minorTickMark> element can be added.");
        minorTickMark = new TickMark();
        return minorTickMark;
    }

    /**
     * The tickLblPos child, or null when there is none.
     */
    @Override
    public TickLabelPosition getTickLblPosElement()
    {
        return tickLblPos;
    }

    /**
     * The delegate that adds the tickLblPos child.
     */
    @Override
    public TickLabelPosition.Factory getTickLblPosFactory()
    {
        return tickLblPosFactory;
    }

    private TickLabelPosition createTickLblPos()
    {
        if (tickLblPos != null)
            throw new SystemException("Only one <tickLblPos> element can be added.");
        tickLblPos = new TickLabelPosition();
        return tickLblPos;
    }

    /**
     * The spPr child, or null when there is none.
     */
    @Override
    public ShapeProperties2 getSpPrElement()
    {
        return spPr;
    }

    /**
     * The delegate that adds the spPr child.
     */
    @Override
    public ShapeProperties2.ShapePropertiesFactory getSpPrFactory()
    {
        return spPrFactory;
    }

    private ShapeProperties2 createSpPr()
    {
        if (spPr != null)
            throw new SystemException("Only one <spPr> element can be added.");
        spPr = new ShapeProperties2();
        return spPr;
    }

    /**
     * The txPr child, or null when there is none.
     */
    @Override
    public TextBody getTxPrElement()
    {
        return txPr;
    }

    /**
     * The delegate that adds the txPr child.
     */
    @Override
    public TextBody.BuilderAction getTxPrFactory()
    {
        return txPrFactory;
    }

    private TextBody createTxPr()
    {
        if (txPr != null)
            throw new SystemException("Only one <txPr> element can be added.");
        txPr = new TextBody();
        return txPr;
    }

    /**
     * The crossAx child.
     */
    @Override
    public AxisId getCrossAxElement()
    {
        return crossAx;
    }

    /**
     * The crossBetween child, or null when there is none.
     */
    @Override
    public CrossBetween getTickLblPosValue()
    {
        return crossBetween;
    }

    private CrossBetween createCrossBetween()
    {
        if (crossBetween != null)
            throw new SystemException("Only one <crossBetween> element can be added.");
        crossBetween = new CrossBetween();
        return crossBetween;
    }

    /**
     * The majorUnit child, or null when there is none.
     */
    @Override
    public CustomUnit getMajorUnit()
    {
        return majorUnit;
    }

    private CustomUnit createMajorUnit()
    {
        if (majorUnit != null)
            throw new SystemException("Only one <majorUnit> element can be added.");
        majorUnit = new CustomUnit();
        return majorUnit;
    }

    /**
     * The minorUnit child, or null when there is none.
     */
    @Override
    public CustomUnit getMinorUnit()
    {
        return minorUnit;
    }

    private CustomUnit createMinorUnit()
    {
        if (minorUnit != null)
            throw new SystemException("Only one <minorUnit> element can be added.");
        minorUnit = new CustomUnit();
        return minorUnit;
    }

    /**
     * The dispUnits child, or null when there is none.
     */
    @Override
    public DisplayUnit getDispUnits()
    {
        return dispUnits;
    }

    private DisplayUnit createDispUnits()
    {
        if (dispUnits != null)
            throw new SystemException("Only one <dispUnits> element can be added.");
        dispUnits = new DisplayUnit();
        return dispUnits;
    }

    /**
     * The extLst child, or null when there is none.
     */
    @Override
    public ExtensionBase getExtLst()
    {
        return extLst;
    }

    /**
     * The crosses or crossesAt child under its name, or null when there is none.
     */
    @Override
    public StyleAttribute getCrossingElement()
    {
        return crossing;
    }

    /**
     * The delegate that sets the extLst child.
     */
    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Replaces the extLst child; null removes it. Only an ExtensionList2 can be held.
     */
    private void setExtLst(ExtensionBase value)
    {
        extLst = (ExtensionList2) value;
    }
}
