/*
 * Builds a closed arc outline for preset type 40 from two adjust values, adj1 and adj2, which
 * default to 0 and 16200000. buildPath clamps both values and derives the path's start point from
 * adj1 through the width and height halves. It then passes adj1 and a sweep derived from adj2 and
 * adj1 to quadTo and draws a line back to the centre. The bounding box comes from a separate
 * fixed-angle inset around the centre and does not depend on either adjust value.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents a block arc shape.
 */
public class BlockArcShape extends PresetShapeBase {
    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";

    public BlockArcShape(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 40;
    }

    /**
     Builds the geometry path of the shape.
     */
    @Override
    public GeometryPath buildPath() {
        // Both values are clamped to 0..21599999 before any angle helper sees them. With the
        // defaults, adj1 stays 0 and adj2 stays 16200000.
        double adj1Value = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 21599999);
        double adj2Value = clamp(0, getAdjustValues().getValue(ADJ2_NAME), 21599999);

        double adj3Value = addSubtract(adj2Value, 0, adj1Value);
        // conditional chooses between adj3Value and adj3Value shifted by 21600000, and the chosen
        // value becomes the second angle argument of quadTo.
        double adj3ValueAdj = conditional(adj3Value, adj3Value, addSubtract(adj3Value, 21600000, 0));

        double ia1 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, adj1Value);
        double iwa1 = scaleAngle(getContext().getSize().getHeight() / 2.0, adj1Value);
        double sx1 = cosAtan2(getContext().getSize().getWidth() / 2.0, iwa1, ia1);
        double sy1 = sinAtan2(getContext().getSize().getHeight() / 2.0, iwa1, ia1);
        double p1 = addSubtract(getContext().getSize().getWidth() / 2.0, sx1, 0);
        double p2 = addSubtract(getContext().getSize().getHeight() / 2.0, sy1, 0);

        double ia2 = scaleAngleSin(getContext().getSize().getWidth() / 2.0, adj2Value);
        double iwa2 = scaleAngle(getContext().getSize().getHeight() / 2.0, adj2Value);
        double sx2 = cosAtan2(getContext().getSize().getWidth() / 2.0, iwa2, ia2);
        double sy2 = sinAtan2(getContext().getSize().getHeight() / 2.0, iwa2, ia2);
        double p3 = addSubtract(getContext().getSize().getWidth() / 2.0, sx2, 0);
        double p4 = addSubtract(getContext().getSize().getHeight() / 2.0, sy2, 0);

        // p5/p6 and p7/p8 put the offset in the second or third addSubtract argument around the
        // centre x and y. Both offsets come from the constant 2700000, so the bounds depend only
        // on the size.
        double p5Adj = scaleAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double p5Adj2 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2700000);
        double p5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, p5Adj);
        double p6 = addSubtract(getContext().getSize().getWidth() / 2.0, p5Adj, 0);
        double p7 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, p5Adj2);
        double p8 = addSubtract(getContext().getSize().getHeight() / 2.0, p5Adj2, 0);

        GeometryPath arcPath = new GeometryPath(getContext());
        arcPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        arcPath.moveTo(p1, p2);
        arcPath.quadTo(getContext().getSize().getHeight() / 2.0,
                getContext().getSize().getWidth() / 2.0, adj1Value, adj3ValueAdj);
        arcPath.lineTo(getContext().getSize().getWidth() / 2.0,
                getContext().getSize().getHeight() / 2.0);
        arcPath.close();
        arcPath.setBounds(new BoundingBox(p5, p7, p6, p8));
        return arcPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        // These strings match ADJ1_NAME and ADJ2_NAME, which buildPath reads, so the literals and
        // the constants must stay in step.
        values.addAdjustValue("adj1", 0);
        values.addAdjustValue("adj2", 16200000);
    }
}
