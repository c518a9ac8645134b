/*
 * A bordered container whose flowed box also receives the held shadow decoration, applied after
 * the base flow through EntryBuilder with the current context.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.Box;
import com.aspose.p6a2feef8.pafdec700.BorderedContainer;
import com.aspose.render.tree.nodes.Attachable;
import com.aspose.render.tree.nodes.Decoration;

public class DecoratedSegmentBaseline extends BorderedContainer {
    private Decoration shadow;

    public DecoratedSegmentBaseline(Decoration shadow, Attachable source)
    {
        super(source);
        this.shadow = shadow;
    }

    @Override
    public Box applyFlow(Box arena)
    {
        Box box = super.applyFlow(arena);
        EntryBuilder.applyEntry(box, shadow, getContext());
        return box;
    }
}
