/*
 * Lays out a vertical stack of math elements. Each argument becomes a child layout. Children are
 * centered horizontally within the widest child's width and stacked top to bottom with a gap. The
 * stack is then centered around the script's subscript shift. The constructor builds the children
 * that computeBoxMetrics later reads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumericUtils;

import java.util.Iterator;

final class MathArrayLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();
    private final float spacing;
    
    public MathArrayLayout(MathArray proto, FormatContext2 formatContext, LayoutState2 state)
    {
        super(proto, formatContext);
        
        (state).copyTo(layoutState);
        
        Iterator iterator = proto.getArguments().iterator();
        try
        {
            while (iterator.hasNext())
            {
                createChild((IMathElement) iterator.next(), state.copy());
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        // The gap between rows scales with font size. For example, fontSize 96 gives 68 and
        // fontSize 48 gives 34.
        this.spacing = 68.0f * state.fontSize / 96.0f;
    }
    
    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint point)
    {
        ReadOnlyCollection<MathLayoutNode> elements = children;
        
        float maxWidth = 0.0f;
        
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                maxWidth = NumericUtils.max(maxWidth, ((MathLayoutNode) iterator.next()).getBoxMetrics().copy().width);
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        float offset = 0.0f;
        for (int i = 0; i < elements.size(); ++i)
        {
            MathLayoutNode x = elements.get_Item(i);
            
            LayoutBox box = x.getBoxMetrics().copy();
            
            // Centers the child in the widest width. For example, maxWidth 50 and a child width of
            // 30 place it at x 10.
            x.setOffsetXY((maxWidth -box.width)/2.0f, offset);
            
            // Moves past this child's end, then adds spacing minus the child's length before the
            // next child. The last child gets no trailing gap.
            offset += box.transform.getEnd();
            
            if (i + 1 < elements.size())
                offset += spacing -box.transform.length;
        }
        
        ScriptMetrics scriptMetrics = getFormatContext().getScriptMetrics(layoutState.fontSize);
        FloatBox box = centeredBox(offset, scriptMetrics.getSubscriptShift());
        
        LayoutBox result = new LayoutBox();
        {
            box.copyTo(result.transform);
            
            result.width = maxWidth;
        }
        
        return result;
    }
    
    static FloatBox centeredBox(float size, float baseline)
    {
        // For example, size 100 and baseline 10 give match 60 and a box of (60, 40). The two parts
        // always sum to size.
        float match = size /2.0f +baseline;
        
        return new FloatBox(match, size - match);
    }
}
