package com.aspose.slides;

/**
 * The defined names of a workbook as the formula engine sees them (FormulaWorkbook.getNames).
 */
interface NameResolver
{
}
