/*
 * Maps small integer direction codes to unit integer offsets, and builds FloatPoint values from a
 * shape frame's X and Y, from a PointF, or from a ShapeContext's width and height. The methods are
 * static, keep no state and do not call one another, so they can be used in any order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;

class ChartGeometryHelper {

    // Unit offset towards one of the four sides; anything else gives no offset.
    public static Point getDirectionOffset(int direction) {
        // Codes 0 and 3 move along the first coordinate by -1 and +1; codes 1 and 2 move along the
        // second coordinate by +1 and -1.
        switch (direction) {
            case 0:
                return new Point(-1, 0);
            case 1:
                return new Point(0, 1);
            case 2:
                return new Point(0, -1);
            case 3:
                return new Point(1, 0);
            default:
                return new Point(0, 0);
        }
    }

    // Unit offset towards one of the eight neighbours; anything else gives no offset.
    public static Point getNeighborOffset(int direction) {
        // Codes 0 to 3 are the four diagonals; codes 4 to 7 give the same offsets as
        // getDirectionOffset codes 0 to 3, in the same order (4 gives (-1, 0), 7 gives (1, 0)).
        switch (direction) {
            case 0:
                return new Point(-1, -1);
            case 1:
                return new Point(-1, 1);
            case 2:
                return new Point(1, -1);
            case 3:
                return new Point(1, 1);
            case 4:
                return new Point(-1, 0);
            case 5:
                return new Point(0, 1);
            case 6:
                return new Point(0, -1);
            case 7:
                return new Point(1, 0);
            default:
                return new Point(0, 0);
        }
    }

    /**
     * Takes the X and Y of the shape's frame, so the result depends only on that frame's position.
     */
    public static FloatPoint getShapeOrigin(IShape parentShape) {
        final IShapeFrame sF = parentShape.getFrame();
        return new FloatPoint(sF.getX(), sF.getY());
    }

    public static FloatPoint getPointFromDoubles(PointF p) {
        return new FloatPoint(p.getX(), p.getY());
    }

    /**
     * Packs the width and height into a point, so the result is a size rather than a position.
     */
    public static FloatPoint getPointFromExtends(ShapeContext sc) {
        return new FloatPoint(sc.getWidth(), sc.getHeight());
    }

}
