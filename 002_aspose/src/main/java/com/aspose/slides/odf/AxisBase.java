package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the chart axis elements (catAx, dateAx, serAx, valAx): the children that every axis has
 * (id, scaling, delete, position, gridlines, title, number format, tick marks, tick label
 * position, shape and text properties, crossing axis and crossing, extension list) with the
 * delegates through which a writer creates them, and the children that only some kinds of axis
 * have. Such a child reads as null, and its factory as null, on an axis kind that has no such
 * child. It reads and writes as ElementBase2 does.
 */
public abstract class AxisBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected AxisBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected AxisBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The axId child: the id other axes name in their crossAx.
     */
    public abstract BreakValueProperty getAxIdElement();

    /**
     * The scaling child.
     */
    public abstract Scaling getScaling();

    /**
     * The delete child, or null when there is none.
     */
    public abstract BoolElement getDelete();

    /**
     * The axPos child.
     */
    public abstract IntValue getAxPosElement();

    /**
     * The majorGridlines child, or null when there is none.
     */
    public abstract ChartShapeProps getMajorGridlinesElement();

    /**
     * The minorGridlines child, or null when there is none.
     */
    public abstract ChartShapeProps getMinorGridlinesElement();

    /**
     * The title child, or null when there is none.
     */
    public abstract Title getTitleElement();

    /**
     * The numFmt child, or null when there is none.
     */
    public abstract NumberFormat getNumFmt();

    /**
     * The majorTickMark child, or null when there is none.
     */
    public abstract TickMark getMajorTickMarkElement();

    /**
     * The minorTickMark child, or null when there is none.
     */
    public abstract TickMark getMinorTickMarkElement();

    /**
     * The tickLblPos child, or null when there is none.
     */
    public abstract TickLabelPosition getTickLblPosElement();

    /**
     * The spPr child, or null when there is none.
     */
    public abstract ShapeProperties2 getSpPrElement();

    /**
     * The txPr child, or null when there is none.
     */
    public abstract TextBody getTxPrElement();

    /**
     * The crossAx child: the id of the axis this axis crosses.
     */
    public abstract BreakValueProperty getCrossAxElement();

    /**
     * The crosses or crossesAt child under its name, or null when there is none.
     */
    public abstract StyleAttribute getCrossingElement();

    /**
     * The extLst child, or null when there is none.
     */
    public abstract ExtensionBase getExtLst();

    /**
     * The delegate that adds the delete child.
     */
    public abstract BoolElement.ValueFactory getDeleteFactory();

    /**
     * The delegate that adds the majorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsFactory getMajorGridlinesFactory();

    /**
     * The delegate that adds the minorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsFactory getMinorGridlinesFactory();

    /**
     * The delegate that adds the title child.
     */
    public abstract Title.TitleSupplier getTitleFactory();

    /**
     * The delegate that adds the numFmt child.
     */
    public abstract NumberFormat.ReadTask getNumFmtFactory();

    /**
     * The delegate that adds the majorTickMark child.
     */
    public abstract TickMark.Factory getMajorTickMarkFactory();

    /**
     * The delegate that adds the minorTickMark child.
     */
    public abstract TickMark.Factory getMinorTickMarkFactory();

    /**
     * The delegate that adds the tickLblPos child.
     */
    public abstract TickLabelPosition.Factory getTickLblPosFactory();

    /**
     * The delegate that adds the spPr child.
     */
    public abstract ShapeProperties2.ShapePropertiesFactory getSpPrFactory();

    /**
     * The delegate that adds the txPr child.
     */
    public abstract TextBody.BuilderAction getTxPrFactory();

    /**
     * The delegate that sets the extLst child.
     */
    public abstract ExtensionBase.ExtensionSetter getExtLstSetter();

    /**
     * The auto child of a category or date axis; null on other axes or when there is none.
     */
    public BoolElement getAutoElement()
    {
        return null;
    }

    /**
     * The delegate that adds the auto child of a category or date axis; null on other axes.
     */
    public BoolElement.ValueFactory getAutoFactory()
    {
        return null;
    }

    /**
     * The lblAlgn child of a category axis; null on other axes or when there is none.
     */
    public ValElement getLblAlgnElement()
    {
        return null;
    }

    /**
     * The lblOffset child of a category or date axis; null on other axes or when there is none.
     */
    public ScaleElement2 getLblOffsetElement()
    {
        return null;
    }

    /**
     * The noMultiLvlLbl child of a category axis; null on other axes or when there is none.
     */
    public BoolElement getNoMultiLvlLblElement()
    {
        return null;
    }

    /**
     * The tickLblSkip child of a category or series axis; null on other axes or when there is
     * none.
     */
    public FloatValueProperty getTickLblSkipElement()
    {
        return null;
    }

    /**
     * The delegate that adds the tickLblSkip child of a category or series axis; null on other
     * axes.
     */
    public FloatValueProperty.FloatResultProducer getTickLblSkipFactory()
    {
        return null;
    }

    /**
     * The tickMarkSkip child of a category or series axis; null on other axes or when there is
     * none.
     */
    public FloatValueProperty getTickMarkSkipElement()
    {
        return null;
    }

    /**
     * The delegate that adds the tickMarkSkip child of a category or series axis; null on other
     * axes.
     */
    public FloatValueProperty.FloatResultProducer getTickMarkSkipFactory()
    {
        return null;
    }

    /**
     * The crossBetween child of a value axis; null on other axes or when there is none.
     */
    public CrossBetween getTickLblPosValue()
    {
        return null;
    }

    /**
     * The dispUnits child of a value axis; null on other axes or when there is none.
     */
    public DisplayUnit getDispUnits()
    {
        return null;
    }

    /**
     * The majorUnit child of a date or value axis; null on other axes or when there is none.
     */
    public CustomUnit getMajorUnit()
    {
        return null;
    }

    /**
     * The minorUnit child of a date or value axis; null on other axes or when there is none.
     */
    public CustomUnit getMinorUnit()
    {
        return null;
    }

    /**
     * The baseTimeUnit child of a date axis; null on other axes or when there is none.
     */
    public TimeUnitElement getBaseUnitScale()
    {
        return null;
    }

    /**
     * The majorTimeUnit child of a date axis; null on other axes or when there is none.
     */
    public TimeUnitElement getMajorUnitScale()
    {
        return null;
    }

    /**
     * The minorTimeUnit child of a date axis; null on other axes or when there is none.
     */
    public TimeUnitElement getMinorUnitScale()
    {
        return null;
    }
}
