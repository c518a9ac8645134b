/*
 * Builds a six-vertex closed outline along the top and left edges, with an inner corner set by two
 * adjustment values in units of 1/100000 of the smaller side. adj2 sets the left arm's width and
 * adj1 sets the top arm's height. adj2 is resolved first because the range allowed for adj1
 * depends on it.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoHandleShape extends PresetShapeBase {
    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";

    /**
     Class constructor.
     
     @param context Shape context.
    */
    public TwoHandleShape(ShapeContext context) {
        super(context);
    }

    /**
     Preset identity code.
     
    */
    @Override
    public int getTypeId() {
        return 85;
    }

    /**
     Create path.
     
     @return Return initialized rendering data.
    */
    @Override
    public GeometryPath buildPath() {
        //adj2
        double b1 = getContext().getSize().getWidth();
        double b2 = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        // adj2 is clamped to 0 … 100000·w/min(w, h), which keeps r1 within the width. For w = 200,
        // h = 100 and the default 33333, the limit is 200000, r1 ≈ 33.33 and r = 100·33.33/200 ≈
        // 16.67.
        double b = multiplyDivide(100000, b1, b2);
        double a = clamp(0, getAdjustValues().getValue(ADJ2_NAME), b);
        double y1 = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        y1 = multiplyDivide(y1, a, 100000);
        double r1 = y1;
        double y0 = multiplyDivide(getContext().getSize().getHeight(), r1, getContext().getSize().getWidth());
        double r = y0;
        //adj1
        double b11 = 100000;
        // adj1's upper limit is the height left after r, so r2 stays within h − r. In the example
        // the limit is 83333 and r2 ≈ 33.33.
        double b21 = addSubtract(getContext().getSize().getHeight(), 0, r);
        double b3 = b21;
        double b4 = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        double b12 = multiplyDivide(b11, b3, b4);
        double b9 = b12;
        double b10 = getAdjustValues().getValue(ADJ1_NAME);
        double a1 = clamp(0, b10, b9);
        double y2 = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
        y2 = multiplyDivide(y2, a1, 100000);
        double r2 = y2;
        double x2 = getContext().getSize().getWidth();
        // The points (x, r2) and (r1, y) both lie on the line from (w, 0) to (0, h), since x = w −
        // r2·w/h and y = h − r1·h/w. For 200 × 100, x ≈ 133.33 and y ≈ 83.33.
        double y3 = multiplyDivide(r2, getContext().getSize().getWidth(), getContext().getSize().getHeight());
        double r3 = y3;
        double x = addSubtract(x2, 0, r3);
        double y4 = multiplyDivide(r1, getContext().getSize().getHeight(), getContext().getSize().getWidth());
        double r4 = y4;
        double y5 = getContext().getSize().getHeight();
        double y = addSubtract(y5, 0, r4);
        double x3 = r1;
        double x4 = multiplyDivide(r1, 1, 2);
        double g = x4;
        double y6 = y;
        double y7 = getContext().getSize().getHeight();
        double y8 = 2;
        double y9 = addDivide(y6, y7, y8);
        double h = y9;
        double x5 = getContext().getSize().getWidth();
        double x6 = 2;
        double x7 = addDivide(x, x5, x6);
        double i = x7;
        double y10 = r2;
        double y11 = multiplyDivide(r2, 1, 2);
        double j = y11;
        GeometryPath gdipath = new GeometryPath(getContext());
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The path runs along the top edge, down to (x, r2), across to (r1, r2), down to (r1, y),
        // then to the bottom-left corner. In the example the vertices are (0,0), (200,0),
        // (133.33,33.33), (33.33,33.33), (33.33,83.33) and (0,100).
        gdipath.moveTo(0, 0);
        gdipath.lineTo(getContext().getSize().getWidth(), 0);
        gdipath.lineTo(x, y10);
        gdipath.lineTo(x3, y10);
        gdipath.lineTo(x3, y);
        gdipath.lineTo(0, getContext().getSize().getHeight());
        gdipath.close();
        gdipath.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return gdipath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        // Both defaults are 33333, about a third of the smaller side.
        writer.addAdjustValue(ADJ1_NAME, 33333);
        writer.addAdjustValue(ADJ2_NAME, 33333);
    }
}
