/*
 * A container node that drains the incoming run iterator and keeps, from each wrapped run, its
 * nested run when that run belongs to another level. It then lets each collected level process
 * those runs in turn. Layout sets mode 0x04 and defers to the child.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.context.PartContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.iteration.ItemIterator;
import com.aspose.slides.internal.iteration.ListWrapper;
import com.aspose.slides.internal.layoutstate.LayoutState;

public class WhileNode extends LayoutContainer
{
    public WhileNode(PartContext lp)
    {
        super(lp);
    }


    @Override
    public void processChildren(ItemIterator<ComplexScriptRun> lr, DocumentContainer dc)
    {
        ArgumentInfo pe = null;
        DocumentContainer dc_ = new DocumentContainer(0);
        List<ComplexScriptRun> items = new List<ComplexScriptRun>();
        // Collect the inner items of wrapped runs that do not belong to this node
        while (lr.hasNext())
        {
            ComplexScriptRun c_ = lr.nextItem();
            if (ValueConverter.isInstanceOf(c_, WrappedRun.class))
            {
                // Only the first nested item is taken from each wrapped run; items that are not
                // WrappedRun are consumed and dropped.
                ComplexScriptRun c___ = c_.nextItem();
                if (c___.getLevel() == this)
                    continue;

                items.addItem(c___);
                pe = c___.getLevel();
            }

        }

        NodeIterator i_ = new NodeIterator<>(new ListWrapper<ComplexScriptRun>(items));
        ArgumentInfo c = null;
        while ((c = i_.nextChild()) != null)
        {
            // Flag 128 is reset for every child. It is set only when the outer container is last
            // and this child is pe, the level of the last run collected.
            dc_.setFlag(128, dc.isLast() && (c == pe));
            // The child gets the shared iterator and can advance it past further items before
            // nextChild is called again.
            c.processChildren(i_, dc_);
        }

    }


    @Override
    public void layoutItem(LayoutState ls)
    {
        ls.setMode(0x04);
        child.layoutItem(ls);
    }



    @Override
    public ResultInfo getProtectedFlag()
    {
        return getWrapFlag();
    }

    @Override
    public ResultInfo getImplementsFlag()
    {
        return ResultInfo.NONE;
    }

    @Override
    public ResultInfo getTransientFlag()
    {
        return ResultInfo.NONE;
    }

}
