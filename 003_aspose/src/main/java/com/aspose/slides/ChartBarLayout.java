package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Lays out a vertical text category axis, as bar charts have: the labels are stacked along the
 * axis, one per category slot, the first category at the bottom, and the axis is as wide as the
 * widest label plus the label offset.
 */
class ChartBarLayout extends CategoryAxis {
    ChartBarLayout(AxisFormatter axis) {
        super(axis);
    }

    @Override
    protected void layout(ShapeContext reservedSize) {
        setAvailableHeight(reservedSize.getHeight());
        layoutLabels(reservedSize);
        if (reservedSize.getWidth() == 0 || reservedSize.getHeight() == 0 || labels.size() == 0) {
            return;
        }

        layoutTicks(reservedSize);

        // Each label may use at most half the reserved width beside the axis line.
        ShapeContext labelRoom = new ShapeContext(getLayoutOf(reservedSize).getWidth(),
                getCategoryWidth() * getAxisFormatter().getTickLabelSpacing());
        applyLabelSize(labelRoom);
        ShapeContext measureSize = measureItem(labelRoom).copy();

        // The required width adds the label offset so labels keep their gap from the axis line.
        setRequiredWidth(measureSize.getWidth() + getLabelOffset());
        setAvailableHeight(reservedSize.getHeight());
        setRequiredHeight(measureSize.getHeight());
        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        for (int i = 0; i < labels.size(); i++) {
            TextAxisLabel label = labels.get_Item(i);
            float position = valueToPosition(label.getIndex() + 1);
            // Label side 1 right-aligns the label inside the area; any other side places it at the
            // label offset.
            label.setX(getLabelSide() == 1
                    ? getAreaWidth() - getLabelOffset() - label.getWidth()
                    : getLabelOffset());
            label.setY(position - label.getHeight() / 2.0f);
        }

        for (ChartElement element : getChildren()) {
            element.updateLayout();
        }
    }
}
