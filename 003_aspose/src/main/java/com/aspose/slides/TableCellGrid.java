/*
 * Resolves a table's style into a fill, a text style and six border lines for every cell position,
 * then serves them by column and row. The constructor builds the grid once through buildGrid,
 * which applies the style's regions in a fixed order: whole table, row bands, column bands, last
 * column, first column, last row, first row, then the four corners. Each region is applied only
 * when the table enables it. Each later region overwrites what earlier ones wrote, so later
 * regions win. collectStyleSlots turns one region into ten nullable slots that the applying code
 * checks before writing. The grid also reports a per-instance version number and looks up its
 * presentation ancestor lazily, caching the result.
 */
package com.aspose.slides;

/**
 * cells is assigned only in the constructor, so the resolved borders are computed once per
 * instance. A table whose style or layout changes needs a new TableCellGrid, which also gets a new
 * version number.
 */
class TableCellGrid extends DomObject<Table> implements IVersionedComponent {
    /**
     * Indexed [row][column], with one entry for every table position, including positions for
     * which a cell reports isMerged().
     */
    private final CellBorderSet[][] cells;
    /**
     * Cache for getParent_IPresentationComponent; it stays null until a lookup finds an ancestor.
     */
    private IPresentationComponent parentComponent;
    /**
     * This initializer runs after super(table) returns and before the constructor body, so
     * buildGrid, called from the constructor, already sees this field set to the inherited
     * parentImmediate value.
     */
    private final Table table = parentImmediate;

    /**
     * Fixed at construction and returned by getVersion, so it never changes for this grid.
     */
    private final long instanceId;
    /**
     * Shared by all instances and incremented once per construction: the first grid gets 1, the
     * next 2, and so on.
     */
    private static long nextInstanceId = 1;

    TableCellGrid(Table table) {
        super(table);
        // Must run after field initialization has set table, since buildGrid reads rows and
        // columns through it.
        cells = buildGrid();
        instanceId = nextInstanceId++;
    }

    /**
     * Takes the column first but indexes the row first: cellAt(2, 0) returns the entry for row 0,
     * column 2. Indexes outside the table throw ArrayIndexOutOfBoundsException.
     */
    final CellBorderSet cellAt(int col, int row) {
        return cells[row][col];
    }

    /**
     * Fills three working grids (fills, text styles, edge lines) by applying style regions one
     * after another, derives right and bottom edges from neighbouring left and top edges, then
     * wraps each position in a CellBorderSet. Without a table style every part stays null.
     */
    final CellBorderSet[][] buildGrid() {
        // Both counts are read once and size every working array below, so the table must not
        // change shape while this method runs.
        int rowsCount = table.rows.size();
        int columnsCount = table.columns.size();

        // A null entry means no region set a fill for that position. Fills are replaced by
        // reference, not merged.
        FillFormatData[][] fillFormats = new FillFormatData[rowsCount][columnsCount];
        TableStyleTextStyle[][] textStyles = new TableStyleTextStyle[rowsCount][columnsCount];
        // line slots per cell: 0 left, 1 top, 2 right, 3 bottom, 4 top-left to bottom-right, 5 top-right to bottom-left
        LineFormatData[][][] outerLineFormats = new LineFormatData[rowsCount + 1][columnsCount + 1][6];

        // These ten locals always hold the slots of the region applied most recently. A null value
        // means that region left the part unset.
        FillFormatData currentFill = null;
        TableStyleTextStyle currentTextStyle = null;
        LineFormatData currentLeftLine = null;
        LineFormatData currentTopLine = null;
        LineFormatData currentRightLine = null;
        LineFormatData currentBottomLine = null;
        LineFormatData currentInsideHLine = null;
        LineFormatData currentInsideVLine = null;
        LineFormatData currentTl2brLine = null;
        LineFormatData currentTr2blLine = null;

        // With no style holder, the whole region block is skipped. Every CellBorderSet then gets a
        // null fill, a null text style and null lines.
        PresentationComponentHolder tableStyleHolder = table.getTableStyle();
        if (tableStyleHolder != null) {

            // Each position gets its own TableStyleTextStyle object. Regions pass their text style
            // to applyFrom on it, rather than swapping the reference the way fills are swapped.
            for (int r = 0; r < rowsCount; r++)
                for (int c = 0; c < columnsCount; c++)
                    textStyles[r][c] = new TableStyleTextStyle(tableStyleHolder);

            // One-element arrays act as out parameters, since collectStyleSlots cannot assign the
            // caller's locals. After each call their first elements are copied back into the plain
            // locals.
            FillFormatData[] currentFillVar = new FillFormatData[]{currentFill};
            TableStyleTextStyle[] currentTextStyleVar = new TableStyleTextStyle[]{currentTextStyle};
            LineFormatData[] currentLeftLineVar = new LineFormatData[]{currentLeftLine};
            LineFormatData[] currentTopLineVar = new LineFormatData[]{currentTopLine};
            LineFormatData[] currentRightLineVar = new LineFormatData[]{currentRightLine};
            LineFormatData[] currentBottomLineVar = new LineFormatData[]{currentBottomLine};
            LineFormatData[] currentInsideHLineVar = new LineFormatData[]{currentInsideHLine};
            LineFormatData[] currentInsideVLineVar = new LineFormatData[]{currentInsideVLine};
            LineFormatData[] currentTl2brLineVar = new LineFormatData[]{currentTl2brLine};
            LineFormatData[] currentTr2blLineVar = new LineFormatData[]{currentTr2blLine};
            // Set to 1 when the region just collected has at least one part set, and to 0
            // otherwise. It gates whether that region is written into the grids.
            int hasDefinedRegion = 0;

            // The whole-table region is read from getTopBorder(), with getOuterShadow() supplying
            // its text settings.
            if (collectStyleSlots(tableStyleHolder.getTopBorder(), tableStyleHolder.getOuterShadow(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar)) hasDefinedRegion = 1;

            currentFill = currentFillVar[0];
            currentTextStyle = currentTextStyleVar[0];
            currentLeftLine = currentLeftLineVar[0];
            currentTopLine = currentTopLineVar[0];
            currentRightLine = currentRightLineVar[0];
            currentBottomLine = currentBottomLineVar[0];
            currentInsideHLine = currentInsideHLineVar[0];
            currentInsideVLine = currentInsideVLineVar[0];
            currentTl2brLine = currentTl2brLineVar[0];
            currentTr2blLine = currentTr2blLineVar[0];
            // The whole-table pass writes every slot, even null ones. Since nothing has been
            // written yet, this only sets the base layer that later regions selectively overwrite.
            if (hasDefinedRegion != 0) {
                // The first row's top edges take the region's top line, and every later row takes
                // the inside horizontal line. In a 2x3 table, row 0 tops get the top line and row
                // 1 tops get the inside horizontal line.
                LineFormatData rowTopLine = currentTopLine;
                for (int r = 0; r < rowsCount; r++) {
                    // Within each row the same pattern applies horizontally: column 0 gets the
                    // left line, and columns 1 and up get the inside vertical line.
                    LineFormatData cellLeftLine = currentLeftLine;
                    for (int c = 0; c < columnsCount; c++) {
                        fillFormats[r][c] = currentFill;
                        textStyles[r][c].applyFrom(currentTextStyle);
                        outerLineFormats[r][c][4] = currentTl2brLine;
                        outerLineFormats[r][c][5] = currentTr2blLine;
                        outerLineFormats[r][c][0] = cellLeftLine;
                        outerLineFormats[r][c][1] = rowTopLine;
                        cellLeftLine = currentInsideVLine;
                    }
                    // The right edge of the row's last cell lives in the extra column.
                    outerLineFormats[r][columnsCount][0] = currentRightLine;
                    rowTopLine = currentInsideHLine;
                }

                // The bottom edge of the last row lives in the extra row.
                for (int c = 0; c < columnsCount; c++)
                    outerLineFormats[rowsCount][c][1] = currentBottomLine;
            }
            // The band range excludes header and total rows when the table enables them. With 5
            // rows, a first row and a last row, bands cover rows 1 to 3, with 4 as the exclusive
            // end. Without either flag they cover rows 0 to 4.
            int firstBodyRow = table.getFirstRow() ? 1 : 0;
            int lastBodyRow = table.getLastRow() ? rowsCount - 1 : rowsCount;
            int firstBodyCol = table.getFirstCol() ? 1 : 0;
            int lastBodyCol = table.getLastCol() ? columnsCount - 1 : columnsCount;

            // Two band regions alternate. The first starts at firstBodyRow and the second at
            // firstBodyRow + 1, each stepping by two. For body rows 1 to 3, rows 1 and 3 get the
            // first band and row 2 the second.
            if (table.getHorizontalBanding()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                // First row band region: getBottomBorder() with getInnerShadow() as its text
                // settings.
                if (collectStyleSlots(tableStyleHolder.getBottomBorder(), tableStyleHolder.getInnerShadow(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    applyRowBands(
                            firstBodyRow,
                            lastBodyRow,
                            fillFormats,
                            textStyles,
                            outerLineFormats,
                            currentFill,
                            currentTextStyle,
                            currentLeftLine,
                            currentTopLine,
                            currentRightLine,
                            currentBottomLine,
                            currentInsideHLine,
                            currentInsideVLine,
                            currentTl2brLine,
                            currentTr2blLine);
                }
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                // Second row band region: getLeftBorder() with getPresetShadow() as its text
                // settings. It is applied after the first band, so it wins on edges the two share.
                if (collectStyleSlots(tableStyleHolder.getLeftBorder(), tableStyleHolder.getPresetShadow(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];

                if (hasDefinedRegion != 0) {
                    applyRowBands(
                            firstBodyRow + 1,
                            lastBodyRow,
                            fillFormats,
                            textStyles,
                            outerLineFormats,
                            currentFill,
                            currentTextStyle,
                            currentLeftLine,
                            currentTopLine,
                            currentRightLine,
                            currentBottomLine,
                            currentInsideHLine,
                            currentInsideVLine,
                            currentTl2brLine,
                            currentTr2blLine);
                }
            }
            // Column banding runs after row banding, so where both set the same part, the column
            // band wins. It mirrors the row case, using firstBodyCol and lastBodyCol.
            if (table.getVerticalBanding()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                // First column band region: getRightBorder() with getThreeD() as its text
                // settings.
                if (collectStyleSlots(tableStyleHolder.getRightBorder(), tableStyleHolder.getThreeD(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    applyColumnBands(
                            firstBodyCol,
                            lastBodyCol,
                            fillFormats,
                            textStyles,
                            outerLineFormats,
                            currentFill,
                            currentTextStyle,
                            currentLeftLine,
                            currentTopLine,
                            currentRightLine,
                            currentBottomLine,
                            currentInsideHLine,
                            currentInsideVLine,
                            currentTl2brLine,
                            currentTr2blLine);
                }
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                // Second column band region: getDiagonalDown() with getBevel() as its text
                // settings, started one column later.
                if (collectStyleSlots(tableStyleHolder.getDiagonalDown(), tableStyleHolder.getBevel(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    applyColumnBands(
                            firstBodyCol + 1,
                            lastBodyCol,
                            fillFormats,
                            textStyles,
                            outerLineFormats,
                            currentFill,
                            currentTextStyle,
                            currentLeftLine,
                            currentTopLine,
                            currentRightLine,
                            currentBottomLine,
                            currentInsideHLine,
                            currentInsideVLine,
                            currentTl2brLine,
                            currentTr2blLine);
                }
            }

            // The last-column region comes from getDiagonalUp() with getScene3D(). It walks the
            // cells of the last column from top to bottom, and cells spanning several columns
            // widen the region to the left.
            if (table.getLastCol()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                if (collectStyleSlots(tableStyleHolder.getDiagonalUp(), tableStyleHolder.getScene3D(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    // The span count is seeded from row 0's own cell, so on the first pass the
                    // minimum equals the maximum and no step segment is written on the top edge.
                    Column lastColumn = table.columns.getColumn(columnsCount - 1);
                    int prevColumnSpanCount = lastColumn.get_Item(0).getColSpan();
                    // The top edge of the first cell gets the region's top line. After the first
                    // cell, the edge between stacked cells gets the inside horizontal line.
                    LineFormatData prevBottomLine = currentTopLine;

                    // r advances by each cell's row span, so each cell met at the start of its
                    // span is handled once.
                    for (int r = 0; r < rowsCount; ) {
                        Cell cell = (Cell) lastColumn.get_Item(r);
                        int colSpan = cell.getColSpan();
                        // idx is the cell's first column, so a cell spanning into the last column
                        // from the left gets its left line, fill and diagonals at its own start
                        // rather than at the last column.
                        int idx = cell.getFirstColumnIndex();


                        // Every row the cell spans gets both vertical edges; rows below the cell's
                        // first are not reached by the outer loop.
                        for (int rr = 0; rr < cell.getRowSpan(); rr++) {
                            if (currentLeftLine != null)
                                outerLineFormats[r + rr][idx][0] = currentLeftLine;

                            if (currentRightLine != null)
                                outerLineFormats[r + rr][columnsCount][0] = currentRightLine;
                        }
                        if (currentFill != null)
                            fillFormats[r][idx] = currentFill;

                        if (currentTextStyle != null)
                            textStyles[r][idx].applyFrom(currentTextStyle);

                        if (currentTl2brLine != null)
                            outerLineFormats[r][idx][4] = currentTl2brLine;

                        if (currentTr2blLine != null)
                            outerLineFormats[r][idx][5] = currentTr2blLine;

                        // Where stacked cells differ in width, the top edge of the current cell
                        // splits into two parts. With 4 columns, a previous span of 1 and a
                        // current span of 3, min is 1 and max is 3: columns 1 and 2 form the step
                        // and get the left line, and column 3 is shared and gets prevBottomLine.
                        int minColSpan = com.aspose.slides.ms.System.IndexMath.min(prevColumnSpanCount, colSpan);
                        int maxColSpan = com.aspose.slides.ms.System.IndexMath.max(prevColumnSpanCount, colSpan);
                        if (currentLeftLine != null) {
                            for (int s = columnsCount - maxColSpan; s < columnsCount - minColSpan; s++) {
                                outerLineFormats[r][s][1] = currentLeftLine;
                            }
                        }
                        if (prevBottomLine != null) {
                            for (int s = columnsCount - minColSpan; s < columnsCount; s++) {
                                outerLineFormats[r][s][1] = prevBottomLine;
                            }
                        }
                        // Later cells use the inside horizontal line for their shared top edge,
                        // and remember this cell's width for the next step comparison.
                        prevBottomLine = currentInsideHLine;
                        prevColumnSpanCount = colSpan;
                        r += cell.getRowSpan();
                    }

                    // Only the columns covered by the bottom cell's span receive the bottom line.
                    // A bottom cell with colSpan 2 in a 4-column table marks columns 2 and 3.
                    if (currentBottomLine != null) {
                        int col = columnsCount - ((Cell) lastColumn.get_Item(rowsCount - 1)).getColSpan();
                        for (int c = col; c < columnsCount; c++)
                            outerLineFormats[rowsCount][c][1] = currentBottomLine;
                    }
                }
            }

            // The first-column region comes from getFillSettings() with getCamera(). It mirrors
            // the last-column pass, growing to the right from column 0. Because it runs later, it
            // wins wherever the two regions meet.
            if (table.getFirstCol()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                if (collectStyleSlots(tableStyleHolder.getFillSettings(), tableStyleHolder.getCamera(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    Column firstColumn = table.columns.getColumn(0);
                    // As in the last-column pass, seeding from row 0's cell makes the first step
                    // segment empty.
                    int prevColumnSpanCount = firstColumn.getCell(0).getColSpan();
                    LineFormatData prevBottomLine = currentTopLine;

                    for (int r = 0; r < rowsCount; ) {
                        Cell cell = firstColumn.getCell(r);
                        int colSpan = cell.getColSpan();
                        for (int rr = 0; rr < cell.getRowSpan(); rr++) {
                            if (currentLeftLine != null)
                                outerLineFormats[r + rr][0][0] = currentLeftLine;

                            // A cell in the first column starts at column 0, so its right edge
                            // sits at column colSpan: a cell with colSpan 2 writes its right line
                            // to column 2's left slot.
                            if (currentRightLine != null)
                                outerLineFormats[r + rr][colSpan][0] = currentRightLine;
                        }
                        if (currentFill != null)
                            fillFormats[r][0] = currentFill;

                        if (currentTextStyle != null)
                            textStyles[r][0].applyFrom(currentTextStyle);

                        if (currentTl2brLine != null)
                            outerLineFormats[r][0][4] = currentTl2brLine;

                        if (currentTr2blLine != null)
                            outerLineFormats[r][0][5] = currentTr2blLine;

                        // The shared part of the top edge runs from column 0 up to the narrower
                        // width, and the step beyond it takes the right line. A previous span of 1
                        // and a current span of 3 give column 0 the shared line and columns 1 and
                        // 2 the right line.
                        int minColSpan = com.aspose.slides.ms.System.IndexMath.min(prevColumnSpanCount, colSpan);
                        int maxColSpan = com.aspose.slides.ms.System.IndexMath.max(prevColumnSpanCount, colSpan);
                        if (prevBottomLine != null) {
                            for (int s = 0; s < minColSpan; s++) {
                                outerLineFormats[r][s][1] = prevBottomLine;
                            }
                        }
                        if (currentRightLine != null) {
                            for (int s = minColSpan; s < maxColSpan; s++) {
                                outerLineFormats[r][s][1] = currentRightLine;
                            }
                        }
                        prevBottomLine = currentInsideHLine;
                        prevColumnSpanCount = colSpan;
                        r += cell.getRowSpan();
                    }

                    // Only the columns under the bottom cell of the first column get the bottom
                    // line.
                    if (currentBottomLine != null) {
                        Cell lastCell = (Cell) firstColumn.get_Item(rowsCount - 1);
                        for (int c = 0; c < lastCell.getColSpan(); c++)
                            outerLineFormats[rowsCount][c][1] = currentBottomLine;
                    }
                }
            }

            // The last-row region comes from getShadowSettings() with getLightRig(). It is the
            // row-wise mirror of the last-column pass: it walks the last row from left to right,
            // and cells spanning several rows widen the region upward.
            if (table.getLastRow()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                if (collectStyleSlots(tableStyleHolder.getShadowSettings(), tableStyleHolder.getLightRig(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    Row lastRow = table.rows.getRow(rowsCount - 1);
                    // The first cell's row span seeds the comparison, so the first pass writes no
                    // step segment on the left edge.
                    int prevRowSpanCount = lastRow.get_Item(0).getRowSpan();
                    LineFormatData prevRightLine = currentLeftLine;
                    for (int c = 0; c < columnsCount; ) {
                        Cell cell = (Cell) lastRow.get_Item(c);
                        int rowSpan = cell.getRowSpan();
                        // idx is the cell's first row, so a cell reaching the last row from above
                        // gets its top line, fill and diagonals at the row where it starts.
                        int idx = cell.getFirstRowIndex();
                        for (int cc = 0; cc < cell.getColSpan(); cc++) {
                            if (currentTopLine != null)
                                outerLineFormats[idx][c + cc][1] = currentTopLine;

                            if (currentBottomLine != null)
                                outerLineFormats[rowsCount][c + cc][1] = currentBottomLine;
                        }
                        if (currentFill != null)
                            fillFormats[idx][c] = currentFill;

                        if (currentTextStyle != null)
                            textStyles[idx][c].applyFrom(currentTextStyle);

                        if (currentTl2brLine != null)
                            outerLineFormats[idx][c][4] = currentTl2brLine;

                        if (currentTr2blLine != null)
                            outerLineFormats[idx][c][5] = currentTr2blLine;

                        // Where adjacent cells differ in height, the left edge of the current cell
                        // splits. With 5 rows, a previous span of 1 and a current span of 3, rows
                        // 2 and 3 form the step and take the top line, and row 4 is shared and
                        // takes prevRightLine.
                        int minRowSpan = com.aspose.slides.ms.System.IndexMath.min(prevRowSpanCount, rowSpan);
                        int maxRowSpan = com.aspose.slides.ms.System.IndexMath.max(prevRowSpanCount, rowSpan);
                        if (currentTopLine != null) {
                            for (int r = rowsCount - maxRowSpan; r < rowsCount - minRowSpan; r++) {
                                outerLineFormats[r][c][0] = currentTopLine;
                            }
                        }
                        if (prevRightLine != null) {
                            for (int r = rowsCount - minRowSpan; r < rowsCount; r++) {
                                outerLineFormats[r][c][0] = prevRightLine;
                            }
                        }
                        prevRightLine = currentInsideVLine;
                        prevRowSpanCount = rowSpan;
                        c += cell.getColSpan();
                    }

                    // The right edge covers only the rows spanned by the row's last cell, counted
                    // up from the bottom.
                    if (currentRightLine != null) {
                        Cell lastCell = (Cell) lastRow.get_Item(columnsCount - 1);
                        int r = rowsCount - lastCell.getRowSpan();
                        for (r = r; r < rowsCount; r++)
                            outerLineFormats[r][columnsCount][0] = currentRightLine;
                    }
                }
            }

            // The first-row region comes from getReflectionSettings() with getContour(). It is the
            // row-wise mirror of the first-column pass. Running after the last-row pass, it wins
            // in a one-row table.
            if (table.getFirstRow()) {
                currentFillVar[0] = currentFill;
                currentTextStyleVar[0] = currentTextStyle;
                currentLeftLineVar[0] = currentLeftLine;
                currentTopLineVar[0] = currentTopLine;
                currentRightLineVar[0] = currentRightLine;
                currentBottomLineVar[0] = currentBottomLine;
                currentInsideHLineVar[0] = currentInsideHLine;
                currentInsideVLineVar[0] = currentInsideVLine;
                currentTl2brLineVar[0] = currentTl2brLine;
                currentTr2blLineVar[0] = currentTr2blLine;
                if (collectStyleSlots(tableStyleHolder.getReflectionSettings(), tableStyleHolder.getContour(), currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
                    hasDefinedRegion = 1;
                else
                    hasDefinedRegion = 0;
                currentFill = currentFillVar[0];
                currentTextStyle = currentTextStyleVar[0];
                currentLeftLine = currentLeftLineVar[0];
                currentTopLine = currentTopLineVar[0];
                currentRightLine = currentRightLineVar[0];
                currentBottomLine = currentBottomLineVar[0];
                currentInsideHLine = currentInsideHLineVar[0];
                currentInsideVLine = currentInsideVLineVar[0];
                currentTl2brLine = currentTl2brLineVar[0];
                currentTr2blLine = currentTr2blLineVar[0];
                if (hasDefinedRegion != 0) {
                    Row firstRow = table.rows.getRow(0);
                    int prevRowSpanCount = firstRow.getCell(0).getRowSpan();
                    LineFormatData prevRightLine = currentLeftLine;
                    for (int c = 0; c < columnsCount; ) {
                        Cell cell = firstRow.getCell(c);
                        int rowSpan = cell.getRowSpan();
                        for (int cc = 0; cc < cell.getColSpan(); cc++) {
                            if (currentTopLine != null)
                                outerLineFormats[0][c + cc][1] = currentTopLine;

                            // First-row cells start at row 0, so the bottom edge sits in row
                            // rowSpan: a cell with rowSpan 2 writes its bottom line to row 2's top
                            // slot.
                            if (currentBottomLine != null)
                                outerLineFormats[rowSpan][c + cc][1] = currentBottomLine;
                        }
                        if (currentFill != null)
                            fillFormats[0][c] = currentFill;

                        if (currentTextStyle != null)
                            textStyles[0][c].applyFrom(currentTextStyle);

                        if (currentTl2brLine != null)
                            outerLineFormats[0][c][4] = currentTl2brLine;

                        if (currentTr2blLine != null)
                            outerLineFormats[0][c][5] = currentTr2blLine;

                        // The shared part of the left edge covers rows 0 up to the shorter height,
                        // and the step below it takes the bottom line.
                        int minRowSpan = com.aspose.slides.ms.System.IndexMath.min(prevRowSpanCount, rowSpan);
                        int maxRowSpan = com.aspose.slides.ms.System.IndexMath.max(prevRowSpanCount, rowSpan);
                        if (prevRightLine != null) {
                            for (int r = 0; r < minRowSpan; r++) {
                                outerLineFormats[r][c][0] = prevRightLine;
                            }
                        }
                        if (currentBottomLine != null) {
                            for (int r = minRowSpan; r < maxRowSpan; r++) {
                                outerLineFormats[r][c][0] = currentBottomLine;
                            }
                        }
                        prevRightLine = currentInsideVLine;
                        prevRowSpanCount = rowSpan;
                        c += cell.getColSpan();
                    }

                    // The right edge covers only the rows spanned by the first row's last cell.
                    if (currentRightLine != null) {
                        Cell lastCell = (Cell) firstRow.get_Item(columnsCount - 1);
                        for (int r = 0; r < lastCell.getRowSpan(); r++)
                            outerLineFormats[r][columnsCount][0] = currentRightLine;
                    }
                }
            }

            // Corner regions run last, so they override rows, columns and bands on the corner
            // cell. They run in the order top-left, top-right, bottom-left, bottom-right. In a 1x1
            // table all four hit the same cell, and the bottom-right corner wins wherever several
            // set the same part.
            if (table.getFirstRow() && table.getFirstCol())
                applyCornerFormat(0, 0, fillFormats, textStyles, outerLineFormats, tableStyleHolder.getTextSettings(), tableStyleHolder.getSceneProps());

            if (table.getFirstRow() && table.getLastCol())
                applyCornerFormat(0, columnsCount - 1, fillFormats, textStyles, outerLineFormats, tableStyleHolder.getLineSettings(), tableStyleHolder.getHyperlink());

            if (table.getLastRow() && table.getFirstCol())
                applyCornerFormat(rowsCount - 1, 0, fillFormats, textStyles, outerLineFormats, tableStyleHolder.getSoftEdgeSettings(), tableStyleHolder.getExtrusion());

            if (table.getLastRow() && table.getLastCol())
                applyCornerFormat(rowsCount - 1, columnsCount - 1, fillFormats, textStyles, outerLineFormats, tableStyleHolder.getGlowSettings(), tableStyleHolder.getBackdrop());
        }

        // Each cell's right edge is its right neighbour's left edge, and its bottom edge is the
        // lower neighbour's top edge. For row 0, column 0 these are [0][1][0] and [1][0][1]; the
        // last column reads the extra column, and the last row reads the extra row.
        for (int r = 0; r < rowsCount; r++)
            for (int c = 0; c < columnsCount; c++) {
                outerLineFormats[r][c][2] = outerLineFormats[r][c + 1][0];
                outerLineFormats[r][c][3] = outerLineFormats[r + 1][c][1];
            }

        // Line slots are passed in top, bottom, left, right order, and the cell is fetched with
        // the column first.
        CellBorderSet[][] borders = new CellBorderSet[rowsCount][columnsCount];
        for (int r = 0; r < rowsCount; r++)
            for (int c = 0; c < columnsCount; c++)
                borders[r][c] = new CellBorderSet(
                        (Cell) table.get_Item(c, r),
                        fillFormats[r][c],
                        textStyles[r][c],
                        outerLineFormats[r][c][1],
                        outerLineFormats[r][c][3],
                        outerLineFormats[r][c][0],
                        outerLineFormats[r][c][2],
                        outerLineFormats[r][c][4],
                        outerLineFormats[r][c][5]);
        return borders;
    }

    /**
     * Fills the ten out-arrays from one style region and its text settings, overwriting every slot
     * whatever it held before. A part counts as set when its fill or line type is nonzero or the
     * text style reports isDefined(); otherwise its slot becomes null. Returns true when at least
     * one slot is non-null.
     */
    static boolean collectStyleSlots(TableStyleRegions region, TableStyleTextStyle textSettings, FillFormatData[] inOutCurrentFill, TableStyleTextStyle[] inOutCurrentTextStyle, LineFormatData[] inOutCurrentLeftLine, LineFormatData[] inOutCurrentTopLine, LineFormatData[] inOutCurrentRightLine, LineFormatData[] inOutCurrentBottomLine, LineFormatData[] inOutCurrentInsideHLine, LineFormatData[] inOutCurrentInsideVLine, LineFormatData[] inOutCurrentTl2brLine, LineFormatData[] inOutCurrentTr2blLine) {
        // A zero fill type is treated as no fill, so later writers skip the slot instead of
        // clearing an earlier region's fill.
        inOutCurrentFill[0] = (region.getThemeableFill().getFillType() != 0) ? region.getThemeableFill() : null;
        inOutCurrentTextStyle[0] = textSettings.isDefined() ? textSettings : null;
        // The same zero-means-unset rule applies to each of the eight line parts below.
        inOutCurrentLeftLine[0] = (region.getLeft().getLineType() != 0) ? region.getLeft() : null;
        inOutCurrentTopLine[0] = (region.getTop().getLineType() != 0) ? region.getTop() : null;
        inOutCurrentRightLine[0] = (region.getRight().getLineType() != 0) ? region.getRight() : null;
        inOutCurrentBottomLine[0] = (region.getBottom().getLineType() != 0) ? region.getBottom() : null;
        inOutCurrentInsideHLine[0] = (region.getInsideH().getLineType() != 0) ? region.getInsideH() : null;
        inOutCurrentInsideVLine[0] = (region.getInsideV().getLineType() != 0) ? region.getInsideV() : null;
        inOutCurrentTl2brLine[0] = (region.getTl2br().getLineType() != 0) ? region.getTl2br() : null;
        inOutCurrentTr2blLine[0] = (region.getTr2bl().getLineType() != 0) ? region.getTr2bl() : null;
        return inOutCurrentFill[0] != null
                || inOutCurrentTextStyle[0] != null
                || inOutCurrentLeftLine[0] != null
                || inOutCurrentTopLine[0] != null
                || inOutCurrentRightLine[0] != null
                || inOutCurrentBottomLine[0] != null
                || inOutCurrentInsideHLine[0] != null
                || inOutCurrentInsideVLine[0] != null
                || inOutCurrentTl2brLine[0] != null
                || inOutCurrentTr2blLine[0] != null;
    }

    /**
     * Applies one band region to every second row from firstBandRow up to the exclusive endRow.
     * Each eligible cell takes outer lines where it borders the other band or the table edge, and
     * inside lines between cells of the same band. Only non-null parts are written.
     */
    private void applyRowBands(int firstBandRow, int endRow, FillFormatData[][] fillFormats,
                               TableStyleTextStyle[][] textStyles,
                               LineFormatData[][][] outerLineFormats,
                               FillFormatData currentFill, TableStyleTextStyle currentTextStyle,
                               LineFormatData currentLeftLine, LineFormatData currentTopLine,
                               LineFormatData currentRightLine, LineFormatData currentBottomLine,
                               LineFormatData currentInsideHLine, LineFormatData currentInsideVLine,
                               LineFormatData currentTl2brLine, LineFormatData currentTr2blLine) {
        int columnsCount = table.getColumns().size();
        // Parity of the band's rows, used to tell whether a neighbouring cell starts in this band
        // or the other one.
        int firstBandRowParity = firstBandRow & 1;

        // prevRow is the previously processed band row, two rows up, or null for the first one.
        Row prevRow = null;
        for (int rowIndex = firstBandRow; rowIndex < endRow; rowIndex += 2) {
            Row currentRow = table.rows.getRow(rowIndex);
            int i = 0;
            while (i < columnsCount) {
                Cell cell = currentRow.getCell(i);
                // Cells for which isMerged() is true, and cells running past endRow, are skipped.
                // The loop then advances by the root cell's column span, so spanned columns are
                // not visited again.
                if (!cell.isMerged() && rowIndex + cell.getRowSpan() <= endRow) {
                    int rowSpan = cell.getRowSpan();
                    int colSpan = cell.getColSpan();
                    for (int c = 0; c < colSpan; c++) {
                        // If the cell two rows up spans an odd number of rows, for example 1, it
                        // ends before the other band's row in between, and this edge takes the
                        // region's top line. With an even span such as 2, that cell reaches this
                        // row, so the edge counts as inside and takes the inside horizontal line.
                        if (prevRow == null || (prevRow.get_Item(i + c).getRowSpan() & 1) == 1) {
                            if (currentTopLine != null)
                                outerLineFormats[rowIndex][i + c][1] = currentTopLine;
                        } else {
                            if (currentInsideHLine != null)
                                outerLineFormats[rowIndex][i + c][1] = currentInsideHLine;
                        }
                        // Only an odd row span ends on a row of the other band, so only then is
                        // the bottom line drawn. With an even span the edge is the top of the next
                        // row of the same band, and that row's own pass decides it.
                        if (currentBottomLine != null && (rowSpan & 1) == 1)
                            outerLineFormats[rowIndex + rowSpan][i + c][1] = currentBottomLine;

                    }

                    // The columns just left and right of the cell; null at the table edge means
                    // the outer line is used there.
                    Column prevColumn = (i > 0) ? table.columns.getColumn(i - 1) : null;
                    Column nextColumn = (i + colSpan < columnsCount) ? table.columns.getColumn(i + colSpan) : null;
                    for (int r = 0; r < rowSpan; r++) {
                        // A left neighbour starting on a row of different parity belongs to the
                        // other band, so the edge takes the left line; one of the same parity
                        // shares the band and gets the inside vertical line. With firstBandRow 1,
                        // a neighbour starting at row 2 gives the left line, and one starting at
                        // row 3 gives the inside vertical line.
                        if (prevColumn == null || ((prevColumn.get_Item(rowIndex + r).getFirstRowIndex() & 1) != firstBandRowParity)) {
                            if (currentLeftLine != null)
                                outerLineFormats[rowIndex + r][i][0] = currentLeftLine;
                        } else if (currentInsideVLine != null)
                            outerLineFormats[rowIndex + r][i][0] = currentInsideVLine;

                        // Only the outer right line is written here. An inside edge is left for
                        // the neighbour's own left-edge check when it is processed.
                        if (currentRightLine != null && (nextColumn == null || ((nextColumn.get_Item(rowIndex + r).getFirstRowIndex() & 1) != firstBandRowParity)))
                            outerLineFormats[rowIndex + r][i + colSpan][0] = currentRightLine;
                    }
                    // Fill, text style and diagonals go to the cell's top-left position, which is
                    // the entry the final CellBorderSet for that cell reads.
                    if (currentFill != null)
                        fillFormats[rowIndex][i] = currentFill;

                    if (currentTextStyle != null)
                        textStyles[rowIndex][i].applyFrom(currentTextStyle);

                    if (currentTl2brLine != null)
                        outerLineFormats[rowIndex][i][4] = currentTl2brLine;

                    if (currentTr2blLine != null)
                        outerLineFormats[rowIndex][i][5] = currentTr2blLine;

                    i += colSpan;
                } else
                    i += cell.getRootCell().getColSpan();

            }
            // Remembers this row so the next band row, two below, can test span parity against it.
            prevRow = currentRow;
        }
    }

    /**
     * Column-wise mirror of applyRowBands. It visits every second column from firstBandCol, and
     * decides each vertical edge by the left neighbour's column-span parity and each horizontal
     * edge by the first-column parity of the cells above and below.
     */
    private void applyColumnBands(int firstBandCol, int endColumn,
                                  FillFormatData[][] fillFormats, TableStyleTextStyle[][] textStyles,
                                  LineFormatData[][][] outerLineFormats,
                                  FillFormatData currentFill, TableStyleTextStyle currentTextStyle,
                                  LineFormatData currentLeftLine, LineFormatData currentTopLine,
                                  LineFormatData currentRightLine, LineFormatData currentBottomLine,
                                  LineFormatData currentInsideHLine, LineFormatData currentInsideVLine,
                                  LineFormatData currentTl2brLine, LineFormatData currentTr2blLine) {
        int rowsCount = table.getRows().size();
        // Parity of this band's columns, compared with a neighbour cell's first column index.
        int firstBandColParity = firstBandCol & 1;

        Column prevColumn = null;
        for (int c = firstBandCol; c < endColumn; c += 2) {
            Column currentColumn = table.columns.getColumn(c);

            for (int r = 0; r < rowsCount; ) {
                Cell cell = currentColumn.getCell(r);
                // Cells for which isMerged() is true, or that run past endColumn, are skipped by
                // the root cell's row span.
                if (!cell.isMerged() && c + cell.getColSpan() <= endColumn) {
                    int colSpan = cell.getColSpan();
                    int rowSpan = cell.getRowSpan();
                    for (int rr = 0; rr < rowSpan; rr++) {
                        // An odd column span in the previous band column means that cell ends
                        // before the other band's column, so this edge gets the left line; an even
                        // span reaches this column, so it gets the inside vertical line.
                        if (prevColumn == null || ((prevColumn.get_Item(r + rr).getColSpan() & 1) == 1)) {
                            if (currentLeftLine != null)
                                outerLineFormats[r + rr][c][0] = currentLeftLine;
                        } else if (currentInsideVLine != null)
                            outerLineFormats[r + rr][c][0] = currentInsideVLine;

                        // Only an odd column span ends beside a column of the other band, so only
                        // then is the right line drawn here.
                        if (currentRightLine != null && (colSpan & 1) == 1)
                            outerLineFormats[r + rr][c + colSpan][0] = currentRightLine;
                    }

                    Row prevRow = (r > 0) ? table.rows.getRow(r - 1) : null;
                    Row nextRow = (r + rowSpan < rowsCount) ? table.rows.getRow(r + rowSpan) : null;
                    for (int cc = 0; cc < colSpan; cc++) {
                        // A cell above that starts in a column of different parity belongs to the
                        // other band, so the edge takes the top line; otherwise it gets the inside
                        // horizontal line. A null row above, at the top of the table, also gives
                        // the top line.
                        if (prevRow == null || ((prevRow.get_Item(c + cc).getFirstColumnIndex() & 1) != firstBandColParity)) {
                            if (currentTopLine != null)
                                outerLineFormats[r][c + cc][1] = currentTopLine;
                        } else {
                            if (currentInsideHLine != null)
                                outerLineFormats[r][c + cc][1] = currentInsideHLine;
                        }
                        // The bottom line is written when the cell below starts in the other
                        // band's parity or when the cell touches the table's bottom.
                        if (currentBottomLine != null && (nextRow == null || ((nextRow.get_Item(c + cc).getFirstColumnIndex() & 1) != firstBandColParity)))
                            outerLineFormats[r + rowSpan][c + cc][1] = currentBottomLine;
                    }
                    if (currentFill != null)
                        fillFormats[r][c] = currentFill;

                    if (currentTextStyle != null)
                        textStyles[r][c].applyFrom(currentTextStyle);

                    if (currentTl2brLine != null)
                        outerLineFormats[r][c][4] = currentTl2brLine;

                    if (currentTr2blLine != null)
                        outerLineFormats[r][c][5] = currentTr2blLine;

                    // r skips the rows this cell spans, so each cell is styled once per band
                    // column.
                    r += rowSpan;
                } else
                    r += cell.getRootCell().getRowSpan();

            }
            // The next band column, two to the right, compares its left edges against this
            // column's spans.
            prevColumn = currentColumn;
        }
    }

    /**
     * Applies one corner region to the single cell at row r, column c. The region's edges follow
     * that cell's span, and its fill, text style and diagonals go to the cell's first row and
     * column. Parts the region leaves unset keep whatever earlier regions wrote.
     */
    private void applyCornerFormat(int r, int c, FillFormatData[][] fillFormats,
                                   TableStyleTextStyle[][] textStyles,
                                   LineFormatData[][][] outerLineFormats,
                                   com.aspose.slides.TableStyleRegions cornerStyle, TableStyleTextStyle textSettings) {

        TableStyleRegions tableStyleRegion = cornerStyle;

        FillFormatData currentFill = null;
        TableStyleTextStyle currentTextStyle = null;
        LineFormatData currentLeftLine = null;
        LineFormatData currentTopLine = null;
        LineFormatData currentRightLine = null;
        LineFormatData currentBottomLine = null;
        LineFormatData currentInsideHLine = null;
        LineFormatData currentInsideVLine = null;
        LineFormatData currentTl2brLine = null;
        LineFormatData currentTr2blLine = null;

        FillFormatData[] currentFillVar = new FillFormatData[]{currentFill};
        TableStyleTextStyle[] currentTextStyleVar = new TableStyleTextStyle[]{currentTextStyle};
        LineFormatData[] currentLeftLineVar = new LineFormatData[]{currentLeftLine};
        LineFormatData[] currentTopLineVar = new LineFormatData[]{currentTopLine};
        LineFormatData[] currentRightLineVar = new LineFormatData[]{currentRightLine};
        LineFormatData[] currentBottomLineVar = new LineFormatData[]{currentBottomLine};
        LineFormatData[] currentInsideHLineVar = new LineFormatData[]{currentInsideHLine};
        LineFormatData[] currentInsideVLineVar = new LineFormatData[]{currentInsideVLine};
        LineFormatData[] currentTl2brLineVar = new LineFormatData[]{currentTl2brLine};
        LineFormatData[] currentTr2blLineVar = new LineFormatData[]{currentTr2blLine};

        // A corner region with nothing set leaves the grids untouched.
        if (!collectStyleSlots(tableStyleRegion, textSettings, currentFillVar, currentTextStyleVar, currentLeftLineVar, currentTopLineVar, currentRightLineVar, currentBottomLineVar, currentInsideHLineVar, currentInsideVLineVar, currentTl2brLineVar, currentTr2blLineVar))
            return;

        currentFill = currentFillVar[0];
        currentTextStyle = currentTextStyleVar[0];
        currentLeftLine = currentLeftLineVar[0];
        currentTopLine = currentTopLineVar[0];
        currentRightLine = currentRightLineVar[0];
        currentBottomLine = currentBottomLineVar[0];
        currentInsideHLine = currentInsideHLineVar[0];
        currentInsideVLine = currentInsideVLineVar[0];
        currentTl2brLine = currentTl2brLineVar[0];
        currentTr2blLine = currentTr2blLineVar[0];



        // get_Item takes the column first. The writes below use the cell's own first row and
        // column and its spans, so they cover the cell's full extent.
        ICell cell = table.get_Item(c, r);

        int columnIndex = cell.getFirstColumnIndex();
        int rowIndex = cell.getFirstRowIndex();

        // Top and bottom edges run across every column the cell spans. A cell with rowSpan 2
        // starting at row 0 places its bottom line in row 2's top slot.
        for (int cc = 0; cc < cell.getColSpan(); cc++) {
            if (currentTopLine != null)
                outerLineFormats[rowIndex][columnIndex + cc][1] = currentTopLine;

            if (currentBottomLine != null)
                outerLineFormats[rowIndex + cell.getRowSpan()][columnIndex + cc][1] = currentBottomLine;

        }

        // Left and right edges run down every row the cell spans, with the right edge at the
        // column just past the span.
        for (int rr = 0; rr < cell.getRowSpan(); rr++) {
            if (currentLeftLine != null)
                outerLineFormats[rowIndex + rr][columnIndex][0] = currentLeftLine;

            if (currentRightLine != null)
                outerLineFormats[rowIndex + rr][columnIndex + cell.getColSpan()][0] = currentRightLine;

        }

        if (currentFill != null)
            fillFormats[rowIndex][columnIndex] = currentFill;

        if (currentTextStyle != null)
            textStyles[rowIndex][columnIndex].applyFrom(currentTextStyle);

        if (currentTl2brLine != null)
            outerLineFormats[rowIndex][columnIndex][4] = currentTl2brLine;

        if (currentTr2blLine != null)
            outerLineFormats[rowIndex][columnIndex][5] = currentTr2blLine;

    }

    /**
     * Looks up the nearest IPresentationComponent ancestor starting from the table on first use
     * and caches it. While the lookup leaves the cache null, every call repeats it.
     */
    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {

        if (parentComponent == null) {
            // The one-element array receives the lookup's result as an out parameter.
            IPresentationComponent[] iPC = new IPresentationComponent[]{parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, table, iPC);
            parentComponent = iPC[0];
        }
        return parentComponent;
    }
    /**
     * The version is this instance's construction number. It stays constant for this grid, and a
     * grid built later reports a larger one.
     */
    @Override
    public final long getVersion() {
        return instanceId;
    }

}
