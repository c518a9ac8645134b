/*
 * Arranges the child shapes of one layout node into a grid of rows and columns and shrinks them
 * when the grid does not fit the node. layoutNode wraps each qualifying child, and its optional
 * partner shape, in a LayoutItem. It then picks a grid with one of three strategies chosen by the
 * balance mode. Each strategy ends in buildResult, whose measureRun call both measures the grid
 * and writes every item's position, so the item list is shared, mutable state. The positions from
 * that last measurement are the ones layoutNode copies onto the shapes. If the fit scale calls for
 * shrinking, layoutNode scales the node and every item and returns false.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;

import java.util.Iterator;

import static com.aspose.slides.ms.lang.Operators.toInt32;
import static com.aspose.slides.ms.System.MathUtils.ceiling;
import static com.aspose.slides.ms.System.MathUtils.max;
import static com.aspose.slides.ms.System.MathUtils.maxInt;
import static com.aspose.slides.ms.System.MathUtils.min;
import static com.aspose.slides.ms.System.MathUtils.minInt;

/**
 * Grid-flow layout strategy; every option it reads comes from getOptions, so each call depends on
 * the current settings object.
 */
class GridFlowAlgorithm extends SmartArtAlgorithm {

    /**
     * Wraps one child shape and its optional partner shape, caching both shapes' scaled sizes at
     * construction; every size getter multiplies a cached base value by the shared scale factor.
     */
    private static class LayoutItem {

        /**
         * Main-axis coordinate, written by arrangeRowMajor or arrangeColumnMajor on every
         * measurement and later used as the x of the shape's moveTo.
         */
        private double position;

        public final double getPosition() {
            return position;
        }

        public final void setPosition(double value) {
            position = value;
        }

        /**
         * Cross-axis coordinate, written alongside position and used as the y of the shape's
         * moveTo.
         */
        private double crossPosition;

        public final double getCrossPosition() {
            return crossPosition;
        }

        public final void setCrossPosition(double value) {
            crossPosition = value;
        }

        /**
         * Multiplier applied by every size getter; 1.0 until layoutBalanced tries a smaller grid
         * or layoutNode applies the final fit scale.
         */
        private double scale;

        /**
         * Shape's own scaled width times scale, e.g. base 40 at scale 0.5 gives 20.
         */
        public final double getWidth() {
            return baseWidth * scale;
        }

        private double baseWidth;

        /**
         * Returns the shape's own scaled height (cached in marginEnd) times scale; the arrange
         * methods use it as a row's cross extent or a column's step.
         */
        public final double getMarginStart() {
            return marginEnd * scale;
        }

        private double marginEnd;

        /**
         * Partner's scaled width times scale, or 0 when the item has no partner; the row-major
         * loop adds it after each item except a row's last.
         */
        public final double getMarginEnd() {
            return prevMarginEnd * scale;
        }

        private double prevMarginEnd;

        /**
         * Partner's scaled height times scale, or 0 without a partner; the column-major loop adds
         * it after each item except a column's last.
         */
        public final double getPrevMarginStart() {
            return prevBaseWidth * scale;
        }

        private double prevBaseWidth;
        private LayoutNode prevShape;
        private LayoutNode shape;

        public final LayoutNode getShape() {
            return shape;
        }

        /**
         * Sizes are read once here, so later changes to either shape's stats are not seen by this
         * item; a null prevShape leaves all partner values at 0.
         */
        public LayoutItem(LayoutNode prevShape, LayoutNode shape) {
            this.shape = shape;
            this.prevShape = prevShape;
            baseWidth = shape.getStats().getScaledWidth();
            marginEnd = shape.getStats().getScaledHeight();

            if (prevShape != null) {
                prevMarginEnd = prevShape.getStats().getScaledWidth();
                prevBaseWidth = prevShape.getStats().getScaledHeight();
            }

            scale = 1.0;
        }

        public final void setScale(double value) {
            scale = value;
        }

        /**
         * Restores scale 1.0 so later measurements use full-size shapes.
         */
        public final void reset() {
            scale = 1.0;
        }

        /**
         * Pushes the current scale into the shape, plus the partner when present. A non-zero keyed
         * value 12 takes the ratio-based path, and zero takes the plain uniform scale.
         */
        public final void applyLayout() {
            double radius = shape.getStats().getKeyedValue(12);
            if (radius != 0.0) {
                Dimension2 sz = ShapeGeometry.scaleToRatio(
                    radius,
                    shape.getStats().getHeight(),
                    shape.getStats().getWidth()).copy();

                // Ratios compare the reshaped size with the current size and fold in the item
                // scale, e.g. height 100, reshaped 80, scale 0.5 gives hRatio 0.4.
                double hRatio = sz.getHeight() / shape.getStats().getHeight() * scale;
                double wRatio = sz.getWidth() / shape.getStats().getWidth() * scale;

                shape.applyScaleTo(wRatio, 15);
                shape.applyScaleTo(hRatio, 61);

                // The test uses the reshape ratio alone, without the item scale, so keys 32 and 18
                // are scaled only when the reshape itself changes the height enough.
                if (SmartArtAlgorithm.isScaleNeeded(sz.getHeight() / shape.getStats().getHeight())) {
                    shape.applyScaleTo(hRatio, 32);
                    shape.applyScaleTo(hRatio, 18);
                }

                // The stored values come from the base sizes cached at construction, not from the
                // shape's current stats.
                shape.getStats().setKeyedValue(11, marginEnd * wRatio);
                shape.getStats().setKeyedValue(10, baseWidth * hRatio);
            } else {
                shape.applyScale(scale, 61, 15);
                shape.getStats().setKeyedValue(11, getMarginStart());
                shape.getStats().setKeyedValue(10, getWidth());
            }

            // The partner gets the same uniform factor as the shape, so the pair keeps its
            // proportions.
            if (prevShape != null) {
                prevShape.applyScale(scale, 61, 15);
            }
        }
    }

    /**
     * Value-type result of one grid choice: the column and row counts, the fit scale and the
     * unscaled measured bounds. getHeight and getWidth return those bounds times the scale.
     */
    private static class LayoutResult extends Struct {
        private int columns;
        private int rows;
        private double scale;

        public final double getScale() {
            return scale;
        }

        /**
         * Created up front so copyTo can write into the bounds of a default-constructed instance.
         */
        private Dimension2 bounds = new Dimension2();

        public final double getHeight() {
            return bounds.getHeight() * scale;
        }

        public final double getWidth() {
            return bounds.getWidth() * scale;
        }

        public LayoutResult() {
        }

        public LayoutResult(int cols, int rows, double scale, Dimension2 bounds) {
            this.columns = cols;
            this.rows = rows;
            this.scale = scale;
            // Copies the bounds into this instance's own Dimension2 rather than keeping the
            // caller's object.
            bounds.copyTo(this.bounds);
        }

        public void copyTo(LayoutResult dst) {
            dst.columns = columns;
            dst.rows = rows;
            dst.scale = scale;
            bounds.copyTo(dst.bounds);
        }

        public LayoutResult copy() {
            LayoutResult copy = new LayoutResult();
            copyTo(copy);
            return copy;
        }

        /**
         * Compares scale with exact double equality, so two results that differ only by rounding
         * are unequal.
         */
        private boolean isEqualTo(LayoutResult other) {
            return other.columns == columns &&
                   other.rows == rows &&
                   other.scale == scale &&
                   ObjectEquality.areEqual(other.bounds, bounds);
        }

        @Override
        public int hashCode() {
            return HashCodes.combine(columns, rows, scale, bounds);
        }

        @Override
        public boolean equals(Object obj) {
            // A null argument is never equal, checked before the type test.
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof LayoutResult)) {
                return false;
            }
            return isEqualTo((LayoutResult)obj);
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Both clone spellings return a copy made by copyTo, so the bounds are not shared with the
         * source.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dst) {
            copyTo((LayoutResult) dst);
        }
    }

    /**
     * Only key 30 counts as adjustable; propagateConstraints writes only to adjustable keys.
     */
    @Override
    public boolean isSizeAdjustable(int coord) {
        return coord == 30;
    }

    @Override
    public void adjustNode(LayoutNode n, double factor) {
        n.applyScaleTo(factor, 30);
    }

    /**
     * For each rule connection, reads the referenced shape's value times the node's minimum
     * constraint. It writes that value locally only when it matches the target's final value, the
     * operation is 2, it roughly equals the node's current value and the key is adjustable. res
     * starts true and stays true when no write happens.
     */
    @Override
    public boolean propagateConstraints(LayoutNode n) {
        boolean res = true;
        if (n.getRules() != null) {
            for (LayoutConnection conn : n.getRules().getConnections()) {
                LayoutNode shape = conn.findFirstRefTarget(n);
                if (shape != null && isLayoutNeeded(shape)) {
                    double k = n.getMinConstraint(conn);
                    double val = shape.getEffectiveValue(conn.getRefType()) * k;
                    // For rounded shape codes with a negative factor, a stored keyed size replaces
                    // the effective value; a zero keyed size leaves val unchanged.
                    if (ShapeGeometry.isRoundedShapeCode(conn.getRefType()) && k < 0.0) {
                        // A connection of type 61 reads keyed value 10, and any other type reads
                        // 11.
                        int aLevel = conn.getType() == 61 ? 10 : 11;
                        double sz = shape.getStats().getKeyedValue(aLevel);
                        if (sz != 0.0) {
                            val = sz * k;
                        }
                    }
                    if (approxEquals(val, shape.getFinalValue(conn.getRefType()) * k)) {
                        double oldVal = n.getValue(conn.getType());
                        if (conn.getOperation() == 2 &&
                            approxEquals(val, oldVal) &&
                            isSizeAdjustable(conn.getType())) {
                            n.setLocalValue(conn.getType(), val);
                            // After a write, res turns false when the node's value now equals val.
                            res &= n.getValue(conn.getType()) != val;
                        }
                    }
                }
            }
        }
        return res;
    }

    @Override
    public boolean layoutNode(LayoutNode n) {
        // Items keep the children's order, which becomes the fill order of the grid; only children
        // whose owner has node type 1 take part.
        List<LayoutItem> sequence = new List<LayoutItem>();
        Iterator<LayoutNode> children = n.getChildren().iterator();
        try {
            while (children.hasNext()) {
                LayoutNode shape = children.next();
                if (shape.getOwner().getNodeType() == 1) {
                    // The partner is searched among all children, so it may be a child that gets
                    // no item of its own.
                    sequence.addItem(new LayoutItem(findSiblingByKey(shape, n.getChildren()), shape));
                }
            }
        } finally {
            if (Operators.isInstance(children, IDisposable.class)) {
                ((IDisposable) children).dispose();
            }
        }

        // With no qualifying children nothing is measured or moved, and the method returns true.
        if (sequence.size() != 0) {
            double spacing = n.getValue(30);
            // Sizes in this class are held across: getWidth is the vertical extent (15) and
            // getHeight the horizontal one (61), as the searches and the measured runs read them.
            Dimension2 targetSize = new Dimension2(n.getValue(15), n.getValue(61));

            // The axis that runs along the flow is reduced by keys 3 and 14 and floored at 1,
            // which keeps the target positive for the fit ratios. For example, 200 - 10 - 5 gives
            // 185, and 5 - 10 - 5 gives 1.
            if (getOptions().isRowMode()) {
                targetSize.setHeight((float) max(
                    1.0,
                    n.getValue(61) -
                        n.getValue(3) -
                        n.getValue(14)));
            } else {
                targetSize.setWidth((float) max(
                    1.0,
                    n.getValue(15) -
                        n.getValue(3) -
                        n.getValue(14)));
            }

            LayoutResult res = new LayoutResult();
            // Mode 1 picks a near-square grid, mode 2 a fixed count, and any other value the
            // search that shrinks items until they fit. Each strategy gets its own copy of the
            // target and key 0 as the stagger factor.
            switch (getOptions().getBalanceMode()) {
                case 1:
                    layoutGreedy(
                        sequence,
                        targetSize.copy(),
                        spacing,
                        n.getValue(0)).copyTo(res);
                    break;
                case 2:
                    layoutFixedColumns(
                        sequence,
                        targetSize.copy(),
                        spacing,
                        n.getValue(0),
                        maxInt(1, getOptions().getSpacing())).copyTo(res);
                    break;
                default:
                    layoutBalanced(
                        sequence,
                        targetSize.copy(),
                        spacing,
                        n.getValue(0)).copyTo(res);
                    break;
            }

            // Explicit position values take the fitted, scaled grid extent, held across as
            // described above.
            n.getStats().setExplicitX(res.getHeight());
            n.getStats().setExplicitY(res.getWidth());

            // The explicit size repeats the target computation, so the reduced, floored axis
            // matches the one the grid was fitted to.
            if (getOptions().isRowMode()) {
                n.getStats().setExplicitWidth(max(
                    1.0,
                    n.getValue(61) -
                        n.getValue(3) -
                        n.getValue(14)));
                n.getStats().setExplicitHeight(n.getValue(15));
            } else {
                n.getStats().setExplicitWidth(n.getValue(61));
                n.getStats().setExplicitHeight(max(
                    1.0,
                    n.getValue(15) -
                        n.getValue(3) -
                        n.getValue(14)));
            }

            // The grid's extent is the node's size, which the alignment places in the space given.
            n.getStats().setWidth(res.getHeight());
            n.getStats().setHeight(res.getWidth());
            // Alignment runs after the node's size is set to the grid extent, which it needs in
            // order to place the grid.
            applyAdjustment(n, getOptions().getType(), getOptions().getAlignment());
            // Positions come from the last measureRun, the one inside buildResult. They are at the
            // item scale used there, which is 1.0, so any later scaling does not move them here.
            Iterator<LayoutItem> placed = sequence.iterator();
            try {
                while (placed.hasNext()) {
                    LayoutItem item = placed.next();
                    item.getShape().getStats().moveTo(new DoubleVector(item.getPosition(), item.getCrossPosition()));
                }
            } finally {
                if (Operators.isInstance(placed, IDisposable.class)) {
                    ((IDisposable) placed).dispose();
                }
            }

            // For example, a fit scale of 0.8 shrinks the node's key 30 and every item and its
            // partner. The pending changes are flushed and false is returned, so the caller sees
            // the layout is not final.
            if (isScaleNeeded(res.getScale())) {
                n.applyScaleTo(res.getScale(), 30);
                Iterator<LayoutItem> scaled = sequence.iterator();
                try {
                    while (scaled.hasNext()) {
                        LayoutItem item = scaled.next();
                        item.setScale(res.getScale());
                        item.applyLayout();
                    }
                } finally {
                    if (Operators.isInstance(scaled, IDisposable.class)) {
                        ((IDisposable) scaled).dispose();
                    }
                }

                n.flushPending();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first child owned by the next sibling of n's owner. It returns null when n's
     * owner is not of node type 1, has no next sibling, or no child is owned by that sibling.
     */
    private LayoutNode findSiblingByKey(LayoutNode n, List<LayoutNode> nodes) {
        if (n.getOwner().getNodeType() == 1) {
            ChartNode ko = n.getOwner().getNextSiblingNode();
            if (ko != null) {
                Iterator<LayoutNode> iterator = nodes.iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutNode sh = iterator.next();
                        if (sh.getOwner() == ko) {
                            return sh;
                        }
                    }
                } finally {
                    if (Operators.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Repeats passes until every item fits. Each pass scales all items by scaleCoeff, grows the
     * grid along the flow axis while the measured size stays within the target, then adds whole
     * lines across it. If items are still left over, the coefficient shrinks and the pass starts
     * again. The final grid is then measured at full size, so the fit scale in the result does the
     * shrinking.
     */
    private LayoutResult layoutBalanced(List<LayoutItem> shapes, Dimension2 sz, double spacing, double lin) {
        int rows = 1;
        int cols = 1;

        double scaleCoeff = 1.0;
        // n counts items that still have no cell; each pass starts at size - 1 because the 1x1
        // grid already holds one. A single item ends after one pass with a 1x1 grid.
        int n = shapes.size();

        // Shrink the items until every one of them fits into the grid
        while (n > 0) {
            rows = 1;
            cols = 1;

            n = shapes.size() - 1;

            if (scaleCoeff != 1.0) {
                Iterator<LayoutItem> iterator = shapes.iterator();
                try {
                    while (iterator.hasNext()) {
                        iterator.next().setScale(scaleCoeff);
                    }
                } finally {
                    if (Operators.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            // The gap shrinks with the items, so a trial grid keeps its proportions.
            double step = spacing * scaleCoeff;
            Dimension2 baseBounds = measureRun(shapes, rows, cols, step, lin).copy();

            if (getOptions().isRowMode()) {
                // A failing trial overwrites baseBounds with the oversized measurement, which is
                // what makes the loop stop; cols is only kept when the trial fits.
                while (n > 0 && baseBounds.getHeight() <= sz.getHeight()) {
                    measureRun(shapes, rows, cols + 1, step, lin).copyTo(baseBounds);
                    if (baseBounds.getHeight() <= sz.getHeight()) {
                        cols++;
                        n--;
                    }
                }

                while (n > 0 && baseBounds.getWidth() <= sz.getWidth()) {
                    measureRun(shapes, rows + 1, cols, step, lin).copyTo(baseBounds);
                    if (baseBounds.getWidth() <= sz.getWidth()) {
                        rows++;
                        // Adding a row adds one cell per existing column, so n drops by cols.
                        n -= cols;
                    }
                }
            } else {
                while (n > 0 && baseBounds.getWidth() <= sz.getWidth()) {
                    measureRun(shapes, rows + 1, cols, step, lin).copyTo(baseBounds);
                    if (baseBounds.getWidth() <= sz.getWidth()) {
                        rows++;
                        n--;
                    }
                }

                while (n > 0 && baseBounds.getHeight() <= sz.getHeight()) {
                    measureRun(shapes, rows, cols + 1, step, lin).copyTo(baseBounds);
                    if (baseBounds.getHeight() <= sz.getHeight()) {
                        cols++;
                        n -= rows;
                    }
                }
            }

            // Reached only when a growth step failed with items left over.
            if (n > 0) {
                Dimension2 sizeOfCols = measureRun(shapes, rows, cols + 1, step, lin).copy();
                Dimension2 sizeOfRows = measureRun(shapes, rows + 1, cols, step, lin).copy();

                // Shrinks by the better of the two ways to grow. For a 100x100 target, one more
                // row measuring 125x90 gives min(0.8, 1.11) = 0.8. One more column measuring
                // 100x140 gives min(1.0, 0.71) = 0.71, so the factor is 0.8.
                scaleCoeff *= max(
                    min(sz.getWidth() / sizeOfRows.getWidth(),
                        sz.getHeight() / sizeOfRows.getHeight()),
                    min(sz.getWidth() / sizeOfCols.getWidth(),
                        sz.getHeight() / sizeOfCols.getHeight()));
            }
        }

        Iterator<LayoutItem> iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                // Undoes the trial scale so buildResult measures full-size items with the found
                // counts.
                iterator.next().reset();
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The unscaled spacing is passed because the items are back at scale 1.
        return buildResult(shapes, rows, cols, spacing, lin, sz.copy());
    }

    /**
     * Grows a 1x1 grid one line at a time until it has at least as many cells as items. With 5
     * items, row mode goes 1x2, 2x2, 2x3, keeping cols at least rows. Column mode grows rows first
     * and ends with 3 rows and 2 columns.
     */
    private LayoutResult layoutGreedy(List<LayoutItem> source, Dimension2 targetSize, double spacing,
                                      double lin) {
        int cols = 1;
        int rows = 1;

        while (rows * cols < source.size()) {
            if (getOptions().isRowMode()) {
                if (cols > rows) {
                    rows++;
                } else {
                    cols++;
                }
            } else {
                if (rows > cols) {
                    cols++;
                } else {
                    rows++;
                }
            }
        }

        return buildResult(source, rows, cols, spacing, lin, targetSize.copy());
    }

    /**
     * cols is the option count capped at the item count, and rowNum is the number of lines needed.
     * For example, 7 items with 3 columns gives 3 and 3, and 4 items with 10 columns gives 4 and
     * 1. Row mode keeps them as rows and columns, and column mode swaps them, so the fixed count
     * always lies along the flow.
     */
    private LayoutResult layoutFixedColumns(List<LayoutItem> shapes, Dimension2 sz, double spacing,
                                            double lin, int colNum) {
        int cols = minInt(colNum, shapes.size());
        int rowNum = toInt32(ceiling((double) shapes.size() / colNum), 14);

        return buildResult(
            shapes,
            getOptions().isRowMode() ? rowNum : cols,
            getOptions().isRowMode() ? cols : rowNum,
            spacing,
            lin,
            sz.copy());
    }

    /**
     * Measures the grid once and derives a scale that never exceeds 1.0. This measurement also
     * writes the item positions that layoutNode applies.
     */
    private LayoutResult buildResult(List<LayoutItem> shapes, int rows, int cols, double spacing,
                                     double lin, Dimension2 sz) {
        Dimension2 layoutSz = measureRun(shapes, rows, cols, spacing, lin).copy();

        // For example, a 200x100 target and a 250x80 layout give min(1.0, min(0.8, 1.25)) = 0.8.
        double scale = min(
            1.0,
            min(sz.getWidth() / layoutSz.getWidth(),
                sz.getHeight() / layoutSz.getHeight()));

        return new LayoutResult(cols, rows, scale, layoutSz.copy());
    }

    /**
     * Centered mode drops the stagger. Otherwise the per-line stagger is lin times the first
     * item's main step plus its partner margin, e.g. 0.5 * (40 + 10) = 25. Reading item 0 requires
     * a non-empty list.
     */
    private Dimension2 measureRun(List<LayoutItem> shapes, int n, int m, double spacing, double lin) {
        if (getOptions().isCentered()) {
            lin = 0.0;
        }

        return getOptions().isRowMode()
            ? arrangeRowMajor(
                shapes,
                n,
                m,
                spacing,
                lin * (shapes.get_Item(0).getWidth() + shapes.get_Item(0).getMarginEnd()))
            : arrangeColumnMajor(
                shapes,
                n,
                m,
                spacing,
                lin * (shapes.get_Item(0).getMarginStart() + shapes.get_Item(0).getPrevMarginStart()));
    }

    /**
     * Fills rows of up to cols items along x and stacks the rows along y. Corner modes 0 and 2
     * start rows left to right, and modes 0 and 1 stack downward. Unless the same-direction option
     * is set, odd rows reverse, forming a serpentine. Positions may go negative while moving
     * backwards, so the running minimum is tracked and subtracted at the end.
     */
    private Dimension2 arrangeRowMajor(List<LayoutItem> shapes, int rows, int cols, double spacing, double lin) {
        boolean leftToRight =
            getOptions().getCornerMode() == 0 ||
            getOptions().getCornerMode() == 2;

        boolean topToBottom =
            getOptions().getCornerMode() == 0 ||
            getOptions().getCornerMode() == 1;

        double maxBaseX = 0.0;
        double maxCrossY = 0.0;
        double baseLine = 0.0;
        double currX = 0.0;
        double currY = 0.0;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;

        int j = 0;
        for (int i = 0; i < rows && j < shapes.size(); i++) {
            boolean evenFlow = i % 2 == 0;

            // Every second row runs backwards unless all rows share one direction
            boolean localLeftToRight = !getOptions().isSameDirection() && !evenFlow
                ? !leftToRight
                : leftToRight;

            double crossExtent = 0.0;
            double baseExtent = 0.0;
            int k = j;

            int m = 0;
            for (; m < cols && j < shapes.size(); m++, j++) {
                // The partner margin counts after every item but the row's last, e.g. width 40 and
                // partner 10 give 50 for inner cells and 40 for the last.
                double w = shapes.get_Item(j).getWidth() +
                    (m < cols - 1 ? shapes.get_Item(j).getMarginEnd() : 0.0);

                baseExtent += w;
                crossExtent = max(crossExtent, shapes.get_Item(j).getMarginStart());

                shapes.get_Item(j).setPosition(currX);
                shapes.get_Item(j).setCrossPosition(currY);

                if (currX < minX) {
                    minX = currX;
                }

                if (currY < minY) {
                    minY = currY;
                }

                if (localLeftToRight) {
                    currX += w;
                } else {
                    // Moving backwards, x steps left past this item's partner and the next item's
                    // width, so the next item's left edge lands there.
                    if (m < cols - 1) {
                        currX -= shapes.get_Item(j).getMarginEnd();
                    }

                    if (j + 1 < shapes.size()) {
                        currX -= shapes.get_Item(j + 1).getWidth();
                    }
                }
            }

            // Aligns the row just placed, items k up to j - 1, inside the row's tallest extent.
            shiftAlongX(shapes, k, cols, crossExtent);

            // No gap is added after the last row, so the total height has exactly rows - 1 gaps.
            if (i != rows - 1) {
                crossExtent += spacing;
            }

            if (topToBottom) {
                currY += crossExtent;
            } else {
                if (i != rows - 1) {
                    currY -= spacing;
                }

                // Stacking upward moves up by the tallest item of the next row, the one starting
                // at j.
                currY -= maxMarginStart(shapes, j, cols);
            }

            maxCrossY += crossExtent;
            // A row's width includes the stagger built up so far, so the widest staggered row sets
            // the result.
            if (baseExtent + baseLine > maxBaseX) {
                maxBaseX = baseExtent + baseLine;
            }

            // With the same direction x returns to the row's start. Otherwise it steps back one
            // next-item width from where the row ended, so the reversed row starts under the
            // previous row's end.
            if (getOptions().isSameDirection()) {
                currX -= localLeftToRight ? baseExtent : -baseExtent;
            } else {
                if (j < shapes.size()) {
                    currX -= (localLeftToRight ? 1 : -1) * shapes.get_Item(j).getWidth();
                }
            }

            // Centers the next row under this one by half the width difference, e.g. rows of 150
            // and 100 give a 25 shift. The sign follows the current and next direction.
            if (getOptions().isCentered()) {
                double vCenter = (localLeftToRight ? 1 : -1) *
                    (baseExtent - sumExtentX(shapes, j, minInt(cols, shapes.size() - j))) / 2;

                currX += getOptions().isSameDirection() ? vCenter : -vCenter;
            } else {
                // Without centering each row moves by the stagger. With the same direction the
                // offsets add up in baseLine, otherwise baseLine is just one step.
                double hCenter = localLeftToRight ? lin : -lin;
                currX += getOptions().isSameDirection() ? hCenter : -hCenter;
                if (getOptions().isSameDirection()) {
                    baseLine += lin;
                } else {
                    baseLine = lin;
                }
            }
        }

        // Move the whole arrangement so that it starts at the origin
        Iterator<LayoutItem> iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutItem item = iterator.next();
                item.setPosition(item.getPosition() - minX);
                item.setCrossPosition(item.getCrossPosition() - minY);
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Held across (see layoutNode): the height is the widest row including its stagger; the
        // width is the sum of row heights plus the spacing between rows.
        return new Dimension2(maxCrossY, maxBaseX);
    }

    /**
     * Mirror of arrangeRowMajor with the axes swapped. It fills columns of up to rows items along
     * y, each stepping by its height plus the partner height, and places the columns along x. The
     * column width is the widest item in it, and odd columns reverse unless the same-direction
     * option is set.
     */
    private Dimension2 arrangeColumnMajor(List<LayoutItem> shapes, int rows, int cols, double spacing, double lin) {
        boolean leftToRight =
            getOptions().getCornerMode() == 0 ||
            getOptions().getCornerMode() == 2;

        boolean topToBottom =
            getOptions().getCornerMode() == 0 ||
                getOptions().getCornerMode() == 1;

        double maxBaseY = 0.0;
        double maxCrossX = 0.0;
        double baseLine = 0.0;
        double currX = 0.0;
        double currY = 0.0;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;

        int j = 0;
        for (int i = 0; i < cols && j < shapes.size(); i++) {
            boolean evenFlow = i % 2 == 0;

            // Every second column runs backwards unless all columns share one direction
            boolean localTopToBottom = !getOptions().isSameDirection() && !evenFlow
                    ? !topToBottom
                    : topToBottom;

            double crossExtent = 0.0;
            double baseExtent = 0.0;
            int k = j;

            int m = 0;
            for (; m < rows && j < shapes.size(); m++, j++) {
                double h = shapes.get_Item(j).getMarginStart() +
                    (m < rows - 1 ? shapes.get_Item(j).getPrevMarginStart() : 0.0);

                baseExtent += h;
                crossExtent = max(crossExtent, shapes.get_Item(j).getWidth());

                shapes.get_Item(j).setPosition(currX);
                shapes.get_Item(j).setCrossPosition(currY);

                if (currX < minX) {
                    minX = currX;
                }

                if (currY < minY) {
                    minY = currY;
                }

                if (localTopToBottom) {
                    currY += h;
                } else {
                    // Moving upward, y steps past this item's partner height and the next item's
                    // height.
                    if (m < rows - 1) {
                        currY -= shapes.get_Item(j).getPrevMarginStart();
                    }

                    if (j + 1 < shapes.size()) {
                        currY -= shapes.get_Item(j + 1).getMarginStart();
                    }
                }
            }

            // Aligns the column just placed, items k up to j - 1, across the column's widest item.
            shiftAlongY(shapes, k, rows, crossExtent);

            if (i != cols - 1) {
                crossExtent += spacing;
            }

            if (leftToRight) {
                currX += crossExtent;
            } else {
                if (i != cols - 1) {
                    currX -= spacing;
                }

                // Going right to left moves x left by the widest item of the next column.
                currX -= maxMarginEnd(shapes, j, rows);
            }

            maxCrossX += crossExtent;
            if (baseExtent + baseLine > maxBaseY) {
                maxBaseY = baseExtent + baseLine;
            }

            // With the same direction y returns to the column's start; otherwise it steps back one
            // next-item height so the reversed column starts level with this column's end.
            if (getOptions().isSameDirection()) {
                currY -= localTopToBottom ? baseExtent : -baseExtent;
            } else {
                if (j < shapes.size()) {
                    currY -= (localTopToBottom ? 1 : -1) * shapes.get_Item(j).getMarginStart();
                }
            }

            // Centers the next column against this one by half the height difference between the
            // two.
            if (getOptions().isCentered()) {
                double vCenter = (localTopToBottom ? 1 : -1) *
                        (baseExtent - sumExtentY(shapes, j, minInt(rows, shapes.size() - j))) / 2;

                currY += getOptions().isSameDirection() ? vCenter : -vCenter;
            } else {
                double hCenter = localTopToBottom ? lin : -lin;
                currY += getOptions().isSameDirection() ? hCenter : -hCenter;
                if (getOptions().isSameDirection()) {
                    baseLine += lin;
                } else {
                    baseLine = lin;
                }
            }
        }

        // Move the whole arrangement so that it starts at the origin
        Iterator<LayoutItem> iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutItem item = iterator.next();
                item.setPosition(item.getPosition() - minX);
                item.setCrossPosition(item.getCrossPosition() - minY);
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Held across: the height is the tallest column including its stagger, and the width is
        // the sum of column widths plus the gaps.
        return new Dimension2(maxBaseY, maxCrossX);
    }

    /**
     * Secondary mode 3 pushes each item to the far side of the row band and mode 2 centers it; any
     * other mode leaves it in place. For a band of 60 and an item of 40, mode 3 adds 20 and mode 2
     * adds 10.
     */
    private void shiftAlongX(List<LayoutItem> shapes, int k, int len, double crossExtent) {
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            double p = 0.0;

            if (getOptions().getSecondaryMode() == 3) {
                p = crossExtent - shapes.get_Item(k).getMarginStart();
            } else if (getOptions().getSecondaryMode() == 2) {
                p = (crossExtent - shapes.get_Item(k).getMarginStart()) / 2;
            }

            shapes.get_Item(k).setCrossPosition(
                shapes.get_Item(k).getCrossPosition() + p);
        }
    }

    /**
     * Gap mode applies the same rule across a column, comparing each item's width with the column
     * width and shifting its main-axis position.
     */
    private void shiftAlongY(List<LayoutItem> shapes, int k, int len, double crossExtent) {
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            double p = 0.0;

            if (getOptions().getGapMode() == 3) {
                p = crossExtent - shapes.get_Item(k).getWidth();
            } else if (getOptions().getGapMode() == 2) {
                p = (crossExtent - shapes.get_Item(k).getWidth()) / 2;
            }

            shapes.get_Item(k).setPosition(
                shapes.get_Item(k).getPosition() + p);
        }
    }

    /**
     * Largest getMarginStart among up to len items from k; 0 when k is already past the end.
     */
    private static double maxMarginStart(List<LayoutItem> shapes, int k, int len) {
        double maxMarginStart = 0.0;
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            if (shapes.get_Item(k).getMarginStart() > maxMarginStart) {
                maxMarginStart = shapes.get_Item(k).getMarginStart();
            }
        }
        return maxMarginStart;
    }

    /**
     * Returns the largest getWidth among up to len items from k, or 0 when none remain.
     */
    private static double maxMarginEnd(List<LayoutItem> shapes, int k, int len) {
        double maxWidth = 0.0;
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            if (shapes.get_Item(k).getWidth() > maxWidth) {
                maxWidth = shapes.get_Item(k).getWidth();
            }
        }
        return maxWidth;
    }

    /**
     * Same sum as the row loop's extent for len items from k, so centering compares like with
     * like; the last item's partner margin is left out.
     */
    private static double sumExtentX(List<LayoutItem> shapes, int k, int len) {
        double sum = 0.0;
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            sum += shapes.get_Item(k).getWidth() +
                (i < len - 1 ? shapes.get_Item(k).getMarginEnd() : 0.0);
        }
        return sum;
    }

    /**
     * Column counterpart of sumExtentX, adding heights plus partner heights except after the last
     * item.
     */
    private static double sumExtentY(List<LayoutItem> shapes, int k, int len) {
        double sum = 0.0;
        for (int i = 0; i < len && k < shapes.size(); i++, k++) {
            sum += shapes.get_Item(k).getMarginStart() +
                (i < len - 1 ? shapes.get_Item(k).getPrevMarginStart() : 0.0);
        }
        return sum;
    }

    /**
     * Casts the base settings, so a settings object of any other type throws ClassCastException on
     * the first option read.
     */
    private BalanceLayoutReader getOptions() {
        return (BalanceLayoutReader) getSettings();
    }
}
