/*
 * Builds a closed rectangle sub-path over the full shape size, then a separate open sub-path
 * holding one line segment between two points. Those points come from four adjust values: odd ones
 * are scaled against the height, even ones against the width. The bounds are always the rectangle,
 * even when an endpoint falls outside it.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.presetgeometry.AdjustmentValues;

public class FourAdjustGeometry2 extends PresetShapeBase
{
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";
    private static final String ADJ4 = "adj4";

    public FourAdjustGeometry2(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 111; // 0x6f
    }

    @Override
    public GeometryPath buildPath()
    {
        // Taking multiplyDivide(x, y, z) as x*y/z, a 200x100 shape with the defaults gives (a2,
        // a1) ≈ (-16.67, 18.75) and (a4, a3) ≈ (-76.67, 112.5). The segment therefore starts left
        // of the shape and ends below and further left.
        final double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1), 100000.0);
        final double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2), 100000.0);
        final double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3), 100000.0);
        final double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4), 100000.0);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        geometryPath.moveTo(0.0, 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), 0.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        geometryPath.lineTo(0.0, getContext().getSize().getHeight());
        geometryPath.close();
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        geometryPath.moveTo(a2, a1);
        geometryPath.lineTo(a4, a3);
        // The box covers only the rectangle, so the outlying segment is not counted in it.
        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        adjustments.addAdjustValue(ADJ1, 18750.0);
        adjustments.addAdjustValue(ADJ2, -8333.0);
        adjustments.addAdjustValue(ADJ3, 112500.0);
        adjustments.addAdjustValue(ADJ4, -38333.0);
    }
}
