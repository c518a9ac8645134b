package com.aspose.layout.path;

import com.aspose.layout.text.SelectionSet;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Tree node bounded by four edges.
 */
public class TreeNode {
    private boolean enabled = true;
    private SelectionSet parentGroup;
    private Bounds bounds = new Bounds();

    //region Fields
    private Edge left;
    private Edge top;
    private Edge right;
    private Edge bottom;

    private boolean flagged;
    private TreeNode parent = null;
    private final List<TreeNode> children = new List<TreeNode>();
    private final boolean reverse;

    //endregion

    //region Methods
    public TreeNode(Edge aleft, Edge aright,Edge atop, Edge abottom, boolean reverse) {
        this.left = aleft;
        this.top = atop;
        this.right = aright;
        this.bottom = abottom;
        this.reverse = reverse;
        // Bounds are computed once here from the left edge's start X, the right edge's end Y, the
        // top edge's low X and the bottom edge's high Y.
        Bounds.fromLTRB(left.getStartPoint().getX(), right.getEndPoint().getY(), top.getLowPoint().getX(), bottom.getHighPoint().getY()).copyTo( bounds);
    }

    public void addChild(TreeNode node) {
        children.addItem(node);
        // The back-link is overwritten, so a node added to two parents is listed by both but
        // reports only the last as its parent.
        node.parent = this;
    }

    /**
     * The argument is a child index, not a node.
     */
    public TreeNode getChild(int parent) {
        return children.get_Item(parent);
    }

    public int getChildCount() {
        return children.size();
    }

    public boolean isReverse() {
        return reverse;
    }
    //endregion

    //region Props
    public Edge getLeft() {
        return left;
    }

    public Edge getTop() {
        return top;
    }

    public Edge getRight() {
        return right;
    }

    public Edge getBottom() {
        return bottom;
    }

    public Bounds getBounds() {
        return bounds;
    }

    /**
     * Gets or sets the parent group; getting it before it is set throws
     */
    public SelectionSet getParentGroup() {
        // Stays null until setParentGroup is called; passing null to the setter makes this throw
        // again.
        if (parentGroup == null) {
            throw new ArgumentNullException("Please report exception.");
        }

        return parentGroup;
    }

    public void setParentGroup(SelectionSet value) {
        parentGroup = value;
    }

    /**
     * Gets or sets a value indicating whether this node is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Gets or sets a value indicating whether this {@code TreeNode} is flagged
     */
    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }
    //endregion
}
