/*
 * Builds the outline for preset shape type 16 from one "adj" value, which buildPath clamps between
 * 0 and 50000. From it, buildPath derives the guide x values c1 and d1 and the guide y values e1
 * and f1. It then joins the four side midpoints and four guide points, alternating, into a closed
 * eight-vertex polygon. Every coordinate comes from the size in getContext(), so that size must be
 * final before buildPath runs.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents preset shape 16.
 *
 */
public class PresetShape16 extends PresetShapeBase {
    /**
     * Key under which setDefaultAdjustments registers the default and buildPath reads the value
     * back; the two uses must match.
     */
    private static final String ADJ_KEY = "adj";

    public PresetShape16(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 16;
    }

    @Override
    public GeometryPath buildPath() {
        // Get adjustment values.
        final double adj = clamp(0d,
                getAdjustValues().getValue(ADJ_KEY),
                50000d);

        // Guides definition.
        final double x1 = multiplyDivide(getContext().getSize().getWidth() / 2d, adj, 50000d);
        final double y1 = multiplyDivide(getContext().getSize().getHeight() / 2d, adj, 50000d);
        // The same angle constant goes to scaleAngle and scaleAngleSin, so a1 and b1 differ only
        // through their inputs x1 and y1.
        final double a1 = scaleAngle(x1, 2700000d);
        final double b1 = scaleAngleSin(y1, 2700000d);
        final double c1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a1);
        final double d1 = addSubtract(getContext().getSize().getWidth() / 2d, a1, 0d);
        final double e1 = addSubtract(getContext().getSize().getHeight() / 2d, 0d, b1);
        final double f1 = addSubtract(getContext().getSize().getHeight() / 2d, b1, 0d);
        addSubtract(getContext().getSize().getHeight() / 2d, 0d, y1);

        // Build path.
        GeometryPath path = new GeometryPath(getContext());
        // The arc call is recorded before moveTo, so it comes first in the path, ahead of the
        // polygon.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // For a 200 by 100 size, the side midpoints visited are (0, 50), (100, 0), (200, 50) and
        // (100, 100), and each pair of them is separated by one guide point.
        path.moveTo(0d, getContext().getSize().getHeight() / 2d);
        path.lineTo(c1, e1);
        path.lineTo(getContext().getSize().getWidth() / 2d, 0d);
        path.lineTo(d1, e1);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2d);
        path.lineTo(d1, f1);
        path.lineTo(getContext().getSize().getWidth() / 2d, getContext().getSize().getHeight());
        path.lineTo(c1, f1);
        // Closing joins (c1, f1) back to the start; the text box then spans the four guide points
        // from (c1, e1) to (d1, f1).
        path.close();

        // Text bounds.
        path.setBounds(new BoundingBox(c1, e1, d1, f1));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // 12500 is registered under the key buildPath reads and lies within the 0..50000 bounds
        // passed to clamp.
        adjustValues.addAdjustValue(ADJ_KEY, 12500d);
    }
}
