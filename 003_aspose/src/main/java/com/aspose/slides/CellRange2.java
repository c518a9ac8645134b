/*
 * Immutable named block of rows and columns whose start and end bounds are inclusive; the row and
 * column counts are computed from those bounds rather than stored.
 */
package com.aspose.slides;

class CellRange2
{
	private final String name;
	public final String getName()
	{
		return name;
	}
	private final int startRow;
	public final int getStartRow()
	{
		return startRow;
	}
	private final int endRow;
	public final int getEndRow()
	{
		return endRow;
	}
	/**
	 * Bounds are inclusive, so rows 2 through 4 give 4 - 2 + 1 = 3; the constructor does not check
	 * that an end is at or above its start.
	 */
	public final int getRowCount()
	{
		return endRow - startRow + 1;
	}
	private final int startCol;
	public final int getStartCol()
	{
		return startCol;
	}
	private final int endCol;
	public final int getEndCol()
	{
		return endCol;
	}
	public final int getColCount()
	{
		return endCol - startCol + 1;
	}
	public CellRange2(String name, int startRow, int endRow, int startCol, int endCol)
	{
		this.name = name;
		this.startRow = startRow;
		this.endRow = endRow;
		this.startCol = startCol;
		this.endCol = endCol;
	}
}
