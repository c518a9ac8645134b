package com.aspose.slides;

/**
 * Node of a parsed cell formula: evaluates to a value for the cell being calculated, and writes
 * itself back as A1-style formula text relative to a given cell.
 */
interface FormulaNode
{
	CellValue evaluate(CellEvaluator evaluator);

	String format(CellReference cell);
}
