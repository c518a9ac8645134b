/*
 * Lays out the category axis of a radar chart as a ring of labels around a plot. layout measures
 * the labels and takes a margin from calculatePlotOffset. When the plot area position is
 * automatic, it also shrinks the axis to a square that fits the tighter side. positionLabels then
 * spreads the labels evenly around it, starting at the top and going clockwise. Operations that
 * need a linear axis position throw InvalidOperationException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.IndexMath;

class RadarAxis extends CategoryAxis {
    /**
     * Stores the label margin from the last layout call. It is used to size the square and is then
     * passed to applyLayoutSize.
     */
    private com.aspose.slides.internal.imaging3.ShapeContext margin = new com.aspose.slides.internal.imaging3.ShapeContext();

    RadarAxis(AxisFormatter axis) {
        super(axis);
    }

    @Override
    protected void layout(ShapeContext constraints) {
        double scale;
        resetLayout();
        layoutLabels(constraints);
        // Label extremes are measured in a large 1000 by 1000 area, so the available space does
        // not limit their size.
        com.aspose.slides.internal.imaging3.ShapeContext labelExtremes = measureItem(new ShapeContext(1000.0f, 1000.0f)).copy();
        calculatePlotOffset(constraints).copyTo(this.margin);
        if (ValueConverter.castTo(getAxisFormatter().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            // Compares the room left on each side after reserving two label extents. A positive
            // result means the width has more room, so the height limits the square. For example,
            // 400 by 300 with 50 by 20 labels gives 300 minus 260, which is 40, so the side
            // becomes 300 minus twice the margin height.
            if ((constraints.getWidth() - (labelExtremes.getWidth() * 2.0f)) - (constraints.getHeight() - (labelExtremes.getHeight() * 2.0f)) > 0.0f) {
                scale = this.margin.getHeight();
            } else {
                scale = this.margin.getWidth();
            }
            if ((constraints.getWidth() - (labelExtremes.getWidth() * 2.0f)) - (constraints.getHeight() - (labelExtremes.getHeight() * 2.0f)) > 0.0f) {
                setWidth(constraints.getHeight() - (((float) scale) * 2.0f));
                setHeight(constraints.getHeight() - (((float) scale) * 2.0f));
            } else {
                setWidth(constraints.getWidth() - (((float) scale) * 2.0f));
                setHeight(constraints.getWidth() - (((float) scale) * 2.0f));
            }
        } else {
            // With a manually placed plot area, the axis keeps the full constraint size, which
            // need not be square.
            setWidth(constraints.getWidth());
            setHeight(constraints.getHeight());
        }
        applyLayoutSize(this.margin.copy());
    }

    @Override
    protected void positionLabels(ShapeContext constraints) {
        // The angle starts one step above a quarter turn and is decreased before use. So the first
        // label sits at the top and the rest follow clockwise, and the rounded degrees fall above
        // -270 and up to 90.
        double angle = 6.283185307179586d / ((double) this.labels.size());
        double rx = ((double) getWidth()) / 2.0d;
        double ry = ((double) getHeight()) / 2.0d;
        int i = 0;
        double currentAngle = 1.5707963267948966d + angle;
        // Labels are placed on a circle slightly larger than the axis, with radius half the width
        // plus a 35th of the height.
        double radius = (double) (getWidth() / 2.0f + getHeight() / 35.0f);
        while (true) {
            double currentAngle2 = currentAngle;
            if (i < this.labels.size()) {
                currentAngle = currentAngle2 - angle;
                double rpX = rx + (IndexMath.cos(currentAngle) * radius);
                double rpY = ry - (IndexMath.sin(currentAngle) * radius);
                // Anchoring depends on the rounded angle in degrees. Labels on the left half,
                // strictly between -270 and -90, end at the anchor; top labels (90 or -270) and
                // bottom labels (-90) are centered horizontally; right-half labels start at the
                // anchor. Vertically, top labels sit above the anchor, bottom labels below it, and
                // all others are centered. With 4 labels the angles are 90, 0, -90 and -180.
                double currentAngleValue = IndexMath.round((currentAngle / 3.141592653589793d) * 180.0d);
                if (currentAngleValue > -270.0d && currentAngleValue < -90.0d) {
                    rpX -= (double) this.labels.get_Item(i).getWidth();
                } else if (currentAngleValue == -270.0d || currentAngleValue == 90.0d || currentAngleValue == -90.0d) {
                    rpX -= (double) (this.labels.get_Item(i).getWidth() / 2.0f);
                }
                if (currentAngleValue != -270.0d && currentAngleValue != 90.0d) {
                    if (currentAngleValue != -90.0d) {
                        rpY -= (double) (this.labels.get_Item(i).getHeight() / 2.0f);
                    }
                } else {
                    rpY -= (double) this.labels.get_Item(i).getHeight();
                }
                this.labels.get_Item(i).setX((float) rpX);
                this.labels.get_Item(i).setY((float) rpY);
                i++;
            } else {
                // The children are updated only once every label has its position.
                for (ChartElement item : getChildren()) {
                    item.updateLayout();
                }
                return;
            }
        }
    }

    protected final com.aspose.slides.internal.imaging3.ShapeContext calculatePlotOffset(ShapeContext constraints) {
        // The inner plot area is laid out for the whole chart size through the grandparent, which
        // must be a ChartLayout2. The labels are then measured in a quarter of its width and its
        // full height, and that size becomes the margin.
        ChartRect rect = ValueConverter.castTo(getParent().getParent(), ChartLayout2.class).layoutInnerPlotArea(new ShapeContext(getAxisFormatter().getChartContext().getChartWidth(), getAxisFormatter().getChartContext().getChartHeight()));
        return measureItem(new ShapeContext(rect.getWidth() * 0.25f, rect.getHeight()));
    }

    @Override
    protected void throwUnsupported() {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    public com.aspose.slides.internal.imaging3.ShapeContext getLabelSize() {
        // With no labels the size is zero; otherwise the first label's size stands for all of
        // them.
        if (!hasItems()) {
            return new com.aspose.slides.internal.imaging3.ShapeContext(0.0f, 0.0f);
        }
        return new com.aspose.slides.internal.imaging3.ShapeContext(this.labels.get_Item(0).getWidth(), this.labels.get_Item(0).getHeight());
    }

    @Override
    float valueToPosition(double value) {
        // Categories on this axis are placed by angle, so mapping a value to a linear position is
        // refused, as in the other overrides here that throw.
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    protected void setLayout(ShapeContext constraints) {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    protected ShapeContext getLayoutOf(ShapeContext constraints) {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }
}
