package com.aspose.slides.presetgeometry;

/**
 * Rectangle plus a leader of two segments through three points, set by six adjust values.
 */
public class SixAdjustShapeGeometry extends PresetShapeBase {

    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";
    private static final String ADJ3_NAME = "adj3";
    private static final String ADJ4_NAME = "adj4";
    private static final String ADJ5_NAME = "adj5";
    private static final String ADJ6_NAME = "adj6";

    public SixAdjustShapeGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 0x6A;
    }

    @Override
    public GeometryPath buildPath() {

        // Odd adjusts scale the height and even ones the width, as parts of 100000. The default
        // adj5 of 112500 puts the last point at 1.125 of the height, below the bottom edge.
        double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1_NAME), 100000);
        double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2_NAME), 100000);
        double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3_NAME), 100000);
        double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4_NAME), 100000);
        double a5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ5_NAME), 100000);
        double a6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ6_NAME), 100000);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();
        // The leader follows a second addArc entry and, unlike the rectangle, is never closed.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0x05, false, true);
        // Points are (even, odd) pairs in order: (adj2, adj1), (adj4, adj3), (adj6, adj5).
        path.moveTo(a2, a1);
        path.lineTo(a4, a3);
        path.lineTo(a6, a5);
        // Bounds stay at the shape box even when leader points lie outside it.
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(ADJ1_NAME, 18750);
        values.addAdjustValue(ADJ2_NAME, -8333);
        values.addAdjustValue(ADJ3_NAME, 18750);
        values.addAdjustValue(ADJ4_NAME, -16667);
        values.addAdjustValue(ADJ5_NAME, 112500);
        values.addAdjustValue(ADJ6_NAME, -46667);
    }
}
