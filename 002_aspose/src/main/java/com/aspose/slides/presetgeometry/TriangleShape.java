package com.aspose.slides.presetgeometry;

public class TriangleShape extends ShapeGeometry {
    private static final String ADJUSTMENT_KEY = "adj";

    @Override
    public int getSideCount() {
        return 3;
    }

    @Override
    public TextWarpShape copy() {
        TriangleShape clone = new TriangleShape();
        clone.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, this.getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
        return clone;
    }

    @Override
    public PathGeometry buildShape() {
        double adj = clamp(0, this.getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 100000);
        // Scales the adjustment from units of 1/100000 of the height to absolute units. For
        // example, adj 50000 with a height of 200 gives 100.
        adj = multiplyDivide(adj, this.getAdjustments().getBounds().getHeight(), 100000);
        PathGeometry outPath = new PathGeometry(this.getAdjustments().getBounds().getWidth(),
                this.getAdjustments().getBounds().getHeight(), 0, false, true);
        // Two open figures are built: the two sides from y = adj up to the apex at half the width,
        // then the base line along the bottom.
        outPath.startFigure();
        outPath.moveTo(0, adj);
        outPath.lineTo(this.getAdjustments().getBounds().getWidth() / 2, 0);
        outPath.lineTo(this.getAdjustments().getBounds().getWidth(), adj);
        outPath.startFigure();
        outPath.moveTo(0, this.getAdjustments().getBounds().getHeight());
        outPath.lineTo(this.getAdjustments().getBounds().getWidth(), this.getAdjustments().getBounds().getHeight());
        return outPath;
    }

    @Override
    protected void configure(PresetGeometry2.AdjustmentValues adjustmentValues) {
        // The default of 50000 puts the lower ends of the sides at half the height.
        adjustmentValues.addAdjustValue(ADJUSTMENT_KEY, 50000);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
