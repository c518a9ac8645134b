/*
 * Converts between a SourceRectangle, whose four edges are percentage insets from the matching
 * side, and a RectangleF2 that holds a fractional position in corner1 and a fractional size in
 * corner2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.SourceRectangle;

/**
 * Converts a {@link SourceRectangle} to a {@link RectangleF2} and back.
 */
class MatrixConverter {
    public static RectangleF2 toMatrix(SourceRectangle rectangle) {
        if (rectangle != null) {
            FloatPoint position = new FloatPoint(rectangle.getLeft() / 100, rectangle.getTop() / 100);
            // Size is the far corner minus the position: left 10 and right 20 give x 0.1 and width
            // 1 - 0.2 - 0.1 = 0.7.
            FloatPoint size = FloatPoint.subtract(
                    new FloatPoint(1 - rectangle.getRight() / 100, 1 - rectangle.getBottom() / 100),
                    position).copy();
            return new RectangleF2(position.copy(), size.copy());
        }
        return new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy());
    }

    public static void applyFromSupplier(RectangleF2 matrix, Func<SourceRectangle> rectangleSupplier) {
        final SourceRectangle rectangle = rectangleSupplier.invoke();
        // The rectangle is written only when the matrix differs from the (0,0)-(1,1) identity, but
        // the supplier is invoked either way.
        if (EffectContainer.hasRotation(matrix.copy())) {
            writeToFormat(matrix.copy(), rectangle);
        }
    }

    public static void writeToFormat(RectangleF2 matrix, SourceRectangle rectangle) {
        rectangle.setLeft(matrix.corner1.x * 100);
        rectangle.setTop(matrix.corner1.y * 100);
        final FloatPoint transformedPosition = matrix.getCombined().copy();
        rectangle.setRight((1 - transformedPosition.x) * 100);
        rectangle.setBottom((1 - transformedPosition.y) * 100);
    }
}
