/*
 * Builds an outline from one pinned adjust value that sets the size a of the curve at each of its
 * four corners. The closed first sub-path runs the top, right, bottom and left edges between those
 * curves for the fill. The open second sub-path starts at the bottom-left and draws only the left
 * run, then jumps with moveTo and draws only the right run, leaving out the top and bottom edges.
 * The bounds are inset by h on every side.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class OneAdjustWedgeGeometry extends PresetShapeBase
{
    private static final String ADJ = "adj";

    public OneAdjustWedgeGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 94; // 0x5e
    }

    @Override
    public GeometryPath buildPath()
    {
        // Pinned to 0..50000. With a scaled against the shorter side, that caps a at half of it,
        // so b and c never go below a.
        final double adj = clamp(0.0, getAdjustValues().getValue(ADJ), 50000.0);
        final double relSize = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        // For a 200x100 shape with the default 16667, and taking multiplyDivide as x*y/z: a ≈
        // 16.67, b ≈ 183.33, c ≈ 83.33, h ≈ 4.88, d ≈ 195.12, e ≈ 95.12.
        final double a = multiplyDivide(relSize, adj, 100000.0);
        final double b = addSubtract(getContext().getSize().getWidth(), 0.0, a);
        final double c = addSubtract(getContext().getSize().getHeight(), 0.0, a);
        final double h = multiplyDivide(a, 29289.0, 100000.0);
        final double d = addSubtract(getContext().getSize().getWidth(), 0.0, h);
        final double e = addSubtract(getContext().getSize().getHeight(), 0.0, h);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        geometryPath.moveTo(0.0, a);
        geometryPath.quadTo(a, a, 10800000.0, 5400000.0);
        geometryPath.lineTo(b, 0.0);
        geometryPath.quadTo(a, a, 16200000.0, 5400000.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), c);
        geometryPath.quadTo(a, a, 0.0, 5400000.0);
        geometryPath.lineTo(a, getContext().getSize().getHeight());
        geometryPath.quadTo(a, a, 5400000.0, 5400000.0);
        geometryPath.close();
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        geometryPath.moveTo(a, getContext().getSize().getHeight());
        geometryPath.quadTo(a, a, 5400000.0, 5400000.0);
        geometryPath.lineTo(0.0, a);
        geometryPath.quadTo(a, a, 10800000.0, 5400000.0);
        // The jump to (b, 0) skips the top edge; because there is no close, the bottom edge back
        // to (a, height) is skipped as well.
        geometryPath.moveTo(b, 0.0);
        geometryPath.quadTo(a, a, 16200000.0, 5400000.0);
        geometryPath.lineTo(getContext().getSize().getWidth(), c);
        geometryPath.quadTo(a, a, 0.0, 5400000.0);
        // The box is (h, h, d, e), that is, h in from each side.
        geometryPath.setBounds(new BoundingBox(h, h, d, e));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        adjustments.addAdjustValue(ADJ, 16667.0);
    }
}
