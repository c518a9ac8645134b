package com.aspose.slides;

/**
 * Visits each kind of formula reference and turns it into the block of cells it covers.
 */
interface ReferenceVisitor
{
	FormulaBody visitCell(CellReference cell);

	FormulaBody visitRow(RowReference row);

	FormulaBody visitColumn(CellColumnReference column);

	FormulaBody visitRange(CellRangeArea range);
}
