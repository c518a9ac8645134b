package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reference to one cell: a row part and a column part, each absolute (one-based index) or
 * relative (offset from the owner cell), with an optional sheet name.
 */
class CellReference implements IReference
{
	private final RowReference row;

	private final CellColumnReference column;

	private final String sheetName;

	public CellReference(RowReference row, CellColumnReference column, String sheetName)
	{
		this.row = row;
		this.column = column;
		this.sheetName = sheetName;
	}

	public CellReference(int row, int column, String sheetName)
	{
		this(new RowReference(row, true, sheetName), new CellColumnReference(column, true, sheetName), sheetName);
	}

	public final RowReference getRow()
	{
		return row;
	}

	public final CellColumnReference getColumn()
	{
		return column;
	}

	@Override
	public final String getSheetName()
	{
		return sheetName;
	}

	@Override
	public final boolean isAbsolute()
	{
		return getRow().isAbsolute() && getColumn().isAbsolute();
	}

	@Override
	public final IReference offsetBy(CellReference cell)
	{
		// Each part resolves on its own; the result is an absolute cell.
		return new CellReference((RowReference) getRow().offsetBy(cell),
				(CellColumnReference) getColumn().offsetBy(cell), getSheetName());
	}

	@Override
	public final CellReference resolveAddress(CellReference cell)
	{
		// A cell that refers to itself would be circular.
		if (dependsOn(cell))
		{
			throw new CellCircularReferenceException("", cell.toString());
		}
		return this;
	}

	@Override
	public final boolean dependsOn(CellReference cell)
	{
		return getRow().dependsOn(cell) && getColumn().dependsOn(cell);
	}

	@Override
	public final String toA1Reference(CellReference cell)
	{
		// "$B$5" when absolute; a relative part adds the owner cell's index first.
		String columnLetters = CellAddressFormatter.indexToColumnLetters(getColumn().isAbsolute()
				? getColumn().getIndex() : getColumn().getIndex() + cell.getColumn().getIndex());
		int rowIndex = getRow().isAbsolute() ? getRow().getIndex() : getRow().getIndex() + cell.getRow().getIndex();
		return StringExtensions.concat(getColumn().isAbsolute() ? "$" : "", columnLetters,
				getRow().isAbsolute() ? "$" : "", Integer.toString(rowIndex));
	}

	@Override
	public final FormulaBody accept(ReferenceVisitor visitor)
	{
		return visitor.visitCell(this);
	}

	public final boolean matches(CellReference other)
	{
		return getRow().equalsReference(other.getRow()) && getColumn().equalsReference(other.getColumn());
	}

	@Override
	public String toString()
	{
		// R1C1 form: "R5C3" absolute, "R[-1]C[2]" relative, "RC" for the owner cell itself.
		return StringExtensions.concat("R", getRow().toString(), getColumn().toString());
	}
}
