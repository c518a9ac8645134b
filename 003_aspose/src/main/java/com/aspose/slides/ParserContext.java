/*
 * Turns parsed references into CellRangeImpl areas on a FormulaSheet, acting as the visitor that
 * references reach through accept. Each visit first resolves the sheet the reference names, then
 * maps it to a rectangle. A whole row spans columns 1 to Integer.MAX_VALUE, and a whole column
 * spans rows 1 to Integer.MAX_VALUE. Range endpoints of mixed kinds give null instead of an area.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.StringExtensions;

class ParserContext implements ReferenceVisitor
{
	private FormulaSheet sheetContext;

	public ParserContext(FormulaSheet context)
	{
		sheetContext = context;
	}

	@Override
	public final FormulaBody visitCell(CellReference cell)
	{
		FormulaSheet ctx = resolveSheet(cell);
		return new CellRangeImpl(ctx, cell.getRow().getIndex(), cell.getColumn().getIndex(),
				cell.getRow().getIndex(), cell.getColumn().getIndex());
	}

	@Override
	public final FormulaBody visitRow(RowReference row)
	{
		FormulaSheet ctx = resolveSheet(row);
		return new CellRangeImpl(ctx, row.getIndex(), 1, row.getIndex(), Integer.MAX_VALUE);
	}

	@Override
	public final FormulaBody visitColumn(CellColumnReference column)
	{
		FormulaSheet ctx = resolveSheet(column);
		return new CellRangeImpl(ctx, 1, column.getIndex(), Integer.MAX_VALUE, column.getIndex());
	}

	/**
	 * Dispatches on the endpoint pair in the same order as CellRangeArea: cells, then rows, then
	 * columns.
	 */
	@Override
	public final FormulaBody visitRange(CellRangeArea range)
	{
		if (Operators.isInstanceOf(range.getFirst(), CellReference.class) &&
				Operators.isInstanceOf(range.getLast(), CellReference.class))
		{
			return createCellRange((CellReference) range.getFirst(), (CellReference) range.getLast());
		}

		if (Operators.isInstanceOf(range.getFirst(), RowReference.class) &&
				Operators.isInstanceOf(range.getLast(), RowReference.class))
		{
			return createRowRange((RowReference) range.getFirst(), (RowReference) range.getLast());
		}

		if (Operators.isInstanceOf(range.getFirst(), CellColumnReference.class) && Operators
				.isInstanceOf(range.getLast(), CellColumnReference.class))
		{
			return createColumnRange((CellColumnReference) range.getFirst(), (CellColumnReference) range.getLast());
		}

		return null;
	}

	private FormulaBody createCellRange(CellReference first, CellReference last)
	{
		// Only the first endpoint's sheet name is used; the last endpoint's name is not consulted.
		FormulaSheet ctx = resolveSheet(first);
		return new CellRangeImpl(ctx, first.getRow().getIndex(), first.getColumn().getIndex(),
				last.getRow().getIndex(), last.getColumn().getIndex());
	}

	private FormulaBody createRowRange(RowReference first, RowReference last)
	{
		FormulaSheet ctx = resolveSheet(first);
		return new CellRangeImpl(ctx, first.getIndex(), 1, last.getIndex(), Integer.MAX_VALUE);
	}

	private FormulaBody createColumnRange(CellColumnReference first, CellColumnReference last)
	{
		// A named first column must name the same sheet as the last column, or the result is null;
		// an unnamed first column skips this check.
		if (first.getSheetName() != null && !StringExtensions.areEqual(first.getSheetName(), last.getSheetName())) return null;

		FormulaSheet ctx = resolveSheet(first);
		return new CellRangeImpl(ctx, 1, first.getIndex(), Integer.MAX_VALUE, last.getIndex());
	}

	private FormulaSheet resolveSheet(IReference s)
	{
		FormulaSheet sheet = sheetContext;
		// A null name, or one equal to the context sheet's name, keeps the context sheet with no
		// workbook lookup; otherwise the lookup's result is returned as is.
		if (s.getSheetName() != null && !StringExtensions.areEqual(s.getSheetName(), sheetContext.getName()))
		{
			sheet = sheetContext.getWorkbook().getWorksheet(s.getSheetName());
		}

		return sheet;
	}
}
