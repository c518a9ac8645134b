package com.aspose.slides;

/**
 * Workbook as the formula engine sees it: the calculation switch, its sheets by name and the
 * resolver that tracks which cells depend on which.
 */
interface FormulaWorkbook
{
	boolean isEnabled();

	FunctionResolver getFunctions();

	NameResolver getNames();

	FormulaSheet getWorksheet(String name);
}
