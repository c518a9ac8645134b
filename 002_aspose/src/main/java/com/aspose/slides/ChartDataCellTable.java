package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.markup.Cell;
import com.aspose.slides.markup.ColumnElement;
import com.aspose.slides.markup.RowElement;
import com.aspose.slides.markup.XmlElement2;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 Represents chart data.
*/
final class ChartDataCellTable implements IGenericEnumerable<KeyValuePair<String, SortedList<Long, SortedList<String, ChartDataCell>>>>
{
	/**
	 * Keyed by zero-based row index and filled by ChartDataSheetLoader; the first value stored per
	 * row is kept.
	 */
	SortedList<Long, Boolean> hiddenRows = new SortedList<Long, Boolean>();

	SortedList<Long, Boolean> hiddenColumns = new SortedList<Long, Boolean>();

	/** 
	 Initializes a new instance of the ChartDataCellTable class.
	 
	 @param worksheet The worksheet.
	*/
	ChartDataCellTable(ChartDataWorksheet worksheet)
	{
		this.cellMap = new SortedList<String, SortedList<Long, SortedList<String, ChartDataCell>>>();
		this.worksheet = worksheet;
	}

	ChartDataWorksheet worksheet;

	/** 
	 Deletes all cells.
	*/
	void clearCells()
	{
		// Only removes cells; hiddenRows and hiddenColumns are left as they are.
		cellMap.clear();
	}

	void readRows(XmlElement2 sheetData, List<ColumnElement> cols)
	{
		XmlElement2[] rows = sheetData.findChildren("row", 
			"http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		for (int i = 0; i < rows.length; i++)
		{
			XmlElement2[] cells = ((RowElement)rows[i]).findChildren("c", 
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			for (int j = 0; j < cells.length; j++)
			{
				Cell cell = (Cell)cells[j];
				addCell(new ChartDataCell(this, cell));
			}
		}
	}

	private static final String columnLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/** 
	 Gets the cell by row index and column index.
	 
	 @param row The row index.
	 @param column The column index.
	 @return The cell.
	*/
	public ChartDataCell getCell(int row, int column)
	{
		return getCellByName(toCellName(row, column));
	}

	/**
	 * Row and column are zero-based, and row 0 prints as 1. Example: column 27 gives quotient 1,
	 * so 'A' plus letter 27-26=1 'B' makes "AB1" for row 0. Column 25 gives "Z". Only columns 0 to
	 * 701 fit; higher ones run past the letter table.
	 */
	static String toCellName(int row, int column)
	{
		// columns past Z get a two-letter name
		double quotient = MathHelper.floor((double) column / columnLetters.length());
		String columnNAme;
		if (quotient > 0.0)
		{
			columnNAme = StringHelper.concatObjects(
				CharHelper.charToString(columnLetters.charAt(TypeConverter.toInt(quotient, 14) - 1)),
				TypeConverter.box(columnLetters.charAt(
					TypeConverter.toInt(column - quotient * columnLetters.length(), 14))));
		}
		else
		{
			columnNAme = CharHelper.charToString(columnLetters.charAt(column));
		}
		return StringHelper.concat(columnNAme, Int32Converter.toString(row + 1));
	}

	public ChartDataCell getCellByName(String cellName)
	{
		char[] digits = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };

		// The column part is everything before the first digit, and the row part is the rest.
		int digitIndex = StringHelper.indexOfAny(cellName, digits);
		String columnNAme = StringHelper.substring(cellName, 0, digitIndex);
		String rowNAme = StringHelper.substringFrom(cellName, digitIndex);
		// Rows are grouped in buckets of 1000 using integer division, e.g. "B2345" goes in bucket
		// 2 under inner key "2345".
		long row = TypeConverter.toLong(MathHelper.floor(ValueConverter.stringToInt32Default(rowNAme) / 1000), 14);

		SortedList[] columnHolder = new SortedList[] { null };
		boolean columnFound = cellMap.tryGetValue(columnNAme, columnHolder);
		SortedList cellData = columnHolder[0];
		if (columnFound)
		{
			SortedList[] rowHolder = new SortedList[] { null };
			boolean rowFound = cellData.tryGetValue(row, rowHolder);
			SortedList rowCells = rowHolder[0];
			if (rowFound)
			{
				ChartDataCell[] ref = new ChartDataCell[] { null };
				boolean cellFound = rowCells.tryGetValue(rowNAme, ref);
				if (cellFound) {
					return ref[0];
				}
			}
		}

		// A cell that is not found gets a fresh ChartDataCell that is not added to the map;
		// addCell must be called to keep it.
		return new ChartDataCell(this, cellName);
	}

	/**
	 * Parses the reference the same way as getCellByName, so lookups find what was added here.
	 * Missing column and bucket levels are created on demand.
	 */
	void addCell(ChartDataCell cell)
	{
		char[] digits = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };

		int digitIndex = StringHelper.indexOfAny(cell.getReference(), digits);
		String columnNAme = StringHelper.substring(cell.getReference(), 0, digitIndex);
		String rowNAme = StringHelper.substringFrom(cell.getReference(), digitIndex);
		long row = TypeConverter.toLong(MathHelper.floor(ValueConverter.stringToInt32Default(rowNAme) / 1000), 14);

		SortedList[] columnHolder = new SortedList[] { null };
		boolean columnMissing = !cellMap.tryGetValue(columnNAme, columnHolder);
		SortedList columnCells = columnHolder[0];
		if(columnMissing)
		{
			SortedList<Long, SortedList<String, ChartDataCell>> newCellData = new SortedList<Long, SortedList<String, ChartDataCell>>();
			SortedList<String, ChartDataCell> newColumnCells = new SortedList<String, ChartDataCell>();
			newColumnCells.addItem(rowNAme, cell);
			newCellData.addItem(row, newColumnCells);
			cellMap.addItem(columnNAme, newCellData);
		}
		else
		{
			SortedList[] rowHolder = new SortedList[] { null };
			boolean rowMissing = !columnCells.tryGetValue(row, rowHolder);
			SortedList rowCells = rowHolder[0];
			if(rowMissing)
			{
				SortedList<String, ChartDataCell> newColumnCells = new SortedList<String, ChartDataCell>();
				newColumnCells.addItem(rowNAme, cell);
				columnCells.addItem(row, newColumnCells);
			}
			else {
				rowCells.addItem(rowNAme, cell);
			}
		}
	}

	/**
	 * The outer key is the column letters, the middle key is row/1000, and the inner key is the
	 * row digits as text.
	 */
	SortedList<String, SortedList<Long, SortedList<String, ChartDataCell>>> cellMap;

	@Override
	public IGenericEnumerator<KeyValuePair<String, SortedList<Long, SortedList<String, ChartDataCell>>>> iterator()
	{
		return cellMap.iterator();
	}

	/** 
	 Gets the number of columns.
	*/
	public int getColumnCount()
	{
		// Counts distinct column names held, not the highest column index.
		return cellMap.size();
	}

	/**
	 * The cell at a zero-based row and column when the table holds it, otherwise null; nothing is
	 * created.
	 */
	ChartDataCell findCell(int row, int column)
	{
		String cellName = toCellName(row, column);
		char[] digits = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };
		int digitIndex = StringHelper.indexOfAny(cellName, digits);
		String columnName = StringHelper.substring(cellName, 0, digitIndex);
		String rowName = StringHelper.substringFrom(cellName, digitIndex);
		// The same column, bucket and row keys as getCellByName and addCell.
		long bucket = TypeConverter.toLong(MathHelper.floor(ValueConverter.stringToInt32Default(rowName) / 1000), 14);

		SortedList[] columnHolder = new SortedList[] { null };
		if (!cellMap.tryGetValue(columnName, columnHolder))
		{
			return null;
		}
		SortedList[] rowHolder = new SortedList[] { null };
		if (!columnHolder[0].tryGetValue(bucket, rowHolder))
		{
			return null;
		}
		ChartDataCell[] cell = new ChartDataCell[] { null };
		return rowHolder[0].tryGetValue(rowName, cell) ? cell[0] : null;
	}

	/**
	 * The cell at a zero-based row and column; a cell the table does not hold yet is made and
	 * added to it, so later calls give the same cell.
	 */
	ChartDataCell getOrCreateCell(int row, int column)
	{
		ChartDataCell cell = findCell(row, column);
		if (cell == null)
		{
			cell = new ChartDataCell(this, toCellName(row, column));
			addCell(cell);
			cell.registered = true;
		}
		return cell;
	}

	/**
	 * The cells the table holds between two zero-based corners (inclusive), row by row and left
	 * to right within a row. Positions without a cell are left out, so whole rows and columns
	 * cost only what they hold.
	 */
	List<ChartDataCell> getCellRange(int firstRow, int firstColumn, int lastRow, int lastColumn)
	{
		List<ChartDataCell> cells = new List<ChartDataCell>();
		java.util.Iterator<KeyValuePair<String, SortedList<Long, SortedList<String, ChartDataCell>>>> columns = cellMap.iterator();
		while (columns.hasNext())
		{
			java.util.Iterator<KeyValuePair<Long, SortedList<String, ChartDataCell>>> buckets = columns.next().getValue().iterator();
			while (buckets.hasNext())
			{
				java.util.Iterator<KeyValuePair<String, ChartDataCell>> rowCells = buckets.next().getValue().iterator();
				while (rowCells.hasNext())
				{
					ChartDataCell cell = rowCells.next().getValue();
					if (cell.getRow() >= firstRow && cell.getRow() <= lastRow
						&& cell.getColumn() >= firstColumn && cell.getColumn() <= lastColumn)
					{
						cells.addItem(cell);
					}
				}
			}
		}
		// The map orders columns by their letters (AA before B), so the cells are put in sheet
		// order here.
		cells.sort(new java.util.Comparator<ChartDataCell>()
		{
			@Override
			public int compare(ChartDataCell a, ChartDataCell b)
			{
				return a.getRow() != b.getRow() ? Integer.compare(a.getRow(), b.getRow()) : Integer.compare(a.getColumn(), b.getColumn());
			}
		});
		return cells;
	}
}
