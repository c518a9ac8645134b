/*
 * Builds two open figures from two adjust values. m1 sets the start angle and sweep of both
 * figures, while m2 shrinks the second figure's radii below half the width and height. The first
 * figure matches OneAdjustPresetGeometry except that it uses the clamped m1 throughout. deepCopy,
 * which cloneT returns, copies both values to a new instance.
 */
package com.aspose.slides.presetgeometry;

public class TwoAdjustOutlineGeometry extends ShapeGeometry {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";

    @Override
    public int getPrst() {
        return 15;
    }

    @Override
    public TextWarpShape deepCopy() {
        TwoAdjustOutlineGeometry geometry = new TwoAdjustOutlineGeometry();

        geometry.getAdjustValues().setAdjustValue(ADJ1_KEY, getAdjustValues().getAdjustValue(ADJ1_KEY));
        geometry.getAdjustValues().setAdjustValue(ADJ2_KEY, getAdjustValues().getAdjustValue(ADJ2_KEY));

        return geometry;
    }

    @Override
    public PathGeometry getPathProps() {
        double m1 = clamp(0, getAdjustValues().getAdjustValue(ADJ1_KEY), 21599999);
        double n1 = addSubtract(m1, 0, 10800000);
        double n2 = addSubtract(10800000, 0, m1);
        // For m1 = 5400000, n1 is negative and n2 = 5400000 is positive, so n3 = 5400000 and the
        // sweep n4 passed to both quadTo calls is 10800000.
        double n3 = conditional(n1, addSubtract(21600000, 0, m1), conditional(n2, n2, 10799999));
        double n4 = multiplyDivide(n3, 2, 1);
        double n5 = scaleAngle(getContext().getSize().getWidth() / 2.0, m1);
        double n6 = scaleCosAngle(getContext().getSize().getHeight() / 2.0, m1);
        double n7 = scaleCos(getContext().getSize().getWidth() / 2.0, n6, n5);
        double n8 = scaleSin(getContext().getSize().getHeight() / 2.0, n6, n5);
        double n9 = addSubtract(getContext().getSize().getWidth() / 2.0, n7, 0);
        double n10 = addSubtract(getContext().getSize().getHeight() / 2.0, n8, 0);
        // The 99000 bound keeps the factor n12 at most 0.99, so the inner radii stay below the
        // outer ones. At the default 50000 on a 200 by 100 box, n13 = 50 and n14 = 25.
        double m2 = clamp(0, getAdjustValues().getAdjustValue(ADJ2_KEY), 99000);
        double n12 = multiplyDivide(m2, 1, 100000);
        double n13 = multiplyDivide(getContext().getSize().getWidth() / 2.0, n12, 1);
        double n14 = multiplyDivide(getContext().getSize().getHeight() / 2.0, n12, 1);
        double n15 = scaleAngle(n13, m1);
        double n16 = scaleCosAngle(n14, m1);
        double n17 = scaleCos(n13, n16, n15);
        double n18 = scaleSin(n14, n16, n15);
        double n19 = addSubtract(getContext().getSize().getWidth() / 2.0, n17, 0);
        double n20 = addSubtract(getContext().getSize().getHeight() / 2.0, n18, 0);
        PathGeometry path = new PathGeometry(
                getContext().getSize().getWidth(),
                getContext().getSize().getHeight(),
                0,
                false,
                true);

        path.beginFigure();
        path.moveTo(n9, n10);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, m1, n4);

        path.beginFigure();
        path.moveTo(n19, n20);
        // Like the first figure, the second passes the vertical radius before the horizontal one.
        path.quadTo(n14, n13, m1, n4);

        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustValues) {
        adjustValues.addAdjustValue(ADJ1_KEY, 10800000.0);
        adjustValues.addAdjustValue(ADJ2_KEY, 50000.0);
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
