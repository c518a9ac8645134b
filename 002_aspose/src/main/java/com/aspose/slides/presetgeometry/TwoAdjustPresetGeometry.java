/*
 * Builds a closed GeometryPath from two angle adjust values. m1 places the start point relative to
 * half the box size, and n2 is the span from m1 to m2, lifted by 21600000 when it is not positive;
 * m1 and n2 are passed together to quadTo. The path begins with an addArc over the full box and
 * carries a BoundingBox derived from the fixed angle 2700000. setDefaultAdjustments supplies the
 * starting values of adj1 and adj2.
 */
package com.aspose.slides.presetgeometry;

public class TwoAdjustPresetGeometry extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";

    public TwoAdjustPresetGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 88;
    }

    @Override
    public GeometryPath buildPath() {
        double m1 = clamp(0, getAdjustValues().getValue(ADJ1_KEY), 21599999);
        double m2 = clamp(0, getAdjustValues().getValue(ADJ2_KEY), 21599999);
        double n1 = addSubtract(m2, 0, m1);
        // With the defaults m1 = 2700000 and m2 = 16200000, n1 = 13500000 is positive and is kept.
        // If the values were swapped, n1 = −13500000 and n2 becomes 8100000, so the span is always
        // positive.
        double n2 = conditional(n1, n1, addSubtract(n1, 21600000, 0));
        // n3 to n6 turn half the width and height with angle m1 into offsets from the centre, and
        // n11, n12 add the centre to give the moveTo point.
        double n3 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, m1);
        double n4 = scaleAngle(getContext().getSize().getHeight() / 2.0, m1);
        double n5 = cosAtan2(getContext().getSize().getWidth() / 2.0, n4, n3);
        double n6 = sinAtan2(getContext().getSize().getHeight() / 2.0, n4, n3);
        double n7 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, m2);
        double n8 = scaleAngle(getContext().getSize().getHeight() / 2.0, m2);
        double n9 = cosAtan2(getContext().getSize().getWidth() / 2.0, n8, n7);
        double n10 = sinAtan2(getContext().getSize().getHeight() / 2.0, n8, n7);
        double n11 = addSubtract(getContext().getSize().getWidth() / 2.0, n5, 0);
        double n12 = addSubtract(getContext().getSize().getHeight() / 2.0, n6, 0);
        double n13 = addSubtract(getContext().getSize().getWidth() / 2.0, n9, 0);
        double n14 = addSubtract(getContext().getSize().getHeight() / 2.0, n10, 0);
        double n15 = addDivide(n11, n13, 2);
        double n16 = addDivide(n12, n14, 2);
        double n17 = addSubtract(m1, multiplyDivide(n2, 1, 2), 10800000);
        double n18 = scaleAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double n19 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2700000);
        // n20 to n23 set the BoundingBox symmetrically about the centre, using offsets n18 and n19
        // taken from half the width and height at angle 2700000.
        double n20 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, n18);
        double n21 = addSubtract(getContext().getSize().getWidth() / 2.0, n18, 0);
        double n22 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, n19);
        double n23 = addSubtract(getContext().getSize().getHeight() / 2.0, n19, 0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(n11, n12);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, m1, n2);
        path.close();
        path.setBounds(new BoundingBox(n20, n22, n21, n23));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ1_KEY, 2700000.0);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 16200000.0);
    }
}
