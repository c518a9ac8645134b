/*
 * Builds a closed outline from two cubic curves mirrored about the vertical centre line. The
 * outline starts and ends at (w/2, h/4) and passes through the bottom centre (w/2, h). Every
 * control point comes from a fixed fraction of the width or height, and the preset has no
 * adjustment values.
 */
package com.aspose.slides.presetgeometry;

/**
 Generator path preset bounded by two mirrored cubic curves.
 
*/
public class TripleSegmentShape extends PresetShapeBase {
    /**
     Class constructor.
     
     @param context Shape context.
    */
    public TripleSegmentShape(ShapeContext context) {
        super(context);
    }

    /**
     Preset identity code.
     
    */
    @Override
    public int getTypeId() {
        return 76;
    }

    /**
     Create path.
     
     @return Return initialized rendering data.
    */
    @Override
    public GeometryPath buildPath() {
        // r1 (49/48 of the width) and r2 (10/48 of the width) are horizontal control offsets from
        // the centre. They place r and r5 outside the frame and r3 and r4 inside it. With w = 480:
        // r1 = 490, r2 = 100, r = −250, r3 = 140, r4 = 340, r5 = 730.
        double z = multiplyDivide(getContext().getSize().getWidth(), 49, 48);
        double r1 = z;
        double z1 = multiplyDivide(getContext().getSize().getWidth(), 10, 48);
        double r2 = z1;
        double x = getContext().getSize().getWidth() / 2;
        double y = r1;
        double x1 = addSubtract(x, 0, y);
        double r = x1;
        double x2 = getContext().getSize().getWidth() / 2;
        double y1 = r2;
        double x3 = addSubtract(x2, 0, y1);
        double r3 = x3;
        double x4 = getContext().getSize().getWidth() / 2;
        double x5 = r2;
        double x6 = addSubtract(x4, x5, 0);
        double r4 = x6;
        double x7 = getContext().getSize().getWidth() / 2;
        double x8 = r1;
        double x9 = addSubtract(x7, x8, 0);
        double r5 = x9;
        // r6 = 0 + 0 − h/3 is a control height above the top edge; h = 300 gives −100.
        double y2 = 0;
        double y3 = 0;
        double y4 = getContext().getSize().getHeight() / 3;
        double y5 = addSubtract(y2, y3, y4);
        double r6 = y5;
        // r7, r8 and r9 (w/6, 5w/6 and 2h/3) are used only for the bounding box.
        double x10 = getContext().getSize().getWidth();
        double x11 = 6;
        double x12 = multiplyDivide(x10, 1, x11);
        double r7 = x12;
        double x13 = getContext().getSize().getWidth();
        double x14 = 6;
        double x15 = multiplyDivide(x13, 5, x14);
        double r8 = x15;
        double y6 = getContext().getSize().getHeight();
        double y7 = 3;
        double y8 = 2;
        double y9 = multiplyDivide(y6, y8, y7);
        double r9 = y9;
        GeometryPath gdipath = new GeometryPath(getContext());
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        gdipath.moveTo(getContext().getSize().getWidth() / 2 , getContext().getSize().getHeight() / 4);
        // The right curve is pulled up through (r4, −h/3) and out through (r5, h/4) before
        // reaching the bottom. The left curve uses the mirrored points r and r3 in reverse order,
        // so the two halves match.
        gdipath.cubicTo(new PathPoint2(r4, r6), new PathPoint2(r5, getContext().getSize().getHeight() / 4), new PathPoint2(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight()));
        gdipath.cubicTo(new PathPoint2(r, getContext().getSize().getHeight() / 4), new PathPoint2(r3, r6), new PathPoint2(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight() / 4));
        gdipath.close();
        // The bounds are narrower than the frame; for 480 × 300 they run from (80, 75) to (400,
        // 200).
        gdipath.setBounds(new BoundingBox(r7, getContext().getSize().getHeight() / 4, r8, r9));
        return gdipath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
    }
}
