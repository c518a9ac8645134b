/*
 * Converts lengths between four unit codes, 0 to 3, using fixed multiplication or division
 * factors, and applies that conversion to margins, sizes, rectangles and points. convertLength
 * holds the factor table, and convertInt rounds its result through MathHelper.round. The composite
 * methods convert each component separately, so every component is rounded independently. A code
 * outside 0 to 3 in either argument throws UnsupportedOperation.
 */
package com.aspose.slides.ms.core.System.Drawing.units;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.convert.drawing.printing.Margins;

public final class UnitConverter {
    private UnitConverter() {
    }

    // Converts a value between the units identified by the codes 0 to 3.
    public static double convertLength(double value, int from, int to) {
        // Each from/to pair uses one factor and the reverse pair uses its inverse, e.g.
        // convertLength(2, 0, 2) is 2 × 25.4 = 50.8 and convertLength(50.8, 2, 0) gives 2 again.
        // Equal codes return the value unchanged.
        switch (from) {
            case 0:
                switch (to) {
                    case 0:
                        return value;
                    case 1:
                        return value * 10.0d;
                    case 2:
                        return value * 25.4d;
                    case 3:
                        return value * 2.54d;
                }
                // Reached only when to is outside 0 to 3, so control falls through to the
                // exception below.
                break;
            case 1:
                switch (to) {
                    case 0:
                        return value / 10.0d;
                    case 1:
                        return value;
                    case 2:
                        return value * 2.54d;
                    case 3:
                        return value * 0.254d;
                }
                break;
            case 2:
                switch (to) {
                    case 0:
                        return value / 25.4d;
                    case 1:
                        return value / 2.54d;
                    case 2:
                        return value;
                    case 3:
                        return value / 10.0d;
                }
                break;
            case 3:
                switch (to) {
                    case 0:
                        return value / 2.54d;
                    case 1:
                        return value / 0.254d;
                    case 2:
                        return value * 10.0d;
                    case 3:
                        return value;
                }
                break;
        }
        throw new UnsupportedOperation();
    }

    public static int convertInt(int value, int from, int to) {
        // Rounds to a whole unit, so small values can vanish: convertInt(10, 2, 0) is 10 / 25.4 ≈
        // 0.39, which gives 0.
        return (int) MathHelper.round(convertLength(value, from, to));
    }

    public static Margins convertMargins(Margins margins, int from, int to) {
        // Each edge is converted and rounded on its own, so margins passed to another unit and
        // back can differ from the input.
        return new Margins(
                convertInt(margins.getLeft(), from, to),
                convertInt(margins.getRight(), from, to),
                convertInt(margins.getTop(), from, to),
                convertInt(margins.getBottom(), from, to)
        );
    }

    public static IntSize convertSize(IntSize size, int from, int to) {
        return new IntSize(
                convertInt(size.getWidth(), from, to),
                convertInt(size.getHeight(), from, to)
        );
    }

    public static RectI convertRect(RectI rect, int from, int to) {
        return new RectI(
                convertInt(rect.getX(), from, to),
                convertInt(rect.getY(), from, to),
                convertInt(rect.getWidth(), from, to),
                convertInt(rect.getHeight(), from, to)
        );
    }

    public static Point convertPoint(Point point, int from, int to) {
        return new Point(
                convertInt(point.getX(), from, to),
                convertInt(point.getY(), from, to)
        );
    }
}
