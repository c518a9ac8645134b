/*
 * Builds a closed rectangle sub-path over the shape, then an open two-segment polyline through
 * three points taken from six adjust values. Odd adjusts scale the height and even adjusts scale
 * the width. The bounds stay the rectangle, so points outside it are not included.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.presetgeometry.AdjustmentValues;

public class SixAdjustAltGeometry extends PresetShapeBase
{
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";
    private static final String ADJ4 = "adj4";
    private static final String ADJ5 = "adj5";
    private static final String ADJ6 = "adj6";

    public SixAdjustAltGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 112; // 0x70
    }

    @Override
    public GeometryPath buildPath()
    {
        // For a 200x100 shape, taking multiplyDivide as x*y/z, the defaults give the points
        // (-16.67, 18.75), (-33.33, 18.75) and (-93.33, 112.5). All three lie left of the shape,
        // and the last is also below it.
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
        // The polyline starts at (a2, a1) and is left open, with no close after (a6, a5).
        geometryPath.moveTo(a2, a1);
        geometryPath.lineTo(a4, a3);
        geometryPath.lineTo(a6, a5);
        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        // These defaults equal those of SixAdjustGeometry; the two classes differ only in their
        // paths.
        adjustments.addAdjustValue(ADJ1, 18750.0);
        adjustments.addAdjustValue(ADJ2, -8333.0);
        adjustments.addAdjustValue(ADJ3, 18750.0);
        adjustments.addAdjustValue(ADJ4, -16667.0);
        adjustments.addAdjustValue(ADJ5, 112500.0);
        adjustments.addAdjustValue(ADJ6, -46667.0);
    }
}
