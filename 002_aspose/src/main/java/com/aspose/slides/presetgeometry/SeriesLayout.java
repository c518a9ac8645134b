/*
 * Lays out groups of text lines along several warp paths. distribute splits the lines across the
 * paths, all lines are shrunk by one factor if any is longer than its path, and each line's spans
 * are then mapped onto a scaled copy of its path. buildShapes and computeScale both walk the paths
 * in order with a running line index. Lines are therefore consumed in sequence, and the per-path
 * counts must add up to lines.size().
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * Base class for text warps that lay out lines along several paths.
 */
public abstract class SeriesLayout extends TextWarpShape {
    /**
     Lays out the lines along the warp paths.

     @param lines The lines.
     */
    @Override
    LineSegment2[] buildShapes(List<LineGroup> lines) {
        WarpPath[] paths = getPaths();
        // lineCountByPath[i] is the number of consecutive lines given to path i.
        int[] lineCountByPath = distribute(lines.size(), paths.length);

        // Shrink the lines if any of them is longer than its path
        double scaleFactor = computeScale(lines, paths, lineCountByPath);

        // Only shrinking is applied; a factor of 1 or more leaves the lines unchanged.
        if (scaleFactor < 1.0) {
            applyScale(lines, scaleFactor);
        }

        List<LineSegment2> resultLines = new List<LineSegment2>();

        int lineIndex = 0;
        for (int pathIndex = 0; pathIndex < paths.length; pathIndex++) {
            WarpPath path = paths[pathIndex];
            int lineCount = lineCountByPath[pathIndex];
            // startPos first sums getMaxValue over this path's lines, and maxHeight keeps the
            // largest getWidth, which buildSubpaths uses as a height.
            double startPos = 0;
            {
                double maxHeight = 0;

                for (int i = 0; i < lineCount; i++) {
                    LineGroup currentLine = lines.get_Item(lineIndex + i);

                    startPos += currentLine.getMaxValue();

                    if (currentLine.getWidth() > maxHeight)
                        maxHeight = currentLine.getWidth();
                }

                // On path 2 the sum is negated and each line adds its value back, while other
                // paths subtract. On path 0, two lines of 10 start at 20 and land at 10 and 0. On
                // path 2 they land at -10 and 0. On path 1 the start is first cut to 15, giving 5
                // and -5.
                if (pathIndex == 2) {
                    startPos = -1 * startPos;
                } else if (pathIndex == 1) {
                    if (lineCount > 1)
                        startPos = startPos * 0.75;
                }

                for (int i = 0; i < lineCount; i++) {
                    LineGroup currentLine = lines.get_Item(lineIndex);

                    startPos += pathIndex == 2 ? currentLine.getMaxValue() : -currentLine.getMaxValue();

                    // Each line gets the path scaled by its own startPos. lineIndex is not reset,
                    // so the next path continues with the following lines.
                    LineSegment2[] segs = buildSubpaths(currentLine, path.scale(startPos), maxHeight);
                    resultLines.addRange(com.aspose.slides.ms.System.ArrayBase.asGenericList(segs));
                    lineIndex++;
                }
            }
        }

        return resultLines.toArray(new LineSegment2[0]);
    }

    private void applyScale(List<LineGroup> lines, double scaleFactor) {
        // All lines scale about one shared point, the centre of their merged bounds. Each line
        // receives its own copy of that point.
        LineGroup allLines = LineGroup.merge(lines);

        PathPoint2 reference = allLines.getBounds().getCenter().copy();

        Iterator iterator = lines.iterator();
        try {
            while (iterator.hasNext()) {
                ((LineGroup) iterator.next()).scale(reference.copy(), scaleFactor);
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, even if a scale
            // call throws.
            if (com.aspose.slides.ms.lang.Operators.isInstance(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the smallest ratio of path length to line length, capped at 1. For example, a
     * 300-long path with a 400-long line gives 0.75. A line whose total is 0 yields Infinity or
     * NaN, and neither lowers the factor.
     */
    private double computeScale(IGenericList<LineGroup> lines, WarpPath[] paths, int[] lineCountByPath) {
        double scaleFactor = 1;

        int lineIndex = 0;
        for (int pathIndex = 0; pathIndex < paths.length; pathIndex++) {
            WarpPath path = paths[pathIndex];
            int lineCount = lineCountByPath[pathIndex];

            for (int i = 0; i < lineCount; i++) {
                LineGroup line = lines.get_Item(lineIndex);

                double pathLength = path.getLength();
                double lineLength = line.getTotalValue();

                double scale = pathLength / lineLength;
                if (scale < scaleFactor)
                    scaleFactor = scale;

                lineIndex++;
            }
        }

        return scaleFactor;
    }

    /**
     * Places each span of the line along the path. delta is the distance where the next span
     * starts. Every figure point is moved into a frame built from the tangent and normal at the
     * span's mid-point, and the method returns the spans' geometries.
     */
    private LineSegment2[] buildSubpaths(LineGroup lineGroup, WarpPath path, double maxHeight) {
        List<LineSegment2> list = new List<LineSegment2>();

        double delta = 0;

        // Line index 1 centres the line on the path, 2 pushes it to the end, and any other index
        // starts at 0. A 100-long path with a 60 total gives 20 and 40.
        if (lineGroup.getLineIndex() == 1) {
            double pathLength = path.getLength();
            double totals = lineGroup.getTotalValue();

            delta = (pathLength - totals) / 2;
        } else if (lineGroup.getLineIndex() == 2) {
            double pathLength = path.getLength();
            double totals = lineGroup.getTotalValue();

            delta = pathLength - totals;
        }

        // Offset of the context origin
        Vector2D offsetVector = new Vector2D(getContext().getOffset().getX(), getContext().getOffset().getY());

        for (LineSpan segment : lineGroup.getSegments()) {
            // Positions are fractions of the path length. With delta 20 and a width of 10 on a
            // 100-long path, midPos is 0.25.
            double startPos = delta / path.getLength();
            double midPos = (delta + segment.getBounds().getWidth() / 2) / path.getLength();

            PathPoint2 midPoint = path.pointAt(midPos).copy();
            Vector2D tangent = path.subpath(midPos, 1.0, true).copy();
            // The normal is the negated perpendicular of the tangent taken at midPos. Together
            // they form the frame for this span's points.
            Vector2D normal = Vector2D.negate(tangent.perpendicular()).copy();

            // Move the mid-point by the context origin
            Vector2D.addToPoint(midPoint, offsetVector).copyTo(midPoint);

            final Constraint[] segs = segment.getGeometry().getFigures().toArray();

            for (int b = 0; b < segs.length; b++) {
                Constraint ctr = segs[b];

                // The base point is the span's bottom centre shifted in y by maxHeight·127·0.5,
                // and every figure of the span shares it.
                PathPoint2 firstVertex = new PathPoint2(
                        segment.getBounds().getLeft() + segment.getBounds().getWidth() / 2,
                        segment.getBounds().getBottom() - maxHeight * 127 * 0.5);

                // Map each point into the frame given by the normal and tangent at the mid-point
                for (int i = 0; i < ctr.pointCount(); i++) {
                    // The x offset from the base scales the normal and the y offset scales the
                    // tangent. Their sum is then added to the shifted mid-point.
                    Vector2D vectorFromBase = PathPoint2.vectorBetween(firstVertex, ctr.getPoint(i)).copy();
                    Vector2D v1 = Vector2D.multiply(normal, vectorFromBase.getX());
                    Vector2D v2 = Vector2D.multiply(tangent, vectorFromBase.getY());
                    PathPoint2 fromBase = Vector2D.addToPoint(midPoint, Vector2D.add(v1, v2).copy());
                    ctr.setPoint(i, fromBase.copy());
                }
            }

            list.addItem(segment.getGeometry());

            // Spans follow one another along the path, each starting where the previous span's
            // width ended.
            delta += segment.getBounds().getWidth();
        }

        return list.toArray(new LineSegment2[0]);
    }
}
