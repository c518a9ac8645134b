/*
 * Builds a path of two figures from one adjust value, "adj", whose default comes from
 * initAdjustValues and which deepCopy carries over to the copy. getPathProps scales the adjust
 * value by the shape height to get the vertical offsets, and takes the horizontal control
 * positions from thirds of the width. The first figure is a cubic from the top-left corner to the
 * right edge at y7. The second is a cubic from the left edge to the right edge at y6, and its two
 * control points sit at y4, which lies below the height.
 */
package com.aspose.slides.presetgeometry;

public class BlockArcPreset extends ShapeGeometry {
    @Override
    public int getPrst() {
        return 18;
    }

    @Override
    public TextWarpShape deepCopy() {
        BlockArcPreset instance = new BlockArcPreset();
        // Only the "adj" adjust value is copied onto the fresh instance.
        instance.getAdjustValues().setAdjustValue(ADJ, getAdjustValues().getAdjustValue(ADJ));
        return instance;
    }

    @Override
    public PathGeometry getPathProps() {

        // With the default 45977 and a height of 1000 (multiplyDivide read as a*b/c and
        // addSubtract as a+b-c): y7 = 459.77, y5 = 344.83, y3 = 574.71, b2 = 172.41, b4 = 57.47,
        // y6 = 827.59 and y4 = 1057.47.
        double x_adj = clamp(0.0, getAdjustValues().getAdjustValue(ADJ), 56338.0);

        double y7 = multiplyDivide(x_adj, getContext().getSize().getHeight(), 100000.0);
        double y5 = multiplyDivide(y7, 3.0, 4.0);
        double y3 = multiplyDivide(y7, 5.0, 4.0);
        double b2 = multiplyDivide(y7, 3.0, 8.0);
        double b4 = multiplyDivide(y7, 1.0, 8.0);
        double y6 = addSubtract(getContext().getSize().getHeight(), 0.0, b2);
        double y4 = addSubtract(b4, getContext().getSize().getHeight(), 0.0);

        // Each addSubtract(0, v, 0) yields v itself, so the underscored values equal their
        // sources.
        double _y7 = addSubtract(0.0, y7, 0.0);
        double _y5 = addSubtract(0.0, y5, 0.0);
        double _y3 = addSubtract(0.0, y3, 0.0);
        addSubtract(0.0, b2, 0.0);
        addSubtract(0.0, b4, 0.0);
        double _y6 = addSubtract(0.0, y6, 0.0);
        double _y4 = addSubtract(0.0, y4, 0.0);
        // b1 and b3 place the two control points at one third and two thirds of the width.
        double b1 = addSubtract(0.0, getContext().getSize().getWidth() / 3.0, 0.0);
        double b3 = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 3.0);

        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(),
                getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0, 0.0);
        path.cubicTo(
                new PathPoint2(b1, _y5),
                new PathPoint2(b3, _y3),
                new PathPoint2(getContext().getSize().getWidth(), _y7));

        path.beginFigure();
        path.moveTo(0.0, _y6);
        path.cubicTo(new PathPoint2(b1, _y4),
                new PathPoint2(b3, _y4),
                new PathPoint2(getContext().getSize().getWidth(), _y6));

        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjValues) {
        // Default used when no "adj" value has been set.
        adjValues.addAdjustValue(ADJ, 45977.0);
    }

    private static final String ADJ = "adj";

    @Override
    public java.lang.Object cloneT() {
        return deepCopy();
    }
}
