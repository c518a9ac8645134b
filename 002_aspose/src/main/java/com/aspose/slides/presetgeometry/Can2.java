/*
 * Builds the outline of preset type 77 from one clamped adjust value and the width and height read
 * from the shape context. The adjust value is turned into fractions out of 100000 (g1 to g18) and
 * then into absolute x and y coordinates. The path holds the full-size frame, then eight closed
 * three-point subpaths, each running from a point on or near the box edge to two base points, then
 * one inner subpath. Last comes a text box centred in the shape. buildPath reads the adjust value
 * under ADJ_KEY, which setDefaultAdjustments fills with 25000 when nothing else is set.
 */
package com.aspose.slides.presetgeometry;

/**
 * Preset shape of eight triangles around an ellipse, with one adjust value.
 */
public class Can2 extends PresetShapeBase {
    /**
     * Key for the only adjust value; buildPath reads it and setDefaultAdjustments writes its
     * default under the same name.
     */
    private static final String ADJ_KEY = "adj";

    /**
     * Constructs a Can2 shape.
     *
     * @param context shape context.
     */
    public Can2(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        // Constant id, returned whatever the size or adjust value.
        return 77;
    }

    @Override
    public GeometryPath buildPath() {
        // adj is held to 12500..46875, so a = 50000 - adj stays in 3125..37500; with the default
        // 25000, a is 25000.
        double adj = clamp(12500, getAdjustValues().getValue(ADJ_KEY), 46875);
        double a = addSubtract(50000, 0, adj);
        // With a = 25000, g1 = 25000 * 30274 / 32768 ≈ 23097 and g2 ≈ 9567; g5 and g6 below are
        // 50000 minus these, about 26903 and 40433.
        double g1 = multiplyDivide(a, 30274, 32768);
        double g2 = multiplyDivide(a, 12540, 32768);
        double g3 = addSubtract(g1, 50000, 0);
        double g4 = addSubtract(g2, 50000, 0);
        double g5 = addSubtract(50000, 0, g1);
        double g6 = addSubtract(50000, 0, g2);
        // g7 ≈ 17677 for a = 25000, so g8 ≈ 67677 and g9 ≈ 32323 sit the same distance either side
        // of the 50000 midpoint; they become the text box corners.
        double g7 = multiplyDivide(a, 23170, 32768);
        double g8 = addSubtract(50000, g7, 0);
        double g9 = addSubtract(50000, 0, g7);
        // g10 to g14 are near-edge fractions (about 20177, 30325, 23839, 33987 and 42825 for the
        // default), and g15 to g18 are 100000 minus g10, g12, g13 and g14, so each triangle has a
        // mirrored partner at the same distance from the far edge.
        double g10 = multiplyDivide(g5, 3, 4);
        double g11 = multiplyDivide(g6, 3, 4);
        double g12 = addSubtract(g10, 3662, 0);
        double g13 = addSubtract(g11, 3662, 0);
        double g14 = addSubtract(g11, 12500, 0);
        double g15 = addSubtract(100000, 0, g10);
        double g16 = addSubtract(100000, 0, g12);
        double g17 = addSubtract(100000, 0, g13);
        double g18 = addSubtract(100000, 0, g14);

        // These four points are fixed shares of the size out of 21600 and ignore adj; on a width
        // of 21600, l1 is 18436 and l2a is 3163. They start the four diagonal triangles.
        double l1 = multiplyDivide(getContext().getSize().getWidth(), 18436, 21600);
        double t1 = multiplyDivide(getContext().getSize().getHeight(), 3163, 21600);
        double l2a = multiplyDivide(getContext().getSize().getWidth(), 3163, 21600);
        double t2a = multiplyDivide(getContext().getSize().getHeight(), 18436, 21600);

        // Each fraction out of 100000 becomes an absolute coordinate; on a width of 1000, g8 ≈
        // 67677 gives x2 ≈ 676.8.
        double x2 = multiplyDivide(getContext().getSize().getWidth(), g8, 100000);
        double x3 = multiplyDivide(getContext().getSize().getWidth(), g9, 100000);
        double x4 = multiplyDivide(getContext().getSize().getWidth(), g10, 100000);
        double x5 = multiplyDivide(getContext().getSize().getWidth(), g12, 100000);
        double x6 = multiplyDivide(getContext().getSize().getWidth(), g13, 100000);
        double x7 = multiplyDivide(getContext().getSize().getWidth(), g14, 100000);
        double x8 = multiplyDivide(getContext().getSize().getWidth(), g15, 100000);
        double x9 = multiplyDivide(getContext().getSize().getWidth(), g16, 100000);
        double x10 = multiplyDivide(getContext().getSize().getWidth(), g17, 100000);
        double x11 = multiplyDivide(getContext().getSize().getWidth(), g18, 100000);
        // x12 is adj as a share of the width (25000 on 1000 gives 250) and starts the inner
        // subpath; x13 and y13 use a and are passed to its curve call.
        double x12 = multiplyDivide(getContext().getSize().getWidth(), adj, 100000);
        double x13 = multiplyDivide(getContext().getSize().getWidth(), a, 100000);
        double y13 = multiplyDivide(getContext().getSize().getHeight(), a, 100000);

        double y2 = multiplyDivide(getContext().getSize().getHeight(), g8, 100000);
        double y3 = multiplyDivide(getContext().getSize().getHeight(), g9, 100000);
        double y4 = multiplyDivide(getContext().getSize().getHeight(), g10, 100000);
        double y5 = multiplyDivide(getContext().getSize().getHeight(), g12, 100000);
        double y6 = multiplyDivide(getContext().getSize().getHeight(), g13, 100000);
        double y7 = multiplyDivide(getContext().getSize().getHeight(), g14, 100000);
        double y8 = multiplyDivide(getContext().getSize().getHeight(), g15, 100000);
        double y9 = multiplyDivide(getContext().getSize().getHeight(), g16, 100000);
        double y10 = multiplyDivide(getContext().getSize().getHeight(), g17, 100000);
        double y11 = multiplyDivide(getContext().getSize().getHeight(), g18, 100000);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Right triangle: its tip is at the middle of the right edge and its base stands at x8
        // between y11 and y7. The left triangle at the same height mirrors it from x4.
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        path.lineTo(x8, y11);
        path.lineTo(x8, y7);
        path.close();

        path.moveTo(l1, t1);
        path.lineTo(x9, y6);
        path.lineTo(x10, y5);
        path.close();

        // Top triangle with its tip at the top centre and its base along y4; the bottom triangle
        // further down mirrors it along y8.
        path.moveTo(getContext().getSize().getWidth() / 2.0, 0);
        path.lineTo(x11, y4);
        path.lineTo(x7, y4);
        path.close();

        path.moveTo(l2a, t1);
        path.lineTo(x6, y5);
        path.lineTo(x5, y6);
        path.close();

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.lineTo(x4, y7);
        path.lineTo(x4, y11);
        path.close();

        path.moveTo(l2a, t2a);
        path.lineTo(x5, y10);
        path.lineTo(x6, y9);
        path.close();

        path.moveTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
        path.lineTo(x7, y8);
        path.lineTo(x11, y8);
        path.close();

        path.moveTo(l1, t2a);
        path.lineTo(x10, y9);
        path.lineTo(x9, y10);
        path.close();

        path.moveTo(x12, getContext().getSize().getHeight() / 2.0);
        path.quadTo(y13, x13, 10800000, 21600000);
        path.close();

        // Text box from (x3, y3) to (x2, y2); with the default adj it covers about 32.3% to 67.7%
        // of each side.
        path.setBounds(new BoundingBox(x3, y3, x2, y2));
        return path;
    }

    /**
     * Sets default adjustment values.
     *
     * @param writer adjust value writer.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        // 25000 lies inside the 12500..46875 clamp, so the default passes through buildPath
        // unchanged.
        writer.addAdjustValue(ADJ_KEY, 25000);
    }
}
