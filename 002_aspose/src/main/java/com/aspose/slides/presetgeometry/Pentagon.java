/*
 * Builds three segments from six adjust values. The first is a closed rectangle over the whole
 * shape, the second a vertical line at x = rad2, and the third an open two-line polyline through
 * (rad2, rad1), (rad4, rad3) and (rad6, rad5). Odd-numbered values are scaled against the height
 * and even-numbered ones against the width, so each pair of rad values forms one point. The bounds
 * box covers the full shape.
 */
package com.aspose.slides.presetgeometry;

public class Pentagon extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";

    private static final String ADJ2_KEY = "adj2";

    private static final String ADJ3_KEY = "adj3";

    private static final String ADJ4_KEY = "adj4";

    private static final String ADJ5_KEY = "adj5";

    private static final String ADJ6_KEY = "adj6";

    public Pentagon(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 109;
    }

    @Override
    public GeometryPath buildPath() {
        double rad1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1_KEY), 100000);
        double rad2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2_KEY), 100000);
        double rad3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3_KEY), 100000);
        double rad4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4_KEY), 100000);
        double rad5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ5_KEY), 100000);
        double rad6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ6_KEY), 100000);

        GeometryPath path = new GeometryPath(getContext());
        // This first segment uses start 0 and clockwise false; the later two use start 5 and
        // clockwise true.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();
        // A new segment is started here so that the following moveTo does not continue the closed
        // rectangle; each addArc sends the next calls to a separate segment.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(rad2, 0);
        path.lineTo(rad2, getContext().getSize().getHeight());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(rad2, rad1);
        path.lineTo(rad4, rad3);
        path.lineTo(rad6, rad5);
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(ADJ1_KEY, 18750);
        // buildPath applies no clamp, so negative defaults and values above 100000 are used as
        // they are.
        values.addAdjustValue(ADJ2_KEY, -8333);
        values.addAdjustValue(ADJ3_KEY, 18750);
        values.addAdjustValue(ADJ4_KEY, -16667);
        values.addAdjustValue(ADJ5_KEY, 112500);
        values.addAdjustValue(ADJ6_KEY, -46667);
    }
}
