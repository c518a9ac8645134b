/*
 * Turns point arrays with a type code per point into a SubPath added to the first directive.
 * Points are grouped into runs of equal type. At each change of type, the run so far is written as
 * lines or Bezier curves. The next run starts from the last point of the previous one, so segments
 * join. A closed figure also marks the path closed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.drawing.Point2;

class PathWriter {
    private PathWriter() {
    }

    /**
     * anchorsArr and typesArr are read in step and must be the same length, and clusters needs at
     * least one element.
     */
    static void writePath(Directive[] clusters, Point2[] anchorsArr, int[] typesArr, boolean isClosed) {
        SubPath path = new SubPath();
        clusters[0].addFigure(path);

        if (isClosed) {
            path.setClosed(isClosed);
            Point2[] tmpAnchors = (Point2[]) ArrayBase.unwrap(ArrayBase.createArray(TypeConverter.typeOf(Point2.class),
                    typesArr.length + 1));
            int[] tmpTypes = new int[typesArr.length + 1];
            ArrayBase.wrap(anchorsArr).copyTo(ArrayBase.wrap(tmpAnchors), 0);
            anchorsArr[0].copyTo(tmpAnchors[typesArr.length]);
            ArrayBase.wrap(typesArr).copyTo(ArrayBase.wrap(tmpTypes), 0);
            tmpTypes[typesArr.length] = typesArr[typesArr.length - 1];
            // Only the low three bits of the last type are kept, and this changes the caller's
            // array.
            typesArr[typesArr.length - 1] &= 0x7;
        }

        List<Point2> points = null;
        int prevType = 0;
        for (int i = 0; i < anchorsArr.length; i++) {

            int type = typesArr[i];

            // A type of 0 starts a new run and discards any run not yet written.
            if (type == 0) {
                points = new List<Point2>();
            }

            // For types 0,1,1,3,3,3, lines are written through points 0 to 2. At point 3 a new run
            // starts with point 2, and Beziers through points 2 to 5 are written at the end.
            if (prevType != 0 && prevType != type) {
                // Write segment
                writeSegment(path, points, prevType);

                points = new List<Point2>();
                if (i > 0) {
                    points.addItem(anchorsArr[i - 1].copy());
                }
            }

            if (points != null) {
                points.addItem(anchorsArr[i].copy());
            }

            prevType = type;

            if (i == anchorsArr.length - 1 && points != null) {
                // Write segment
                writeSegment(path, points, prevType);
            }
        }
    }

    private static void writeSegment(SubPath path, List<Point2> points, int prevType) {
        // Only the low three bits select the kind: 1 adds lines, 3 adds Beziers, and 0, 2 or any
        // other value adds nothing.
        switch (prevType & 0x7) {
            case 0:
                break;
            case 1:
                path.addLines(toPointArray(points));
                break;
            case 2:
                break;
            case 3:
                path.addBeziers(toPointArray(points));
                break;
            default:
                break;
        }
    }

    private static Point2[] toPointArray(List<Point2> points) {
        Point2[] pointArray = new Point2[points.size()];
        for (int i = 0; i < pointArray.length; i++)
            pointArray[i] = points.get_Item(i);
        return pointArray;
    }

}
