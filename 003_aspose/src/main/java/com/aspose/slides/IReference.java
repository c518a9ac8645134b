package com.aspose.slides;

/**
 * Reference inside a chart cell formula: a cell, a whole row, a whole column or a range of them,
 * optionally on a named sheet. Relative parts are offsets from the cell that owns the formula.
 */
public interface IReference {
	String getSheetName();

	boolean isAbsolute();

	IReference offsetBy(CellReference cell);

	CellReference resolveAddress(CellReference cell);

	boolean dependsOn(CellReference cell);

	String toA1Reference(CellReference cell);

	FormulaBody accept(ReferenceVisitor visitor);
}
