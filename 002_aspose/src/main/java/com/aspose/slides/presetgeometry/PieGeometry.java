/*
 * Draws a box-like solid in oblique view from one adjust value, which becomes the depth P1y as a
 * share of the shorter side. buildPath emits a front rectangle, a right-side quadrilateral and a
 * top quadrilateral as separate subpaths, each opened by addArc with a different integer mode. It
 * then adds the whole outline, and after that two open strokes along the inner edges where the
 * faces meet. The bounds are the front rectangle.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PieGeometry extends PresetShapeBase {

    public PieGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 73;
    }

    @Override
    public GeometryPath buildPath() {
        // The adjust value is clamped to 0 through 100000. So P1y never exceeds the shorter side,
        // and P3y and P6x stay at or above 0.
        double adjClamped = clamp(0.0, getAdjustValues().getValue(ADJ), 100000.0);
        // With a width and height of 1000 and the default 25000: P1y = 250, P3y = 750 and P6x =
        // 750. The front face then spans (0, 250) to (750, 1000).
        double P1y = multiplyDivide(
                MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                adjClamped,
                100000.0);
        double P3y = addSubtract(getContext().getSize().getHeight(), 0.0, P1y);
        multiplyDivide(P3y, 1.0, 2.0);
        addDivide(P1y, getContext().getSize().getHeight(), 2.0);
        double P6x = addSubtract(getContext().getSize().getWidth(), 0.0, P1y);
        multiplyDivide(P6x, 1.0, 2.0);
        addDivide(P1y, getContext().getSize().getWidth(), 2.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, P1y);
        path.lineTo(P6x, P1y);
        path.lineTo(P6x, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();
        // Side face: from the front face's top-right corner up to the shape's top-right corner,
        // down to P3y, and back to the front face's bottom-right corner.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(P6x, P1y);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), P3y);
        path.lineTo(P6x, getContext().getSize().getHeight());
        path.close();
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 4, false, false);
        path.moveTo(0.0, P1y);
        // P1y is used here as an x offset too, so the depth is the same horizontally and
        // vertically.
        path.lineTo(P1y, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(P6x, P1y);
        path.close();
        // Outline of the whole silhouette through the six outer vertices of the three faces.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, P1y);
        path.lineTo(P1y, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), P3y);
        path.lineTo(P6x, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();
        // These moves and lines have no close and no addArc before them; they draw the two edges
        // that the faces share.
        path.moveTo(0.0, P1y);
        path.lineTo(P6x, P1y);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.moveTo(P6x, P1y);
        path.lineTo(P6x, getContext().getSize().getHeight());
        path.setBounds(new BoundingBox(0.0, P1y, P6x, getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        adjustValues.addAdjustValue(ADJ, 25000.0);
    }

    private static final String ADJ = "adj";
}
