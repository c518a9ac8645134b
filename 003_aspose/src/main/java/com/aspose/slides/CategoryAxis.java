package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Lays out a text category axis: one label per category, each category taking an equal slot along
 * the axis. Category values are 1-based category numbers. Subclasses place the labels for a
 * horizontal or a vertical axis.
 */
abstract class CategoryAxis extends AxisLayout {

    protected CategoryAxis(AxisFormatter axis) {
        super(axis);
    }

    /**
     * True when the categories sit between the tick marks: the axis crosses between categories,
     * or the chart has a data table.
     */
    final boolean isBetweenCategories() {
        return getAxisFormatter().isCrossBetweenCategories() || getAxisFormatter().getChartContext().getChart().hasDataTable();
    }

    /**
     * True when the axis has at least one label.
     */
    final boolean hasItems() {
        return labels.size() > 0;
    }

    /**
     * Category entries of the axis: the primary categories for the first axis, the secondary ones
     * otherwise.
     */
    protected final List<CategoryEntry> getCategories() {
        return getAxisFormatter().getAxisIndex() == 0
                ? getAxisFormatter().getChartContext().getCategories2()
                : getAxisFormatter().getChartContext().getSecondaryCategories2();
    }

    /**
     * Number of categories: the larger of the longest series and the category list.
     */
    final int getCategoryCount() {
        return Math.max(ChartContext.maxCategoryCount(seriesList), getCategories().size());
    }

    /**
     * Number of equal slots along the axis: one per category between tick marks, otherwise one
     * less (categories on the tick marks); never below 1.
     */
    final int getSlotCount() {
        int count = getCategoryCount();
        if (!isBetweenCategories()) {
            count--;
        }
        return count < 1 ? 1 : count;
    }

    /**
     * Length of one category slot along the axis. For example 4 categories between tick marks on
     * an axis of 200 give 50.
     */
    final float getCategoryWidth() {
        return getAxisLength() / getSlotCount();
    }

    @Override
    protected void prepareLayout() {
        resetLayout();
    }

    /**
     * Starts a new layout and creates one label per category, holding the category value (an
     * empty text where the category is missing), each measured within the given size.
     */
    protected final void layoutLabels(ShapeContext size) {
        beginLayout();
        List<CategoryEntry> categories = getCategories();
        int count = getCategoryCount();
        for (int i = 0; i < count; i++) {
            Object value = i < categories.size() ? categories.get_Item(i).getValue() : null;
            TextAxisLabel label = addLabel(value == null ? (Object) "" : value);
            label.setIndex(i);
            label.measure(size);
        }
    }

    /**
     * Shows every n-th label, n being the tick label spacing; with an automatic spacing, n is
     * first chosen so that the widest label fits its room along the axis (see
     * {@link #setLayout(ShapeContext)}).
     */
    @Override
    protected void layoutTicks(ShapeContext size) {
        if (getAxisFormatter().isAutomaticTickLabelSpacing() && labels.size() > 0) {
            setLayout(size);
        }
        int spacing = getAxisFormatter().getTickLabelSpacing();
        if (spacing < 1) {
            spacing = 1;
        }
        for (int i = 0; i < labels.size(); i++) {
            labels.get_Item(i).setVisible(i % spacing == 0);
        }
    }

    /**
     * Picks the automatic tick label spacing: the number of category slots the widest label needs
     * along the axis, rounded up. A label 120 long on slots of 50 gives a spacing of 3.
     */
    protected void setLayout(ShapeContext size) {
        float slot = (isVertical() ? size.getHeight() : size.getWidth()) / getSlotCount();
        ShapeContext room = getLayoutOf(size);
        ShapeContext extent = measureItem(room);
        float labelLength = isVertical() ? extent.getHeight() : extent.getWidth();
        int spacing = 1;
        if (slot > 0 && labelLength > slot) {
            spacing = (int) Math.ceil(labelLength / slot);
        }
        if (spacing > labels.size()) {
            spacing = labels.size();
        }
        getAxisFormatter().setTickLabelSpacing(spacing < 1 ? 1 : spacing);
    }

    /**
     * Room each label is measured in: across the axis half the reserved size less the label
     * offset, along it the whole reserved length.
     */
    protected ShapeContext getLayoutOf(ShapeContext size) {
        if (isVertical()) {
            return new ShapeContext(size.getWidth() * 0.5f - getLabelOffset(), size.getHeight());
        }
        return new ShapeContext(size.getWidth(), size.getHeight() * 0.5f - getLabelOffset());
    }

    /**
     * Hook run before a position along the axis line is taken. A linear category axis supports
     * every such position, so it lets them all pass; axes laid out otherwise (radar) throw here.
     */
    protected void throwUnsupported() {
        // Every position along a straight category axis is defined.
    }

    /**
     * Distance from the start of the axis in its drawing direction to the given offset: a vertical
     * axis runs upward, and a reversed one the other way.
     */
    protected final float toAxisPosition(float offset) {
        boolean fromEnd = isVertical() != getAxisFormatter().getAxis().isPlotOrderReversed();
        return fromEnd ? getAxisLength() - offset : offset;
    }

    /**
     * Position of a 1-based category: its slot start plus half a slot between tick marks, or the
     * tick mark itself otherwise.
     */
    @Override
    float valueToPosition(double value) {
        float width = getCategoryWidth();
        float offset = (float) ((value - 1.0d) * width);
        if (isBetweenCategories()) {
            offset += width / 2.0f;
        }
        return toAxisPosition(offset);
    }

    /**
     * Category where the other axis crosses: the first one, the last one for cross type 1 (one
     * past it between tick marks), or the given cross value clamped to the categories for cross
     * type 2.
     */
    @Override
    public double getCrossValue() {
        throwUnsupported();
        int count = getCategoryCount();
        int last = isBetweenCategories() ? count + 1 : count;
        double value = 1;
        int crossType = getAxisFormatter().getAxis().getCrossType();
        if (crossType == 1) {
            value = last;
        } else if (crossType == 2) {
            value = getAxisFormatter().getCrossAt();
        }
        if (value > last) {
            value = last;
        }
        if (value < 1) {
            value = 1;
        }
        return value;
    }

    /**
     * Position of the crossing category boundary along the axis.
     */
    @Override
    public float getCrossPosition() {
        throwUnsupported();
        return toAxisPosition((float) ((getCrossValue() - 1.0d) * getCategoryWidth()));
    }

    /**
     * Major tick marks at the slot boundaries, every n-th as set by the tick mark spacing.
     */
    @Override
    public List<Float> getTickPositions() {
        throwUnsupported();
        List<Float> positions = new List<Float>();
        int step = getAxisFormatter().getTickMarkSpacing();
        if (step < 1) {
            step = 1;
        }
        float width = getCategoryWidth();
        int slots = getSlotCount();
        for (int i = 0; i <= slots; i += step) {
            positions.addItem(toAxisPosition(i * width));
        }
        return positions;
    }

    /**
     * Minor tick marks halfway between the major ones.
     */
    @Override
    public List<Float> getMinorTickPositions() {
        throwUnsupported();
        List<Float> positions = new List<Float>();
        int step = getAxisFormatter().getTickMarkSpacing();
        if (step < 1) {
            step = 1;
        }
        float width = getCategoryWidth();
        int slots = getSlotCount();
        for (int i = 0; i < slots; i += step) {
            float middle = (i + Math.min(step, slots - i) / 2.0f) * width;
            positions.addItem(toAxisPosition(middle));
        }
        return positions;
    }

    /**
     * Half the extent of the first and the last visible label past the ends of the axis.
     */
    @Override
    protected void computeMargins(ShapeContext size) {
        startMargin = 0;
        endMargin = 0;
        if (!isVisible2() || labels.size() == 0) {
            return;
        }
        TextAxisLabel first = null;
        TextAxisLabel last = null;
        for (int i = 0; i < labels.size(); i++) {
            TextAxisLabel label = labels.get_Item(i);
            if (label.isVisible2()) {
                if (first == null) {
                    first = label;
                }
                last = label;
            }
        }
        if (first == null) {
            return;
        }
        float firstPos = IndexMath.abs(valueToPosition(first.getIndex() + 1) - toAxisPosition(0));
        float lastPos = IndexMath.abs(valueToPosition(last.getIndex() + 1) - toAxisPosition(0));
        float overStart = first.getExtent() / 2.0f - firstPos;
        float overEnd = lastPos + last.getExtent() / 2.0f - getAxisLength();
        startMargin = overStart > 0 ? overStart : 0;
        endMargin = overEnd > 0 ? overEnd : 0;
    }

    @Override
    public ShapeContext getLabelSize() {
        return getLayoutBounds();
    }
}
