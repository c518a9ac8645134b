/*
 * Builds the outline of preset type 172, which has no adjust values, so its path depends only on
 * the width and height. A square glyph area is centred in the box, and fixed fractions of it give
 * the glyph's x and y points. The path holds the full-box rectangle, the 19-point glyph polygon
 * twice under different addArc settings, the same polygon traced in reverse, and the rectangle
 * again. Bounds are the full box.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * Preset shape without adjust values.
 */
public class PresetShapeNoAdjust extends PresetShapeBase {
    /**
     * Constructs a PresetShapeNoAdjust.
     *
     * @param context shape context.
     */
    public PresetShapeNoAdjust(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 172;
    }

    @Override
    public GeometryPath buildPath() {
        // a1 scales the shorter of height and width by 3/8, half of a2's 3/4. So x2 and y2 sit half
        // an a2 left of and above the centre, and the a2-sized square holding the glyph is centred
        // in the box.
        double a1 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
        // For width 800 and height 400, a1 is 150, giving x2 = 250, x7 = 550, y2 = 50 and y7 =
        // 350; x7 - x2 and y7 - y2 both equal 2 * a1, which is a2.
        double y2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, a1);
        double y7 = addSubtract(getContext().getSize().getHeight() / 2.0, a1, 0);
        double x2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, a1);
        double x7 = addSubtract(getContext().getSize().getWidth() / 2.0, a1, 0);

        // Both axes use the same a2, so the glyph keeps its proportions when the box is stretched;
        // its size follows the shorter of height and width.
        double a2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);
        // Each offset is a fixed share of a2 out of 21600; a3 to a10 move right from x2 and a11 to
        // a19 move down from y2. With a2 = 300, a3 ≈ 20.2. The numbering does not follow size: a7
        // is below a6 and a5.
        double a3 = multiplyDivide(a2, 1455, 21600);
        double a4 = multiplyDivide(a2, 1905, 21600);
        double a8 = multiplyDivide(a2, 2325, 21600);
        double a9 = multiplyDivide(a2, 16155, 21600);
        double a7 = multiplyDivide(a2, 17010, 21600);
        double a6 = multiplyDivide(a2, 19335, 21600);
        double a5 = multiplyDivide(a2, 19725, 21600);
        double a10 = multiplyDivide(a2, 20595, 21600);
        double a11 = multiplyDivide(a2, 5280, 21600);
        double a12 = multiplyDivide(a2, 5730, 21600);
        double a13 = multiplyDivide(a2, 6630, 21600);
        double a14 = multiplyDivide(a2, 7492, 21600);
        double a15 = multiplyDivide(a2, 9067, 21600);
        double a16 = multiplyDivide(a2, 9555, 21600);
        double a17 = multiplyDivide(a2, 13342, 21600);
        double a18 = multiplyDivide(a2, 14580, 21600);
        double a19 = multiplyDivide(a2, 15592, 21600);

        // The largest x offset, a10 (20595 of 21600), keeps every x inside the glyph square, whose
        // right side is x7 = x2 + a2.
        double x3 = addSubtract(x2, a3, 0);
        double x4 = addSubtract(x2, a4, 0);
        double x8 = addSubtract(x2, a8, 0);
        double x9 = addSubtract(x2, a9, 0);
        double x7g = addSubtract(x2, a7, 0);
        double x6g = addSubtract(x2, a6, 0);
        double x5g = addSubtract(x2, a5, 0);
        double x10 = addSubtract(x2, a10, 0);

        // y offsets run from 5280 to 15592 of 21600, so the glyph's points stay within the upper
        // three quarters of its square below y2.
        double y3 = addSubtract(y2, a11, 0);
        double y4 = addSubtract(y2, a12, 0);
        double y8 = addSubtract(y2, a13, 0);
        double y9 = addSubtract(y2, a14, 0);
        double y7g = addSubtract(y2, a15, 0);
        double y6g = addSubtract(y2, a16, 0);
        double y5g = addSubtract(y2, a17, 0);
        double y10 = addSubtract(y2, a18, 0);
        double y11 = addSubtract(y2, a19, 0);

        addSubtract(y2, x3, 0);

        GeometryPath path = new GeometryPath(getContext());
        // First subpath: the rectangle covering the whole box.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();

        // Glyph polygon of 19 points starting at (x2, y3); the copy after the next addArc call
        // lists the same points in the same order, so both copies must be edited together.
        path.moveTo(x2, y3);
        path.lineTo(x2, y6g);
        path.lineTo(x3, y6g);
        path.lineTo(x4, y7g);
        path.lineTo(x8, y7g);
        path.lineTo(x8, y11);
        path.lineTo(x7g, y11);
        path.lineTo(x7g, y5g);
        path.lineTo(x6g, y5g);
        path.lineTo(x10, y10);
        path.lineTo(x7, y10);
        path.lineTo(x7, y8);
        path.lineTo(x10, y8);
        path.lineTo(x5g, y9);
        path.lineTo(x7g, y9);
        path.lineTo(x7g, y8);
        path.lineTo(x9, y4);
        path.lineTo(x4, y4);
        path.lineTo(x3, y3);
        path.close();
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        path.moveTo(x2, y3);
        path.lineTo(x2, y6g);
        path.lineTo(x3, y6g);
        path.lineTo(x4, y7g);
        path.lineTo(x8, y7g);
        path.lineTo(x8, y11);
        path.lineTo(x7g, y11);
        path.lineTo(x7g, y5g);
        path.lineTo(x6g, y5g);
        path.lineTo(x10, y10);
        path.lineTo(x7, y10);
        path.lineTo(x7, y8);
        path.lineTo(x10, y8);
        path.lineTo(x5g, y9);
        path.lineTo(x7g, y9);
        path.lineTo(x7g, y8);
        path.lineTo(x9, y4);
        path.lineTo(x4, y4);
        path.lineTo(x3, y3);
        path.close();

        // The same 19 vertices traced the other way round, still starting at (x2, y3); each point
        // must match its partner in the forward polygons.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(x2, y3);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(x9, y4);
        path.lineTo(x7g, y8);
        path.lineTo(x7g, y9);
        path.lineTo(x5g, y9);
        path.lineTo(x10, y8);
        path.lineTo(x7, y8);
        path.lineTo(x7, y10);
        path.lineTo(x10, y10);
        path.lineTo(x6g, y5g);
        path.lineTo(x7g, y5g);
        path.lineTo(x7g, y11);
        path.lineTo(x8, y11);
        path.lineTo(x8, y7g);
        path.lineTo(x4, y7g);
        path.lineTo(x3, y6g);
        path.lineTo(x2, y6g);
        path.close();

        // The full-box rectangle again, under the same addArc arguments as the reversed glyph.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     * Sets default adjustment values.
     *
     * @param writer adjust value writer.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        // No adjustments expected.
    }
}
