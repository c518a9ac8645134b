/*
 * Turns an elliptical arc between two points into cubic Bézier curves written to a PathSink.
 * emitArcSegments asks computeArcPoints for control points. That method maps the half-chord into a
 * frame where the ellipse is a unit circle and picks the centre from the arc flags. It then uses
 * computeArcAngles for the piece count and step rotation, and computeKappa for the handle length.
 * Points come back in threes, with a count in a one-element array where -1 and 0 mark degenerate
 * arcs. updateHandles and scaleRectangle are separate rectangle helpers.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.paths.CurveSegment;
import com.aspose.slides.drawing.paths.LineSegment;
import com.aspose.slides.drawing.paths.PathSink;
import com.aspose.slides.drawing.geometry.PathBuilder;

class ArcGeometry {
    private static final float EPSILON = 1.0E-6f;

    /**
     * Both vectors are expected to be unit length, so their dot and cross products are the cosine
     * and sine of the turn between them. count keeps each piece within a quarter turn: 1 for a
     * small arc within 90 degrees, 4 for a large arc whose ends are that close, else 2 or 3.
     * Example: (1,0) to (0,-1) with both flags set gives dot 0 and count 4, and atan2's -pi/2 is
     * lifted to 3pi/2, so each step is 3pi/8.
     */
    private static void computeArcAngles(Point2 vector1, Point2 vector2, boolean largeArcFlag, boolean sweepFlag, float[] cosine, float[] sine, int[] count) {
        cosine[0] = vector1.getX() * vector2.getX() + vector1.getY() * vector2.getY();
        sine[0] = vector1.getX() * vector2.getY() - vector1.getY() * vector2.getX();
        float angle;
        if (cosine[0] >= 0.0f) {
            if (!largeArcFlag) {
                count[0] = 1;
                // A single segment keeps the plain dot and cross products.
                return;
            } else {
                count[0] = 4;
            }
        } else {
            count[0] = largeArcFlag ? 3 : 2;
        }
        angle = (float) TypeConverter.roundTo(MathHelper.atan2(sine[0], cosine[0]), 14);
        // A full turn is added or subtracted when the sign from atan2 disagrees with the sweep
        // direction.
        if (sweepFlag) {
            if (angle < 0.0f) {
                angle += (2.0f * (float) TypeConverter.roundTo(Math.PI, 14));
            }
        } else if (angle > 0.0f) {
            angle -= (2.0f * (float) TypeConverter.roundTo(Math.PI, 14));
        }
        angle /= (float) count[0];
        cosine[0] = (float) TypeConverter.roundTo(MathHelper.cos(angle), 14);
        sine[0] = (float) TypeConverter.roundTo(MathHelper.sin(angle), 14);
    }

    /**
     * With h = 1 and cosine = cos t this gives 4/3 tan(t/4), the handle length that fits a cubic
     * to a unit-circle arc of angle t. Here halfSum is cos squared of t/2, b is sin(t/2) and c is
     * cos(t/2). Example: cosine 0 gives b and c of about 0.7071 and kappa of about 0.5523.
     */
    private static float computeKappa(float cosine, float h) {
        float squared;
        float zero;
        float halfSum;
        float diff;
        float b;
        float c;
        float sub;
        float kappa;
        squared = h * h;
        zero = 0.0f;
        halfSum = (squared + cosine) / 2.0f;
        if (halfSum < 0.0f) {
            return zero;
        }
        diff = squared - halfSum;
        // A zero-angle step (cosine 1) would make b zero and leave the division undefined.
        if (diff <= 0.0f) {
            return zero;
        }
        b = (float) TypeConverter.roundTo(MathHelper.sqrt(diff), 14);
        c = (float) TypeConverter.roundTo(MathHelper.sqrt(halfSum), 14);
        sub = h - c;
        if (4.0f * sub / 3.0f <= b * 1.0E-6f) {
            kappa = 0.0f;
        } else {
            kappa = 4.0f * sub / b / 3.0f;
        }
        return kappa;
    }

    /**
     * A count of -1 (coinciding endpoints) emits a zero-length line at source. A count of 0 (a
     * radius failing the checks) emits a straight line to target. Any positive count emits that
     * many cubic curves.
     */
    static void emitArcSegments(Point2 source, Point2 target, Dimension2 size, float offset, boolean greaterArc, boolean positiveSweep, PathSink sink) {
        int[] arcSize = new int[]{0};
        List<Point2> pointSet = computeArcPoints(source.getX(), source.getY(), size.getWidth(), size.getHeight(), offset,
                greaterArc, positiveSweep, target.getX(), target.getY(), arcSize);
        int count;
        switch(arcSize[0]) {
            case -1:
                sink.addSegment(new LineSegment(source.copy(), source.copy()));
                break;
            case 0:
                sink.addSegment(new LineSegment(source.copy(), target.copy()));
                break;
            default:
                count = pointSet.size();

                // Each curve after the first starts at the previous curve's end point, index - 1,
                // so the pieces join.
                for(int index = 0; index < count; index += 3) {
                    sink.addSegment(new CurveSegment(index == 0 ? source : ((Point2) pointSet.get_Item(index - 1)).copy(), ((Point2) pointSet.get_Item(index)).copy(), ((Point2) pointSet.get_Item(index + 1)).copy(), ((Point2) pointSet.get_Item(index + 2)).copy()));
                }
        }

    }

    /**
     * A radius d is usable only when d squared exceeds amount times v; with a half-chord of 5 that
     * means a size above 5e-6. A negative radius that passes is zeroed, which later sends the arc
     * to the straight-line case.
     */
    private static boolean checkDiscriminant(float amount, float v, float[] d) {
        boolean pb = d[0] * d[0] > amount * v;
        if (pb && d[0] < 0.0f) {
            d[0] = 0.0f;
        }
        return pb;
    }

    private static List<Point2> computeArcPoints(float sx, float sy, float rx, float ry, float theta, boolean fa, boolean fs, float ex, float ey, int[] flattenValues) {
        float cos = 0.0f;
        float sin = 0.0f;
        float rad = (float) TypeConverter.roundTo(Math.PI, 14) / 180.0f;
        float ep = 1.0E-12f;
        boolean scaleBasePoint = false;
        flattenValues[0] = -1;
        float dx2 = (ex - sx) / 2.0f;
        float dy2 = (ey - sy) / 2.0f;
        float L = dx2 * dx2 + dy2 * dy2;
        if (L < ep) {
            return null;
        }
        float[] rxNew = new float[]{rx};
        float[] ryNew = new float[]{ry};
        boolean recover = !checkDiscriminant(L, ep, rxNew) || !checkDiscriminant(L, ep, ryNew);

        rx = rxNew[0];
        ry = ryNew[0];
        if (recover) {
            flattenValues[0] = 0;
            return null;
        }

        if (rx != 0.0f && ry != 0.0f) {
            Point2 vecS;
            Point2 vecE;
            PathBuilder pathBuilder;
            float[] cosStep;
            float[] sinStep;
            float kappa;
            List<Point2> returnPoints;
            int i;
            Point2 vpt;
            float offsetX;
            float offsetY;
            float b8;
            float b9;
            float sec;
            // Rotating by -theta degrees aligns the half-chord with the ellipse axes, and dividing
            // by the radii makes the ellipse a unit circle, so slope1 is the squared half-chord
            // length in that frame.
            float cosRot = (float) TypeConverter.roundTo(MathHelper.cos(-theta * rad), 14);
            float sinRot = (float) TypeConverter.roundTo(MathHelper.sin(-theta * rad), 14);
            float x1tmp = dx2 * cosRot - dy2 * sinRot;
            float y1tmp = dx2 * sinRot + dy2 * cosRot;
            x1tmp /= rx;
            y1tmp /= ry;
            float slope1 = x1tmp * x1tmp + y1tmp * y1tmp;
            // Above 1 the radii cannot reach both ends, so they grow by sec and the centre is the
            // midpoint. Example: half-chord 10, radii 5 and theta 0 give slope1 4, sec 2 and radii
            // 10, which makes a half circle.
            if (slope1 > 1.0f) {
                sec = (float) TypeConverter.roundTo(MathHelper.sqrt(slope1), 14);
                rx *= sec;
                ry *= sec;
                offsetY = 0.0f;
                offsetX = 0.0f;
                scaleBasePoint = true;
                x1tmp /= sec;
                y1tmp /= sec;
            } else {
                // Otherwise the centre lies at distance sqrt(1 - slope1) on the perpendicular
                // through the midpoint, on a side chosen by whether the two flags differ. Example:
                // radii 10 and half-chord 6 give slope1 0.36, sec 1.3333 and an offset of 0.8.
                sec = (float) TypeConverter.roundTo(MathHelper.sqrt((1.0f - slope1) / slope1), 14);
                if (fa != fs) {
                    offsetX = -sec * y1tmp;
                    offsetY = sec * x1tmp;
                } else {
                    offsetX = sec * y1tmp;
                    offsetY = -sec * x1tmp;
                }
            }

            // Both vectors run from the centre to the endpoints. Their squared lengths are slope1
            // plus 1 - slope1, or 1 plus 0 after scaling, so both are unit vectors as
            // computeArcAngles expects.
            vecS = new Point2(-x1tmp - offsetX, -y1tmp - offsetY);
            vecE = new Point2(x1tmp - offsetX, y1tmp - offsetY);
            float x1min = cosRot * rx;
            float y1min = -sinRot * rx;
            float x2min = sinRot * ry;
            float y2min = cosRot * ry;
            // The entries are the rotation scaled by rx and ry, with the chord midpoint as
            // translation; unit-circle points pass through transformPoint to reach output
            // coordinates.
            pathBuilder = new PathBuilder(x1min, y1min, x2min, y2min, (ex + sx) / 2.0F, (ey + sy) / 2.0F);
            if (!scaleBasePoint) {
                // Shift the origin to the ellipse centre.
                b9 = pathBuilder.getA() * offsetX + pathBuilder.getC() * offsetY;
                b8 = pathBuilder.getB() * offsetX + pathBuilder.getD() * offsetY;
                pathBuilder.translate(b9, b8, 1);
            }

            cosStep = new float[]{cos};
            sinStep = new float[]{sin};
            computeArcAngles(vecS.copy(), vecE.copy(), fa, fs, cosStep, sinStep, flattenValues);
            float cosa = cosStep[0];
            float sina = sinStep[0];
            // The sign flips for negative sweep so that the handles point along the direction of
            // travel.
            kappa = computeKappa(cosa, 1.0f);
            if (!fs) {
                kappa = -kappa;
            }

            float prevVx = -kappa * vecS.getY();
            float prevVy = kappa * vecS.getX();
            float vx;
            float vy;
            returnPoints = new List<Point2>();

            // Runs count - 1 times, rotating vecS by one step on each pass; the last curve is
            // built after the loop so that it ends on vecE.
            for(i = 1; i < flattenValues[0]; ++i) {
                vpt = new Point2(vecS.getX() * cosa - vecS.getY() * sina, vecS.getX() * sina + vecS.getY() * cosa);
                vx = -kappa * vpt.getY();
                vy = kappa * vpt.getX();
                returnPoints.addItem(pathBuilder.transformPoint(new Point2(vecS.getX() + prevVx, vecS.getY() + prevVy)).copy());
                returnPoints.addItem(pathBuilder.transformPoint(new Point2(vpt.getX() - vx, vpt.getY() - vy)).copy());
                returnPoints.addItem(pathBuilder.transformPoint(vpt.copy()).copy());
                vpt.copyTo(vecS);
                prevVx = vx;
                prevVy = vy;
            }

            vx = -kappa * vecE.getY();
            vy = kappa * vecE.getX();
            returnPoints.addItem(pathBuilder.transformPoint(new Point2(vecS.getX() + prevVx, vecS.getY() + prevVy)).copy());
            returnPoints.addItem(pathBuilder.transformPoint(new Point2(vecE.getX() - vx, vecE.getY() - vy)).copy());
            // The last point is the target itself, so rounding leaves no gap at the end of the
            // arc.
            returnPoints.addItem(new Point2(ex, ey));
            return returnPoints;
        } else {
            flattenValues[0] = 0;
            return null;
        }
    }

    /**
     * Fills the first 13 entries of handles, which must already exist, with an ellipse inscribed
     * in r as four cubic curves: 0 and 12 at the left middle, 3 at the top, 6 at the right and 9
     * at the bottom, with handles between them. Offsets are kappa times the width or height: width
     * 100 gives 27.61, which is 0.5523 of the radius 50 and matches computeKappa for a quarter
     * turn.
     */
    static void updateHandles(Bounds r, Point2[] handles) {
        float ext;
        float kappa = 0.2761424f;
        Dimension2 e = new Dimension2(r.getWidth() * kappa, r.getHeight() * kappa);
        Point2 c = new Point2((r.getX() + r.getRight()) / 2.0f, (r.getY() + r.getBottom()) / 2.0f);
        ext = r.getX();
        handles[12].setX(ext);
        handles[11].setX(ext);
        handles[1].setX(ext);
        handles[0].setX(ext);
        ext = r.getRight();
        handles[7].setX(ext);
        handles[6].setX(ext);
        handles[5].setX(ext);
        ext = c.getX() - e.getWidth();
        handles[10].setX(ext);
        handles[2].setX(ext);
        ext = c.getX() + e.getWidth();
        handles[8].setX(ext);
        handles[4].setX(ext);
        ext = c.getX();
        handles[9].setX(ext);
        handles[3].setX(ext);
        ext = r.getY();
        handles[4].setY(ext);
        handles[3].setY(ext);
        handles[2].setY(ext);
        ext = r.getBottom();
        handles[10].setY(ext);
        handles[9].setY(ext);
        handles[8].setY(ext);
        ext = c.getY() + e.getHeight();
        handles[11].setY(ext);
        handles[7].setY(ext);
        ext = c.getY() - e.getHeight();
        handles[5].setY(ext);
        handles[1].setY(ext);
        ext = c.getY();
        handles[6].setY(ext);
        handles[12].setY(ext);
        handles[0].setY(ext);
    }

    /**
     * Every value is multiplied by scale over 96, so a scale of 96 leaves r unchanged and 48
     * halves it.
     */
    static Bounds scaleRectangle(float scaleX, float scaleY, Bounds r) {
        return new Bounds(scaleX * r.getX() / 96.0f, scaleY * r.getY() / 96.0f, scaleX * r.getWidth() / 96.0f, scaleY * r.getHeight() / 96.0f);
    }
}
