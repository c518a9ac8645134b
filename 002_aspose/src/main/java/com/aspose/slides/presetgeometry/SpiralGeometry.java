/*
 * Builds four equal closed squares, one in each corner of the shape rectangle, whose side x2 comes
 * from the width and height through distance. No adjustment values are read, so
 * setDefaultAdjustments adds none. The bounding box covers the region between the squares.
 */
package com.aspose.slides.presetgeometry;

public class SpiralGeometry extends PresetShapeBase
{
    public SpiralGeometry(ShapeContext context)
    {
        super(context);
    }

    
    public int getTypeId()
    {
        return 0xB7;
    }

    public GeometryPath buildPath()
    {
        // x2 is the side of every square; one value serves both axes, so the squares stay square
        // even when the shape is not.
        final double x2 = multiplyDivide(1.0, distance(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0.0), 20.0);
        // x5 and x7 combine the height and width with x2 and give where the bottom and right
        // squares begin.
        final double x5 = addSubtract(0.0, getContext().getSize().getHeight(), x2);
        final double x7 = addSubtract(0.0, getContext().getSize().getWidth(), x2);
        GeometryPath internalResult = new GeometryPath(getContext());

        // Top-left square from (0,0) to (x2,x2); each square starts with its own addArc call and
        // is closed before the next one begins.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        internalResult.moveTo(0.0, 0.0);
        internalResult.lineTo(x2, 0.0);
        internalResult.lineTo(x2, x2);
        internalResult.lineTo(0.0, x2);
        internalResult.close();
        // Bottom-left square, spanning x5 to the full height.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        internalResult.moveTo(0.0, x5);
        internalResult.lineTo(x2, x5);
        internalResult.lineTo(x2, getContext().getSize().getHeight());
        internalResult.lineTo(0.0, getContext().getSize().getHeight());
        internalResult.close();

        // Top-right square, spanning x7 to the full width.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        internalResult.moveTo(x7, 0.0);
        internalResult.lineTo(getContext().getSize().getWidth(), 0.0);
        internalResult.lineTo(getContext().getSize().getWidth(), x2);
        internalResult.lineTo(x7, x2);
        internalResult.close();

        // Bottom-right square, spanning x7 to the width and x5 to the height.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        internalResult.moveTo(x7, x5);
        internalResult.lineTo(getContext().getSize().getWidth(), x5);
        internalResult.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        internalResult.lineTo(x7, getContext().getSize().getHeight());
        internalResult.close();

        // The bounds are the rectangle inside the four squares, from (x2, x2) to (x7, x5).
        internalResult.setBounds(new BoundingBox(x2, x2, x7, x5));

        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {}

}
