/*
 * Preset shape with one adjustment, "adj", which defaults to 50000. Its path is two lines rising
 * from both sides to a peak at the top middle, plus a separate line along the bottom.
 */
package com.aspose.slides.presetgeometry;

public class TriangleShape extends ShapeGeometry {
    private static final String ADJUSTMENT_KEY = "adj";

    @Override
    public int getPrst() {
        return 3;
    }

    @Override
    public TextWarpShape deepCopy() {
        TriangleShape clone = new TriangleShape();
        // Only the adj value is carried over to the copy.
        clone.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, this.getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
        return clone;
    }

    @Override
    public PathGeometry getPathProps() {
        // adj is limited to 0..100000 and scaled to the shape height, so 50000 on a height of 200
        // puts both side ends at y = 100, and 0 puts them at the top.
        double adj = clamp(0, this.getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 100000);
        adj = multiplyDivide(adj, getContext().getSize().getHeight(), 100000);
        PathGeometry outPath = new PathGeometry(getContext().getSize().getWidth(),
                getContext().getSize().getHeight(), 0, false, true);
        outPath.beginFigure();
        outPath.moveTo(0, adj);
        outPath.lineTo(getContext().getSize().getWidth() / 2, 0);
        outPath.lineTo(getContext().getSize().getWidth(), adj);
        // A second figure draws the bottom edge so that it is not joined to the peak lines.
        outPath.beginFigure();
        outPath.moveTo(0, getContext().getSize().getHeight());
        outPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return outPath;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJUSTMENT_KEY, 50000);
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
