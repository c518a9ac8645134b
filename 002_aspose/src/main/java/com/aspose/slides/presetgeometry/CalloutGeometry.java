/*
 * Builds a preset outline from the shape size and one signed adjustment, and returns a
 * GeometryPath made of four subpaths plus a text bounding box. buildPath first derives every
 * coordinate from the width, the height and the clamped adjustment. It then emits a closed
 * outline, two small curved pieces, one arc that follows the adjustment, and the outline again,
 * with each subpath opened by an addArc call. getTypeId reports the fixed id, and
 * setDefaultAdjustments seeds the single "adj" entry.
 */
package com.aspose.slides.presetgeometry;

public class CalloutGeometry extends PresetShapeBase
{
    public CalloutGeometry(ShapeContext context)
    {
        super(context);
    }

    public int getTypeId()
    {
        return 0x4F;
    }

    /**
     * Key under which the only adjustment is stored and read; setDefaultAdjustments and buildPath
     * must use the same key.
     */
    private final static String adjName = "adj";

    public GeometryPath buildPath()
    {
        // The bounds are symmetric, so the adjustment may be negative; the default 4653 equals the
        // upper bound and passes through unchanged.
        final double adj = clamp(-4653, getAdjustValues().getValue(adjName), 4653);
        final double x7479 = multiplyDivide(getContext().getSize().getWidth(), 4969, 21699);
        final double y3975 = multiplyDivide(getContext().getSize().getWidth(), 6215, 21600);
        final double x17640 = multiplyDivide(getContext().getSize().getWidth(), 13135, 21600);
        final double x12497 = multiplyDivide(getContext().getSize().getWidth(), 16640, 21600);
        final double y6079 = multiplyDivide(getContext().getSize().getHeight(), 7570, 21600);
        final double y16140 = multiplyDivide(getContext().getSize().getHeight(), 16515, 21600);
        // adj1 scales the height by the adjustment and feeds both dy2, the y of both ends of the
        // later arc, and adj2, the y the arc passes through, so one value moves the ends and the
        // middle of that arc together.
        final double adj1 = multiplyDivide(getContext().getSize().getHeight(), adj, 100000);
        final double dy2 = addSubtract(y16140, 0, adj1);

        final double adj2 = addSubtract(addSubtract(y16140, adj1, 0), multiplyDivide(getContext().getSize().getHeight(), adj, 50000), 0);
        // The same angle constant goes to scaleAngle for the width and to scaleAngleSin for the
        // height, giving the horizontal and vertical insets from the centre that set l, r, t and b
        // of the bounds.
        final double dx2 = scaleAngle(getContext().getSize().getWidth() / 2, 2700000);

        final double dy1 = scaleAngleSin(getContext().getSize().getHeight() / 2, 2700000);
        final double l = addSubtract(getContext().getSize().getWidth() / 2, 0, dx2);

        final double r = addSubtract(getContext().getSize().getWidth() / 2, dx2, 0);
        final double t = addSubtract(getContext().getSize().getHeight() / 2, 0, dy1);

        final double b = addSubtract(getContext().getSize().getHeight() / 2, dy1, 0);
        final double hR = multiplyDivide(getContext().getSize().getWidth(), 1125, 21600);
        final double vR = multiplyDivide(getContext().getSize().getHeight(), 1125, 21600);
        GeometryPath internalResult = new GeometryPath(getContext());

        // First subpath: a closed curve that starts at the middle of the left edge; the identical
        // moveTo, quadTo and close sequence near the end repeats it as the last subpath.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        internalResult.moveTo(0, getContext().getSize().getHeight() / 2);
        internalResult.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 10800000, 21600000);
        internalResult.close();

        // Second subpath: two open curves with the same radii hR and vR, one starting at (y3975,
        // y6079) and one at (x17640, y6079), each scaled from fixed fractions of the width and
        // height.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, true);
        internalResult.moveTo(y3975, y6079);
        internalResult.quadTo(vR, hR, 10800000, 21600000);

        internalResult.moveTo(x17640, y6079);
        internalResult.quadTo(vR, hR, 10800000, 21600000);

        // Third subpath: an arc from (x7479, dy2) to (x12497, dy2) through the horizontal centre
        // at height adj2, the only part of the path that changes with the adjustment.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        internalResult.moveTo(x7479, dy2);
        internalResult.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2, adj2), new PathPoint2(x12497, dy2));

        // This addArc uses the same arguments as the one before the arc, unlike the opening call
        // whose last flag is false.
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        internalResult.moveTo(0, getContext().getSize().getHeight() / 2);
        internalResult.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 10800000, 21600000);
        internalResult.close();
        // The bounds come from the angle-based insets rather than from path points, so they do not
        // move when adj changes.
        internalResult.setBounds(new BoundingBox(l, t, r, b));

        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {
        // Seeds the default at the top of the range that buildPath clamps to.
        tokenList.addAdjustValue(adjName, 4653);
    }

}
