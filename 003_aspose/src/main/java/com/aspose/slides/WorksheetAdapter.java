/*
 * Adapts a chart data worksheet to the formula engine's sheet interface. It turns the engine's
 * one-based row and column numbers into the chart cells' zero-based ones and returns each cell's
 * formula side.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayExtensions;

class WorksheetAdapter implements FormulaSheet {
    private ChartDataWorksheet worksheet;

    @Override
    public final FormulaWorkbook getWorkbook() {
        return worksheet.getParentWorkbook().getFormulaWorkbook();
    }

    @Override
    public final String getName() {
        return worksheet.getName();
    }

    public WorksheetAdapter(ChartDataWorksheet worksheet) {
        this.worksheet = worksheet;
    }

    @Override
    public final EvalResult getCell(int row, int column) {
        // Asks the chart cells to create the cell when it is absent, so reads through here always
        // reach a cell. Row 1, column 1 maps to chart cell (0, 0).
        return ValueConverter.<ChartDataCell>castTo(worksheet.getCells().getOrCreateCell((row - 1), (column - 1)), ChartDataCell.class).getFormulaCell();
    }

    @Override
    public final EvalResult findCell(int row, int column) {
        // Unlike getCell, this never creates a cell and returns null when none exists.
        ChartDataCell cell = worksheet.getCells().findCell((row - 1), (column - 1));
        if (cell != null) {
            return ValueConverter.<ChartDataCell>castTo(cell, ChartDataCell.class).getFormulaCell();
        }

        return null;
    }

    @Override
    public final IGenericList<EvalResult> getRange(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        // All four bounds shift down by one. The result has one entry per cell the chart range
        // returned, in the same order.
        IGenericList cells = worksheet.getCells().getCellRange((firstRow - 1), (firstColumn - 1), (lastRow - 1), (lastColumn - 1));
        EvalResult[] list = new EvalResult[cells.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = ((ChartDataCell) cells.get_Item(i)).getFormulaCell();
        }

        return ArrayExtensions.asGenericList(list);
    }

    @Override
    public final FormulaBody evaluate(IReference expr) {
        // Evaluates a reference by visiting it with a ParserContext bound to this chart
        // worksheet's formula sheet.
        return expr.accept(new ParserContext(worksheet.getFormulaSheet()));
    }
}
