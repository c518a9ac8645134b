/*
 * Builds a closed rectangle sub-path over the shape and then two open sub-paths. The first is a
 * vertical line at x = a2 from the top edge to the bottom edge. The second is a two-segment
 * polyline through three points from six adjust values, with odd adjusts scaled against the height
 * and even ones against the width. The vertical line and the polyline's first point share x = a2,
 * so the line passes through (a2, a1). The bounds are always the rectangle.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.presetgeometry.AdjustmentValues;

public class SixAdjustGeometry extends PresetShapeBase
{
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";
    private static final String ADJ4 = "adj4";
    private static final String ADJ5 = "adj5";
    private static final String ADJ6 = "adj6";

    public SixAdjustGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 115; // 0x73
    }

    @Override
    public GeometryPath buildPath()
    {
        // For a 200x100 shape, taking multiplyDivide as x*y/z, the defaults give a1 = 18.75, a2 ≈
        // -16.67, a3 = 18.75, a4 ≈ -33.33, a5 = 112.5 and a6 ≈ -93.33.
        final double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1), 100000.0);
        final double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2), 100000.0);
        final double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3), 100000.0);
        final double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4), 100000.0);
        final double a5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ5), 100000.0);
        final double a6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ6), 100000.0);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        geometryPath.moveTo(0.0, 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        geometryPath.lineTo(0.0, getContext().getSize().getHeight());
        geometryPath.close();
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // With the default adj2 of -8333, this line sits about 16.67 units left of the shape for a
        // width of 200, yet still spans the full height.
        geometryPath.moveTo(a2, 0.0);
        geometryPath.lineTo(a2, getContext().getSize().getHeight());
        // The polyline gets its own addArc call, as the vertical line did, instead of continuing
        // from the line's end at (a2, height).
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        geometryPath.moveTo(a2, a1);
        geometryPath.lineTo(a4, a3);
        geometryPath.lineTo(a6, a5);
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
        adjustments.addAdjustValue(ADJ5, 112500.0);
        adjustments.addAdjustValue(ADJ6, -46667.0);
    }
}
