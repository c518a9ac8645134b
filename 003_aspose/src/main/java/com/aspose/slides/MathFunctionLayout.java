/*
 * Lays out a math function's children side by side with ParagraphLayout. It then pushes the second
 * child right and widens the box by the same gap.
 */
package com.aspose.slides;

final class MathFunctionLayout extends MathLayoutNode
{
    public final LayoutState2 layoutState = new LayoutState2();
    
    public MathFunctionLayout(MathFunction proto, FormatContext2 formatContext, LayoutState2 state)
    {
        super(proto, formatContext);
        
        (state).copyTo(layoutState);
        
        for (IMathElement proto0 : proto.getChildren())
        {
            createChild(proto0, state.copy());
        }
    }
    
    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint point)
    {
        LayoutBox box = ParagraphLayout.layoutBlocks(children, layoutState.copy()).copy();
        
        // The gap scales with font size. For example, fontSize 96 gives 15.
        float space = 15.0f * layoutState.fontSize / 96.0f;
        
        // Requires at least two children. Only the second child is shifted.
        MathLayoutNode c = children.get_Item(1);
        
        FloatPoint off = c.getOffset().copy();
        off.x += space;
        c.setOffset(off.copy());
        
        box.width += space;
        return box;
    }
}
