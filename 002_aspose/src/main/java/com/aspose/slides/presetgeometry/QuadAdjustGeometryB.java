/*
 * Builds the outline of a double-headed vertical arrow crossing a full-width horizontal band at
 * mid-height, driven by four adjustment values. adj1 sets the shaft width, adj2 the head width,
 * adj3 the height of each head and adj4 the band height. buildPath clamps each adjustment against
 * limits derived from the size and from the adjustments it depends on. It then traces one closed
 * path from the band's upper-left corner up around the top arrow, along the band's right side and
 * down around the bottom arrow, then back. The bounds are set to the band.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents a preset shape with four adjustment values.
 */
public class QuadAdjustGeometryB extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";
    private static final String ADJ4_KEY = "adj4";
    /**
     Creates a new instance of this class.
     */
    public QuadAdjustGeometryB(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     Gets the number of shape type.
     */
    @Override
    public int getTypeId()
    {
        return 61;
    }

    /**
     Builds geometry of shape.
     */
    @Override
    public GeometryPath buildPath()
    {
        // Head and shaft widths follow the same limits as in the single-headed form: guide9 stays
        // within half the width, and guide10 within guide9.
        double guide1 = multiplyDivide(50000D, getContext().getSize().getWidth(), MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double guide2 = clamp(0D, getAdjustValues().getValue(ADJ2_KEY), guide1);
        double guide3 = multiplyDivide(guide2, 2D, 1D);
        double guide4 = clamp(0D, getAdjustValues().getValue(ADJ1_KEY), guide3);
        // guide5 uses 50000 rather than 100000 because two heads share the height; at this cap
        // each head height guide15 is half the height.
        double guide5 = multiplyDivide(50000D, getContext().getSize().getHeight(), MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double guide6 = clamp(0D, getAdjustValues().getValue(ADJ3_KEY), guide5);
        // guide7 limits the band to the height left between the two heads. For a 100 high, 200
        // wide shape with adj3 at 25000, guide15 is 50 and guide7 is 100000 - 25000*200/50 = 0, so
        // adj4 is clamped to 0 and the band has no height.
        double guide7 = addSubtract(100000D, 0D, multiplyDivide(guide6, MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getHeight() / 2D));
        double guide8 = clamp(0D, getAdjustValues().getValue(ADJ4_KEY), guide7);
        double guide9 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide2, 100000D);
        double guide10 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide4, 200000D);
        double guide11 = addSubtract(getContext().getSize().getWidth() / 2D, 0D, guide9);
        double guide12 = addSubtract(getContext().getSize().getWidth() / 2D, 0D, guide10);
        double guide13 = addSubtract(getContext().getSize().getWidth() / 2D, guide10, 0D);
        double guide14 = addSubtract(getContext().getSize().getWidth() / 2D, guide9, 0D);
        double guide15 = multiplyDivide(MathHelper.max(getContext().getSize().getHeight(), getContext().getSize().getWidth()), guide6, 100000D);
        // guide16 mirrors guide15 from the bottom edge, giving the base of the lower head.
        double guide16 = addSubtract(getContext().getSize().getHeight(), 0D, guide15);
        double guide17 = multiplyDivide(getContext().getSize().getHeight(), guide8, 200000D);
        // guide18 and guide19 are the band's top and bottom, each guide17 away from the middle, so
        // guide17 is half the band height.
        double guide18 = addSubtract(getContext().getSize().getHeight() / 2D, 0D, guide17);
        double guide19 = addSubtract(getContext().getSize().getHeight() / 2D, guide17, 0D);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0D, guide18);
        path.lineTo(guide12, guide18);
        path.lineTo(guide12, guide15);
        path.lineTo(guide11, guide15);
        path.lineTo(getContext().getSize().getWidth() / 2D, 0D);
        path.lineTo(guide14, guide15);
        path.lineTo(guide13, guide15);
        path.lineTo(guide13, guide18);
        path.lineTo(getContext().getSize().getWidth(), guide18);
        path.lineTo(getContext().getSize().getWidth(), guide19);
        path.lineTo(guide13, guide19);
        path.lineTo(guide13, guide16);
        path.lineTo(guide14, guide16);
        path.lineTo(getContext().getSize().getWidth() / 2D, getContext().getSize().getHeight());
        path.lineTo(guide11, guide16);
        path.lineTo(guide12, guide16);
        path.lineTo(guide12, guide19);
        path.lineTo(0D, guide19);
        path.close();
        path.setBounds(new BoundingBox(0D, guide18, getContext().getSize().getWidth(), guide19));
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
        values.addAdjustValue(ADJ4_KEY, 48123D);
    }
}
