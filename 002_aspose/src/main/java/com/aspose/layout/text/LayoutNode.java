/*
 * Wraps a TreeNode as a selectable layout node. The constructor registers itself as the node's
 * parent group and snapshots the node's bounds into a private Bounds. Transform and size queries
 * read the wrapped node's live bounds, and computeOrigin returns the snapshot. Painting draws the
 * superclass output plus an outline rectangle around the current bounds.
 */
package com.aspose.layout.text;

import com.aspose.layout.path.TreeNode;
import com.aspose.slides.drawing.style.Colors;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

public class LayoutNode extends SelectionSet
{
    private Bounds bounds = new Bounds();

    private final TreeNode source;

    public LayoutNode(TreeNode path)
    {
        this.source = path;
        this.source.setParentGroup(this);
        this.source.getBounds().copyTo(this.bounds);
    }

    @Override
    public void paint(Frame target)
    {
        super.paint(target);

        Directive close = Directive.fromBounds(getTransform().copy());
        close.setStroke(new Pen(Colors.OUTLINE));
        target.add(close);
    }

    public TreeNode compute()
    {
        return source;
    }

    @Override
    public Bounds getTransform()
    {
        // Live bounds of the wrapped node, so this changes whenever the source node's bounds
        // change.
        return source.getBounds();
    }

    @Override
    public Point2 getSize()
    {
        return source.getBounds().getLocation();
    }

    @Override
    public void setSize(Point2 value)
    {
    }

    @Override
    public boolean isFilled()
    {
        return false;
    }

    public Bounds computeOrigin()
    {
        return bounds;
    }

    /**
     * Overwrites the stored snapshot with the given bounds; the wrapped node's bounds are left as
     * they are.
     */
    public void copyBoundsTo(Bounds bounds)
    {
        bounds.copyTo(this.bounds);
    }
}
