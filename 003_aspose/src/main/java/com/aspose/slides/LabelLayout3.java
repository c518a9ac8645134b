/*
 * Lays out the data label of one pie segment. It stores the segment, gives the base class a
 * DataLabelTextBuilder2 for the same data point, and exposes the segment cast as a PieSlice or as
 * a DataLabelView. It also works out the anchor points of a leader line, and the distance and
 * angle from this label's center to the slice's center. It keeps a visibility flag that only
 * setVisible2 changes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.MathUtil;

class LabelLayout3 extends DataLabelLayout3 {
    public final PieSlice getDataLabel() {
        return com.aspose.slides.ms.lang.Operators.tryCast(point, PieSlice.class);
    }

    public final DataLabelView hasLegendKey() {
        return com.aspose.slides.ms.lang.Operators.tryCast(point, DataLabelView.class);
    }

    public final PieSlice getFrameView() {
        return com.aspose.slides.ms.lang.Operators.tryCast(point, PieSlice.class);
    }

    public final PieSegment getOwner() {
        return point;
    }

    @Override
    public int getShapeType() {
        int _shapeType = super.getShapeType();
        // A hidden label whose shape type is -1 or 1 is reported as type 6, and any other type is
        // kept.
        if (!getContext().getDataLabel().isVisible() && (_shapeType == -1 || _shapeType == 1))
            _shapeType = 6;
        return _shapeType;
    }

    public final PointF[] getLeaderLinePoints() {
        PointF center = getCenter();

        float verticalMargin = 4f;
        if (hasNoFill()) {
            RectangleF[] bounds = getLabelGroup().getLineRects();
            if (bounds.length > 0) {
                PointF[] points = new PointF[bounds.length > 1 ? 4 : 2];
                float offsetX = getLabelGroup().getLeftMargin();
                float top = getAbsoluteY() + offsetX + bounds[0].getHeight() - verticalMargin;
                float left = (bounds[0].getWidth() + verticalMargin) / 2f;
                points[0] = new PointF(center.getX() - left, top);
                points[1] = new PointF(center.getX() + left, top);
                if (bounds.length > 1) {
                    float bottom = getAbsoluteY() + getHeight() - offsetX - verticalMargin;
                    float space = (bounds[bounds.length - 1].getWidth() + 2f) / 2f;
                    points[2] = new PointF(center.getX() - space, bottom);
                    points[3] = new PointF(center.getX() + space, bottom);
                }

                return points;
            }
        }

        // Otherwise two points span the full width, raised by 4 or by half the height if that is
        // less; a height of 6 raises them by 3.
        float top = MathUtil.min(verticalMargin, getHeight() / 2f);
        return new PointF[] { new PointF(center.getX() - getWidth() / 2f, center.getY() - top),
                new PointF(center.getX() + getWidth() / 2f, center.getY() - top) };
    }

    private final PieSegment point;

    public LabelLayout3(PieSegment point, DataPoint dataPoint) {
        super(dataPoint, new DataLabelTextBuilder2(dataPoint));
        this.point = point;
    }

    /**
     * This is the straight-line distance between the slice's center and this layout's center.
     */
    public final double getDistance() {
        PointF labelCenter = getDataLabel().getCenter();
        PointF pointCenter = getCenter();
        return MathUtil.sqrt(MathUtil.pow(labelCenter.getX() - pointCenter.getX(), 2) + MathUtil.pow(labelCenter.getY() - pointCenter.getY(), 2));
    }

    public final double getAngle() {
        PointF labelCenter = getDataLabel().getCenter();
        PointF pointCenter = getCenter();
        // atan2 gives -180 to 180 degrees, and negative results are moved into 0 to 360. A dx of 0
        // with a dy of -5 gives -90, which becomes 270.
        double angle = MathUtil.atan2(pointCenter.getY() - labelCenter.getY(), pointCenter.getX() - labelCenter.getX()) * (180 / Math.PI); // -PI -- PI
        if (angle < 0) {
            angle += 360;
        }

        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * This flag starts false and is separate from the context label's isVisible, which
     * getShapeType reads instead.
     */
    private boolean visible;

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible2(boolean value) {
        visible = value;
    }

}
