/*
 * Stacks a node's children along one axis and scales them when their total size does not fit the
 * space the node allows. The axis is vertical when the primary direction is FROM_TOP or
 * FROM_BOTTOM and horizontal otherwise. layout runs these steps in order: fit grouped rule
 * members, measure the stacked extent, size the node, compare with the clamped size, place the
 * children and shift them out of negative space. It then either scales the children and
 * invalidates the node, returning false, or records the required size as offsets, returning true.
 * applyOffset rescales children to a new offset size and pushes that size down to group layouts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MathHelper;

class ItemSpacingLayout extends LayoutBase {
    /**
     * Walks the whole subtree depth first, so every GroupLayout node below receives the same width
     * and height constraints.
     */
    private static void applyLayoutRecursive(LayoutNode node, SizeD size)
    {
        // 61 and 15 address the width and height values of a node
        if (node.getAlgorithm() instanceof GroupLayout) {
            node.setConstraint(61, size.getWidth());
            node.setConstraint(15, size.getHeight());
        }

        for (Object item : node.getChildren()) {
            applyLayoutRecursive((LayoutNode) item, size.toSize());
        }
    }

    /**
     * The scale is the ratio of the new offset size to the current bounds. For example, a bounds
     * width of 200 and an offset width of 100 give scaleX 0.5.
     */
    @Override
    public boolean applyOffset(LayoutNode node, SizeD offset)
    {
        double scaleX = offset.getWidth() / node.getBounds().getWidth();
        double scaleY = offset.getHeight() / node.getBounds().getHeight();

        for (Object item : node.getChildren()) {
            LayoutNode child = (LayoutNode) item;

            // NodeAlgorithm children are scaled against their own bounds scale instead, and a zero
            // scale on an axis gives 1.0 for that axis.
            if (child.getAlgorithm() instanceof NodeAlgorithm) {
                double scaleOffsetX =
                        child.getBounds().getScaleX() != 0 ? (offset.getWidth() / child.getBounds().getScaleX()) : 1.0d;

                double scaleOffsetY =
                        child.getBounds().getScaleY() != 0 ? (offset.getHeight() / child.getBounds().getScaleY()) : 1.0d;

                if (isSignificant(scaleOffsetX)) {
                    child.setValue(scaleOffsetX, 61);
                }

                if (isSignificant(scaleOffsetY)) {
                    child.setValue(scaleOffsetY, 15);
                }
            } else {
                if (isSignificant(scaleX)) {
                    child.setValue(scaleX, 61);
                }

                if (isSignificant(scaleY)) {
                    child.setValue(scaleY, 15);
                }
            }
        }

        applyLayoutRecursive(node, offset.toSize());

        // The result reflects only the node-level scales, not the per-child ones.
        return isSignificant(scaleX) || isSignificant(scaleY);
    }

    private TreeLayoutSettings getSettings()
    {
        return (TreeLayoutSettings) getLayoutSettings();
    }

    /**
     * Since the default primary direction is 2 (FROM_LEFT), layout is horizontal unless the
     * settings say otherwise.
     */
    private boolean isVertical()
    {
        return getSettings().getPrimaryDirection() == EdgeDirection.FROM_BOTTOM ||
                getSettings().getPrimaryDirection() == EdgeDirection.FROM_TOP;
    }

    @Override
    public boolean layout(LayoutNode node)
    {
        alignGroupedItems(node);

        // computeExtent sums both axes. Only the primary axis is taken from it; the cross axis
        // comes from the inset.
        SizeD size = computeExtent(node).toSize();
        SizeD inset = node.getBounds().getInset(true).toSize();
        SizeD inset2 = node.getBounds().getInset(false).toSize();
        SizeD requiredSize = new SizeD();

        if (isVertical()) {
            requiredSize = new SizeD(inset.getWidth(), size.getHeight());
            // On the cross axis the node width is capped by the inset(false) width, while
            // requiredSize keeps the uncapped value.
            node.getBounds().setWidth(MathHelper.min(inset2.getWidth(), requiredSize.getWidth()));
            node.getBounds().setHeight(requiredSize.getHeight());
        } else {
            requiredSize = new SizeD(size.getWidth(), inset.getHeight());
            node.getBounds().setWidth(requiredSize.getWidth());
            node.getBounds().setHeight(MathHelper.min(inset2.getHeight(), requiredSize.getHeight()));
        }

        node.getBounds().setLayoutWidth(requiredSize.getWidth());
        node.getBounds().setLayoutHeight(requiredSize.getHeight());

        SizeD availableSize = getClampedSize(node).toSize();

        // For example, a required width of 400 and an available width of 300 give scaleX 0.75. A
        // required size of zero gives 1 so the division is skipped.
        double scaleX =
                requiredSize.getWidth() == 0.0d ? 1.0d : (availableSize.getWidth() / requiredSize.getWidth());

        double scaleY =
                requiredSize.getHeight() == 0.0d ? 1.0d : (availableSize.getHeight() / requiredSize.getHeight());

        // With mode 1 both axes may shrink, so the smaller scale wins (0.75 and 0.5 give 0.5).
        // Otherwise only the primary-axis scale is used.
        boolean allowScaling = getSettings().getMode() == 1;

        double scale = allowScaling
                ? MathHelper.min(scaleX, scaleY)
                : (isVertical() ? scaleY : scaleX);

        applyDirectionAndAlignment(node, getSettings().getDirection(), getSettings().getAlignment());

        layoutChildren(node);

        // Both offsets start at 0 and only smaller minima replace them, so only children placed at
        // negative coordinates cause a shift.
        double offsetX = 0.0d;
        double offsetY = 0.0d;

        for (Object item : node.getChildren()) {
            BoundsBox box = ((LayoutNode) item).getBounds();

            if (box.getOffsetX() > 0 || box.getOffsetY() > 0) {
                double minX = box.getMinX();
                double minY = box.getMinY();

                if (minX < offsetX) {
                    offsetX = minX;
                }

                if (minY < offsetY) {
                    offsetY = minY;
                }
            }
        }

        // Translating by the negated minima moves every child so the leftmost and topmost one
        // starts at 0. For example, minX -20 shifts all children right by 20.
        if (offsetX != 0 || offsetY != 0) {
            for (Object item : node.getChildren()) {
                ((LayoutNode) item).getBounds().translate(-offsetX, -offsetY);
            }
        }

        // When scaling is needed, each child gets the scale on the primary axis, and also on the
        // cross axis when mode 1 allows it. The child's own algorithm then applies it.
        if (isSignificant(scale)) {
            for (Object item : node.getChildren()) {
                LayoutNode child = (LayoutNode) item;

                if (isVertical()) {
                    if (allowScaling) {
                        child.setValue(scale, 61);
                    }

                    child.setValue(scale, 15);
                } else {
                    if (allowScaling) {
                        child.setValue(scale, 15);
                    }

                    child.setValue(scale, 61);
                }

                child.getAlgorithm().apply(child, scale);
            }

            if (node.getRules() != null) {
                // Targets shared by several rules are collected once, so setRange runs once per
                // node.
                List<LayoutNode> affected = new List<LayoutNode>();

                for (ConstraintRule rule : node.getRules().toArray()) {
                    for (Object item : rule.getTargets(node)) {
                        LayoutNode target = (LayoutNode) item;

                        if (!affected.containsItem(target)) {
                            affected.addItem(target);
                        }
                    }
                }

                for (LayoutNode item : affected) {
                    item.getBounds().normalize();

                    // Fixed nodes and nodes without a size keep their range.
                    if (item.getBounds().isFixed() || !item.getBounds().isSized()) {
                        continue;
                    }

                    item.setRange(scale, 22, 27, 33, 5);
                }
            }

            node.invalidate();
            return false;
        }

        // getClampedSize reads these offsets back as a lower bound on the available size in later
        // passes. Nodes without a layout parent record none.
        if (node.getLayoutParent() != null) {
            node.setOffset(61, requiredSize.getWidth());
            node.setOffset(15, requiredSize.getHeight());
        }

        return true;
    }

    /**
     * A constraint of 0 means unbounded and becomes infinity. A recorded offset that is not NaN
     * and is larger replaces the limit, so constraint 100 with offset 150 yields 150.
     */
    private SizeD getClampedSize(LayoutNode node)
    {
        double maxWidth = node.getConstraint(61);
        double maxHeight = node.getConstraint(15);

        if (maxWidth == 0.0d) {
            maxWidth = Double.POSITIVE_INFINITY;
        }

        if (maxHeight == 0.0d) {
            maxHeight = Double.POSITIVE_INFINITY;
        }

        double iteratorWidth = node.getOffset(61);
        double iteratorHeight = node.getOffset(15);

        if (!DoubleHelper.isNaN(iteratorWidth) && iteratorWidth > maxWidth) {
            maxWidth = iteratorWidth;
        }

        if (!DoubleHelper.isNaN(iteratorHeight) && iteratorHeight > maxHeight) {
            maxHeight = iteratorHeight;
        }

        return new SizeD(maxWidth, maxHeight);
    }

    /**
     * offset1D advances by each child's height in vertical layout and offset2D by its width in
     * horizontal layout. For example, heights 30 and 50 place the children at y 0 and 30.
     */
    private void layoutChildren(LayoutNode node)
    {
        double offset1D = 0.0d;
        double offset2D = 0.0d;

        int direction = getSettings().getPrimaryDirection();
        // children are walked from the last one when laid out from the bottom or from the right
        boolean reverse = direction == EdgeDirection.FROM_BOTTOM || direction == EdgeDirection.FROM_RIGHT;
        int count = node.getChildren().size();
        int idx = reverse ? (count - 1) : 0;
        int end = reverse ? -1 : (count - 0);
        int delta = reverse ? -1 : (0 + 1);

        while (reverse ? (idx > end) : (idx < end)) {
            LayoutNode child = (LayoutNode) node.getChildren().get_Item(idx);

            if (isVertical()) {
                // In vertical layout the secondary direction is passed as the cross-axis
                // alignment; horizontal layout uses alignment2 instead.
                offset1D += placeInRow(child, offset1D, node.getBounds().getWidth(),
                        getSettings().getSecondaryDirection());
            } else {
                offset2D += placeInColumn(child, offset2D, node.getBounds().getHeight(),
                        getSettings().getAlignment2());
            }

            idx += delta;
        }
    }

    private double placeInRow(LayoutNode node, double offset1D, double availableWidth, int alignment)
    {
        double offset2D = 0.0d;

        // 2 centers the node, 3 moves it to the far edge
        if (alignment == 2) {
            // For example, with an available width of 100 and a node width of 40, centring gives x
            // 30, the far edge gives 60, and any other alignment gives 0.
            offset2D = (availableWidth - node.getBounds().getWidth()) / 2.0;
        } else if (alignment == 3) {
            offset2D = (availableWidth - node.getBounds().getWidth());
        }

        node.getBounds().setPosition(new Point2D2(offset2D, offset1D));
        // The height is returned so the caller can advance the stacking offset past this node.
        return node.getBounds().getHeight();
    }

    private double placeInColumn(LayoutNode node, double offset1D, double availableHeight, int alignment)
    {
        double offset2D = 0.0d;

        // 2 centers the node, 3 moves it to the far edge
        if (alignment == 2) {
            // For example, with an available height of 100 and a node height of 40, centring gives
            // y 30 and the far edge gives 60.
            offset2D = (availableHeight - node.getBounds().getHeight()) / 2.0;
        } else if (alignment == 3) {
            offset2D = (availableHeight - node.getBounds().getHeight());
        }

        node.getBounds().setPosition(new Point2D2(offset1D, offset2D));
        // The width is returned because horizontal stacking advances along x.
        return node.getBounds().getWidth();
    }

    /**
     * Picks a reference sibling with a nonzero offset: first scanning forward from position
     * getChildIndex(), then backward from getChildIndex()-2, and finally falling back to the node
     * itself.
     */
    @Override
    public Point2D2 computeOffset(LayoutNode node)
    {
        LayoutNode lastMeasuredSibling = null;
        LayoutNode parent = node.getLayoutParent();

        if (parent != null) {
            int index = node.getChildIndex() - 1;

            for (int i = index + 1; i < parent.getChildren().size(); i++) {
                LayoutNode n = (LayoutNode) parent.getChildren().get_Item(i);
                if (n.getBounds().getOffsetX() == 0 && n.getBounds().getOffsetY() == 0) {
                    continue;
                }

                lastMeasuredSibling = n;
                break;
            }

            if (lastMeasuredSibling == null) {
                for (int i = index - 1; i >= 0; i--) {
                    LayoutNode n = (LayoutNode) parent.getChildren().get_Item(i);
                    if (n.getBounds().getOffsetX() == 0 && n.getBounds().getOffsetY() == 0) {
                        continue;
                    }

                    lastMeasuredSibling = n;
                    break;
                }
            }
        }

        if (lastMeasuredSibling == null) {
            lastMeasuredSibling = node;
        }

        double siblingOffsetX = MathHelper.abs(lastMeasuredSibling.getBounds().getOffsetX());
        double siblingOffsetY = MathHelper.abs(lastMeasuredSibling.getBounds().getOffsetY());
        Point2D2 pos = node.getPositionValue().getValue();
        double nodeOffsetX = node.getBounds().getOffsetX();
        double nodeOffsetY = node.getBounds().getOffsetY();
        Point2D2 size = node.getSizeValue().getValue();
        double offsetX, offsetY;

        // In vertical layout y also adds pos.y times the sibling's absolute y offset. For example,
        // size (10,20), pos (2,3), node offsets (1,1) and sibling offsetY -4 give x 12 and y
        // 20+12=32.
        if (isVertical()) {
            offsetX = ((size.getX() + pos.getX()) * nodeOffsetX);
            offsetY = (size.getY() * nodeOffsetY) + (pos.getY() * siblingOffsetY);
        } else {
            offsetX = (size.getX() * nodeOffsetX) + (pos.getX() * siblingOffsetX);
            offsetY = ((size.getY() + pos.getY()) * nodeOffsetY);
        }

        return new Point2D2(offsetX, offsetY);
    }

    /**
     * Only rules whose type is not 1 and whose axis matches the primary axis (15 vertical, 61
     * horizontal) are used; each rescales its members to fill the space left by the other
     * children.
     */
    private void alignGroupedItems(LayoutNode node)
    {
        int constraint = isVertical() ? 15 : 61;

        if (node.getRules() == null) {
            return;
        }

        for (ConstraintRule r : node.getRules().toArray()) {
            if (r.getType() == 1) {
                continue;
            }

            if (constraint != r.getAxis()) {
                continue;
            }

            SizeD size = getClampedSize(node).toSize();
            List<LayoutNode> groupedItems = r.collectMembers(node);
            double minX = 0.0d;
            double minY = 0.0d;
            double maxWidth = 0.0d;
            double maxHeight = 0.0d;
            // The group spans from the first member's getChildIndex()-1 up to, but not including,
            // the last member's getChildIndex(). For example, with members 2 and 4 of 6 children,
            // min is 1 and max is 4, so children 1 to 3 form the group.
            int min = groupedItems.get_Item(0).getChildIndex() - 1;
            int max = groupedItems.get_Item(groupedItems.size() - 1).getChildIndex();
            // The member list is reused to hold the children in that index range.
            groupedItems.clear();

            // Space taken by others is the children before min plus every child from position
            // max onward.
            for (int i = 0; i < min; i++) {
                LayoutNode child = (LayoutNode) node.getChildren().get_Item(i);
                minX += child.getBounds().getWidth();
                minY += child.getBounds().getHeight();
            }

            for (int i = max; i < node.getChildren().size(); i++) {
                LayoutNode child = (LayoutNode) node.getChildren().get_Item(i);
                minX += child.getBounds().getWidth();
                minY += child.getBounds().getHeight();
            }

            for (int i = min; i < max; i++) {
                LayoutNode n = (LayoutNode) node.getChildren().get_Item(i);
                groupedItems.addItem(n);

                maxWidth += n.getBounds().getWidth();
                maxHeight += n.getBounds().getHeight();
            }

            for (LayoutNode child : groupedItems) {
                double availableWidth = size.getWidth() - minX;
                double availableHeight = size.getHeight() - minY;
                // The scale is the same for every member. For example, an available width of 300
                // minus 100 used by other children, over a group width of 400, gives 0.5.
                double scale = isVertical() ? (availableHeight / maxHeight) : (availableWidth / maxWidth);

                if (!isSignificant(scale)) {
                    continue;
                }

                child.setValue(scale, constraint);
                child.invalidate();
                // Each member is invalidated and re-laid out straight away with its new value.
                child.commitLayout();
            }
        }
    }

    /**
     * Lays children end to end along both axes at once. Each extent runs from the start of the
     * first child with a positive size to the end of the furthest one. For example, heights 0, 30
     * and 20 give minY 0, maxY 50 and height 50; with no positive sizes the extent is 0.
     */
    private static SizeD computeExtent(LayoutNode node)
    {
        double offset1D = 0.0d;
        double offset2D = 0.0d;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        for (Object item : node.getChildren()) {
            LayoutNode child = (LayoutNode) item;
            double childWidth = child.getBounds().getWidth();
            double childHeight = child.getBounds().getHeight();

            if (childHeight > 0) {
                minY = MathHelper.min(minY, offset2D);
                maxY = MathHelper.max(maxY, offset2D + childHeight);
            }

            offset2D += childHeight;

            if (childWidth > 0) {
                minX = MathHelper.min(minX, offset1D);
                maxX = MathHelper.max(maxX, offset1D + childWidth);
            }

            offset1D += childWidth;
        }

        double height =
                minY != Double.MAX_VALUE && maxY != -Double.MAX_VALUE
                        ? MathHelper.abs(maxY - minY)
                        : 0.0;

        double width =
                minX != Double.MAX_VALUE && maxX != -Double.MAX_VALUE
                        ? MathHelper.abs(maxX - minX)
                        : 0.0;

        return new SizeD(width, height);
    }
}
