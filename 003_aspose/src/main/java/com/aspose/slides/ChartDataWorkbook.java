package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The workbook behind a chart: its worksheets with their cells, and the shared strings, cell
 * formats and number formats the cells use. Cells are reached by sheet name, zero-based row and
 * column, or through reference formulas such as Sheet1!$A$2:$A$5.
 */
public class ChartDataWorkbook implements IChartDataWorkbook {
    private final ChartData ownerChartData;
    private final ChartDataWorksheetCollection worksheets = new ChartDataWorksheetCollection();

    final CellFormatCollection cellFormats;

    final NumberFormatCollection numberFormats;

    final SharedStringTable sharedStringTable;

    ChartDataWorkbook(ChartData ownerChartData) {
        this.ownerChartData = ownerChartData;
        this.cellFormats = new CellFormatCollection(this);
        this.numberFormats = new NumberFormatCollection();
        this.sharedStringTable = new SharedStringTable(this);
    }

    /**
     * Makes this workbook the chart data's workbook, with the given stream as its bytes.
     */
    final void attachWorkbook(com.aspose.slides.internal.io.MemoryStream stream) {
        ownerChartData.getWorkbookManager().attachWorkbook(this, stream);
    }

    /**
     * The file format of the workbook, as kept by the chart data's workbook manager: 1 for the
     * macro-enabled format, 4 for the binary macro-enabled format, 0 for any other.
     */
    final int getFileFormat() {
        return ownerChartData.getWorkbookManager().getFileFormat();
    }

    /**
     * The file name extension of the workbook's format: .xlsm, .xlsb or .xlsx.
     */
    final String getFileExtension() {
        switch (getFileFormat()) {
            case 1:
                return ".xlsm";
            case 4:
                return ".xlsb";
            default:
                return ".xlsx";
        }
    }

    /**
     * The worksheets in workbook order.
     */
    final ChartDataWorksheetCollection getWorksheets() {
        return worksheets;
    }

    /**
     * The worksheet with the given name, compared without regard to case; a sheet of that name is
     * added at the end when the workbook has none yet.
     */
    final ChartDataWorksheet getWorksheet(String name) {
        ChartDataWorksheet worksheet = worksheets.getByName(name);
        return worksheet != null ? worksheet : worksheets.add(this, name);
    }

    /**
     * The cell at a zero-based column and row of the named sheet. A cell that holds nothing yet
     * is returned new and joins the sheet when it gets a value.
     */
    final ChartDataCell getCell(String sheetName, int column, int row) {
        return getWorksheet(sheetName).getCells().getCell(row, column);
    }

    /**
     * The cell at a zero-based row and column of the worksheet at the given position in the
     * workbook. A cell that holds nothing yet is returned new and joins the sheet when it gets a
     * value.
     */
    @Override
    public final IChartDataCell getCell(int worksheetIndex, int row, int column) {
        return worksheets.get_Item(worksheetIndex).getCells().getCell(row, column);
    }

    /**
     * A new cell that stands on no sheet and has no reference: it holds a value that is not read
     * from any position of a sheet, so assigning its value registers it nowhere.
     */
    final ChartDataCell createCell() {
        return new ChartDataCell(new ChartDataCellTable(null));
    }

    /**
     * The cells a reference formula names, range by range. With byRows each range is read row by
     * row (left to right within a row), otherwise column by column (top to bottom).
     */
    @Override
    public final IChartCellCollection getCellCollection(String formula, boolean byRows) {
        ChartCellCollection result = new ChartCellCollection(this);
        List<CellRange2> ranges = findRanges(formula);
        for (int r = 0; r < ranges.size(); r++) {
            CellRange2 range = ranges.get_Item(r);
            ChartDataCellTable cells = getWorksheet(range.getName()).getCells();
            if (byRows) {
                for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
                    for (int column = range.getStartCol(); column <= range.getEndCol(); column++) {
                        result.add(cells.getCell(row, column));
                    }
                }
            } else {
                for (int column = range.getStartCol(); column <= range.getEndCol(); column++) {
                    for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
                        result.add(cells.getCell(row, column));
                    }
                }
            }
        }
        return result;
    }

    /**
     * The cells a reference formula names, in the order of getCellCollection (byRows reads each
     * range row by row, otherwise column by column). With addMissing, cells that hold nothing yet
     * are made part of their sheet now, so values written to them are kept.
     */
    @SuppressWarnings("unchecked")
    final <T extends IChartDataCell> List<T> getCellList(String formula, boolean byRows, boolean addMissing) {
        List<T> result = new List<T>();
        List<CellRange2> ranges = findRanges(formula);
        for (int r = 0; r < ranges.size(); r++) {
            CellRange2 range = ranges.get_Item(r);
            ChartDataCellTable cells = getWorksheet(range.getName()).getCells();
            int outerStart = byRows ? range.getStartRow() : range.getStartCol();
            int outerEnd = byRows ? range.getEndRow() : range.getEndCol();
            int innerStart = byRows ? range.getStartCol() : range.getStartRow();
            int innerEnd = byRows ? range.getEndCol() : range.getEndRow();
            for (int outer = outerStart; outer <= outerEnd; outer++) {
                for (int inner = innerStart; inner <= innerEnd; inner++) {
                    int row = byRows ? outer : inner;
                    int column = byRows ? inner : outer;
                    ChartDataCell cell = cells.getCell(row, column);
                    // A cell the sheet does not hold comes back as a new object on every lookup; once
                    // added it counts as registered, so setting its value does not add it again.
                    if (addMissing && cell != cells.getCell(row, column)) {
                        cells.addCell(cell);
                        cell.registered = true;
                    }
                    result.addItem((T) cell);
                }
            }
        }
        return result;
    }

    /**
     * Splits a reference formula such as =Sheet1!$A$1:$B$3,'My sheet'!C5 into zero-based ranges
     * (the list of a parenthesised union is read the same way). A reference without a sheet name
     * takes the first sheet, or Sheet1 in an empty workbook. Parts that are not cell references
     * are left out, so a formula of no references gives an empty list.
     */
    final List<CellRange2> findRanges(String formula) {
        List<CellRange2> ranges = new List<CellRange2>();
        if (formula == null) {
            return ranges;
        }
        String text = formula.trim();
        if (text.startsWith("=")) {
            text = text.substring(1).trim();
        }
        if (text.startsWith("(") && text.endsWith(")")) {
            text = text.substring(1, text.length() - 1);
        }
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i <= text.length(); i++) {
            if (i < text.length() && text.charAt(i) == '\'') {
                quoted = !quoted;
            } else if (i == text.length() || (!quoted && text.charAt(i) == ',')) {
                CellRange2 range = parseRange(text.substring(start, i).trim());
                if (range != null) {
                    ranges.addItem(range);
                }
                start = i + 1;
            }
        }
        return ranges;
    }

    private CellRange2 parseRange(String text) {
        String sheetName;
        int bang = text.lastIndexOf('!');
        if (bang >= 0) {
            sheetName = text.substring(0, bang);
            if (sheetName.length() >= 2 && sheetName.startsWith("'") && sheetName.endsWith("'")) {
                sheetName = sheetName.substring(1, sheetName.length() - 1).replace("''", "'");
            }
            text = text.substring(bang + 1);
        } else {
            sheetName = worksheets.size() > 0 ? worksheets.get_Item(0).getName() : "Sheet1";
        }
        if (sheetName.length() == 0) {
            return null;
        }
        int colon = text.indexOf(':');
        String first = colon >= 0 ? text.substring(0, colon) : text;
        String last = colon >= 0 ? text.substring(colon + 1) : text;
        int[] firstColumn = new int[] { -1 };
        int[] firstRow = new int[] { -1 };
        int[] lastColumn = new int[] { -1 };
        int[] lastRow = new int[] { -1 };
        parseReference(first, firstColumn, firstRow);
        parseReference(last, lastColumn, lastRow);
        if (firstColumn[0] < 0 || firstRow[0] < 0 || lastColumn[0] < 0 || lastRow[0] < 0) {
            return null;
        }
        return new CellRange2(sheetName,
            Math.min(firstRow[0], lastRow[0]), Math.max(firstRow[0], lastRow[0]),
            Math.min(firstColumn[0], lastColumn[0]), Math.max(firstColumn[0], lastColumn[0]));
    }

    /**
     * Reads a cell name such as B3 or $B$3 into a zero-based column (1) and row (2). When the
     * text is not a cell name the arrays keep the values they hold.
     */
    static void parseReference(String reference, int[] outColumn, int[] outRow) {
        if (reference == null) {
            return;
        }
        String text = reference.replace("$", "").trim().toUpperCase();
        int i = 0;
        int column = 0;
        while (i < text.length() && text.charAt(i) >= 'A' && text.charAt(i) <= 'Z') {
            column = column * 26 + (text.charAt(i) - 'A' + 1);
            i++;
        }
        if (i == 0 || i == text.length() || i > 3) {
            return;
        }
        int row = 0;
        for (int j = i; j < text.length(); j++) {
            char c = text.charAt(j);
            if (c < '0' || c > '9' || row > 104857) {
                return;
            }
            row = row * 10 + (c - '0');
        }
        if (row == 0) {
            return;
        }
        outColumn[0] = column - 1;
        outRow[0] = row - 1;
    }

    /**
     * The absolute name of a zero-based cell position, e.g. row 2, column 27 gives $AB$3.
     */
    static String toAbsoluteReference(int row, int column) {
        String letters = "";
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            letters = (char) ('A' + (n - 1) % 26) + letters;
        }
        return "$" + letters + "$" + (row + 1);
    }

    /**
     * The sheet name as written before '!' in a reference: names other than letters, digits,
     * dots and underscores (or starting with a digit) are put in single quotes, with inner
     * quotes doubled.
     */
    static String quoteSheetName(String name) {
        boolean plain = name.length() > 0 && !Character.isDigit(name.charAt(0));
        for (int i = 0; plain && i < name.length(); i++) {
            char c = name.charAt(i);
            plain = Character.isLetterOrDigit(c) || c == '_' || c == '.';
        }
        return plain ? name : "'" + name.replace("'", "''") + "'";
    }

    private boolean calculationEnabled = true;

    /**
     * Whether formula cells are calculated when their values are read; on unless switched off.
     */
    final boolean isCalculationEnabled() {
        return calculationEnabled;
    }

    private String workbookName;

    /**
     * The name of the workbook file, which cell addresses on other sheets are qualified with; null
     * while it is not known.
     */
    final String getWorkbookName() {
        return workbookName;
    }

    private int dateSystem;

    /**
     * The date system of the workbook's serial dates: 0 for the 1900 system, 1 for the 1904 one.
     */
    final int getDateSystem() {
        return dateSystem;
    }

    private com.aspose.slides.internal.text.Encodings charset = com.aspose.slides.internal.text.Encodings.getDefault();

    /**
     * The encoding that byte-counting text functions such as FINDB measure text in.
     */
    final com.aspose.slides.internal.text.Encodings getCharset() {
        return charset;
    }

    private FormulaWorkbook formulaWorkbook;

    /**
     * The workbook as the formula engine sees it, made on first use.
     */
    final FormulaWorkbook getFormulaWorkbook() {
        if (formulaWorkbook == null) {
            formulaWorkbook = new WorkbookAdapter(this);
        }
        return formulaWorkbook;
    }
}
