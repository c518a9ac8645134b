/*
 * Builds the path for a shape with eight adjust values. The first sub-path traces the full
 * width-by-height rectangle and closes it. The second, open sub-path is a three-segment polyline
 * through four points. Each point takes its y from an odd-numbered adjust scaled against the
 * height and its x from an even-numbered adjust scaled against the width, so points may lie
 * outside the rectangle. The bounds stay the plain rectangle whatever the points are.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.presetgeometry.AdjustmentValues;

public class EightAdjustGeometry extends PresetShapeBase
{
    /**
     * Keys into the adjust-value table. setDefaultAdjustments stores defaults under these strings
     * and buildPath reads them back, so both must use the same keys.
     */
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";
    private static final String ADJ4 = "adj4";
    private static final String ADJ5 = "adj5";
    private static final String ADJ6 = "adj6";
    private static final String ADJ7 = "adj7";
    private static final String ADJ8 = "adj8";

    public EightAdjustGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 113; // 0x71
    }

    @Override
    public GeometryPath buildPath()
    {
        // Each adjust is a share out of 100000 of one side. Taking multiplyDivide(x, y, z) as
        // x*y/z, a 200x100 shape with the default adj1 of 18750 gives y = 18.75, and adj2 of -8333
        // gives x ≈ -16.67, left of the shape.
        final double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1), 100000.0);
        final double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2), 100000.0);
        final double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3), 100000.0);
        final double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4), 100000.0);
        final double a5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ5), 100000.0);
        final double a6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ6), 100000.0);
        final double a7 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ7), 100000.0);
        final double a8 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ8), 100000.0);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        geometryPath.moveTo(0.0, 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        geometryPath.lineTo(0.0, getContext().getSize().getHeight());
        geometryPath.close();
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // The polyline is never closed, so the point (a8, a7) stays a loose end.
        geometryPath.moveTo(a2, a1);
        geometryPath.lineTo(a4, a3);
        geometryPath.lineTo(a6, a5);
        geometryPath.lineTo(a8, a7);
        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        adjustments.addAdjustValue(ADJ1, 18750.0);
        adjustments.addAdjustValue(ADJ2, -8333.0);
        adjustments.addAdjustValue(ADJ3, 18750.0);
        adjustments.addAdjustValue(ADJ4, -16667.0);
        adjustments.addAdjustValue(ADJ5, 100000.0);
        adjustments.addAdjustValue(ADJ6, -16667.0);
        // At 112963, adj7 puts the last point below the bottom edge; for a height of 100 it lands
        // at y ≈ 112.96.
        adjustments.addAdjustValue(ADJ7, 112963.0);
        adjustments.addAdjustValue(ADJ8, -8333.0);
    }
}
