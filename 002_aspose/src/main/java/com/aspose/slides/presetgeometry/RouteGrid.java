/*
 * Builds a rectangular grid of RouteCell entries covering the given bounds and prepares it for
 * routing. The constructor runs a fixed sequence. It creates the helper objects that receive this
 * grid and sizes the grid from the shortest source segment. Next it allocates the cells, creates
 * the neighbourhood helper, and numbers and traces every source segment. Last it marks the cells
 * under each source path's points and then those of terminal end points. Callers read the results
 * through the package-private getters.
 */
package com.aspose.slides.presetgeometry;

final class RouteGrid {
    /**
     * Divisor applied to the shortest segment length to get the grid step in initGrid.
     */
    final static int MARGIN = 5;
    /**
     * Initial column and row index of every cell.
     */
    final static int NO_ROUTE = -10;

    private PolygonList sourcePaths;
    private CellGrid sourceSegments;
    /**
     * Indexed [column][row], columnCount by rowCount, filled in allocateCells.
     */
    private RouteCell[][] cells;
    private AngleMath routeGrid;
    private PathFinder pathFinder;
    private CellNeighborhood gridBuilder;
    private MoveValidator connectionTable;
    private LineTracer spacingTable;
    private PathSegmentList cellCounter;
    private int columnCount;
    private int rowCount;
    private double cellSize;

    final RouteCell[][] getCells() {
        return cells;
    }

    final PathSegmentList getCellCounter() {
        return cellCounter;
    }

    final int getColumnCount() {
        return columnCount;
    }

    final int getRowCount() {
        return rowCount;
    }

    final AngleMath getRouteGrid() {
        return routeGrid;
    }

    final CellGrid getSourceSegments() {
        return sourceSegments;
    }

    final MoveValidator getConnectionTable() {
        return connectionTable;
    }

    final PathFinder getPathFinder() {
        return pathFinder;
    }

    final CellNeighborhood getGridBuilder() {
        return gridBuilder;
    }

    final double getCellSize() {
        return cellSize;
    }

    RouteGrid(CellGrid sourceSegments, Bounds bounds, PolygonList sourcePaths) {
        this.sourcePaths = sourcePaths;
        this.sourceSegments = sourceSegments;
        cellCounter = new PathSegmentList();
        pathFinder = new PathFinder(this);
        connectionTable = new MoveValidator(this);
        spacingTable = new LineTracer(this);

        // initGrid must run before allocateCells, which reads the columnCount and rowCount it
        // sets. gridBuilder is created only after that, and before assignSides and
        // assignGridFlags, which both use it.
        initGrid(sourceSegments, bounds);
        allocateCells();
        gridBuilder = new CellNeighborhood(this);
        initSpacing();
        assignSides();
        assignGridFlags();
    }

    /**
     * Marks the cells of all terminal end points of the source paths.
     */
    private void assignGridFlags() {
        // Runs after assignSides, so for terminal end cells these markCell calls come after the
        // ones made there.
        for (int pIndex = sourcePaths.size() - 1; pIndex >= 0; pIndex--) {
            gridBuilder.setGrid(sourcePaths.get(pIndex));

            int count = gridBuilder.getGrid().size();
            for (short gIndex = 0; gIndex < count; gIndex++) {
                if (gridBuilder.getGrid().get(gIndex).getEndCell().isTerminal()) {
                    getPathFinder().markCell(gridBuilder.getGrid().get(gIndex).getEndCell().getPosition().toIndex(), gIndex, false, true, 3);
                }
            }
        }
    }

    /**
     * Marks the cells of each source path's points and expands the spacing regions around them.
     */
    private void assignSides() {
        for (int pIndex = sourcePaths.size() - 1; pIndex >= 0; pIndex--) {
            gridBuilder.setGrid(sourcePaths.get(pIndex));
            CellGrid sp = gridBuilder.getGrid();

            int count = sp.size();
            // The first point is marked here with the first boolean argument set. It is marked
            // again after the last point with that argument cleared, and its region is expanded at
            // that time.
            getPathFinder().markCell(sp.get(0).getEndCell().getPosition().toIndex(), ((short) 0), true, false, 2);

            // Covers only interior points, indices 1 to count − 2, so with one or two points the
            // loop does nothing.
            for (short gIndex = 1; gIndex < count - 1; gIndex++) {
                getPathFinder().markCell(sp.get(gIndex).getEndCell().getPosition().toIndex(), gIndex, false, false, 2);
                spacingTable.expandRegion(sp.get(gIndex).getIndex(), sp.get(gIndex).getPoint().getX(), sp.get(gIndex).getPoint().getY());
            }

            short segment = com.aspose.slides.internal.conversion.Conversions.toShort(count - 1, 9);
            // The last argument is 0 when the end cell's kind is 1 and 2 otherwise. With a single
            // point, segment is 0, so the first point is marked three times.
            getPathFinder().markCell(sp.get(segment).getEndCell().getPosition().toIndex(), segment, false, false, (sp.get(segment).getEndCell().getKind() == 1 ? 0 : 2));
            spacingTable.expandRegion(sp.get(segment).getIndex(), sp.get(segment).getPoint().getX(), sp.get(segment).getPoint().getY());

            getPathFinder().markCell(sp.get(0).getEndCell().getPosition().toIndex(), ((short) 0), false, false, 2);
            spacingTable.expandRegion(sp.get(0).getIndex(), sp.get(0).getPoint().getX(), sp.get(0).getPoint().getY());
        }
    }

    private void initSpacing() {
        for (short sIdx = 0; sIdx < getSourceSegments().size(); sIdx++) {
            // Each source segment is given its list position as index before it is traced.
            getSourceSegments().get(sIdx).setIndex(sIdx);
            spacingTable.traceSegment(sIdx);
        }
    }

    private void allocateCells() {
        // The loop dereferences every entry, so the array created here must already hold RouteCell
        // instances.
        cells = (RouteCell[][]) com.aspose.slides.ms.System.ArrayUtils.unwrap(com.aspose.slides.ms.System.ArrayUtils.createInstance(com.aspose.slides.internal.conversion.Conversions.typeOf(RouteCell.class), getColumnCount(), getRowCount()));
        for (int i = 0; i < getColumnCount(); i++)
            for (int j = 0; j < getRowCount(); j++) {
                cells[i][j].columnIndex = NO_ROUTE;
                cells[i][j].rowIndex = NO_ROUTE;
            }
    }

    private void initGrid(CellGrid sourceSegments, Bounds bounds) {
        // find the shortest segment length
        double minLength = Double.MAX_VALUE;
        // With no source segments minLength stays Double.MAX_VALUE, which gives a huge step and
        // just two cells in each direction for bounds of ordinary size.
        for (int sIdx = 0; sIdx < getSourceSegments().size(); sIdx++)
            if (minLength > sourceSegments.get(sIdx).getLength())
                minLength = sourceSegments.get(sIdx).getLength();

        // the grid step is a fifth of the shortest segment
        double increment = (minLength / MARGIN);
        routeGrid = new AngleMath(this, bounds, increment);
        // Example: a shortest segment of 10 and bounds of 100×40 give a step of 2, columnCount =
        // ceil(50 + 2) = 52 and rowCount = ceil(20 + 2) = 22.
        columnCount = com.aspose.slides.internal.conversion.Conversions.toInt(com.aspose.slides.ms.lang.MathOps.ceiling((bounds.getWidth() / increment) + 2), 14);
        rowCount = com.aspose.slides.internal.conversion.Conversions.toInt(com.aspose.slides.ms.lang.MathOps.ceiling((bounds.getHeight() / increment) + 2), 14);
        // Continuing the example, cellSize = min(52, 22) / 10 = 2.2.
        cellSize = com.aspose.slides.ms.lang.MathOps.min(getColumnCount(), getRowCount()) / minLength;
    }
}
