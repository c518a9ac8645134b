package com.aspose.slides;

/**
 * Layout of a math box: the box only groups its base into one unit, so it takes the base's box
 * and draws the base where it is.
 */
final class BoxLayout extends MathLayoutNode
{
    BoxLayout(MathBox box, FormatContext2 parent, LayoutState2 state)
    {
        super(box, parent);
        createChild(box.getBase(), state.copy());
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        return children.get_Item(0).getBoxMetrics();
    }
}
