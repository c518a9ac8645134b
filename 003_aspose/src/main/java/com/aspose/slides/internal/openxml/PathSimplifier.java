/*
 * Turns PathData figures into compact path strings of M, L, Q and C commands with z after closing
 * points, and can shorten open figures at both ends. flattenWithOptions makes a fresh instance,
 * picks a rounding precision from the path bounds, and calls flattenSegments. flattenSegments
 * splits the parallel type and point arrays into figures, trims open figures where they cross
 * circles around their first and last points, and passes each figure to buildPath. buildPath reads
 * the instance fields precision and lastCommand, so precision must be set before any string is
 * built. Closed figures go to one accumulator and open ones to the other; parseBounds separately
 * reads four numbers from text into a rectangle.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.types.TypeResolver;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds the per-call rounding precision and the last emitted command letter; flattenWithOptions
 * creates a new instance for each call, so that state does not carry over between calls.
 */
public class PathSimplifier
{
    /**
     * Reads left, top, width and height in that order, each as an optional sign followed by a run
     * of digits and dots, separated by whitespace and at most one comma. Fields that are absent
     * stay 0, so "5 7" gives (5, 7, 0, 0) and an empty string gives an all-zero rectangle. Any
     * other character stops progress, so in "x1 2" every field stays 0 because the scan never
     * moves past 'x'.
     */
    public static RectangleF parseBounds(String text)
    {
        float left = 0;
        float top = 0;
        float width = 0;
        float height = 0;

        int numberStart;
        int i;
        // Every character with a code at or below 0x20 counts as whitespace here, control
        // characters included.
        for (i = 0; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        // The number's start is recorded before the sign, so the sign is part of the text handed
        // to parseFloat.
        numberStart = i;
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+'))
        {
            // Whitespace after a sign is skipped but stays inside the substring, so "- 5" is
            // passed to parseFloat with its inner space.
            for (i += 1; i < text.length() && text.charAt(i) <= 0x20; i++)
            {
                ;
            }
        }
        // Only digits and '.' extend the number; a letter such as an exponent marker ends it and
        // is left unread.
        for (; i < text.length() && (text.charAt(i) >= '0' && text.charAt(i) <= '9' || text.charAt(i) == '.'); i++)
        {
            ;
        }
        // An empty run leaves this field at its default 0 instead of calling parseFloat on an
        // empty string.
        if (numberStart != i)
            left = FloatChecker.parseFloat(StringExtensions.substring(text, numberStart, i - numberStart));
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        // Only one comma is consumed between fields; a second comma blocks all later fields, which
        // then stay 0.
        if (i < text.length() && text.charAt(i) == ',')
            i += 1;
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        // Same scan as for left: sign, optional whitespace, then digits and dots, giving top.
        numberStart = i;
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+'))
        {
            for (i += 1; i < text.length() && text.charAt(i) <= 0x20; i++)
            {
                ;
            }
        }
        for (; i < text.length() && (text.charAt(i) >= '0' && text.charAt(i) <= '9' || text.charAt(i) == '.'); i++)
        {
            ;
        }
        if (numberStart != i)
            top = FloatChecker.parseFloat(StringExtensions.substring(text, numberStart, i - numberStart));
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        if (i < text.length() && text.charAt(i) == ',')
            i += 1;
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        // Same scan again for width.
        numberStart = i;
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+'))
        {
            for (i += 1; i < text.length() && text.charAt(i) <= 0x20; i++)
            {
                ;
            }
        }
        for (; i < text.length() && (text.charAt(i) >= '0' && text.charAt(i) <= '9' || text.charAt(i) == '.'); i++)
        {
            ;
        }
        if (numberStart != i)
            width = FloatChecker.parseFloat(StringExtensions.substring(text, numberStart, i - numberStart));
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        if (i < text.length() && text.charAt(i) == ',')
            i += 1;
        for (; i < text.length() && text.charAt(i) <= 0x20; i++)
        {
            ;
        }
        // Same scan for height; nothing after this number is read, so trailing text is ignored.
        numberStart = i;
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+'))
        {
            for (i += 1; i < text.length() && text.charAt(i) <= 0x20; i++)
            {
                ;
            }
        }
        for (; i < text.length() && (text.charAt(i) >= '0' && text.charAt(i) <= '9' || text.charAt(i) == '.'); i++)
        {
            ;
        }
        if (numberStart != i)
            height = FloatChecker.parseFloat(StringExtensions.substring(text, numberStart, i - numberStart));
        return new RectangleF(left, top, width, height);
    }

    /**
     * Calls the full version with no trimming at either end, zero pen width and adaptive
     * precision; with both distances 0 every figure is written exactly as stored.
     */
    public static void flatten(PathData path, StringAccumulator filledBuilder, StringAccumulator openBuilder)
    {
        flattenWithOptions(path, filledBuilder, openBuilder, 0, 0, 0.0f, false);
    }

    /**
     * startDistance and endDistance are the lengths cut from the start and end of each open
     * figure, penWidth sets the extra step used around each cut, and fixedStep chooses a constant
     * rounding precision instead of one derived from the path size.
     */
    public static void flattenWithOptions(PathData path, StringAccumulator filledBuilder, StringAccumulator openBuilder, float startDistance, float endDistance, float penWidth, boolean fixedStep)
    {
        PathSimplifier simplifier = new PathSimplifier();
        RectangleF bounds = path.getBounds();
        // The larger of the two bounding extents decides how many decimal places the coordinates
        // keep.
        float size = IndexMath.max(IndexMath.abs(bounds.getWidth()), IndexMath.abs(bounds.getHeight()));
        if (fixedStep)
        {
            // Fixed mode scales every coordinate by 100 before rounding, whatever the path size.
            simplifier.precision = 100;
        }
        else
        {
            simplifier.precision = 1;
            // Multiplies by 10 until 1000 / precision is no longer above the size. For size 5 the
            // steps go 1, 10, 100, 1000 and stop at 1000; for size 50 they stop at 100; for size
            // 2000 precision stays 1.
            for (double precision = 1000; precision / simplifier.precision > size; simplifier.precision *= 10)
            {
                ;
            }
        }
        // precision has to be set before this call because buildPath reads it for every
        // coordinate.
        simplifier.flattenSegments(path, filledBuilder, openBuilder, startDistance, endDistance, penWidth);
    }

    /**
     * Walks the figures one at a time. Closed figures, untrimmed calls and single-point figures
     * are written unchanged; other open figures are cut where they leave a circle around their
     * first point and enter a circle around their last point, then a short lead-in and lead-out
     * line is added at each cut.
     */
    private void flattenSegments(PathData path, StringAccumulator filledBuilder, StringAccumulator openBuilder, float startDistance, float endDistance, float penWidth)
    {
        // An empty path appends nothing to either accumulator.
        if (path.getPointCount() == 0)
            return;
        byte[] commands = path.getPathTypes();
        PointF[] points = path.getPathPoints();
        int i = 0;

        // Both distances near zero turn trimming off: 0.005 and 0.004 sum to 0.009, below 0.01.
        // Absolute values are used, so a distance of -0.02 alone keeps this flag false.
        boolean empty = IndexMath.abs(startDistance) + IndexMath.abs(endDistance) < 0.01;
        float startDistance2 = 0;
        float endDistance2 = 0;
        // The step is half the pen width below 16 and a quarter from 16 up, so pen width 8 gives 4
        // and pen width 20 gives 5.
        float initialStep = penWidth < 16 ? penWidth / 2 : penWidth / 4;
        // The search radius is the requested distance plus the step, kept squared so it can be
        // compared with distanceSquared. Distance 10 with step 4 gives radius 14 and 196 here; a
        // distance of 0 or less leaves 0 and that end untrimmed.
        if (startDistance > 0)
        {
            float extendedStart = startDistance + initialStep;
            startDistance2 = extendedStart * extendedStart;
        }
        if (endDistance > 0)
        {
            float extendedEnd = endDistance + initialStep;
            endDistance2 = extendedEnd * extendedEnd;
        }

        // The point count is the upper bound for the figure scan, while the outer loop runs over
        // the type array.
        int end = path.getPointCount();
        while (i < commands.length)
        {
            boolean filled = false;
            int start = i;
            // Collects one figure. Steps continue until the next step starts with a move type or a
            // step ends on a point with the close flag.
            while (i < end && !filled)
            {
                // The first entry of a figure is always consumed whatever its type; after that, a
                // type of 0 marks the start of the next figure.
                if ((commands[i] & 0xFF & 0x1F) != 0 || i <= start)
                {
                    switch (commands[i] & 0xFF & 0x1F)
                    {
                        // Type 2 takes two points and type 3 takes three, matching the Q and C
                        // output; every other type takes one point.
                        case 2:
                            i += 2;
                            break;
                        case 3:
                            i += 3;
                            break;
                        default:
                            i++;
                            break;
                    }
                    // The close flag is read on the last point of the step just taken, and it ends
                    // the figure and routes it to the filled accumulator.
                    if ((commands[i - 1] & 0xFF & 0x80) != 0)
                        filled = true;
                    continue;
                }
                // the next figure begins here
                break;
            }
            // A curve step near the end can overshoot the point count, so i is pulled back to keep
            // later indexing in range.
            if (i > end)
                i = end;

            StringAccumulator path1;
            // Closed figures, untrimmed calls and lone move points are emitted straight from the
            // source arrays without copying.
            if (filled || empty || i - start == 1)
            {
                path1 = buildPath(commands, points, start, i);
            }
            else
            {
                // startIndex scans forward from the first point after the move, endCursor scans
                // backward from the last point of the figure.
                int startIndex = start + 1;
                int endIndex = i - 1;
                int endCursor = endIndex;
                // a negative parameter means that no trim point was found
                double startPointFillStart = -1;
                double endPointFillEnd = -1;
                double startPointX = points[start].getX();
                double startPointY = points[start].getY();
                double endPointX = points[endIndex].getX();
                double endPointY = points[endIndex].getY();
                // A start distance below 0.0001 counts as no start trim, so the forward search is
                // skipped and the start parameter stays -1.
                boolean startPointFound = startDistance < 0.0001;
                // find the parameter where the figure leaves the circle around its first point
                while (startIndex < i && !startPointFound)
                {
                    // The type is read at the first point of a segment, the point right after the
                    // segment's start point at startIndex - 1.
                    switch (commands[startIndex] & 0xFF & 0x1F)
                    {
                        case 2:
                            // A root is only looked for when the control or end point lies outside
                            // the circle; otherwise the whole segment is inside and can be
                            // skipped.
                            if (distanceSquared(points[start].copy(), points[startIndex].copy()) > startDistance2 ||
                                    distanceSquared(points[start].copy(), points[startIndex + 1].copy()) > startDistance2)
                            {
                                // Points are shifted so the figure's first point is the origin,
                                // which turns the circle test into |B(t)|^2 = r^2.
                                double startX = points[startIndex - 1].getX() - startPointX;
                                double startY = points[startIndex - 1].getY() - startPointY;
                                double controlX = points[startIndex].getX() - startPointX;
                                double controlY = points[startIndex].getY() - startPointY;
                                double endX = points[startIndex + 1].getX() - startPointX;
                                double endY = points[startIndex + 1].getY() - startPointY;
                                // Power form of the quadratic Bezier, B(t) = a*t^2 + b*t + c, kept
                                // separately for x and y.
                                double a2 = startX - 2 * controlX + endX;
                                double b2 = 2 * (controlX - startX);
                                double c2 = startX;
                                double a3 = startY - 2 * controlY + endY;
                                double b3 = 2 * (controlY - startY);
                                double c3 = startY;
                                // The array holds coefficients in ascending powers of t for
                                // |B(t)|^2 - r^2, a quartic because squaring the quadratic doubles
                                // its degree.
                                double[] roots = new double[5];
                                roots[0] = c2 * c2 + c3 * c3 - startDistance2;
                                roots[1] = 2 * (c2 * b2 + c3 * b3);
                                roots[2] = b2 * b2 + 2 * (c2 * a2 + c3 * a3) + b3 * b3;
                                roots[3] = 2 * (a2 * b2 + a3 * b3);
                                roots[4] = a2 * a2 + a3 * a3;
                                // Roots are requested between 0 and 1 and the first one returned
                                // is taken as the crossing parameter on this segment.
                                double[] solutions = PolynomialMath.findRealRoots(roots, 0, 1);
                                if (solutions.length > 0)
                                {
                                    startPointFillStart = solutions[0];
                                    startPointFound = true;
                                }
                                else
                                {
                                    // No crossing on this segment despite an outside point, so the
                                    // search moves to the next segment.
                                    startIndex += 2;
                                }
                            }
                            else
                            {
                                startIndex += 2;
                            }
                            break;
                        case 3:
                            // Same test for a cubic, which has two control points and an end point
                            // to check.
                            if (distanceSquared(points[start].copy(), points[startIndex].copy()) > startDistance2 ||
                                    distanceSquared(points[start].copy(), points[startIndex + 1].copy()) > startDistance2 ||
                                    distanceSquared(points[start].copy(), points[startIndex + 2].copy()) > startDistance2)
                            {
                                double startX = points[startIndex - 1].getX() - startPointX;
                                double startY = points[startIndex - 1].getY() - startPointY;
                                double controlX = points[startIndex].getX() - startPointX;
                                double controlY = points[startIndex].getY() - startPointY;
                                double endX = points[startIndex + 1].getX() - startPointX;
                                double endY = points[startIndex + 1].getY() - startPointY;
                                double endX2 = points[startIndex + 2].getX() - startPointX;
                                double endY2 = points[startIndex + 2].getY() - startPointY;
                                // Power form of the cubic Bezier, B(t) = a*t^3 + b*t^2 + c*t + d,
                                // again per axis.
                                double a4 = endX2 - 3 * endX + 3 * controlX - startX;
                                double b4 = 3 * (endX - 2 * controlX + startX);
                                double c4 = 3 * (controlX - startX);
                                double d4 = startX;
                                double a3 = endY2 - 3 * endY + 3 * controlY - startY;
                                double b3 = 3 * (endY - 2 * controlY + startY);
                                double c3 = 3 * (controlY - startY);
                                double d3 = startY;

                                // Squaring the cubic gives a degree 6 polynomial, so seven
                                // coefficients in ascending powers of t.
                                double[] roots = new double[7];
                                roots[0] = d4 * d4 + d3 * d3 - startDistance2;
                                roots[1] = 2 * (d4 * c4 + d3 * c3);
                                roots[2] = c4 * c4 + 2 * (d4 * b4 + d3 * b3) + c3 * c3;
                                roots[3] = 2 * (a4 * d4 + c4 * b4 + a3 * d3 + c3 * b3);
                                roots[4] = b4 * b4 + 2 * (a4 * c4 + a3 * c3) + b3 * b3;
                                roots[5] = 2 * (a4 * b4 + a3 * b3);
                                roots[6] = a4 * a4 + a3 * a3;

                                double[] solutions = PolynomialMath.findRealRoots(roots, 0, 1);
                                if (solutions.length > 0)
                                {
                                    startPointFillStart = solutions[0];
                                    startPointFound = true;
                                }
                                else
                                {
                                    startIndex += 3;
                                }
                            }
                            else
                            {
                                startIndex += 3;
                            }
                            break;
                        default:
                            // For a straight segment only its end point is checked against the
                            // circle.
                            if (distanceSquared(points[start].copy(), points[startIndex].copy()) > startDistance2)
                            {
                                double startX = points[startIndex - 1].getX() - startPointX;
                                double startY = points[startIndex - 1].getY() - startPointY;
                                double diffX = points[startIndex].getX() - startPointX - startX;
                                double diffY = points[startIndex].getY() - startPointY - startY;
                                // Solves |S + t*D|^2 = r^2, with S the segment start and D its
                                // direction, as a quadratic in t. With S=(0,0), D=(10,0) and
                                // r^2=25: a2=100, b2=0, sqrtD=100, giving -0.5 and then 0.5, the
                                // point (5, 0).
                                double b2 = 2 * (startX * diffX + startY * diffY);
                                double a2 = diffX * diffX + diffY * diffY;
                                double sqrtD = IndexMath.sqrt(b2 * b2 - 4 * a2 * (startX * startX + startY * startY - startDistance2));
                                double t = (-b2 - sqrtD) / 2 / a2;
                                // The smaller root is preferred when it lies in [0, 1]; otherwise
                                // the larger one is used without a range check.
                                startPointFillStart = t >= 0 && t <= 1 ? t : (-b2 + sqrtD) / 2 / a2;
                                startPointFound = true;
                            }
                            else
                            {
                                startIndex += 1;
                            }
                            break;
                    }
                }
                // An end distance below 0.0001 means no end trim, so the backward search is
                // skipped and the end parameter stays -1.
                boolean endPointFound = endDistance < 0.0001;
                // find the parameter where the figure enters the circle around its last point
                while (start < endCursor && !endPointFound)
                {
                    // The type is read at the last point of a segment, and the segment's earlier
                    // points are at smaller indices.
                    switch (commands[endCursor] & 0xFF & 0x1F)
                    {
                        case 2:
                            // Only the control and start points are tested, since the segment's
                            // end point is the closest one to the figure's end.
                            if (distanceSquared(points[endIndex].copy(), points[endCursor - 1].copy()) > endDistance2 ||
                                    distanceSquared(points[endIndex].copy(), points[endCursor - 2].copy()) > endDistance2)
                            {
                                // The curve is taken in reverse, so t = 0 is at endCursor and t
                                // grows toward the segment's start.
                                double endX = points[endCursor].getX() - endPointX;
                                double endY = points[endCursor].getY() - endPointY;
                                double controlX = points[endCursor - 1].getX() - endPointX;
                                double controlY = points[endCursor - 1].getY() - endPointY;
                                double startX = points[endCursor - 2].getX() - endPointX;
                                double startY = points[endCursor - 2].getY() - endPointY;
                                double a2 = endX - 2 * controlX + startX;
                                double b2 = 2 * (controlX - endX);
                                double c2 = endX;
                                double a3 = endY - 2 * controlY + startY;
                                double b3 = 2 * (controlY - endY);
                                double c3 = endY;
                                double[] roots = new double[5];
                                roots[0] = c2 * c2 + c3 * c3 - endDistance2;
                                roots[1] = 2 * (c2 * b2 + c3 * b3);
                                roots[2] = b2 * b2 + 2 * (c2 * a2 + c3 * a3) + b3 * b3;
                                roots[3] = 2 * (a2 * b2 + a3 * b3);
                                roots[4] = a2 * a2 + a3 * a3;

                                double[] solutions = PolynomialMath.findRealRoots(roots, 0, 1);
                                if (solutions.length > 0)
                                {
                                    endPointFillEnd = solutions[0];
                                    endPointFound = true;
                                }
                                else
                                {
                                    // No crossing found, so the cursor jumps back over the
                                    // quadratic's two points to the previous segment.
                                    endCursor -= 2;
                                }
                            }
                            else
                            {
                                endCursor -= 2;
                            }
                            break;
                        case 3:
                            if (distanceSquared(points[endIndex].copy(), points[endCursor - 1].copy()) > endDistance2 ||
                                    distanceSquared(points[endIndex].copy(), points[endCursor - 2].copy()) > endDistance2 ||
                                    distanceSquared(points[endIndex].copy(), points[endCursor - 3].copy()) > endDistance2)
                            {
                                double endX = points[endCursor].getX() - endPointX;
                                double endY = points[endCursor].getY() - endPointY;
                                double controlX = points[endCursor - 1].getX() - endPointX;
                                double controlY = points[endCursor - 1].getY() - endPointY;
                                double controlX2 = points[endCursor - 2].getX() - endPointX;
                                double controlY2 = points[endCursor - 2].getY() - endPointY;
                                double controlX3 = points[endCursor - 3].getX() - endPointX;
                                double controlY3 = points[endCursor - 3].getY() - endPointY;
                                // Reversed cubic coefficients, with the end point acting as the
                                // curve's start.
                                double a4 = controlX3 - 3 * controlX2 + 3 * controlX - endX;
                                double b4 = 3 * (controlX2 - 2 * controlX + endX);
                                double c4 = 3 * (controlX - endX);
                                double d4 = endX;
                                double a3 = controlY3 - 3 * controlY2 + 3 * controlY - endY;
                                double b3 = 3 * (controlY2 - 2 * controlY + endY);
                                double c3 = 3 * (controlY - endY);
                                double d3 = endY;

                                double[] roots = new double[7];
                                // Same seven coefficients as the start case, built from the
                                // reversed curve and the end radius.
                                roots[0] = d4 * d4 + d3 * d3 - endDistance2;
                                roots[1] = 2 * (d4 * c4 + d3 * c3);
                                roots[2] = c4 * c4 + 2 * (d4 * b4 + d3 * b3) + c3 * c3;
                                roots[3] = 2 * (a4 * d4 + c4 * b4 + a3 * d3 + c3 * b3);
                                roots[4] = b4 * b4 + 2 * (a4 * c4 + a3 * c3) + b3 * b3;
                                roots[5] = 2 * (a4 * b4 + a3 * b3);
                                roots[6] = a4 * a4 + a3 * a3;

                                double[] solutions = PolynomialMath.findRealRoots(roots, 0, 1);
                                if (solutions.length > 0)
                                {
                                    endPointFillEnd = solutions[0];
                                    endPointFound = true;
                                }
                                else
                                {
                                    endCursor -= 3;
                                }
                            }
                            else
                            {
                                endCursor -= 3;
                            }
                            break;
                        default:
                            // For a line only the point before endCursor is checked, and the
                            // segment runs backward from endCursor.
                            if (distanceSquared(points[endIndex].copy(), points[endCursor - 1].copy()) > endDistance2)
                            {
                                double endX = points[endCursor].getX() - endPointX;
                                double endY = points[endCursor].getY() - endPointY;
                                double diffX = points[endCursor - 1].getX() - endPointX - endX;
                                double diffY = points[endCursor - 1].getY() - endPointY - endY;
                                double b2 = 2 * (endX * diffX + endY * diffY);
                                double a2 = diffX * diffX + diffY * diffY;
                                double sqrtD = IndexMath.sqrt(b2 * b2 - 4 * a2 * (endX * endX + endY * endY - endDistance2));
                                double t = (-b2 - sqrtD) / 2 / a2;
                                // As in the start case, the smaller root is kept when it lies in
                                // [0, 1], else the larger one; t is measured back from endCursor.
                                endPointFillEnd = t >= 0 && t <= 1 ? t : (-b2 + sqrtD) / 2 / a2;
                                endPointFound = true;
                            }
                            else
                            {
                                endCursor -= 1;
                            }
                            break;
                    }
                }

                // When the backward cursor has not passed the forward one, a stretch of original
                // segments survives between the cuts; otherwise the two circles overlap along the
                // whole figure and a plain four-point line is built.
                if (endCursor >= startIndex)
                {
                    // Counts the points from startIndex - 1 to endCursor plus one lead slot and
                    // one trail slot. startIndex 1 and endCursor 4 give 5 copied points, and both
                    // trims make 7.
                    int pointsAmount = endCursor - startIndex + 2;
                    if (startDistance > 0)
                        pointsAmount++;
                    if (endDistance > 0)
                        pointsAmount++;
                    // the elements are preallocated so that points can be copied into them
                    PointF[] buffPoints = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(TypeResolver.getType(PointF.class), pointsAmount));
                    byte[] buffCommands = new byte[pointsAmount];
                    int ind = 0;
                    // Slot 0 is kept free for the lead-in point placed before the start cut.
                    if (startPointFillStart >= 0)
                        ind++;
                    // Copying starts one point early so the first kept segment also has its start
                    // point.
                    for (int j = startIndex - 1; j <= endCursor; j++)
                    {
                        buffCommands[ind] = commands[j];
                        points[j].copyTo(buffPoints[ind]);
                        ind++;
                    }
                    // The first slot always becomes a move so the output figure begins with M or
                    // m.
                    buffCommands[0] = 0;
                    if (startPointFillStart >= 0)
                    {
                        // Slot 2 holds the first kept segment's type, since slot 0 is the lead
                        // point and slot 1 that segment's start; masking with 3 drops the close
                        // flag.
                        switch (buffCommands[2] & 0xff & 3)
                        {
                            // Splits the quadratic at t and keeps the part from t to 1: the new
                            // start is B(t) and the new control is the blend of the old control
                            // and end.
                            case 2:
                                double t = startPointFillStart;
                                double t2 = t * t;
                                double p = 1 - t;
                                double p2 = p * p;
                                double pt = t * p;
                                PointF p1 = new PointF((float)(p2 * buffPoints[1].getX() + 2 * pt * buffPoints[2].getX() + t2 * buffPoints[3].getX()),
                                        (float)(p2 * buffPoints[1].getY() + 2 * pt * buffPoints[2].getY() + t2 * buffPoints[3].getY()));
                                PointF p2New = new PointF((float)(p * buffPoints[2].getX() + t * buffPoints[3].getX()),
                                        (float)(p * buffPoints[2].getY() + t * buffPoints[3].getY()));
                                p1.copyTo(buffPoints[1]);
                                p2New.copyTo(buffPoints[2]);
                                break;
                            // Same split for a cubic: the new start is B(t), and the two new
                            // controls are the quadratic and linear blends of the later points.
                            case 3:
                                t = startPointFillStart;
                                p = 1 - t;
                                t2 = t * t;
                                double t3 = t2 * t;
                                pt = t * p;
                                p2 = p * p;
                                double t2p = t2 * p;
                                double tp2 = t * p2;
                                double p3 = p2 * p;
                                p1 = new PointF((float)(p3 * buffPoints[1].getX() + 3 * tp2 * buffPoints[2].getX() + 3 * t2p * buffPoints[3].getX() + t3 * buffPoints[4].getX()),
                                        (float)(p3 * buffPoints[1].getY() + 3 * tp2 * buffPoints[2].getY() + 3 * t2p * buffPoints[3].getY() + t3 * buffPoints[4].getY()));
                                p2New = new PointF((float)(p2 * buffPoints[2].getX() + 2 * pt * buffPoints[3].getX() + t2 * buffPoints[4].getX()),
                                        (float)(p2 * buffPoints[2].getY() + 2 * pt * buffPoints[3].getY() + t2 * buffPoints[4].getY()));
                                PointF p3New = new PointF((float)(p * buffPoints[3].getX() + t * buffPoints[4].getX()),
                                        (float)(p * buffPoints[3].getY() + t * buffPoints[4].getY()));
                                p1.copyTo(buffPoints[1]);
                                p2New.copyTo(buffPoints[2]);
                                p3New.copyTo(buffPoints[3]);
                                break;
                            // For a line the start point simply moves along the segment to
                            // parameter t.
                            default:
                                buffPoints[1] = new PointF((float)((1 - startPointFillStart) * buffPoints[1].getX() + startPointFillStart * buffPoints[2].getX()),
                                        (float)((1 - startPointFillStart) * buffPoints[1].getY() + startPointFillStart * buffPoints[2].getY()));
                                break;
                        }
                        // The lead point sits one step from the cut, toward the original first
                        // point. With first point (0,0), cut at (14,0) and step 4, it lands at
                        // (10,0), the requested distance 10.
                        double startX = points[start].getX() - buffPoints[1].getX();
                        double startY = points[start].getY() - buffPoints[1].getY();
                        double start2 = IndexMath.sqrt(startX * startX + startY * startY);
                        buffPoints[0] = new PointF((float)(buffPoints[1].getX() + startX / start2 * initialStep),
                                (float)(buffPoints[1].getY() + startY / start2 * initialStep));
                        // The cut point is now reached by a line from the lead point rather than
                        // being a move.
                        buffCommands[1] = 1;
                    }
                    if (endPointFillEnd >= 0)
                    {
                        double t;
                        // When the start and end cuts fall on the same segment, that segment has
                        // already been shortened from the front, so the backward parameter is
                        // rescaled. With start 0.5 and end 0.2 this gives 0.2 / 0.5 + 0.001 =
                        // 0.401.
                        if (endCursor - startIndex < (commands[endCursor] & 0xff & 3) &&
                                startPointFillStart >= 0)
                            t = endPointFillEnd / (1 - startPointFillStart) + 0.001;
                        else
                            t = endPointFillEnd;
                        // The final slot is kept for the trail point, so the last copied point is
                        // one before it.
                        int lastIndex = buffCommands.length - 2;
                        switch (buffCommands[lastIndex] & 0xff & 0x1F)
                        {
                            // t counts back from the segment's end, so keeping the part from the
                            // start to the cut means replacing the end and control points with
                            // values at t.
                            case 2:
                                double t2 = t * t;
                                double p = 1 - t;
                                double p2 = p * p;
                                double pt = t * p;
                                PointF p1 = new PointF((float)(p2 * buffPoints[lastIndex].getX() + 2 * pt * buffPoints[lastIndex - 1].getX() + t2 * buffPoints[lastIndex - 2].getX()),
                                        (float)(p2 * buffPoints[lastIndex].getY() + 2 * pt * buffPoints[lastIndex - 1].getY() + t2 * buffPoints[lastIndex - 2].getY()));
                                PointF p2New = new PointF((float)(p * buffPoints[lastIndex - 1].getX() + t * buffPoints[lastIndex - 2].getX()),
                                        (float)(p * buffPoints[lastIndex - 1].getY() + t * buffPoints[lastIndex - 2].getY()));
                                p1.copyTo(buffPoints[lastIndex]);
                                p2New.copyTo(buffPoints[lastIndex - 1]);
                                break;
                            case 3:
                                p = 1 - t;
                                t2 = t * t;
                                double t3 = t2 * t;
                                pt = t * p;
                                p2 = p * p;
                                double t2p = t2 * p;
                                double tp2 = t * p2;
                                double p3 = p2 * p;
                                p1 = new PointF((float)(p3 * buffPoints[lastIndex].getX() + 3 * tp2 * buffPoints[lastIndex - 1].getX() + 3 * t2p * buffPoints[lastIndex - 2].getX() + t3 * buffPoints[lastIndex - 3].getX()),
                                        (float)(p3 * buffPoints[lastIndex].getY() + 3 * tp2 * buffPoints[lastIndex - 1].getY() + 3 * t2p * buffPoints[lastIndex - 2].getY() + t3 * buffPoints[lastIndex - 3].getY()));
                                p2New = new PointF((float)(p2 * buffPoints[lastIndex - 1].getX() + 2 * pt * buffPoints[lastIndex - 2].getX() + t2 * buffPoints[lastIndex - 3].getX()),
                                        (float)(p2 * buffPoints[lastIndex - 1].getY() + 2 * pt * buffPoints[lastIndex - 2].getY() + t2 * buffPoints[lastIndex - 3].getY()));
                                PointF p3New = new PointF((float)(p * buffPoints[lastIndex - 2].getX() + t * buffPoints[lastIndex - 3].getX()),
                                        (float)(p * buffPoints[lastIndex - 2].getY() + t * buffPoints[lastIndex - 3].getY()));
                                p1.copyTo(buffPoints[lastIndex]);
                                p2New.copyTo(buffPoints[lastIndex - 1]);
                                p3New.copyTo(buffPoints[lastIndex - 2]);
                                break;
                            default:
                                buffPoints[lastIndex] = new PointF((float)((1 - t) * buffPoints[lastIndex].getX() + t * buffPoints[lastIndex - 1].getX()),
                                        (float)((1 - t) * buffPoints[lastIndex].getY() + t * buffPoints[lastIndex - 1].getY()));
                                break;
                        }
                        // The trail point sits one step past the cut, toward the figure's original
                        // last point, matching the lead point at the other end.
                        double endX = points[endIndex].getX() - buffPoints[lastIndex].getX();
                        double endY = points[endIndex].getY() - buffPoints[lastIndex].getY();
                        double end2 = IndexMath.sqrt(endX * endX + endY * endY);
                        buffPoints[lastIndex + 1] = new PointF((float)(buffPoints[lastIndex].getX() + endX / end2 * initialStep),
                                (float)(buffPoints[lastIndex].getY() + endY / end2 * initialStep));
                        // The trail point is joined by a line from the cut point.
                        buffCommands[lastIndex + 1] = 1;
                    }

                    // The trimmed copy always starts at index 0, so the whole buffer is written.
                    path1 = buildPath(buffCommands, buffPoints, 0, buffCommands.length);
                }
                else
                {
                    // The overlap case becomes one move and three lines: lead point, start cut,
                    // end cut, trail point.
                    byte[] buffCommands = new byte[] { 0, 1, 1, 1 };
                    PointF[] buffPoints = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(TypeResolver.getType(PointF.class), 4));
                    // The start cut is computed on the curve that begins at startIndex - 1, using
                    // the parameter the forward search found.
                    if (startPointFillStart >= 0)
                    {
                        switch (commands[endIndex] & 0xff & 3)
                        {
                            case 2:
                                double t = startPointFillStart;
                                double p = 1 - t;
                                double t2 = t * t;
                                double p2 = p * p;
                                double pt = t * p;
                                buffPoints[1] = new PointF((float)(p2 * points[startIndex - 1].getX() + 2 * pt * points[startIndex].getX() + t2 * points[startIndex + 1].getX()),
                                        (float)(p2 * points[startIndex - 1].getY() + 2 * pt * points[startIndex].getY() + t2 * points[startIndex + 1].getY()));
                                break;
                            case 3:
                                t = startPointFillStart;
                                p = 1 - t;
                                t2 = t * t;
                                p2 = p * p;
                                double t3 = t2 * t;
                                double p3 = p2 * p;
                                buffPoints[1] = new PointF((float)(p3 * points[startIndex - 1].getX() + 3 * startPointFillStart * p2 * points[startIndex].getX() + 3 * t2 * p * points[startIndex + 1].getX() + t3 * points[startIndex + 2].getX()),
                                        (float)(p3 * points[startIndex - 1].getY() + 3 * startPointFillStart * p2 * points[startIndex].getY() + 3 * t2 * p * points[startIndex + 1].getY() + t3 * points[startIndex + 2].getY()));
                                break;
                            default:
                                buffPoints[1] = new PointF((float)((1 - startPointFillStart) * points[startIndex - 1].getX() + startPointFillStart * points[startIndex].getX()),
                                        (float)((1 - startPointFillStart) * points[startIndex - 1].getY() + startPointFillStart * points[startIndex].getY()));
                                break;
                        }
                    }
                    else
                    {
                        // Without a start root the cut is placed on the straight chord from the
                        // first point toward the last, at the extended start radius.
                        double endX = points[endIndex].getX() - points[start].getX();
                        double endY = points[endIndex].getY() - points[start].getY();
                        double end2 = IndexMath.sqrt(endX * endX + endY * endY);
                        double startDistance3 = IndexMath.sqrt(startDistance2);
                        buffPoints[1] = new PointF((float)(points[start].getX() + endX / end2 * startDistance3),
                                (float)(points[start].getY() + endY / end2 * startDistance3));
                    }
                    // The end cut is computed on the curve that ends at endCursor, with the
                    // parameter counting back from there.
                    if (endPointFillEnd >= 0)
                    {
                        switch (commands[endIndex] & 0xFF & 3)
                        {
                            case 2:
                                double t = endPointFillEnd;
                                double p = 1 - t;
                                double t2 = t * t;
                                double p2 = p * p;
                                double pt = t * p;
                                buffPoints[2] = new PointF((float)(p2 * points[endCursor].getX() + 2 * pt * points[endCursor - 1].getX() + t2 * points[endCursor - 2].getX()),
                                        (float)(p2 * points[endCursor].getY() + 2 * pt * points[endCursor - 1].getY() + t2 * points[endCursor - 2].getY()));
                                break;
                            case 3:
                                t = endPointFillEnd;
                                p = 1 - t;
                                t2 = t * t;
                                p2 = p * p;
                                double t3 = t2 * t;
                                double p3 = p2 * p;
                                buffPoints[2] = new PointF((float)(p3 * points[endCursor].getX() + 3 * endPointFillEnd * p2 * points[endCursor - 1].getX() + 3 * t2 * p * points[endCursor - 2].getX() + t3 * points[endCursor - 3].getX()),
                                        (float)(p3 * points[endCursor].getY() + 3 * endPointFillEnd * p2 * points[endCursor - 1].getY() + 3 * t2 * p * points[endCursor - 2].getY() + t3 * points[endCursor - 3].getY()));
                                break;
                            default:
                                buffPoints[2] = new PointF((float)((1 - endPointFillEnd) * points[endCursor].getX() + endPointFillEnd * points[endCursor - 1].getX()),
                                        (float)((1 - endPointFillEnd) * points[endCursor].getY() + endPointFillEnd * points[endCursor - 1].getY()));
                                break;
                        }
                    }
                    else
                    {
                        // Without an end root the cut lies on the chord from the last point back
                        // toward the first, at the extended end radius.
                        double startX = points[start].getX() - points[endIndex].getX();
                        double startY = points[start].getY() - points[endIndex].getY();
                        double start2 = IndexMath.sqrt(startX * startX + startY * startY);
                        double endDistance3 = IndexMath.sqrt(endDistance2);
                        buffPoints[2] = new PointF((float)(points[endIndex].getX() + startX / start2 * endDistance3),
                                (float)(points[endIndex].getY() + startY / start2 * endDistance3));
                    }
                    // The lead point is one step from the start cut toward the first point, as in
                    // the trimmed-copy case.
                    double startX = points[start].getX() - buffPoints[1].getX();
                    double startY = points[start].getY() - buffPoints[1].getY();
                    double start2 = IndexMath.sqrt(startX * startX + startY * startY);
                    buffPoints[0] = new PointF((float)(buffPoints[1].getX() + startX / start2 * initialStep),
                            (float)(buffPoints[1].getY() + startY / start2 * initialStep));

                    // The trail point is one step from the end cut toward the last point.
                    double endX = points[endIndex].getX() - buffPoints[2].getX();
                    double endY = points[endIndex].getY() - buffPoints[2].getY();
                    double end2 = IndexMath.sqrt(endX * endX + endY * endY);
                    buffPoints[3] = new PointF((float)(buffPoints[2].getX() + endX / end2 * initialStep),
                            (float)(buffPoints[2].getY() + endY / end2 * initialStep));

                    path1 = buildPath(buffCommands, buffPoints, 0, buffCommands.length);
                }
            }

            // Each figure goes to exactly one accumulator; a null accumulator drops the figures
            // meant for it.
            if (filled)
            {
                if (filledBuilder != null)
                    filledBuilder.append(path1);
            }
            else
            {
                if (openBuilder != null)
                    openBuilder.append(path1);
            }
        }
    }

    /**
     * Writes points[start..end) as path text: types 0, 1, 2 and 3 become M, L, Q and C. For each
     * command an uppercase and a lowercase candidate are built and the shorter one is kept, with
     * ties going to uppercase; the letter is left out when it repeats the previous command.
     */
    private StringAccumulator buildPath(byte[] commands, PointF[] points, int start, int end)
    {
        StringAccumulator result = new StringAccumulator();
        int i = start;
        double prevX = 0;
        double prevY = 0;
        // '*' matches no command letter, so the first command of every figure writes its letter.
        lastCommand = '*';

        while (i < end)
        {
            switch (commands[i] & 0xFF & 0x1F)
            {
                case 0:
                {
                    double x = roundToPrecision(points[i].getX());
                    double y = roundToPrecision(points[i].getY());
                    i++;
                    // Only the move candidates use offsets from the previous end point; a first
                    // move compares against an origin of 0, 0.
                    String absolute = StringExtensions.format("M{0}{1}", formatCoord(x), formatCoordSpaced(y));
                    String relative = StringExtensions.format("m{0}{1}", formatCoord(x - prevX), formatCoordSpaced(y - prevY));
                    prevX = x;
                    prevY = y;
                    // Ties pick the absolute form, so a first move always comes out as M.
                    if (absolute.length() <= relative.length())
                    {
                        result.append(absolute);
                        lastCommand = 'M';
                    }
                    else
                    {
                        result.append(relative);
                        lastCommand = 'm';
                    }
                    break;
                }
                case 1:
                {
                    double x = roundToPrecision(points[i].getX());
                    double y = roundToPrecision(points[i].getY());
                    i++;
                    // Repeating the previous letter lets the coordinates follow on their own,
                    // which makes that candidate shorter.
                    String absolute = lastCommand == 'L' ? StringExtensions.concat(formatCoordSpaced(x), formatCoordSpaced(y)) :
                            StringExtensions.format("L{0}{1}", formatCoord(x), formatCoordSpaced(y));
                    String relative = lastCommand == 'l' ? StringExtensions.concat(formatCoordSpaced(x), formatCoordSpaced(y)) :
                            StringExtensions.format("l{0}{1}", formatCoord(x), formatCoordSpaced(y));
                    prevX = x;
                    prevY = y;
                    if (absolute.length() <= relative.length())
                    {
                        result.append(absolute);
                        lastCommand = 'L';
                    }
                    else
                    {
                        result.append(relative);
                        lastCommand = 'l';
                    }
                    break;
                }
                case 2:
                {
                    double controlX = roundToPrecision(points[i].getX());
                    double controlY = roundToPrecision(points[i].getY());
                    i++;
                    double endX = roundToPrecision(points[i].getX());
                    double endY = roundToPrecision(points[i].getY());
                    i++;
                    // Both the control and end points are rounded before formatting, and the end
                    // point becomes the reference for the next relative move.
                    String absolute = lastCommand == 'Q' ? StringExtensions.format("{0}{1}{2}{3}", formatCoordSpaced(controlX), formatCoordSpaced(controlY),
                            formatCoordSpaced(endX), formatCoordSpaced(endY)) : StringExtensions.format("Q{0}{1}{2}{3}",
                            formatCoord(controlX), formatCoordSpaced(controlY), formatCoordSpaced(endX), formatCoordSpaced(endY));
                    String relative = lastCommand == 'q' ? StringExtensions.format("{0}{1}{2}{3}", formatCoordSpaced(controlX), formatCoordSpaced(controlY),
                            formatCoordSpaced(endX), formatCoordSpaced(endY)) : StringExtensions.format("q{0}{1}{2}{3}",
                            formatCoord(controlX), formatCoordSpaced(controlY), formatCoordSpaced(endX), formatCoordSpaced(endY));
                    prevX = endX;
                    prevY = endY;
                    if (absolute.length() <= relative.length())
                    {
                        result.append(absolute);
                        lastCommand = 'Q';
                    }
                    else
                    {
                        result.append(relative);
                        lastCommand = 'q';
                    }
                    break;
                }
                case 3:
                {
                    double controlX = roundToPrecision(points[i].getX());
                    double controlY = roundToPrecision(points[i].getY());
                    i++;
                    double controlX2 = roundToPrecision(points[i].getX());
                    double controlY2 = roundToPrecision(points[i].getY());
                    i++;
                    double endX = roundToPrecision(points[i].getX());
                    double endY = roundToPrecision(points[i].getY());
                    i++;
                    // A cubic writes two control points and an end point; as with the other
                    // commands, the repeated letter is left out after a matching previous command.
                    String absolute = lastCommand == 'C' ? StringExtensions.format("{0}{1}{2}{3}{4}{5}", formatCoordSpaced(controlX), formatCoordSpaced(controlY),
                            formatCoordSpaced(controlX2), formatCoordSpaced(controlY2), formatCoordSpaced(endX), formatCoordSpaced(endY)) :
                            StringExtensions.format("C{0}{1}{2}{3}{4}{5}", formatCoord(controlX), formatCoordSpaced(controlY),
                                    formatCoordSpaced(controlX2), formatCoordSpaced(controlY2), formatCoordSpaced(endX), formatCoordSpaced(endY));
                    String relative = lastCommand == 'c' ? StringExtensions.format("{0}{1}{2}{3}{4}{5}", formatCoordSpaced(controlX), formatCoordSpaced(controlY),
                            formatCoordSpaced(controlX2), formatCoordSpaced(controlY2), formatCoordSpaced(endX), formatCoordSpaced(endY)) :
                            StringExtensions.format("c{0}{1}{2}{3}{4}{5}", formatCoord(controlX), formatCoordSpaced(controlY),
                                    formatCoordSpaced(controlX2), formatCoordSpaced(controlY2), formatCoordSpaced(endX), formatCoordSpaced(endY));
                    prevX = endX;
                    prevY = endY;
                    if (absolute.length() <= relative.length())
                    {
                        result.append(absolute);
                        lastCommand = 'C';
                    }
                    else
                    {
                        result.append(relative);
                        lastCommand = 'c';
                    }
                    break;
                }
                default:
                    break;
            }
            // The close flag is checked on the last point consumed, and resetting lastCommand to
            // 'z' forces the next command to write its letter again.
            if ((commands[i - 1] & 0xFF & 0x80) != 0)
            {
                result.append("z");
                lastCommand = 'z';
            }
        }
        return result;
    }

    /**
     * Scale factor for rounding, a power of ten set by flattenWithOptions before any output is
     * built; it stays 0 if never set.
     */
    private int precision;

    /**
     * Multiplies by precision, rounds with IndexMath.round, and divides back, so precision 1000
     * rounds at the scale of thousandths.
     */
    private double roundToPrecision(double value)
    {
        return IndexMath.round(value * precision) / precision;
    }

    /**
     * An invariant number format keeps the decimal separator independent of the current locale.
     */
    private static final NumberFormatInfo formatter = NumberFormatInfo.createInvariant();

    private String formatCoord(double value)
    {
        return FloatUtil.format(value, formatter);
    }

    /**
     * A space separates a value from the text before it, but a negative value needs none because
     * its minus sign already marks the boundary.
     */
    private String formatCoordSpaced(double value)
    {
        return value < 0 ? FloatUtil.format(value, formatter) : StringExtensions.concat(" ", FloatUtil.format(value, formatter));
    }

    /**
     * Letter of the last command written in the current buildPath call, used to decide when a
     * command letter can be left out.
     */
    private char lastCommand;

    /**
     * Returns the squared distance so it can be compared with the squared radii without taking a
     * square root.
     */
    private static float distanceSquared(PointF first, PointF second)
    {
        float dx = first.getX() - second.getX();
        float dy = first.getY() - second.getY();
        return dx * dx + dy * dy;
    }
}
