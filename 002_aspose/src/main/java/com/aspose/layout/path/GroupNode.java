/*
 * Keeps a tree of layout elements where each group owns an ordered child list and each child
 * points back to its parent group. intersects is the way in for a new element: clipAgainst walks
 * down the tree, drops children the new element makes redundant, splits children into pieces, and
 * wraps leaves of another color in new groups, so color layering is held as nesting. getLeaves and
 * collectMarkers later flatten the finished tree depth-first, the first into leaves stamped with
 * their group's depth and the second into an edge list.
 */
package com.aspose.layout.path;

import com.aspose.apsrender.LayoutUtils;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.graphics.Directive;

/**
 * Group of elements.
 */
public class GroupNode extends Element2 {
    private final List<Element2> children;

    /**
     * Creates an instance of GroupNode using the specified element as a root.
     */
    public GroupNode(Directive shape) {
        super(shape);
        children = new List<Element2>();
    }

    public GroupNode(Element2 e) {
        super(e);
        children = new List<Element2>();
    }

    @Override
    public void render(Graphics gc, Point2 shift) {
        // The group's own element is drawn before its children, so children paint over it; each
        // call gets its own copy of the shift, so a callee that moves its point cannot affect the
        // siblings.
        super.render(gc, shift.copy());
        for (int index = 0; index < getChildCount(); index++) {
            getChild(index).render(gc, shift.copy());
        }
    }

    public Element2 getChild(int index) {
        if (index < children.size() && children.size() != 0 && index >= 0) {
            return children.get_Item(index);
        }

        throw new ArgumentOutOfRangeException("Please report exception");
    }

    public void setChild(int index, Element2 val) {
        if (index < children.size() && index >= 0) {
            children.set_Item(index, val);
        } else {
            throw new ArgumentOutOfRangeException("Please report exception");
        }
    }

    /**
     * Clips the specified element against this group.
     *
     * @return Returns true if the specified element overlaps this group.
     */
    public boolean intersects(Element2 e) {
        // The group itself is the clip target, so the new element is pushed down this group's
        // subtree and may end up at any level of it.
        return clipAgainst(e, this);
    }

    /**
     * Gets all nodes which are bases (not group nodes) and merges them in one list.
     */
    public NodeList2 getLeaves() {
        NodeList2 list = new NodeList2();
        collectLeaves(this, list);
        return list;
    }

    /**
     * Depth-first and in child order, so leaves come out in the same order that render draws them.
     */
    public static void collectLeaves(Element2 node, NodeList2 list) {
        if (node.isGroup()) {
            GroupNode gn = (GroupNode) node;
            for (int i = 0; i < gn.getChildCount(); i++) {
                collectLeaves(gn.getChild(i), list);
            }
        } else {
            Element2[] refLeaf = {null};
            // tryGetLeaf answers through a one-element array; only a true result adds a leaf, and
            // nodes that yield none are skipped.
            boolean res = node.tryGetLeaf(refLeaf);
            Element2 leaf = refLeaf[0];
            if (res) {
                // The leaf takes the depth of its node's parent group, not of the node, so all
                // leaves under one group share a depth; leaves directly under the Composer root
                // get -1.
                leaf.setDepth(node.getParentGroup().getDepth());
                list.addChild(leaf);
            }
        }
    }

    /**
     * Gets all markers of this group node and all properly nested group nodes.
     */
    public EdgeList collectMarkers() {
        EdgeList list = new EdgeList();
        collectMarkersInto(this, list);
        return list;
    }

    private static void collectMarkersInto(Element2 node, EdgeList edges) {
        if (node.isGroup()) {
            GroupNode gn = (GroupNode) node;
            for (int i = 0; i < gn.getChildCount(); i++) {
                collectMarkersInto(gn.getChild(i), edges);
            }
        } else if (node.isFlagged()) {
            // Only non-group nodes contribute, and each flagged one adds its reversed edge rather
            // than itself.
            edges.append(node.getReverse());
        }
    }

    /**
     * Returns true when toClip was placed, substituted for a child or judged redundant somewhere
     * in clipWith's subtree, and false when it does not overlap clipWith or nothing took it.
     */
    private static boolean clipAgainst(Element2 toClip, Element2 clipWith) {
        boolean clipped = false;

        if (toClip.overlaps(clipWith)) {
            if (clipWith.isGroup()) {
                GroupNode group = (GroupNode) clipWith;
                NodeList2 oldNodes = new NodeList2();
                NodeList2 newNodes = new NodeList2();
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Children narrower or shorter than one unit are queued for removal whatever
                    // toClip is.
                    if (group.getChild(i).getBounds().getWidth() < 1 || group.getChild(i).getBounds().getHeight() < 1) {
                        oldNodes.addChild(group.getChild(i));
                    } else if (clipAgainst(toClip, group.getChild(i))) {
                        clipped = true;
                        break;
                    } else if (group.getChild(i).overlaps(toClip)) {
                        if (LayoutUtils.sameColor(toClip.getStyle().copy(), group.getStyle().copy())) {
                            oldNodes.addChild(group.getChild(i));
                        } else {
                            // Replaces old element with new one.
                            group.setChild(i, toClip);
                            toClip.setParentGroup(group);
                        }
                        clipped = true;
                    } else {
                        // Any other child is split against toClip, queuing its pieces for addition
                        // and the child for removal.
                        splitNode(toClip, group.getChild(i), newNodes, oldNodes);
                    }
                }
                // Changes are applied only after the loop, so the indices used by getChild and
                // setChild inside it stay valid; pieces are added before old nodes are removed.
                group.addNodes(newNodes);
                group.removeNodes(oldNodes);
                // A child of the group's own color paints nothing different over the group, so it
                // is removed.
                removeRedundant(group);
                // toClip becomes a new child only when no child took it and its color differs; a
                // same-colored toClip is dropped and false is returned.
                if (!clipped && !LayoutUtils.sameColor(toClip.getStyle().copy(), group.getStyle().copy())) {
                    group.addChild(toClip);
                    clipped = true;
                }
            } else {
                // A leaf cannot hold children, so a differently colored toClip gets a new group in
                // the leaf's place and goes under it; a same-colored one is discarded, and both
                // cases report a clip.
                if (!LayoutUtils.sameColor(toClip.getStyle().copy(), clipWith.getStyle().copy())) {
                    GroupNode group = wrapInGroup(clipWith);
                    group.addChild(toClip);
                }
                clipped = true;
            }
        }
        return clipped;
    }

    private static void removeRedundant(GroupNode group) {
        // Walks backwards so removeChildAt does not shift indices still to be visited.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (LayoutUtils.sameColor(group.getStyle().copy(), group.getChild(i).getStyle().copy())) {
                group.removeChildAt(i);
            }
        }
    }

    /**
     * A group's children are split first, last to first, and the results applied to that group
     * before the group itself is split as a whole.
     */
    private static void splitNode(Element2 toClip, Element2 clipWith, NodeList2 newNodes, NodeList2 oldNodes) {
        if (clipWith.isGroup()) {
            GroupNode group = (GroupNode) clipWith;
            NodeList2 oldList = new NodeList2();
            NodeList2 newList = new NodeList2();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                splitNode(toClip, group.getChild(i), newList, oldList);
            }
            group.addNodes(newList);
            group.removeNodes(oldList);
            splitLeaf(toClip, clipWith, newNodes, oldNodes);
        } else {
            splitLeaf(toClip, clipWith, newNodes, oldNodes);
        }
    }

    private static void splitLeaf(Element2 toClip, Element2 clipWith, NodeList2 newNodes, NodeList2 oldNodes) {
        // A null result leaves clipWith untouched; an empty list only queues clipWith for removal;
        // a non-empty list queues clipWith for removal and its pieces for addition.
        NodeList2 list = intersection(toClip, clipWith);

        if (list != null) {
            if (list.getChildCount() == 0) {
                oldNodes.addChild(clipWith);
            } else {
                if (clipWith.isGroup()) {
                    // If the split node is a group, its children are first hung under the pieces
                    // they overlap, so they are not lost when the group is replaced.
                    wrapOverlaps(list, (GroupNode) clipWith);
                }

                newNodes.addAll(list);
                oldNodes.addChild(clipWith);
            }
        }
    }

    /**
     * Each child goes under only the first piece it overlaps, and that piece is replaced in the
     * list by a group built from it; a later child that overlaps the same slot is tested against
     * the new group and, if it overlaps, nests one level deeper.
     */
    private static void wrapOverlaps(NodeList2 list, GroupNode group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            for (int j = 0; j < list.getChildCount(); j++) {
                if (group.getChild(i).overlaps(list.getChild(j))) {
                    GroupNode fix = new GroupNode(list.getChild(j));
                    list.setChild(j, fix);
                    fix.addChild(group.getChild(i));
                    break;
                }
            }
        }
    }

    /**
     * Wraps element in a newly created group which replaces the element in its parent group.
     */
    private static GroupNode wrapInGroup(Element2 e) {
        // The new group is built from e and appended at the end of the parent's child list, so it
        // is drawn after e's former siblings; e is not added to it, and with no parent the group
        // is returned unattached.
        GroupNode g = new GroupNode(e);
        if (e.getParentGroup() != null) {
            e.getParentGroup().removeChild(e);
            e.getParentGroup().addChild(g);
        }
        return g;
    }

    /**
     * Only this method and the replacement in clipAgainst set the parent link. setChild and the
     * remove methods leave parent links as they are.
     */
    private void addChild(Element2 e) {
        children.addItem(e);
        e.setParentGroup(this);
    }

    /**
     * Adds the specified items.
     *
     * @param nodes A list of items to add.
     */
    private void addNodes(NodeList2 nodes) {
        for (int i = 0; i < nodes.getChildCount(); i++) {
            addChild(nodes.getChild(i));
        }
    }

    private void removeChild(Element2 toClip) {
        children.removeItem(toClip);
    }

    /**
     * Removes single child from a collection for specified index.
     */
    private void removeChildAt(int index) {
        children.removeAt(index);
    }

    /**
     * Removes the specified items from this.
     *
     * @param nodes A list of items to remove.
     */
    private void removeNodes(NodeList2 nodes) {
        for (int i = 0; i < nodes.getChildCount(); i++) {
            removeChild(nodes.getChild(i));
        }
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    /**
     * Number of child elements.
     */
    public int getChildCount() {
        return children.size();
    }
}
