/*
 * Rasterises one source segment at a time onto the cell grid held by a RouteGrid, stepping from
 * the segment's start cell to its end cell with integer Bresenham steps. traceSegment claims every
 * cell on the line, stores each cell's projection onto the segment's delta and adds one path point
 * near the middle step. expandRegion walks the same cells and claims one neighbour beside each,
 * but skips any neighbour already flagged by a trace. Both methods write the shared cells array,
 * so the flag check only protects cells traced before the expansion runs.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

final class LineTracer {

    /**
     * Supplies the source segments, the cell array and the grid's dimensions to both methods.
     */
    private RouteGrid context;

    public LineTracer(RouteGrid ctx) {
        this.context = ctx;
    }

    public void traceSegment(short segmentIndex) {

        CellGrid sourceSegments = context.getSourceSegments();
        RouteCell[][] cells = context.getCells();
        AngleMath angleMath = context.getRouteGrid();

        // End points come from cos of the stored X and sin of the stored Y, rounded and converted
        // to grid indices. Cells are indexed with them without a bounds check, so both ends must
        // fall inside the grid.
        int x0 = TypeConverter.scaleInt(MathHelper.round(angleMath.cos(sourceSegments.getSegment(segmentIndex).getStart().getX())), 14);
        int y0 = TypeConverter.scaleInt(MathHelper.round(angleMath.sin(sourceSegments.getSegment(segmentIndex).getStart().getY())), 14);
        int x1 = TypeConverter.scaleInt(MathHelper.round(angleMath.cos(sourceSegments.getSegment(segmentIndex).getEnd().getX())), 14);
        int y1 = TypeConverter.scaleInt(MathHelper.round(angleMath.sin(sourceSegments.getSegment(segmentIndex).getEnd().getY())), 14);

        // The unrounded start is used so that each cell's distance is measured from the exact
        // start rather than from its cell.
        double cx0 = angleMath.cos(sourceSegments.getSegment(segmentIndex).getStart().getX());
        double cy0 = angleMath.sin(sourceSegments.getSegment(segmentIndex).getStart().getY());

        double dx = sourceSegments.getSegment(segmentIndex).getDelta().getX();
        double dy = sourceSegments.getSegment(segmentIndex).getDelta().getY();

        // Bresenham setup: err starts at adx - ady. For example, from (0,0) to (3,1) adx is 3, ady
        // is 1 and err is 2, and the loop visits (0,0), (1,0), (2,1) and (3,1).
        int adx = MathHelper.abs(x1 - x0);
        int ady = MathHelper.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        int err = adx - ady;

        int i = 0;
        // This is the step count at which the midpoint path point is added. In the (3,1) example
        // max is 3, so halfwayPoint is 1 and the point is added at cell (1,0); a zero-length
        // segment gets 0 and adds it on its only cell.
        int halfwayPoint = MathHelper.max(adx, ady) / 2;

        while (true) {
            cells[x0][y0].columnIndex = segmentIndex;
            // Distance is the dot product of the cell's offset from the exact start with the
            // segment's delta. For example, cell (2,1) with start (0,0) and delta (3,1) gives 2*3
            // + 1*1 = 7.
            cells[x0][y0].distance = ((x0 - cx0) * dx) + ((y0 - cy0) * dy);
            cells[x0][y0].horizontal = true;


            if (i == halfwayPoint) {
                // The added point is the current cell shifted back by the segment's delta.
                sourceSegments.getSegment(segmentIndex).getPathPoints()
                        .addPoint(new PathPoint2(x0 +
                                MathHelper.negate(sourceSegments.getSegment(segmentIndex).getDelta().getX()), y0 +
                                MathHelper.negate(sourceSegments.getSegment(segmentIndex).getDelta().getY())));
            }

            i++;

            // The exit test comes after marking, so the end cell is always written.
            if (x0 == x1 && y0 == y1)
                break;

            int e2 = err * 2;

            // Both tests use the same e2, so one step can move x and y together on a diagonal.
            if (e2 > -ady) {
                err -= ady;
                x0 += sx;

            }

            if (e2 < adx) {
                err += adx;
                y0 += sy;
            }
        }
    }

    /**
     * deltaX and deltaY give the side offset of each neighbour. They are rewritten on every step
     * of the walk, so only their starting magnitudes matter.
     */
    public void expandRegion(short segmentIndex, double deltaX, double deltaY) {

        CellGrid sourceSegments = context.getSourceSegments();
        RouteCell[][] cells = context.getCells();
        AngleMath angleMath = context.getRouteGrid();

        int x0 = TypeConverter.scaleInt(MathHelper.round(angleMath.cos(sourceSegments.getSegment(segmentIndex)
                .getStart().getX())), 14);

        int y0 = TypeConverter.scaleInt(MathHelper.round(angleMath.sin(sourceSegments.getSegment(segmentIndex)
                .getStart().getY())), 14);

        int x1 = TypeConverter.scaleInt(MathHelper.round(angleMath.cos(sourceSegments.getSegment(segmentIndex)
                .getEnd().getX())), 14);

        int y1 = TypeConverter.scaleInt(MathHelper.round(angleMath.sin(sourceSegments.getSegment(segmentIndex)
                .getEnd().getY())), 14);

        double cx0 = angleMath.cos(sourceSegments.getSegment(segmentIndex).getStart().getX());
        double cy0 = angleMath.sin(sourceSegments.getSegment(segmentIndex).getStart().getY());

        double dx = sourceSegments.getSegment(segmentIndex).getDelta().getX();
        double dy = sourceSegments.getSegment(segmentIndex).getDelta().getY();

        int adx = MathHelper.abs(x1 - x0);
        int ady = MathHelper.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        int err = adx - ady;

        while (true) {
            // The offset keeps only its larger component, and its sign alternates on every step.
            if (MathHelper.abs(deltaX) < MathHelper.abs(deltaY)) {
                deltaX = 0;
                deltaY = MathHelper.negate(deltaY);
            } else {
                deltaX = MathHelper.negate(deltaX);
                deltaY = 0;
            }

            // Example: starting with deltaX 1 and deltaY 0.5 gives offsets (-1, 0), then (1, 0),
            // and so on. The first neighbour therefore lies opposite the passed sign, and equal
            // magnitudes keep the X component.
            int nx = x0 + TypeConverter.scaleInt(deltaX, 14);
            int ny = y0 + TypeConverter.scaleInt(deltaY, 14);


            // Unlike traceSegment, the neighbour is bounds-checked, so offsets past an edge are
            // dropped instead of indexing outside the array.
            if (nx >= 0 && nx < context.getColumnCount() && ny >= 0 && ny < context.getRowCount()) {
                if (!cells[nx][ny].horizontal) {
                    cells[nx][ny].columnIndex = segmentIndex;
                    // The distance is taken from the line cell (x0, y0), not from the neighbour,
                    // so each neighbour inherits the projection of the line cell it sits beside.
                    cells[nx][ny].distance = ((x0 - cx0) * dx) + ((y0 - cy0) * dy);
                }
            }

            if (x0 == x1 && y0 == y1)
                break;

            int e2 = err * 2;

            if (e2 > -ady) {
                err -= ady;
                x0 += sx;
            }

            if (e2 < adx) {
                err += adx;
                y0 += sy;
            }
        }
    }

}
