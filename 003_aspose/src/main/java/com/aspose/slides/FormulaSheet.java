package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * One worksheet as the formula engine sees it: named, part of a workbook, with cells addressed by
 * one-based row and column.
 */
interface FormulaSheet
{
	FormulaWorkbook getWorkbook();

	String getName();

	EvalResult getCell(int row, int column);

	EvalResult findCell(int row, int column);

	IGenericList<EvalResult> getRange(int firstRow, int firstColumn, int lastRow, int lastColumn);

	FormulaBody evaluate(IReference expr);
}
