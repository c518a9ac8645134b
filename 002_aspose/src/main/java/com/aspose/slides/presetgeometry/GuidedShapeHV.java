/*
 * Builds a five-point closed outline for preset type 10 from the hf and vf adjust values, which
 * default to 105146 and 110557. The width and height halves are scaled by these values over 100000
 * and turned into offsets with two fixed angle arguments. The points sit on either side of the
 * centre x, with the apex at top centre, and the bounds use the outer points and two derived y
 * values.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents a shape guided by the "hf" and "vf" adjust values.
 */
public class GuidedShapeHV extends PresetShapeBase {
    private static final String HF_GUIDE_NAME = "hf";
    private static final String VF_GUIDE_NAME = "vf";

    public GuidedShapeHV(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 10;
    }

    /**
     Builds the geometry path of the shape.
     */
    @Override
    public GeometryPath buildPath() {
        // Scaling by hf/100000 turns a half-width of 100 with the default 105146 into about
        // 105.146.
        double hValue = multiplyDivide(getContext().getSize().getWidth() / 2.0,
                getAdjustValues().getValue(HF_GUIDE_NAME), 100000);
        double vValue = multiplyDivide(getContext().getSize().getHeight() / 2.0,
                getAdjustValues().getValue(VF_GUIDE_NAME), 100000);
        double vValue2 = multiplyDivide(getContext().getSize().getHeight() / 2.0,
                getAdjustValues().getValue(VF_GUIDE_NAME), 100000);

        double hAdjAng1 = scaleAngle(hValue, 1080000);
        double hAdjAng2 = scaleAngle(hValue, 18360000);
        double vAdjAng1 = scaleAngleSin(vValue, 1080000);
        double vAdjAng2 = scaleAngleSin(vValue, 18360000);

        double left = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, hAdjAng1);
        double leftOuter = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, hAdjAng2);
        double rightOuter = addSubtract(getContext().getSize().getWidth() / 2.0, hAdjAng2, 0.0);
        double right = addSubtract(getContext().getSize().getWidth() / 2.0, hAdjAng1, 0.0);
        double centerY = addSubtract(vValue2, 0.0, vAdjAng1);
        double bottomY = addSubtract(vValue2, 0.0, vAdjAng2);
        // topY rescales centerY by the ratio of the two horizontal offsets and is used only as the
        // top of the bounds. A zero width would pass zero as the divisor here.
        double topY = multiplyDivide(centerY, hAdjAng2, hAdjAng1);

        GeometryPath customShape = new GeometryPath(getContext());
        customShape.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        customShape.moveTo(left, centerY);
        customShape.lineTo(getContext().getSize().getWidth() / 2.0, 0);
        customShape.lineTo(right, centerY);
        customShape.lineTo(rightOuter, bottomY);
        customShape.lineTo(leftOuter, bottomY);
        customShape.close();
        customShape.setBounds(new BoundingBox(leftOuter, topY, rightOuter, bottomY));
        return customShape;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        // Uses the same constants that buildPath reads, so renaming one changes both places
        // together.
        values.addAdjustValue(HF_GUIDE_NAME, 105146);
        values.addAdjustValue(VF_GUIDE_NAME, 110557);
    }
}
