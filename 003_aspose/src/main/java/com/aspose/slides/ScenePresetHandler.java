/*
 * Sizes and draws an axis line as a chart element. The constructor records whether the layout is a
 * bar, radar, column or line layout; those layouts get a horizontal line, and all others get a
 * vertical one. measureContent takes the line's length from the axis label bounds, using large
 * spacing when reverse is set and small spacing otherwise, and fixes the other side at 1.
 * arrangeSelf then draws from the element's absolute position along that length.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;

class ScenePresetHandler extends com.aspose.slides.ChartElement {
    private boolean isSpecialShape;
    private AxisLayout shape;
    private boolean reverse;

    public ScenePresetHandler(AxisLayout shape, boolean reverse) {
        this.isSpecialShape = ValueConverter.isInstanceOf(shape, ChartBarLayout.class)
                || ValueConverter.isInstanceOf(shape, RadarAxisLayout.class)
                || ValueConverter.isInstanceOf(shape, ColumnAxisLayout.class)
                || ValueConverter.isInstanceOf(shape, LineAxisLayout.class);

        this.shape = shape;
        this.reverse = reverse;
    }

    @Override
    protected void measureContent(ShapeContext chartSize) {
        if (reverse) {
            if (isSpecialShape) {
                // Example: reverse with a column layout gives width getLargeSpacing(label size)
                // and height 1.
                setWidth(AxisLabelFormatter.getLargeSpacing(shape.getAxisFormatter().computeLabelBounds().getSize()));
                setHeight(1);
            } else {
                setWidth(1);
                setHeight(AxisLabelFormatter.getLargeSpacing(shape.getAxisFormatter().computeLabelBounds().getSize()));
            }
        } else {
            if (isSpecialShape) {
                setWidth(AxisLabelFormatter.getSmallSpacing(shape.getAxisFormatter().computeLabelBounds().getSize()));
                setHeight(1);
            } else {
                setWidth(1);
                setHeight(AxisLabelFormatter.getSmallSpacing(shape.getAxisFormatter().computeLabelBounds().getSize()));
            }
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
    }

    /**
     * Endpoints run from the element's place on the chart along the width when horizontal, along
     * the height otherwise.
     */
    @Override
    protected void arrangeSelf() {
        if (isSpecialShape) {
            shape.getAxisFormatter().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX() + getWidth(),
                    getAbsoluteY());
        } else {
            shape.getAxisFormatter().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(), getAbsoluteY()
                    + getHeight());
        }
    }

    public final boolean getReverse() {
        return reverse;
    }
}
