/*
 * Builds one closed outline with seven vertices, mirrored about the vertical centre line, from the
 * shape size and two adjustment values, hf and vf. buildPath scales the half-width by hf and the
 * half-height by vf. It turns those two radii into vertex offsets around the centre, then emits
 * the path and a bounding box. setDefaultAdjustments supplies hf and vf for the case where they
 * are not set elsewhere, and getTypeId returns a fixed preset code.
 */
package com.aspose.slides.presetgeometry;

/**
 Generator path preset of a seven-sided polygon.
 
*/
public class FlipHandleShape extends PresetShapeBase {
    private static final String HF_NAME = "hf";
    private static final String VF_NAME = "vf";

    /**
     Class constructor.
     
     @param context Shape context.
    */
    public FlipHandleShape(ShapeContext context) {
        super(context);
    }

    /**
     Preset identity code.
     
    */
    @Override
    public int getTypeId() {
        return 12;
    }

    /**
     Create path.
     
     @return Return initialized rendering data.
    */
    @Override
    public GeometryPath buildPath() {
        double x = getContext().getSize().getWidth() / 2;
        // hf scales the horizontal radius in units of 1/100000. With the default 102572 and a
        // width of 100, r = 50 × 102572 / 100000 ≈ 51.29, slightly more than half the width.
        double y = getAdjustValues().getValue(HF_NAME);
        double x1 = multiplyDivide(x, y, 100000);
        double r = x1;
        double y1 = getContext().getSize().getHeight() / 2;
        // r1 is the vertical radius. r2 below repeats the same product and serves as the vertical
        // centre from which the y offsets are measured.
        double y2 = getAdjustValues().getValue(VF_NAME);
        double y3 = multiplyDivide(y1, y2, 100000);
        double r1 = y3;
        double x2 = getContext().getSize().getHeight() / 2;
        double y4 = getAdjustValues().getValue(VF_NAME);
        double x3 = multiplyDivide(x2, y4, 100000);
        double r2 = x3;
        double x4 = r;
        // The three fixed factors below, taken as fractions of 100000, scale r into the horizontal
        // offsets r3, r4 and r5.
        double x5 = 97493;
        double x6 = 100000;
        double x7 = multiplyDivide(x4, x5, x6);
        double r3 = x7;
        double x8 = r;
        double x9 = 78183;
        double x10 = 100000;
        double x11 = multiplyDivide(x8, x9, x10);
        double r4 = x11;
        double x12 = r;
        double x13 = 43388;
        double x14 = 100000;
        double x15 = multiplyDivide(x12, x13, x14);
        double r5 = x15;
        double x16 = r1;
        double x17 = 62349;
        double x18 = 100000;
        double x19 = multiplyDivide(x16, x17, x18);
        double r6 = x19;
        double x20 = r1;
        double x21 = 22252;
        double x22 = 100000;
        double x23 = multiplyDivide(x20, x21, x22);
        double r7 = x23;
        double x24 = r1;
        double x25 = 90097;
        double x26 = 100000;
        double x27 = multiplyDivide(x24, x25, x26);
        double r8 = x27;
        // Each x is the centre w/2 plus or minus one of r3, r4 or r5, giving three mirrored pairs:
        // r10/r15, r11/r14 and r12/r13.
        double x28 = getContext().getSize().getWidth() / 2;
        double x29 = r3;
        double x30 = addSubtract(x28, 0, x29);
        double r10 = x30;
        double x31 = getContext().getSize().getWidth() / 2;
        double x32 = r4;
        double x33 = addSubtract(x31, 0, x32);
        double r11 = x33;
        double x34 = getContext().getSize().getWidth() / 2;
        double x35 = r5;
        double x36 = addSubtract(x34, 0, x35);
        double r12 = x36;
        double x37 = getContext().getSize().getWidth() / 2;
        double x38 = r5;
        double x39 = addSubtract(x37, x38, 0);
        double r13 = x39;
        double x40 = getContext().getSize().getWidth() / 2;
        double x41 = r4;
        double x42 = addSubtract(x40, x41, 0);
        double r14 = x42;
        double x43 = getContext().getSize().getWidth() / 2;
        double x44 = r3;
        double x45 = addSubtract(x43, x44, 0);
        double r15 = x45;
        // r16 lies above the centre (r2 − r6), while r17 and r18 lie below it (r2 + r7 and r2 +
        // r8).
        double y8 = r2;
        double y9 = 0;
        double y10 = r6;
        double y11 = addSubtract(y8, y9, y10);
        double r16 = y11;
        double y12 = r2;
        double y13 = r7;
        double y14 = addSubtract(y12, y13, 0);
        double r17 = y14;
        double y15 = r2;
        double y16 = r8;
        double y17 = addSubtract(y15, y16, 0);
        double r18 = y17;
        // r19 mirrors r16 against the full height and is used only for the bounding box.
        double y18 = getContext().getSize().getHeight();
        double y19 = 0;
        double y20 = r16;
        double y21 = addSubtract(y18, y19, y20);
        double r19 = y21;
        GeometryPath gdipath = new GeometryPath(getContext());
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The vertices run up the left side to the top apex at (w/2, 0), down the right side, then
        // along the bottom pair r13 and r12. close() joins the last vertex back to the start.
        gdipath.moveTo(r10 , r17);
        gdipath.lineTo(r11 , r16);
        gdipath.lineTo(getContext().getSize().getWidth() / 2 , 0);
        gdipath.lineTo(r14 , r16);
        gdipath.lineTo(r15 , r17);
        gdipath.lineTo(r13 , r18);
        gdipath.lineTo(r12 , r18);
        gdipath.close();
        // The bounds use the pair r11 and r14 and the vertical span from r16 to h − r16, so they
        // are not the full frame.
        gdipath.setBounds(new BoundingBox(r11, r16, r14, r19));
        return gdipath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        // Defaults for the two adjustment handles, in units of 1/100000.
        writer.addAdjustValue(HF_NAME, 102572);
        writer.addAdjustValue(VF_NAME, 105210);
    }
}
