/*
 * Builds the outline of an arrow pointing up out of a full-width box along the bottom of the
 * shape, driven by four adjustment values. adj1 sets the shaft width, adj2 the head width, adj3
 * the head height and adj4 the box height. buildPath clamps each adjustment against limits derived
 * from the size and from the adjustments it depends on, then computes the x and y guides. It
 * traces one closed path from the box's top-left corner up around the arrow and back along the
 * bottom, and sets the bounds to the box. setDefaultAdjustments supplies the starting values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents a preset shape with four adjustment values.
 */
public class QuadAdjustGeometryA extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";
    private static final String ADJ4_KEY = "adj4";
    /**
     Creates a new instance of this class.
     */
    public QuadAdjustGeometryA(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     Gets the number of shape type.
     */
    @Override
    public int getTypeId()
    {
        return 58;
    }

    /**
     Builds geometry of shape.
     */
    @Override
    public GeometryPath buildPath()
    {
        // guide1 caps adj2 so that the head half-width guide9 never exceeds half the width, which
        // keeps the head inside the shape's sides.
        double guide1 = multiplyDivide(50000D, getContext().getSize().getWidth(), MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double guide2 = clamp(0D, getAdjustValues().getValue(ADJ2_KEY), guide1);
        // The shaft cap guide3 is twice the clamped adj2, and guide10 divides by 200000 where
        // guide9 divides by 100000, so the shaft half-width guide10 never exceeds the head
        // half-width guide9.
        double guide3 = multiplyDivide(guide2, 2D, 1D);
        double guide4 = clamp(0D, getAdjustValues().getValue(ADJ1_KEY), guide3);
        double guide5 = multiplyDivide(100000D, getContext().getSize().getHeight(), MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double guide6 = clamp(0D, getAdjustValues().getValue(ADJ3_KEY), guide5);
        // guide7 leaves for the box whatever share of the height the head does not take. For a 100
        // high, 200 wide shape with adj3 at 25000, guide15 is 50 and guide7 is 100000 -
        // 25000*200/100 = 50000. adj4 at its default of 64977 is then clamped to 50000, so the box
        // is 50 high and meets the head base.
        double guide7 = addSubtract(100000D, 0D, multiplyDivide(guide6, MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getHeight()));
        double guide8 = clamp(0D, getAdjustValues().getValue(ADJ4_KEY), guide7);
        double guide9 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide2, 100000D);
        double guide10 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide4, 200000D);
        double guide11 = addSubtract(getContext().getSize().getWidth() / 2D, 0D, guide9);
        double guide12 = addSubtract(getContext().getSize().getWidth() / 2D, 0D, guide10);
        double guide13 = addSubtract(getContext().getSize().getWidth() / 2D, guide10, 0D);
        double guide14 = addSubtract(getContext().getSize().getWidth() / 2D, guide9, 0D);
        double guide15 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide6, 100000D);
        double guide16 = multiplyDivide(getContext().getSize().getHeight(), guide8, 100000D);
        double guide17 = addSubtract(getContext().getSize().getHeight(), 0D, guide16);
        addDivide(guide17, getContext().getSize().getHeight(), 2D);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The path runs from the box's left edge at guide17 in to the shaft, up to the head base
        // at guide15, out to guide11 and up to the tip. It then mirrors that down the right side
        // and closes around the box's bottom corners.
        path.moveTo(0D, guide17);
        path.lineTo(guide12, guide17);
        path.lineTo(guide12, guide15);
        path.lineTo(guide11, guide15);
        path.lineTo(getContext().getSize().getWidth() / 2, 0D);
        path.lineTo(guide14, guide15);
        path.lineTo(guide13, guide15);
        path.lineTo(guide13, guide17);
        path.lineTo(getContext().getSize().getWidth(), guide17);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0D, getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(0D, guide17, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     Initializes adjustment values of shape.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues values)
    {
        values.addAdjustValue(ADJ1_KEY, 25000D);
        values.addAdjustValue(ADJ2_KEY, 25000D);
        values.addAdjustValue(ADJ3_KEY, 25000D);
        values.addAdjustValue(ADJ4_KEY, 64977D);
    }
}
