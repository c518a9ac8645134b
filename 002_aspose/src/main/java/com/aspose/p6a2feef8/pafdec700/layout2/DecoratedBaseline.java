/*
 * Lets the base decorator produce the box, then applies the held decoration to it through
 * EntryBuilder with the current context.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.Box;
import com.aspose.render.layout.Decorator;
import com.aspose.render.tree.nodes.Decoration;
import com.aspose.render.tree.nodes.Host;

public class DecoratedBaseline extends Decorator {
    private Decoration border;

    public DecoratedBaseline(Decoration border, Host source)
    {
        super(source);
        this.border = border;
    }

    @Override
    public Box applyFlow(Box arena)
    {
        Box box = super.applyFlow(arena);
        // Runs after super so the decoration lands on the finished box.
        EntryBuilder.applyEntry(box, border, getContext());
        return box;
    }
}
