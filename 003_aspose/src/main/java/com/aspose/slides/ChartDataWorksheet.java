package com.aspose.slides;

/**
 * One sheet of a chart data workbook: its name, its position in the workbook and its table of
 * cells.
 */
public class ChartDataWorksheet implements IChartDataWorksheet {
    private final ChartDataWorkbook parentWorkbook;
    private final String name;
    private final int index;
    private final ChartDataCellTable cells;

    ChartDataWorksheet(ChartDataWorkbook parentWorkbook, String name, int index) {
        this.parentWorkbook = parentWorkbook;
        this.name = name;
        this.index = index;
        this.cells = new ChartDataCellTable(this);
    }

    /**
     * The sheet name, as used in cell references such as Sheet1!$A$1.
     */
    public final String getName() {
        return name;
    }

    /**
     * The zero-based position of the sheet in its workbook.
     */
    @Override
    public final int getIndex() {
        return index;
    }

    final ChartDataWorkbook getParentWorkbook() {
        return parentWorkbook;
    }

    /**
     * The cells of this sheet, addressed by zero-based row and column.
     */
    final ChartDataCellTable getCells() {
        return cells;
    }

    private FormulaSheet formulaSheet;

    /**
     * The sheet as the formula engine sees it, made on first use.
     */
    final FormulaSheet getFormulaSheet() {
        if (formulaSheet == null) {
            formulaSheet = new WorksheetAdapter(this);
        }
        return formulaSheet;
    }
}
