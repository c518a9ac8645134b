/*
 * Builds an outline from one adjust value. The value is pinned, then scaled against the shorter
 * side into a size a, which sets how far the curved steps at the corners and at the mid-height of
 * each side reach inward. The first sub-path joins every step and closes, giving the filled area.
 * The second repeats the same calls, but uses moveTo for the step to (c, 0) and has no close, so
 * the top edge and the closing run are not part of it. The bounds are inset from the shape by i
 * and h.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class OneAdjustArcGeometry extends PresetShapeBase
{
    private static final String ADJ = "adj";

    public OneAdjustArcGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 95; // 0x5f
    }

    @Override
    public GeometryPath buildPath()
    {
        // Pinned to 0..25000. An adj of 30000 becomes 25000, so a is at most a quarter of the
        // shorter side and b is at most half of it.
        final double adj = clamp(0.0, getAdjustValues().getValue(ADJ), 25000.0);
        // Using the shorter side keeps a, and with it the curve size, the same in both directions
        // on a non-square shape.
        final double relSize = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        final double a = multiplyDivide(relSize, adj, 100000.0);
        final double b = multiplyDivide(relSize, adj, 50000.0);
        // For a 200x100 shape with the default 8333, and taking multiplyDivide as x*y/z: a ≈ 8.33,
        // b ≈ 16.67, c ≈ 183.33, d ≈ 191.67, e ≈ 41.67, f ≈ 58.33, g ≈ 91.67.
        final double c = addSubtract(getContext().getSize().getWidth(), 0.0, b);
        final double d = addSubtract(getContext().getSize().getWidth(), 0.0, a);
        final double e = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, a);
        final double f = addSubtract(getContext().getSize().getHeight() / 2.0, a, 0.0);
        final double g = addSubtract(getContext().getSize().getHeight(), 0.0, a);
        // h is the 29289/100000 share of a. i = a + h is the left and top inset; j = width - i and
        // k = height - h are the right and bottom limits used by setBounds.
        final double h = multiplyDivide(a, 29289.0, 100000.0);
        final double i = addSubtract(a, h, 0.0);
        final double j = addSubtract(getContext().getSize().getWidth(), 0.0, i);
        final double k = addSubtract(getContext().getSize().getHeight(), 0.0, h);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        geometryPath.moveTo(b, getContext().getSize().getHeight());
        geometryPath.quadTo(a, a, 5400000.0, 5400000.0);
        geometryPath.lineTo(a, f);
        geometryPath.quadTo(a, a, 0.0, -5400000.0);
        geometryPath.quadTo(a, a, 5400000.0, -5400000.0);
        geometryPath.lineTo(a, a);
        geometryPath.quadTo(a, a, 10800000.0, 5400000.0);
        geometryPath.lineTo(c, 0.0);
        geometryPath.quadTo(a, a, 16200000.0, 5400000.0);
        geometryPath.lineTo(d, e);
        geometryPath.quadTo(a, a, 10800000.0, -5400000.0);
        geometryPath.quadTo(a, a, 16200000.0, -5400000.0);
        geometryPath.lineTo(d, g);
        geometryPath.quadTo(a, a, 0.0, 5400000.0);
        geometryPath.close();
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        geometryPath.moveTo(b, getContext().getSize().getHeight());
        geometryPath.quadTo(a, a, 5400000.0, 5400000.0);
        geometryPath.lineTo(a, f);
        geometryPath.quadTo(a, a, 0.0, -5400000.0);
        geometryPath.quadTo(a, a, 5400000.0, -5400000.0);
        geometryPath.lineTo(a, a);
        geometryPath.quadTo(a, a, 10800000.0, 5400000.0);
        // moveTo replaces the first sub-path's lineTo(c, 0), so this pass jumps over the top edge
        // instead of drawing it.
        geometryPath.moveTo(c, 0.0);
        geometryPath.quadTo(a, a, 16200000.0, 5400000.0);
        geometryPath.lineTo(d, e);
        geometryPath.quadTo(a, a, 10800000.0, -5400000.0);
        geometryPath.quadTo(a, a, 16200000.0, -5400000.0);
        geometryPath.lineTo(d, g);
        geometryPath.quadTo(a, a, 0.0, 5400000.0);
        // Passed to BoundingBox in the same left, top, right, bottom order as the full-rectangle
        // boxes, here (i, i, j, k).
        geometryPath.setBounds(new BoundingBox(i, i, j, k));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        adjustments.addAdjustValue(ADJ, 8333.0);
    }
}
