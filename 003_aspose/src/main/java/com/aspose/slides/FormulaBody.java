package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Rectangular block of cells on one sheet that a formula reference resolves to. Rows and columns
 * are one-based; the cells are enumerated row by row.
 */
interface FormulaBody extends IGenericEnumerable<EvalResult>
{
	FormulaSheet getSheet();

	int getFirstRow();

	int getFirstColumn();

	boolean isHorizontal();

	boolean isVertical();

	int getRowCount();

	int getColumnCount();

	int getCellCount();

	EvalResult getCell(int index);

	EvalResult getCell(int row, int column);

	FormulaBody getRow(int offset);

	FormulaBody getColumn(int offset);

	IReference getReference();

	@Override
	IGenericEnumerator<EvalResult> iterator();
}
