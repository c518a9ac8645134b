/*
 * Lays out a node's non-fixed children along a line whose direction comes from LabelPlacement:
 * modes 1 and 4 step along y (1 toward negative, 4 toward positive), and modes 2 and 3 step along
 * x (2 positive, 3 negative). When the primary offset is 0 or on the same axis, layoutNode stacks
 * the items in one line, using stackReversed for node directions 3 and 4 and stackForward
 * otherwise. Otherwise arrangeItems places the items in pairs across two alternating lanes and
 * returns an offset stored in stats keys 4 and 5. The node is then reset to its layout bounds and
 * adjusted by the settings' type and alignment.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.InstanceFactory;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

class RadialAlgorithm extends SmartArtAlgorithm {
    @Override
    public boolean isSizeAdjustable(int type) {
        if (type == 29)
            return true;
        return type == 30;
    }

    @Override
    public void adjustNode(LayoutNode node, double scale) {
        node.applyScale(scale, 30, 29, 28, 4);
    }

    /**
     * Takes the smaller of the width and height ratios so that the node fits both limits: 100x50
     * available over 200x50 stats gives min(0.5, 1) = 0.5. Returns false without scaling anything
     * when isScaleNeeded rejects that factor.
     */
    @Override
    public boolean scaleChildren(LayoutNode node, Dimension2 availableSpace) {
        double scaleFactor = com.aspose.slides.ms.System.IndexMath.min(availableSpace.getWidth() / node.getStats().getWidth(), availableSpace.getHeight() / node.getStats().getHeight());
        if (!isScaleNeeded(scaleFactor))
            return false;
        for (LayoutNode item : node.getChildren())
            item.applyScale(scaleFactor, 61, 15);
        node.applyScale(scaleFactor, 30, 29, 28, 4);
        return true;
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        // Mode 0 leaves the children where they are, but the layout still returns true.
        if (getSettings4().getPrimaryMode() == 0)
            return true;
        List<LayoutNode> items = node.getNonFixedChildren();
        if (items.size() > 0) {
            double spaceAround = node.getValue(29);
            // flag1 and flag2 tell whether the mode and the offset run along y (1 or 4); equal
            // flags put both on one axis.
            boolean flag1 = getSettings4().getPrimaryMode() == 4 || getSettings4().getPrimaryMode() == 1;
            boolean flag2 = getSettings4().getPrimaryOffset() == 4 || getSettings4().getPrimaryOffset() == 1;
            if (getSettings4().getPrimaryOffset() == 0 || flag1 == flag2) {
                int dir = node.getDirection(getContext());
                boolean reverse = dir == 3 || dir == 4;
                Dimension2 dimension = node.getStats().getMaxSize(true).copy();
                alignItems(items, getSettings4().getPrimaryMode(), getSettings4().getSecondaryMode(), dimension.getWidth(), dimension.getHeight());
                if (reverse)
                    stackReversed(items, spaceAround);
                else
                    stackForward(items, spaceAround);
            } else {
                // Value 28 becomes the gap inside a pair and value 29 the gap between pairs.
                DoubleVector offset = arrangeItems(items, spaceAround, node.getValue(28)).copy();
                node.getStats().setKeyedValue(4, offset.getDx());
                node.getStats().setKeyedValue(5, offset.getDy());
            }
            node.getStats().resetToLayoutBounds();
            applyAdjustment(node, getSettings4().getType(), getSettings4().getAlignment());
        }
        return true;
    }

    /**
     * Splits the items by index parity into two lanes (even into li1, odd into li2) and records
     * each lane's largest scaled width and height. It then places each pair along the primary
     * mode, using the lane sizes plus spaceBefore, and steps along the offset by spaceAround plus
     * the pair's largest size. With mode 2, offset 4, lane widths 30 and 20, spaceBefore 10,
     * spaceAround 5 and pair height 15, items 0 and 1 land at (0,0) and (40,0), and items 2 and 3
     * at (0,20) and (40,20).
     */
    private DoubleVector arrangeItems(IGenericList<LayoutNode> items, double spaceAround, double spaceBefore) {
        double maxWidth1 = 0;
        double maxHeight1 = 0;
        double maxWidth2 = 0;
        double maxHeight2 = 0;
        int count = items.size();
        List<LayoutNode> li1 = new List<LayoutNode>(ValueConverter.toInt32(IndexMath.ceiling((double) items.size() / 2), 14));
        List<LayoutNode> li2 = new List<LayoutNode>(ValueConverter.toInt32(IndexMath.ceiling((double) items.size() / 2), 14));
        for (int i = 0; i < count; ++i) {
            LayoutNode item = items.get_Item(i);
            double w = item.getStats().getScaledWidth();
            double h = item.getStats().getScaledHeight();
            if (i % 2 == 0) {
                if (maxWidth1 < w)
                    maxWidth1 = w;
                if (maxHeight1 < h)
                    maxHeight1 = h;
                li1.addItem(item);
            } else {
                if (maxWidth2 < w)
                    maxWidth2 = w;
                if (maxHeight2 < h)
                    maxHeight2 = h;
                li2.addItem(item);
            }
        }
        int i = 0;
        double x = 0;
        double y = 0;
        PointD2 p[] = (PointD2[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointD2.class), count));
        while (i < count) {
            double maxBH = 0;
            double maxBW = 0;
            int b = i;
            for (int j = 0; j < 2 && b < count; j++, b++) {
                SmartArtNode stats = items.get_Item(b).getStats();
                if (maxBW < stats.getScaledWidth())
                    maxBW = stats.getScaledWidth();
                if (maxBH < stats.getScaledHeight())
                    maxBH = stats.getScaledHeight();
            }
            for (int j = 0; j < 2 && i < count; ++i, j++) {
                SmartArtNode stats = items.get_Item(i).getStats();
                double mw = j == 0 ? maxWidth1 : maxWidth2;
                double mh = j == 0 ? maxHeight1 : maxHeight2;
                // Modes 1 and 3 subtract the lane size before recording the point, so the point is
                // the item's lower-coordinate corner in either direction.
                switch (getSettings4().getPrimaryMode()) {
                    case 1:
                        y -= mh;
                        p[i] = new PointD2(x, y);
                        y -= spaceBefore;
                        break;
                    case 2:
                        p[i] = new PointD2(x, y);
                        x += mw + spaceBefore;
                        break;
                    case 3:
                        x -= mw;
                        p[i] = new PointD2(x, y);
                        x -= spaceBefore;
                        break;
                    case 4:
                        p[i] = new PointD2(x, y);
                        y += mh + spaceBefore;
                        break;
                }
            }
            // In this branch the offset runs on the other axis, so the coordinate reset to 0 is
            // the one the mode advanced.
            switch (getSettings4().getPrimaryOffset()) {
                case 1:
                    x = 0;
                    y -= spaceAround + maxBH;
                    break;
                case 2:
                    y = 0;
                    x += spaceAround + maxBW;
                    break;
                case 3:
                    y = 0;
                    x -= spaceAround + maxBW;
                    break;
                case 4:
                    x = 0;
                    y += spaceAround + maxBH;
                    break;
            }
        }
        // Each item moves by its point minus the top-left of the points' bounds, so layouts that
        // ran into negative coordinates start from the bounds' corner.
        Rectangle2 bounds = SmartArtGeometryHelper.computeBounds(p).copy();
        for (i = 0; i < count; ++i) {
            PointD2 p1 = p[i].duplicate();
            double dx = p1.getX() - bounds.getLeft();
            double dy = p1.getY() - bounds.getTop();
            items.get_Item(i).getStats().translate(dx, dy);
        }
        // Each lane is aligned with the primary offset as its stacking axis and the secondary mode
        // as its side, against the lane's own largest size.
        alignItems(li1, getSettings4().getPrimaryOffset(), getSettings4().getSecondaryMode(), maxWidth1, maxHeight1);
        alignItems(li2, getSettings4().getPrimaryOffset(), getSettings4().getSecondaryMode(), maxWidth2, maxHeight2);
        List<LayoutNode> li = new List<LayoutNode>();
        // Each complete pair is aligned along the mode with the secondary offset as its side; an
        // odd last item has no partner and is skipped.
        for (i = 0; i + 1 < count; i += 2) {
            LayoutNode n1 = items.get_Item(i);
            LayoutNode n2 = items.get_Item(i + 1);
            li.clear();
            li.addItem(n1);
            li.addItem(n2);
            double mw = IndexMath.max(n1.getStats().getScaledWidth(), n2.getStats().getScaledWidth());
            double mh = IndexMath.max(n1.getStats().getScaledHeight(), n2.getStats().getScaledHeight());
            alignItems(li, getSettings4().getPrimaryMode(), getSettings4().getSecondaryOffset(), mw, mh);
        }
        // The offset is the middle of the gap between the two lanes, giving (30 + 10/2, 0) = (35,
        // 0) in the example above. Modes 1 and 3 measure from the second lane, which the shift put
        // nearer the origin, and any other mode returns a default vector.
        switch (getSettings4().getPrimaryMode()) {
            case 1:
                return new DoubleVector(0, maxHeight2 + spaceBefore / 2);
            case 2:
                return new DoubleVector(maxWidth1 + spaceBefore / 2, 0);
            case 3:
                return new DoubleVector(maxWidth2 + spaceBefore / 2, 0);
            case 4:
                return new DoubleVector(0, maxHeight1 + spaceBefore / 2);
        }
        return new DoubleVector();
    }

    /**
     * Translates each item by the running total of earlier sizes plus spaceAround: with mode 4,
     * heights 10 and 20 and spaceAround 5, the items move by 0 and 15. Modes 1 and 3 walk from the
     * last item, which gets offset 0. Modes outside 1 to 4 move nothing.
     */
    private void stackForward(IGenericList<LayoutNode> items, double spaceAround) {
        double sx = 0;
        double sy = 0;
        int primaryMode = getSettings4().getPrimaryMode();
        boolean flag = primaryMode == 1 || primaryMode == 3;
        for (int i = flag ? items.size() - 1 : 0; flag ? i >= 0 : i < items.size(); i += flag ? -1 : 1) {
            SmartArtNode stats = items.get_Item(i).getStats();
            switch (primaryMode) {
                case 1:
                case 4:
                    stats.translate(sx, sy);
                    sy += stats.getScaledHeight() + spaceAround;
                    break;
                case 2:
                case 3:
                    stats.translate(sx, sy);
                    sx += stats.getScaledWidth() + spaceAround;
                    break;
            }
        }
    }

    /**
     * Packs the items by measured overlap rather than summed sizes. After an item is placed, its
     * bounds join a hull, and the next offset is spaceAround plus how far the next item must move
     * to clear the hull rectangles that overlap it across the axis. The offset is assigned, not
     * added, since it is measured against all earlier items.
     */
    private void stackReversed(IGenericList<LayoutNode> items, double spaceAround) {
        List<Rectangle2> hull = new List<Rectangle2>();
        double sx = 0;
        double sy = 0;
        int primaryMode = getSettings4().getPrimaryMode();
        boolean flag1 = primaryMode == 4 || primaryMode == 1;
        boolean flag2 = primaryMode == 1 || primaryMode == 3;
        int step = flag2 ? -1 : 1;
        for (int i = flag2 ? items.size() - 1 : 0; flag2 ? i >= 0 : i < items.size(); i += step) {
            LayoutNode item = items.get_Item(i);
            item.getStats().translate(sx, sy);
            if (flag2 ? (i + step >= 0) : (i + step < items.size())) {
                hull.addRange(ArrayBase.asGenericList(item.getStats().getAllBounds()));
                if (flag1)
                    sy = spaceAround + overlapY(hull, ArrayBase.asGenericList(items.get_Item(i + step).getStats().getAllBounds()));
                else
                    sx = spaceAround + overlapX(hull, ArrayBase.asGenericList(items.get_Item(i + step).getStats().getAllBounds()));
            }
        }
    }

    /**
     * For y modes (1, 4) with side 4, parsed from "r", each child shifts by currentWidth minus its
     * width (50 - 30 = 20). For x modes (2, 3) with side 2, parsed from "b", each child shifts by
     * the height difference instead. Any other pairing moves nothing.
     */
    private static void alignItems(IGenericList<LayoutNode> children, int primaryMode, int secondaryMode, double currentWidth, double currentHeight) {
        boolean flag1 = primaryMode == 4 || primaryMode == 1;
        boolean flag2 = primaryMode == 2 || primaryMode == 3;
        if (flag1 && secondaryMode == 4) {
            for (LayoutNode child : children)
                child.getStats().translate(currentWidth - child.getStats().getScaledWidth(), 0);
        } else if (flag2 && secondaryMode == 2) {
            for (LayoutNode child : children)
                child.getStats().translate(0, currentHeight - child.getStats().getScaledHeight());
        }
    }

    /**
     * Returns the largest r1.bottom - r2.top over pairs where an x edge of the b rectangle lies
     * within the a rectangle's x span, edges included. It returns 0 when no pair qualifies. A
     * bottom of 40 against a top of 10 gives 30.
     */
    private static double overlapY(IGenericEnumerable<Rectangle2> a, IGenericEnumerable<Rectangle2> b) {
        boolean flag = false;
        double maxY = -Double.MAX_VALUE;
        for (Rectangle2 r2 : b) {
            for (Rectangle2 r1 : a) {
                if (r2.getLeft() >= r1.getLeft() && r2.getLeft() <= r1.getRight() || r2.getRight() >= r1.getLeft() && r2.getRight() <= r1.getRight()) {
                    maxY = IndexMath.max(maxY, r1.getBottom() - r2.getTop());
                    flag = true;
                }
            }
        }
        if (flag)
            return maxY;
        return 0;
    }

    /**
     * Mirrors overlapY on the other axis: the y spans decide which pairs count, and the largest
     * r1.right - r2.left is returned.
     */
    private static double overlapX(IGenericEnumerable<Rectangle2> a, IGenericEnumerable<Rectangle2> b) {
        boolean flag = false;
        double maxX = -Double.MAX_VALUE;
        for (Rectangle2 r2 : b) {
            for (Rectangle2 r1 : a) {
                if (r2.getTop() >= r1.getTop() && r2.getTop() <= r1.getBottom() || r2.getBottom() >= r1.getTop() && r2.getBottom() <= r1.getBottom()) {
                    maxX = IndexMath.max(maxX, r1.getRight() - r2.getLeft());
                    flag = true;
                }
            }
        }
        if (flag)
            return maxX;
        return 0;
    }

    /**
     * Casts the base settings, so a settings object other than a LabelPlacement throws
     * ClassCastException here.
     */
    private LabelPlacement getSettings4() {
        return (LabelPlacement) getSettings();
    }

    // Registers a factory so that arrays of PointD2 are created filled with default instances.
    static {
        ValueConverter.registerActivator(PointD2.class, new InstanceFactory() {
            public PointD2 newInstance() {
                return new PointD2();
            }

            @Override
            public Object create() {
                return newInstance();
            }
        });
    }

}
