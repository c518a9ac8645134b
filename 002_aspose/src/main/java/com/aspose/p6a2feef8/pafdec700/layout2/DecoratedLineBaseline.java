/*
 * Adds a decoration to the box returned by the base switchContext, applying it through
 * EntryBuilder with the current context.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.internal.Box;
import com.aspose.render.tree.nodes.Decoration;
import com.aspose.render.tree.nodes.Shell;

public class DecoratedLineBaseline extends BuilderRoot {
    private Decoration decoration;

    public DecoratedLineBaseline(Decoration decoration, Shell shell)
    {
        super(shell);
        this.decoration = decoration;
    }

    @Override
    protected Box switchContext()
    {
        Box box = super.switchContext();
        EntryBuilder.applyEntry(box, decoration, getContext());
        return box;
    }
}
