/*
 * Builds a closed triangle with its base along the bottom edge and its apex on the top edge at
 * innerOffsetX. The adjustment, default 50000 and clamped to 0..100000, moves that apex across the
 * width. The text rectangle runs from half the height to the bottom, between offsetX and midX.
 */
package com.aspose.slides.presetgeometry;

public class TriangleGeometry2 extends PresetShapeBase {
    private static final String ADJUSTMENT_NAME = "adj";

    public TriangleGeometry2(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 3;
    }

    @Override
    public GeometryPath buildPath() {
        double adjustmentValue = clamp(0.0, getAdjustValues().getValue("adj"),
            100000.0);
        // offsetX and innerOffsetX use the same width and adjustment and differ only in divisor,
        // 200000 against 100000.
        double offsetX = multiplyDivide(getContext().getSize().getWidth(),
            adjustmentValue, 200000.0);
        double innerOffsetX = multiplyDivide(getContext().getSize().getWidth(),
            adjustmentValue, 100000.0);
        double midX = addSubtract(offsetX, getContext().getSize().getWidth() / 2.0,
            0.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(),
            getContext().getSize().getHeight(), 0, false, true);
        // Goes from the bottom-left corner up to the apex and then to the bottom-right corner, and
        // close joins it back to the start.
        path.moveTo(0.0, getContext().getSize().getHeight());
        path.lineTo(innerOffsetX, 0.0);
        path.lineTo(getContext().getSize().getWidth(),
            getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(offsetX,
            getContext().getSize().getHeight() / 2.0, midX,
                getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustList) {
        adjustList.addAdjustValue("adj", 50000.0);
    }
}
