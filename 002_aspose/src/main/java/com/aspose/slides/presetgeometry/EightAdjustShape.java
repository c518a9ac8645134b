/*
 * Builds a rectangle plus an open polyline whose points come from eight adjust values. buildPath
 * scales odd-numbered adjusts against the height and even-numbered ones against the width, each
 * with 100000.0 as the divisor. It then emits three subpaths: the closed frame, a vertical line at
 * x = v2, and a three-segment polyline through (v2,v1), (v4,v3), (v6,v5) and (v8,v7).
 * setDefaultAdjustments supplies the starting values.
 */
package com.aspose.slides.presetgeometry;

public class EightAdjustShape extends PresetShapeBase
{
    private static final String adj1Key = "adj1";
    private static final String adj2Key = "adj2";
    private static final String adj3Key = "adj3";
    private static final String adj4Key = "adj4";
    private static final String adj5Key = "adj5";
    private static final String adj6Key = "adj6";
    private static final String adj7Key = "adj7";
    private static final String adj8Key = "adj8";

    public EightAdjustShape(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    @Override
    public int getTypeId()
    {
        return 116;
    }

    @Override
    public GeometryPath buildPath()
    {
        // The y-coordinates (v1, v3, v5, v7) scale by height and the x-coordinates (v2, v4, v6,
        // v8) by width. With the defaults on a 200 by 100 shape, and taking multiplyDivide as
        // a*b/c, v1 = 100 * 18750 / 100000 = 18.75 and v2 = 200 * -8333 / 100000 ≈ -16.67.
        double v1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adj1Key), 100000.0);
        double v2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adj2Key), 100000.0);
        double v3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adj3Key), 100000.0);
        double v4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adj4Key), 100000.0);
        double v5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adj5Key), 100000.0);
        double v6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adj6Key), 100000.0);
        double v7 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adj7Key), 100000.0);
        double v8 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adj8Key), 100000.0);

        GeometryPath gp = new GeometryPath(getContext());

        gp.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        gp.moveTo(0, 0);
        gp.lineTo(getContext().getSize().getWidth(), 0);
        gp.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        gp.lineTo(0, getContext().getSize().getHeight());
        gp.close();

        gp.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        gp.moveTo(v2, 0);
        gp.lineTo(v2, getContext().getSize().getHeight());

        gp.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        gp.moveTo(v2, v1);
        gp.lineTo(v4, v3);
        gp.lineTo(v6, v5);
        gp.lineTo(v8, v7);

        // The bounds are always the full width by height box, whatever the adjust values. Polyline
        // points outside it, such as a negative x or a y past the height, do not enlarge the
        // bounds.
        gp.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return gp;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues)
    {
        // The negative width-based defaults place the polyline left of x = 0. The adj7 default
        // above 100000 puts its last point below the bottom edge, at about 112.96 for a height of
        // 100.
        adjustValues.addAdjustValue(adj1Key, 18750.0);
        adjustValues.addAdjustValue(adj2Key, -8333.0);
        adjustValues.addAdjustValue(adj3Key, 18750.0);
        adjustValues.addAdjustValue(adj4Key, -16667.0);
        adjustValues.addAdjustValue(adj5Key, 100000.0);
        adjustValues.addAdjustValue(adj6Key, -16667.0);
        adjustValues.addAdjustValue(adj7Key, 112963.0);
        adjustValues.addAdjustValue(adj8Key, -8333.0);
    }
}
