package com.aspose.slides;

/**
 * Layout of a missing math element: it has no children, takes no space and draws nothing.
 */
final class EmptyLayout extends MathLayoutNode
{
    EmptyLayout(FormatContext2 parent)
    {
        super(null, parent);
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        return new LayoutBox();
    }
}
