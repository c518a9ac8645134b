package com.aspose.slides;

/**
 * A matrix of math elements with a fixed number of rows and columns. Base justification 2 (the
 * default) centers the matrix on the baseline, 1 aligns its top and 3 its bottom.
 */
class MathMatrix extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the matrix's control characters.
	 */
	final PortionData portionFormat = new PortionData();

	private final IMathElement[][] cells;
	private final int[] columnAlignments;
	private int baseJustification = 2;
	private boolean hidePlaceholders;
	private int rowGapRule;
	private long rowGap;
	private int columnGapRule;
	private long columnGap;
	private long minColumnWidth;

	/**
	 * All cells start empty (null) and every column centered (alignment 2).
	 */
	MathMatrix(int rowCount, int columnCount)
	{
		cells = new IMathElement[rowCount][columnCount];
		columnAlignments = new int[columnCount];
		java.util.Arrays.fill(columnAlignments, 2);
	}

	public final int getRowCount()
	{
		return cells.length;
	}

	public final int getColumnCount()
	{
		return columnAlignments.length;
	}

	public final IMathElement get_Item(int row, int column)
	{
		return cells[row][column];
	}

	public final void set_Item(int row, int column, IMathElement value)
	{
		cells[row][column] = value;
	}

	public final int getColumnAlignment(int column)
	{
		return columnAlignments[column];
	}

	public final void setColumnAlignment(int column, int value)
	{
		columnAlignments[column] = value;
	}

	public final int getBaseJustification()
	{
		return baseJustification;
	}

	public final void setBaseJustification(int value)
	{
		baseJustification = value;
	}

	public final boolean getHidePlaceholders()
	{
		return hidePlaceholders;
	}

	public final void setHidePlaceholders(boolean value)
	{
		hidePlaceholders = value;
	}

	public final int getRowGapRule()
	{
		return rowGapRule;
	}

	public final void setRowGapRule(int value)
	{
		rowGapRule = value;
	}

	public final long getRowGap()
	{
		return rowGap;
	}

	public final void setRowGap(long value)
	{
		rowGap = value;
	}

	public final int getColumnGapRule()
	{
		return columnGapRule;
	}

	public final void setColumnGapRule(int value)
	{
		columnGapRule = value;
	}

	public final long getColumnGap()
	{
		return columnGap;
	}

	public final void setColumnGap(long value)
	{
		columnGap = value;
	}

	public final long getMinColumnWidth()
	{
		return minColumnWidth;
	}

	public final void setMinColumnWidth(long value)
	{
		minColumnWidth = value;
	}

	/**
	 * The cells row by row; empty cells are left out.
	 */
	@Override
	public final IMathElement[] getChildren()
	{
		IMathElement[] all = new IMathElement[getRowCount() * getColumnCount()];
		int i = 0;
		for (IMathElement[] row : cells)
		{
			for (IMathElement cell : row)
			{
				all[i++] = cell;
			}
		}
		return childrenOf(all);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return portionFormat;
	}
}
