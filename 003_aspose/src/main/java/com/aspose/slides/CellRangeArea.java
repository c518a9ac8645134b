/*
 * Represents a range reference made of two endpoint references (two cells, two rows or two
 * columns) with an optional sheet label. It answers containment (dependsOn), single-row or
 * single-column projection (resolveAddress), A1 text and relocation (offsetBy). Each of these
 * checks which pair of endpoint types it holds and dispatches to a matching helper. Mixed endpoint
 * types raise CellInvalidReferenceException in dependsOn and toA1Reference and give null in
 * resolveAddress. Endpoints may come in either order, because every comparison normalises them
 * with min and max.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class CellRangeArea implements IReference
{
	/**
	 * Sheet label; null when the range was built with the two-argument constructor.
	 */
	private String label;

	private final IReference first;

	private final IReference last;

	@Override
	public final String getSheetName()
	{
		return label;
	}

	public final IReference getFirst()
	{
		return first;
	}

	public final IReference getLast()
	{
		return last;
	}

	@Override
	public final boolean isAbsolute()
	{
		// True only if both ends are absolute; one relative end makes the whole range relative.
		return getFirst().isAbsolute() && getLast().isAbsolute();
	}

	public CellRangeArea(IReference first, IReference last)
	{
		this.first = first;
		this.last = last;
	}

	public CellRangeArea(IReference first, IReference last, String label)
	{
		this(first, last);
		this.label = label;
	}

	@Override
	public final IReference offsetBy(CellReference cell)
	{
		// The new range keeps this range's own label; an unlabelled range takes the cell's label.
		return new CellRangeArea(getFirst().offsetBy(cell), getLast().offsetBy(cell), getSheetName() != null ? getSheetName() : cell.getSheetName());
	}

	/**
	 * Projects cell onto a one-row or one-column range. For a range in row 2 from column 5 to
	 * column 1 and a cell in column 3, the result is row 2, column 3. A cell outside the span, a
	 * range covering several rows and columns, or non-cell endpoints give null. A single-cell
	 * range takes the row branch.
	 */
	@Override
	public final CellReference resolveAddress(CellReference cell)
	{
		if (!Operators.isInstanceOf(getFirst(), CellReference.class) ||
				!Operators.isInstanceOf(getLast(), CellReference.class))
		{
			return null;
		}

		CellReference first = (CellReference) getFirst();
		CellReference last = (CellReference) getLast();
		int firstRow = first.getRow().getIndex(), firstCol = first.getColumn().getIndex();
		int lastRow = last.getRow().getIndex(), lastCol = last.getColumn().getIndex();
		if (firstRow == lastRow)
		{
			int minCol = IndexMath.min(firstCol, lastCol), maxCol = IndexMath.max(firstCol, lastCol);
			int col = cell.getColumn().getIndex();
			if (col >= minCol && col <= maxCol)
			{
				// The result carries this range's label, which may be null, rather than the label
				// of the argument cell.
				return new CellReference(firstRow, col, getSheetName());
			}
		}
		else if (firstCol == lastCol)
		{
			int minRow = IndexMath.min(firstRow, lastRow), maxRow = IndexMath.max(firstRow, lastRow);
			int row = cell.getRow().getIndex();
			if (row >= minRow && row <= maxRow)
			{
				return new CellReference(row, firstCol, getSheetName());
			}
		}

		return null;
	}

	/**
	 * Checks the cell pair first, then the row pair, then the column pair; all boundaries are
	 * inclusive.
	 */
	@Override
	public final boolean dependsOn(CellReference cell)
	{
		if (Operators.isInstanceOf(getFirst(), CellReference.class) &&
				Operators.isInstanceOf(getLast(), CellReference.class))
		{
			return containsCell((CellReference) getFirst(), (CellReference) getLast(), cell);
		}

		if (Operators.isInstanceOf(getFirst(), RowReference.class) &&
				Operators.isInstanceOf(getLast(), RowReference.class))
		{
			return containsRow((RowReference) getFirst(), (RowReference) getLast(), cell);
		}

		if (Operators.isInstanceOf(getFirst(), CellColumnReference.class) && Operators
				.isInstanceOf(getLast(), CellColumnReference.class))
		{
			return containsColumn((CellColumnReference) getFirst(), (CellColumnReference) getLast(), cell);
		}

		// Reached for mixed endpoint pairs, such as a cell paired with a row.
		throw new CellInvalidReferenceException("The cell range reference is not supported for cell projections.",
				toString());
	}

	@Override
	public final String toA1Reference(CellReference cell)
	{
		if (Operators.isInstanceOf(getFirst(), CellReference.class) &&
				Operators.isInstanceOf(getLast(), CellReference.class))
		{
			return toA1Cell((CellReference) getFirst(), (CellReference) getLast(), cell);
		}

		if (Operators.isInstanceOf(getFirst(), RowReference.class) &&
				Operators.isInstanceOf(getLast(), RowReference.class))
		{
			return toA1Rows((RowReference) getFirst(), (RowReference) getLast(), cell);
		}

		if (Operators.isInstanceOf(getFirst(), CellColumnReference.class) && Operators
				.isInstanceOf(getLast(), CellColumnReference.class))
		{
			return toA1Columns((CellColumnReference) getFirst(), (CellColumnReference) getLast(), cell);
		}

		throw new CellInvalidReferenceException("The cell range reference is not supported for A1-style.", toString());
	}

	@Override
	public final FormulaBody accept(ReferenceVisitor visitor)
	{
		return visitor.visitRange(this);
	}

	@Override
	public String toString()
	{
		// This text also goes into the exceptions above; each endpoint is shown by its own
		// toString.
		return StringExtensions.format("{0}:{1}", getFirst(), getLast());
	}

	private boolean containsCell(CellReference first, CellReference last, CellReference cell)
	{
		int minRow = IndexMath.min(first.getRow().getIndex(), last.getRow().getIndex());
		int maxRow = IndexMath.max(first.getRow().getIndex(), last.getRow().getIndex());
		int minCol = IndexMath.min(first.getColumn().getIndex(), last.getColumn().getIndex());
		int maxCol = IndexMath.max(first.getColumn().getIndex(), last.getColumn().getIndex());
		int row = cell.getRow().getIndex();
		int col = cell.getColumn().getIndex();
		return row >= minRow && row <= maxRow && col >= minCol && col <= maxCol;
	}

	private boolean containsRow(RowReference first, RowReference last, CellReference cell)
	{
		// Row ranges ignore the cell's column, so every column of the covered rows counts.
		int minRow = IndexMath.min(first.getIndex(), last.getIndex());
		int maxRow = IndexMath.max(first.getIndex(), last.getIndex());
		return cell.getRow().getIndex() >= minRow && cell.getRow().getIndex() <= maxRow;
	}

	private boolean containsColumn(CellColumnReference first, CellColumnReference last, CellReference cell)
	{
		int minCol = IndexMath.min(first.getIndex(), last.getIndex());
		int maxCol = IndexMath.max(first.getIndex(), last.getIndex());
		return cell.getColumn().getIndex() >= minCol && cell.getColumn().getIndex() <= maxCol;
	}

	private String toA1Cell(CellReference first, CellReference last, CellReference cell)
	{
		return StringExtensions
				.concat(first.toA1Reference(cell), ":", last.toA1Reference(cell));
	}

	/**
	 * An absolute row prints its stored index after "$". A relative row stores an offset that is
	 * added to the cell's row. With an absolute first index 3, a relative last index 2 and cell
	 * row 5, the result is "$3:7".
	 */
	private String toA1Rows(RowReference first, RowReference last, CellReference cell)
	{
		String left;
		if (first.isAbsolute())
		{
			left = StringExtensions.concat("$",
					IntegerParser.format(first.getIndex()));
		}
		else
		{
			left = IntegerParser.format(first.getIndex() +
					cell.getRow().getIndex());
		}

		String right;
		if (last.isAbsolute())
		{
			right = StringExtensions.concat("$",
					IntegerParser.format(last.getIndex()));
		}
		else
		{
			right = IntegerParser.format(last.getIndex() +
					cell.getRow().getIndex());
		}

		return StringExtensions.concat(left, ":", right);
	}

	/**
	 * Uses the same scheme as toA1Rows, but a relative index is turned into letters only after the
	 * cell's column is added.
	 */
	private String toA1Columns(CellColumnReference first, CellColumnReference last, CellReference cell)
	{
		String left;
		if (first.isAbsolute())
		{
			left = StringExtensions.concat("$",
					CellAddressFormatter.indexToColumnLetters(first.getIndex()));
		}
		else
		{
			left = CellAddressFormatter.indexToColumnLetters(first.getIndex() +
					cell.getColumn().getIndex());
		}

		String right;
		if (last.isAbsolute())
		{
			right = StringExtensions.concat("$",
					CellAddressFormatter.indexToColumnLetters(last.getIndex()));
		}
		else
		{
			right = CellAddressFormatter.indexToColumnLetters(last.getIndex() +
					cell.getColumn().getIndex());
		}

		return StringExtensions.concat(left, ":", right);
	}
}
