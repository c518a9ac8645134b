package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the series axis element (serAx): its children under the short names the element uses
 * (getAxPos, getSpPr...) with the writer delegates that set them, reached through AxisBase under
 * the common axis names as well. It reads and writes as ElementBase2 does.
 */
public abstract class SeriesAxisBase extends AxisBase
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected SeriesAxisBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected SeriesAxisBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The delegate that sets the delete child.
     */
    public abstract BoolElement.ValueSetter getDeleteWriter();

    /**
     * The delegate that sets the majorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMajorGridlinesWriter();

    /**
     * The delegate that sets the minorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMinorGridlinesWriter();

    /**
     * The delegate that sets the title child.
     */
    public abstract Title.TitleConsumer getTitleWriter();

    /**
     * The delegate that sets the numFmt child.
     */
    public abstract NumberFormat.ApplyTask getNumFmtWriter();

    /**
     * The delegate that sets the majorTickMark child.
     */
    public abstract TickMarkProperty.Setter getMajorTickMarkWriter();

    /**
     * The delegate that sets the minorTickMark child.
     */
    public abstract TickMarkProperty.Setter getMinorTickMarkWriter();

    /**
     * The delegate that sets the tickLblPos child.
     */
    public abstract TickLblPosProperty.Setter getTickLblPosWriter();

    /**
     * The delegate that sets the spPr child.
     */
    public abstract ShapeProperties2.ShapePropertiesSetter getSpPrWriter();

    /**
     * The delegate that sets the txPr child.
     */
    public abstract TextBody.ParseAction getTxPrWriter();

    /**
     * The delegate that adds the crosses or crossesAt child of the name it is given.
     */
    public abstract StyleAttribute.StyleAttributeSource getCrossingFactory();

    /**
     * The delegate that adds the tickLblSkip child.
     */
    @Override
    public abstract FloatValueProperty.FloatResultProducer getTickLblSkipFactory();

    /**
     * The delegate that sets the tickLblSkip child.
     */
    public abstract FloatValueProperty.FloatExecutor getTickLblSkipWriter();

    /**
     * The delegate that adds the tickMarkSkip child.
     */
    @Override
    public abstract FloatValueProperty.FloatResultProducer getTickMarkSkipFactory();

    /**
     * The delegate that sets the tickMarkSkip child.
     */
    public abstract FloatValueProperty.FloatExecutor getTickMarkSkipWriter();

    /**
     * The delegate that adds the extLst child.
     */
    public abstract ExtensionBase.ExtensionFactory getExtLstFactory();

    /**
     * The delegate that sets the extLst child.
     */
    public abstract ExtensionBase.ExtensionSetter getExtLstWriter();

    /**
     * The axId child.
     */
    public abstract BreakValueProperty getAxId();

    /**
     * The axPos child.
     */
    public abstract IntValue getAxPos();

    /**
     * The majorGridlines child, or null when there is none.
     */
    public abstract ChartShapeProps getMajorGridlines();

    /**
     * The minorGridlines child, or null when there is none.
     */
    public abstract ChartShapeProps getMinorGridlines();

    /**
     * The title child, or null when there is none.
     */
    public abstract Title getTitle();

    /**
     * The majorTickMark child, or null when there is none.
     */
    public abstract TickMarkProperty getMajorTickMark();

    /**
     * The minorTickMark child, or null when there is none.
     */
    public abstract TickMarkProperty getMinorTickMark();

    /**
     * The tickLblPos child, or null when there is none.
     */
    public abstract TickLblPosProperty getTickLblPos();

    /**
     * The spPr child, or null when there is none.
     */
    public abstract ShapeProperties2 getSpPr();

    /**
     * The txPr child, or null when there is none.
     */
    public abstract TextBody getTxPr();

    /**
     * The crossAx child.
     */
    public abstract BreakValueProperty getCrossAx();

    /**
     * The crosses or crossesAt child under its name, or null when there is none.
     */
    public abstract StyleAttribute getCrossing();

    /**
     * Sets the crossing child.
     */
    public abstract void setCrossing(StyleAttribute value);

    /**
     * The tickLblSkip child, or null when there is none.
     */
    public abstract FloatValueProperty getTickLblSkip();

    /**
     * The tickMarkSkip child, or null when there is none.
     */
    public abstract FloatValueProperty getTickMarkSkip();

    @Override
    public final BreakValueProperty getAxIdElement()
    {
        return getAxId();
    }

    @Override
    public final IntValue getAxPosElement()
    {
        return getAxPos();
    }

    @Override
    public final ChartShapeProps getMajorGridlinesElement()
    {
        return getMajorGridlines();
    }

    @Override
    public final ChartShapeProps getMinorGridlinesElement()
    {
        return getMinorGridlines();
    }

    @Override
    public final Title getTitleElement()
    {
        return getTitle();
    }

    @Override
    public final TickMark getMajorTickMarkElement()
    {
        return getMajorTickMark();
    }

    @Override
    public final TickMark getMinorTickMarkElement()
    {
        return getMinorTickMark();
    }

    @Override
    public final TickLabelPosition getTickLblPosElement()
    {
        return getTickLblPos();
    }

    @Override
    public final ShapeProperties2 getSpPrElement()
    {
        return getSpPr();
    }

    @Override
    public final TextBody getTxPrElement()
    {
        return getTxPr();
    }

    @Override
    public final BreakValueProperty getCrossAxElement()
    {
        return getCrossAx();
    }

    @Override
    public final StyleAttribute getCrossingElement()
    {
        return getCrossing();
    }

    @Override
    public final FloatValueProperty getTickLblSkipElement()
    {
        return getTickLblSkip();
    }

    @Override
    public final FloatValueProperty getTickMarkSkipElement()
    {
        return getTickMarkSkip();
    }

    @Override
    public final ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return getExtLstWriter();
    }
}
