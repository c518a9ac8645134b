package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the category axis elements (catAx): the axis id, position, scaling, gridlines, title,
 * number format, tick marks and labels, crossing, label alignment and offset, skips and extension
 * list of the axis, each with the delegates through which a parent creates and sets the optional
 * ones. It reads and writes as ElementBase2 does.
 */
public abstract class CategoryAxisBase extends ElementBase2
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
     * The delegate that adds the delete child.
     */
    public abstract BoolElement.ValueFactory getDeleteFactory();

    /**
     * The delegate that sets the delete child.
     */
    public abstract BoolElement.ValueSetter getDeleteSetter();

    /**
     * The delegate that adds the majorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsFactory getMajorGridlinesFactory();

    /**
     * The delegate that sets the majorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMajorGridlinesSetter();

    /**
     * The delegate that adds the minorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsFactory getMinorGridlinesFactory();

    /**
     * The delegate that sets the minorGridlines child.
     */
    public abstract ChartShapeProps.ShapePropsHandler getMinorGridlinesSetter();

    /**
     * The delegate that adds the title child.
     */
    public abstract Title.TitleSupplier getTitleFactory();

    /**
     * The delegate that sets the title child.
     */
    public abstract Title.TitleConsumer getTitleSetter();

    /**
     * The delegate that adds the numFmt child.
     */
    public abstract NumberFormat.ReadTask getNumFmtFactory();

    /**
     * The delegate that sets the numFmt child.
     */
    public abstract NumberFormat.ApplyTask getNumFmtSetter();

    /**
     * The delegate that adds the majorTickMark child.
     */
    public abstract TickMark.Factory getMajorTickMarkFactory();

    /**
     * The delegate that sets the majorTickMark child.
     */
    public abstract TickMark.Setter getMajorTickMarkSetter();

    /**
     * The delegate that adds the minorTickMark child.
     */
    public abstract TickMark.Factory getMinorTickMarkFactory();

    /**
     * The delegate that sets the minorTickMark child.
     */
    public abstract TickMark.Setter getMinorTickMarkSetter();

    /**
     * The delegate that adds the tickLblPos child.
     */
    public abstract TickLabelPosition.Factory getTickLblPosFactory();

    /**
     * The delegate that sets the tickLblPos child.
     */
    public abstract TickLabelPosition.Setter getTickLblPosSetter();

    /**
     * The delegate that adds the spPr child.
     */
    public abstract ShapeProperties2.ShapePropertiesFactory getSpPrFactory();

    /**
     * The delegate that sets the spPr child.
     */
    public abstract ShapeProperties2.ShapePropertiesSetter getSpPrSetter();

    /**
     * The delegate that adds the txPr child.
     */
    public abstract TextBody.BuilderAction getTxPrFactory();

    /**
     * The delegate that sets the txPr child.
     */
    public abstract TextBody.ParseAction getTxPrSetter();

    /**
     * The delegate that adds the auto child.
     */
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
    public abstract FloatValueProperty.FloatResultProducer getTickLblSkipFactory();

    /**
     * The delegate that sets the tickLblSkip child.
     */
    public abstract FloatValueProperty.FloatExecutor getTickLblSkipSetter();

    /**
     * The delegate that adds the tickMarkSkip child.
     */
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
     * The delegate that sets the extLst child.
     */
    public abstract ExtensionBase.ExtensionSetter getExtLstSetter();

    /**
     * The delegate that adds the crossing child.
     */
    public abstract StyleAttribute.StyleAttributeSource getCrossingFactory();

    /**
     * The axId child, or null when there is none.
     */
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
     * The axPos child, or null when there is none.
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
    public abstract NumberFormat getNumFmtElement();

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
     * The crossAx child, or null when there is none.
     */
    public abstract AxisId getCrossAxElement();

    /**
     * The crossing child, or null when there is none.
     */
    public abstract StyleAttribute getCrossingElement();

    /**
     * Sets the crossing child.
     */
    public abstract void setCrossingElement(StyleAttribute crossingElement);

    /**
     * The auto child, or null when there is none.
     */
    public abstract BoolElement getAutoElement();

    /**
     * The lblAlgn child, or null when there is none.
     */
    public abstract ValElement getLblAlgnElement();

    /**
     * The lblOffset child, or null when there is none.
     */
    public abstract ScaleElement2 getLblOffsetElement();

    /**
     * The tickLblSkip child, or null when there is none.
     */
    public abstract FloatValueProperty getTickLblSkipElement();

    /**
     * The tickMarkSkip child, or null when there is none.
     */
    public abstract FloatValueProperty getTickMarkSkipElement();

    /**
     * The noMultiLvlLbl child, or null when there is none.
     */
    public abstract BoolElement getNoMultiLvlLblElement();

    /**
     * The extLst child, or null when there is none.
     */
    public abstract ExtensionBase getExtLstElement();
}
