package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Lays out a horizontal text category axis: the labels sit side by side along the axis, one per
 * category slot, and the axis is as tall as the tallest label plus the label offset.
 */
class AxisLabelLayouter extends CategoryAxis {
    AxisLabelLayouter(AxisFormatter axis) {
        super(axis);
    }

    @Override
    protected void layout(ShapeContext reservedSize) {
        setWidth(reservedSize.getWidth());
        layoutLabels(reservedSize);
        if (reservedSize.getWidth() == 0 || reservedSize.getHeight() == 0 || labels.size() == 0) {
            return;
        }

        layoutTicks(reservedSize);

        // Each shown label may use the slots up to the next shown one, and at most half the
        // reserved height.
        ShapeContext labelRoom = new ShapeContext(getCategoryWidth() * getAxisFormatter().getTickLabelSpacing(),
                getLayoutOf(reservedSize).getHeight());
        applyLabelSize(labelRoom);
        ShapeContext measureSize = measureItem(labelRoom).copy();

        setHeight(measureSize.getHeight() + getLabelOffset());
        applyLayoutSize(measureSize);
        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        for (int i = 0; i < labels.size(); i++) {
            TextAxisLabel label = labels.get_Item(i);
            float position = valueToPosition(label.getIndex() + 1);
            label.setPosition(position - label.getExtent() / 2.0f);
            label.setOffset(getLabelSide() == 0
                    ? getLabelOffset()
                    : getAreaWidth() - getLabelOffset() - label.getLabelSize());
        }

        for (ChartElement element : getChildren()) {
            element.markDirty();
        }
    }
}
