/*
 * Builds a closed band around the centre (w/2, h/2) between an outer curve and an inner curve. The
 * outer curve uses the half-width and half-height; the inner one uses those values less a
 * thickness a. adj1 and adj2 are start and end angles, wrapped so that the sweep t2 from adj1 to
 * adj2 is never negative. The path runs the outer curve from the adj1 point, crosses to the inner
 * point at adj2, returns with sweep -t2, and closes. Each side of the bounds is the extreme of the
 * four end points, or the full side when the sweep passes that side's angle.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class ThreeAdjustGeometry2 extends PresetShapeBase
{
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";

    public ThreeAdjustGeometry2(ShapeContext context)
    {
        super(context);
    }

    @Override
    public int getTypeId() { return 41; // 0x29
    }

    @Override
    public GeometryPath buildPath()
    {
        // Both angles are pinned below 21600000, the value added at wrapping, so t2 stays within
        // 0..21600000.
        final double adj1 = clamp(0.0, getAdjustValues().getValue(ADJ1), 21599999.0);
        final double adj2 = clamp(0.0, getAdjustValues().getValue(ADJ2), 21599999.0);
        // Pinned to 0..50000, so a is at most half the shorter side and the inner radii v1 and v2
        // never go negative.
        double adj3 = clamp(0.0, getAdjustValues().getValue(ADJ3), 50000.0);
        double t1 = addSubtract(adj2, 0.0, adj1);
        // A negative t1 is wrapped by adding 21600000. With the defaults adj1 = 10800000 and adj2
        // = 0, t1 = -10800000 becomes t2 = 10800000, and t3 = -10800000 is the return sweep.
        final double t2 = conditional(t1, t1, addSubtract(t1, 21600000.0, 0.0));
        final double t3 = addSubtract(0.0, 0.0, t2);
        final double sa1 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, adj1);
        final double ca1 = scaleAngle(getContext().getSize().getHeight() / 2.0, adj1);
        final double sa2 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, adj2);
        final double ca2 = scaleAngle(getContext().getSize().getHeight() / 2.0, adj2);
        final double cs1 = cosAtan2(getContext().getSize().getWidth() / 2.0, ca1, sa1);
        final double sn1 = sinAtan2(getContext().getSize().getHeight() / 2.0, ca1, sa1);
        final double cs2 = cosAtan2(getContext().getSize().getWidth() / 2.0, ca2, sa2);
        final double sn2 = sinAtan2(getContext().getSize().getHeight() / 2.0, ca2, sa2);
        // The outer end points are the centre plus the cs/sn offsets: (u1, u2) for adj1 and (u3,
        // u4) for adj2.
        final double u1 = addSubtract(getContext().getSize().getWidth() / 2.0, cs1, 0.0);
        final double u2 = addSubtract(getContext().getSize().getHeight() / 2.0, sn1, 0.0);
        final double u3 = addSubtract(getContext().getSize().getWidth() / 2.0, cs2, 0.0);
        final double u4 = addSubtract(getContext().getSize().getHeight() / 2.0, sn2, 0.0);
        final double ss = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        // For a 200x100 shape with the default adj3 of 25000, taking multiplyDivide as x*y/z: a =
        // 25, v1 = 75 and v2 = 25.
        final double a = multiplyDivide(ss, adj3, 100000.0);
        final double v1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, a);
        final double v2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, a);
        final double sa3 = scaleAngleSin(v1, adj2);
        final double ca3 = scaleAngle(v2, adj2);
        final double sa4 = scaleAngleSin(v1, adj1);
        final double ca4 = scaleAngle(v2, adj1);
        final double cs3 = cosAtan2(v1, ca3, sa3);
        final double sn3 = sinAtan2(v2, ca3, sa3);
        final double cs4 = cosAtan2(v1, ca4, sa4);
        final double sn4 = sinAtan2(v2, ca4, sa4);
        // The inner end points: (v3, v4) at adj2, where the line crosses inward, and (v5, v6) at
        // adj1.
        final double v3 = addSubtract(getContext().getSize().getWidth() / 2.0, cs3, 0.0);
        final double v4 = addSubtract(getContext().getSize().getHeight() / 2.0, sn3, 0.0);
        final double v5 = addSubtract(getContext().getSize().getWidth() / 2.0, cs4, 0.0);
        final double v6 = addSubtract(getContext().getSize().getHeight() / 2.0, sn4, 0.0);
        // sb is t2 less the distance from adj1 up to 21600000. conditional uses it to choose
        // either the full width or the largest x of the four end points for the right edge.
        final double sb = addSubtract(t2, 0.0, addSubtract(21600000.0, 0.0, adj1));
        // uxMax is reused for each side in turn: a max for the right and bottom edges, a min for
        // the left and top edges.
        double uxMax = MathHelper.max(MathHelper.max(u1, v3), MathHelper.max(u3, v5));
        final double boxWR = conditional(sb, getContext().getSize().getWidth(), uxMax);
        final double sc = addSubtract(5400000.0, 0.0, adj1);
        // sc is the distance from adj1 to 5400000, and the alternative 27000000 - adj1 is sc +
        // 21600000 for when adj1 lies past it. sd compares the sweep with that distance to choose
        // the full height for the bottom edge.
        final double sd = addSubtract(t2, 0.0, conditional(sc, sc, addSubtract(27000000.0, 0.0, adj1)));
        uxMax = MathHelper.max(MathHelper.max(u2, v4), MathHelper.max(u4, v6));
        final double boxWD = conditional(sd, getContext().getSize().getHeight(), uxMax);
        final double se = addSubtract(10800000.0, 0.0, adj1);
        // The same test against 10800000 and its wrapped form 32400000 - adj1 chooses 0 or the
        // smallest x for the left edge.
        final double sf = addSubtract(t2, 0.0, conditional(se, se, addSubtract(32400000.0, 0.0, adj1)));
        uxMax = MathHelper.min(MathHelper.min(u1, v3), MathHelper.min(u3, v5));
        final double boxWL = conditional(sf, 0.0, uxMax);
        final double sg = addSubtract(16200000.0, 0.0, adj1);
        // The same test against 16200000 and its wrapped form 37800000 - adj1 chooses 0 or the
        // smallest y for the top edge.
        final double sh = addSubtract(t2, 0.0, conditional(sg, sg, addSubtract(37800000.0, 0.0, adj1)));
        uxMax = MathHelper.min(MathHelper.min(u2, v4), MathHelper.min(u4, v6));
        final double boxWT = conditional(sh, 0.0, uxMax);
        addDivide(u1, v5, 2.0);
        addDivide(u2, v6, 2.0);
        addDivide(u3, v3, 2.0);
        addDivide(u4, v4, 2.0);
        addDivide(addSubtract(adj1, 0.0, 5400000.0), addSubtract(adj2, 5400000.0, 0.0), 2.0);
        final GeometryPath geometryPath = new GeometryPath(getContext());
        geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        geometryPath.moveTo(u1, u2);
        // The outer run starts at angle adj1 with sweep t2; lineTo then drops straight to the
        // inner point at adj2.
        geometryPath.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, adj1, t2);
        geometryPath.lineTo(v3, v4);
        // The inner run goes back with sweep t3 = -t2, and close then draws the straight end at
        // adj1.
        geometryPath.quadTo(v2, v1, adj2, t3);
        geometryPath.close();
        geometryPath.setBounds(new BoundingBox(boxWL, boxWT, boxWR, boxWD));
        return geometryPath;
    }

    @Override
    protected void setDefaultAdjustments(final AdjustmentValues adjustments)
    {
        // With these defaults the band starts at 10800000, ends at 0 and sweeps 10800000, with a
        // thickness of a quarter of the shorter side.
        adjustments.addAdjustValue(ADJ1, 10800000.0);
        adjustments.addAdjustValue(ADJ2, 0.0);
        adjustments.addAdjustValue(ADJ3, 25000.0);
    }
}
