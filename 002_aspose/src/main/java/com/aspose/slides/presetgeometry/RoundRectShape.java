/*
 * Produces two open horizontal line figures for preset 1, one along the top edge and one along the
 * bottom. Their x ends come from one adj value, which is clamped to 30000..70000 and defaults to
 * 50000. The ratio is turned into a share of the width, and conditional, driven by h2adj, chooses
 * every endpoint.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents the round rectangle shape.
 */
public class RoundRectShape extends ShapeGeometry {
    private static final String ADJ_NAME = "adj";

    @Override
    public int getPrst() {
        return 1;
    }

    @Override
    public TextWarpShape deepCopy() {
        RoundRectShape newObject = new RoundRectShape();
        // Only the adj value is carried over to the new instance.
        newObject.getAdjustValues().setAdjustValue(ADJ_NAME, getAdjustValues().getAdjustValue(ADJ_NAME));
        return newObject;
    }

    @Override
    public PathGeometry getPathProps() {
        final int maxAdjRatio = 100000;
        final int minAdjRatio = 30000;
        final int maxAdjRatio2 = 70000;
        // The stored value is clamped to 30000..70000, so the default 50000 passes unchanged and
        // 90000 becomes 70000. Dividing by 100000, the value 50000 on a 200-wide shape gives an
        // adj of 100.
        double adjRatio = clamp(minAdjRatio, getAdjustValues().getAdjustValue(ADJ_NAME), maxAdjRatio2);
        double adj = multiplyDivide(adjRatio, getContext().getSize().getWidth(), maxAdjRatio);

        double h2adj = addSubtract(adj, 0, getContext().getSize().getWidth() / 2.0);
        double vhAdj = addSubtract(adj, 0, 0);
        double w2hAdj = addSubtract(getContext().getSize().getWidth(), 0, adj);
        double dr = multiplyDivide(vhAdj, 2, 1);
        double qdr = multiplyDivide(w2hAdj, 2, 1);
        // The same selector h2adj picks swAdj2 and each endpoint below. The start pair and the
        // next pair take their two choices in swapped order.
        double swAdj2 = conditional(h2adj, qdr, dr);

        double yVect = addSubtract(0, swAdj2, 0);
        double xVect = addSubtract(getContext().getSize().getWidth(), 0, swAdj2);
        double startYVect = conditional(h2adj, 0, xVect);
        double startXVect = conditional(h2adj, yVect, getContext().getSize().getWidth());
        double nextYVect = conditional(h2adj, xVect, 0);
        double nextXVect = conditional(h2adj, getContext().getSize().getWidth(), yVect);

        PathGeometry result = new PathGeometry(getContext().getSize().getWidth(),
                getContext().getSize().getHeight(), 0, false, true);
        // Each beginFigure starts its own figure, and no close call follows, so the top and bottom
        // lines stay separate and open.
        result.beginFigure();
        result.moveTo(startYVect, 0);
        result.lineTo(startXVect, 0);
        result.beginFigure();
        result.moveTo(nextYVect, getContext().getSize().getHeight());
        result.lineTo(nextXVect, getContext().getSize().getHeight());
        return result;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_NAME, 50000);
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
