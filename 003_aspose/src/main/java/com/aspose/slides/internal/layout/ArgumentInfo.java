package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;

/**
 * A node of the layout tree as its parent and children see it: the parent it hangs under, its
 * child nodes, its nesting level, and whether it lays out inline content and can be split.
 */
public interface ArgumentInfo {

    /**
     * The node this one hangs under; null for the root.
     */
    ArgumentInfo getParent();

    /**
     * Hangs this node under the given parent.
     */
    void setNode(ArgumentInfo parent);

    /**
     * The child nodes, in layout order. The list is the node's own, so changes to it change the
     * children.
     */
    List<ArgumentInfo> getChildren();

    /**
     * Whether a child exists at the given index, also when the child list has not been filled
     * that far yet.
     */
    boolean hasItemAt(int index);

    /**
     * The nesting level of the node; 0 when it does not count as a level.
     */
    int getLevel();

    /**
     * Whether the node lays out inline content (runs of a line) rather than blocks.
     */
    boolean isInline();

    /**
     * Whether the node can be split over several lines or areas.
     */
    boolean supportsSplit();

    /**
     * Starts the layout of the node over, dropping what an earlier pass produced.
     */
    void restart();
}
