/*
 * Builds the outline of an upward-pointing arrow from the shape size and two adjustment values.
 * The arrow has a triangular head that spans the full width with its tip at the top centre, above
 * a centred rectangular shaft that reaches the bottom edge. buildPath derives a chain of guide
 * values from the size and the clamped adjustments, then traces one closed path through them and
 * sets its bounds to the shaft. setDefaultAdjustments starts both adjustments at 50000.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents a preset shape with two adjustment values.
 */
public class DualAdjustGeometry extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";

    /**
     Creates a new instance of this class.
     */
    public DualAdjustGeometry(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     Gets the number of shape type.
     */
    @Override
    public int getTypeId()
    {
        return 46;
    }

    /**
     Builds geometry of shape.
     */
    @Override
    public GeometryPath buildPath()
    {
        // guide1 caps adj2 so that guide4, the head height, never exceeds the shape height: for a
        // 200 wide, 100 high shape guide1 is 100000*100/200 = 50000, and at that cap guide4 is
        // 200*50000/100000 = 100.
        double guide1 = multiplyDivide(100000D, getContext().getSize().getHeight(), MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double guide2 = clamp(0D, getAdjustValues().getValue(ADJ1_KEY), 100000D);
        double guide3 = clamp(0D, getAdjustValues().getValue(ADJ2_KEY), guide1);
        double guide4 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide3, 100000D);
        double guide5 = addSubtract(0D, guide4, 0D);
        // guide6 is half the shaft width, so adj1 at 100000 makes the shaft span the whole width.
        // guide7 and guide8 are the shaft's left and right x positions.
        double guide6 = multiplyDivide(getContext().getSize().getWidth(), guide2, 200000D);
        double guide7 = addSubtract(getContext().getSize().getWidth() / 2D, 0D, guide6);
        double guide8 = addSubtract(getContext().getSize().getWidth() / 2D, guide6, 0D);
        // guide9 is the y where the sloping head edges cross the shaft sides, found by scaling the
        // head height guide4 by guide7 over half the width; it is used only as the top of the
        // bounds below.
        double guide9 = addSubtract(guide5, 0D, multiplyDivide(guide7, guide4, getContext().getSize().getWidth() / 2D));
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0D, guide5);
        path.lineTo(getContext().getSize().getWidth() / 2D, 0D);
        path.lineTo(getContext().getSize().getWidth(), guide5);
        path.lineTo(guide8, guide5);
        path.lineTo(guide8, getContext().getSize().getHeight());
        path.lineTo(guide7, getContext().getSize().getHeight());
        path.lineTo(guide7, guide5);
        path.close();
        path.setBounds(new BoundingBox(guide7, guide9, guide8, getContext().getSize().getHeight()));
        return path;
    }

    /**
     Initializes adjustment values of shape.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues values)
    {
        values.addAdjustValue(ADJ1_KEY, 50000.0);
        values.addAdjustValue(ADJ2_KEY, 50000.0);
    }
}
