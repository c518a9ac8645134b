package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the category axis elements (catAx): the axis id, position, scaling, gridlines, title,
 * number format, tick marks and labels, crossing, label alignment and offset, skips and extension
 * list of the axis, each with the delegates through which a parent creates and sets the optional
 * ones. The children common to all axes are reached through AxisBase under its names too. It
 * reads and writes as ElementBase2 does.
 */
public abstract class CategoryAxisBase extends AxisBase
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected CategoryAxisBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected CategoryAxisBase(XmlReader reader)
    {
        super(reader);
    }


    /**
     * The delegate that sets the delete child.
     */
    public abstract BoolElement.ValueSetter getDeleteSetter();


    /**
     * The delegate that sets the majorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMajorGridlinesSetter();


    /**
     * The delegate that sets the minorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMinorGridlinesSetter();


    /**
     * The delegate that sets the title child.
     */
    public abstract Title.TitleConsumer getTitleSetter();


    /**
     * The delegate that sets the numFmt child.
     */
    public abstract NumberFormat.ApplyTask getNumFmtSetter();


    /**
     * The delegate that sets the majorTickMark child.
     */
    public abstract TickMark.Setter getMajorTickMarkSetter();


    /**
     * The delegate that sets the minorTickMark child.
     */
    public abstract TickMark.Setter getMinorTickMarkSetter();


    /**
     * The delegate that sets the tickLblPos child.
     */
    public abstract TickLabelPosition.Setter getTickLblPosSetter();


    /**
     * The delegate that sets the spPr child.
     */
    public abstract ShapeProperties2.ShapePropertiesSetter getSpPrSetter();


    /**
     * The delegate that sets the txPr child.
     */
    public abstract TextBody.ParseAction getTxPrSetter();

    /**
     * The delegate that adds the auto child.
     */
    @Override
    public abstract BoolElement.ValueFactory getAutoFactory();

    /**
     * The delegate that sets the auto child.
     */
    public abstract BoolElement.ValueSetter getAutoSetter();

    /**
     * The delegate that adds the lblAlgn child.
     */
    public abstract ValElement.ResultAction getLblAlgnFactory();

    /**
     * The delegate that sets the lblAlgn child.
     */
    public abstract ValElement.AttributeAction getLblAlgnSetter();

    /**
     * The delegate that adds the lblOffset child.
     */
    public abstract ScaleElement2.ElementFactory getLblOffsetFactory();

    /**
     * The delegate that sets the lblOffset child.
     */
    public abstract ScaleElement2.ValueSetter getLblOffsetSetter();

    /**
     * The delegate that adds the tickLblSkip child.
     */
    @Override
    public abstract FloatValueProperty.FloatResultProducer getTickLblSkipFactory();

    /**
     * The delegate that sets the tickLblSkip child.
     */
    public abstract FloatValueProperty.FloatExecutor getTickLblSkipSetter();

    /**
     * The delegate that adds the tickMarkSkip child.
     */
    @Override
    public abstract FloatValueProperty.FloatResultProducer getTickMarkSkipFactory();

    /**
     * The delegate that sets the tickMarkSkip child.
     */
    public abstract FloatValueProperty.FloatExecutor getTickMarkSkipSetter();

    /**
     * The delegate that adds the noMultiLvlLbl child.
     */
    public abstract BoolElement.ValueFactory getNoMultiLvlLblFactory();

    /**
     * The delegate that sets the noMultiLvlLbl child.
     */
    public abstract BoolElement.ValueSetter getNoMultiLvlLblSetter();

    /**
     * The delegate that adds the extLst child.
     */
    public abstract ExtensionBase.ExtensionFactory getExtLstFactory();


    /**
     * The delegate that adds the crossing child.
     */
    public abstract StyleAttribute.StyleAttributeSource getCrossingFactory();

    /**
     * The axId child, or null when there is none.
     */
    @Override
    public abstract AxisId getAxIdElement();

    /**
     * The scaling child, or null when there is none.
     */
    public abstract Scaling getScalingElement();

    /**
     * The delete child, or null when there is none.
     */
    public abstract BoolElement getDeleteElement();





    /**
     * The numFmt child, or null when there is none.
     */
    public abstract NumberFormat getNumFmtElement();






    /**
     * The crossAx child, or null when there is none.
     */
    @Override
    public abstract AxisId getCrossAxElement();


    /**
     * Sets the crossing child.
     */
    public abstract void setCrossingElement(StyleAttribute crossingElement);

    /**
     * The auto child, or null when there is none.
     */
    @Override
    public abstract BoolElement getAutoElement();

    /**
     * The lblAlgn child, or null when there is none.
     */
    @Override
    public abstract ValElement getLblAlgnElement();

    /**
     * The lblOffset child, or null when there is none.
     */
    @Override
    public abstract ScaleElement2 getLblOffsetElement();

    /**
     * The tickLblSkip child, or null when there is none.
     */
    @Override
    public abstract FloatValueProperty getTickLblSkipElement();

    /**
     * The tickMarkSkip child, or null when there is none.
     */
    @Override
    public abstract FloatValueProperty getTickMarkSkipElement();

    /**
     * The noMultiLvlLbl child, or null when there is none.
     */
    @Override
    public abstract BoolElement getNoMultiLvlLblElement();

    /**
     * The extLst child, or null when there is none.
     */
    public abstract ExtensionBase getExtLstElement();

    @Override
    public final Scaling getScaling()
    {
        return getScalingElement();
    }

    @Override
    public final BoolElement getDelete()
    {
        return getDeleteElement();
    }

    @Override
    public final NumberFormat getNumFmt()
    {
        return getNumFmtElement();
    }

    @Override
    public final ExtensionBase getExtLst()
    {
        return getExtLstElement();
    }
}
