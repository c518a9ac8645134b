/*
 * Parses A1-style spreadsheet addresses into one-based column and row numbers and into reference
 * objects. Column letters are read in bijective base 26 by columnLettersToIndex, and
 * indexToColumnLetters reverses this. The two plain address parsers throw
 * CellInvalidReferenceException and return results through one-element arrays, while the reference
 * parsers return null on a mismatch. Any part without a '$' is stored relative to the owner cell
 * by subtracting the owner's column or row. parseReference tries a column range, then a row range,
 * then two cell corners split on ':'.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

class CellAddressFormatter {
	/**
	 * Example: " b12 " gives column 2 and row 12; surrounding whitespace is allowed and letters
	 * are case-insensitive.
	 */
	public static void parseCellAddress(String address, int[] column, int[] row)
	{
		com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex("^\\s*([a-zA-Z]+)(\\d+)\\s*$");
		com.aspose.slides.internal.regex.Match m = regex.match(address);
		if (!m.isSuccess())
		{
			throw new CellInvalidReferenceException("An invalid cell address is detected.", address);
		}
		column[0] = columnLettersToIndex(m.getGroups().get(1).getValue());
		row[0] = ConvertHelper.parseInt(m.getGroups().get(2).getValue());
	}

	/**
	 * Example: "A1:C5" gives columns 1 and 3 and rows 1 and 5; the corners are returned as
	 * written, without reordering.
	 */
	public static void parseCellRangeAddress(String address, int[] columnFirst, int[] rowFirst, int[] columnSecond, int[] rowSecond) {
		com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex("^\\s*([a-zA-Z]+)(\\d+):([a-zA-Z]+)(\\d+)\\s*$");
		com.aspose.slides.internal.regex.Match m = regex.match(address);
		if (!m.isSuccess()) {
			throw new CellInvalidReferenceException("An invalid cell range address is detected.", address);
		}

		columnFirst[0] = columnLettersToIndex(m.getGroups().get(1).getValue());
		rowFirst[0] = ConvertHelper.parseInt(m.getGroups().get(2).getValue());
		columnSecond[0] = columnLettersToIndex(m.getGroups().get(3).getValue());
		rowSecond[0] = ConvertHelper.parseInt(m.getGroups().get(4).getValue());
	}
	
	/**
	 * Example with owner column 1 and owner row 5: "B$3" stores its relative column as 2 - 1 = 1
	 * and keeps its absolute row as 3.
	 */
	public static IReference parseCellReference(String address, int ownerColumn, int ownerRow, String sheetName) {
		int column, row;
		boolean absoluteColumn, absoluteRow;

		com.aspose.slides.internal.regex.Match m = new com.aspose.slides.internal.regex.Regex("^\\s*(\\$?)([a-zA-Z]+)(\\$?)(\\d+)\\s*$").match(address);
		if (!m.isSuccess()) {
			return null;
		}

		absoluteColumn = "$".equals(m.getGroups().get(1).getValue());
		column = columnLettersToIndex(m.getGroups().get(2).getValue());
		if (!absoluteColumn) {
			column -= ownerColumn;
		}
		absoluteRow = "$".equals(m.getGroups().get(3).getValue());
		row = ConvertHelper.parseInt(m.getGroups().get(4).getValue());
		if (!absoluteRow) {
			row -= ownerRow;
		}

		RowReference rr = new RowReference(row, absoluteRow, sheetName);
		CellColumnReference cr = new CellColumnReference(column, absoluteColumn, sheetName);
		return new CellReference(rr, cr, sheetName);
	}

	public static IReference parseSheetCellReference(String address, int ownerColumn, int ownerRow) {
		int column, row;

		boolean absoluteColumn, absoluteRow;
		String sheetName;
		// The quoted form is tried first because it allows any characters in the name; the
		// fallback accepts only letters and digits, possibly none, before '!'. Neither pattern is
		// anchored, so a match may start anywhere in the text.
		com.aspose.slides.internal.regex.Match m = new com.aspose.slides.internal.regex.Regex("'(.*)'!(\\$?)([a-zA-Z]+)(\\$?)(\\d+)").match(address);
		if (!m.isSuccess()) {
			m = new com.aspose.slides.internal.regex.Regex("([a-zA-Z0-9]*)!(\\$?)([a-zA-Z]+)(\\$?)(\\d+)").match(address);
			if (!m.isSuccess()) {
				return null;
			}
		}

		String sheetNameExtracted;
		sheetNameExtracted = m.getGroups().get(1).getValue();
		// Everything up to the last ']' is dropped, then doubled quotes are collapsed. Example:
		// "'[1]Data'!$C4" yields sheet Data, absolute column 3, and row 4 minus the owner row.
		if (StringExtensions.contains(sheetNameExtracted, "]")) {
			int lastBraket = StringExtensions.lastIndexOf(sheetNameExtracted, ']');
			sheetNameExtracted = StringExtensions.substring(sheetNameExtracted, lastBraket + 1,
					sheetNameExtracted.length() - (lastBraket + 1));
		}
		sheetName = StringExtensions.replace(sheetNameExtracted, "''", "'");
		absoluteColumn = "$".equals(m.getGroups().get(2).getValue());
		column = columnLettersToIndex(m.getGroups().get(3).getValue());
		if (!absoluteColumn) {
			column -= ownerColumn;
		}
		absoluteRow = "$".equals(m.getGroups().get(4).getValue());
		row = ConvertHelper.parseInt(m.getGroups().get(5).getValue());
		if (!absoluteRow) {
			row -= ownerRow;
		}

		RowReference rr = new RowReference(row, absoluteRow, sheetName);
		CellColumnReference cr = new CellColumnReference(column, absoluteColumn, sheetName);
		return new CellReference(rr, cr, sheetName);
	}

	public static IReference parseRowRange(String address, int ownerRow, String contextSheetName)
	{
		// The optional sheet group keeps its '!', which stripSheetName needs in order to recognise
		// a sheet name.
		com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex("^\\s*(.*?!)?(\\$?)(\\d+):(.*?!)?(\\$?)(\\d+)\\s*$");
		com.aspose.slides.internal.regex.Match m = regex.match(address);
		if (!m.isSuccess()) {
			return null;
		}

		String sheetNameFirst = stripSheetName(m.getGroups().get(1).getValue());
		boolean fixedRowReferenceFirst = "$".equals(m.getGroups().get(2).getValue());
		int rowIndexFirst = ConvertHelper.parseInt(m.getGroups().get(3).getValue());

		String sheetNameSecond = stripSheetName(m.getGroups().get(4).getValue());
		boolean fixedRowReferenceSecond = "$".equals(m.getGroups().get(5).getValue());
		int rowIndexSecond = ConvertHelper.parseInt(m.getGroups().get(6).getValue());

		// A single reference is produced only when both ends are fixed or both are relative; mixed
		// forms such as "$2:2" remain a two-ended range.
		boolean fixedRowReference = fixedRowReferenceFirst && fixedRowReferenceSecond;
		boolean fixedRowReferenceNone = !fixedRowReferenceFirst && !fixedRowReferenceSecond;

		if (sheetNameFirst == null) {
			sheetNameFirst = contextSheetName;
		}
		if (sheetNameSecond == null) {
			sheetNameSecond = sheetNameFirst;
		}

		// return one reference
		if (rowIndexFirst == rowIndexSecond && (fixedRowReference || fixedRowReferenceNone)) {
			// Example with owner row 1: "4:4" becomes relative row 3 on the resolved sheet, while
			// "$4:$4" keeps 4.
			if (!fixedRowReference) {
				rowIndexFirst -= ownerRow;
			}
			return new RowReference(rowIndexFirst, fixedRowReference, sheetNameSecond);
		}

		if (!fixedRowReferenceFirst) {
			rowIndexFirst -= ownerRow;
		}
		if (!fixedRowReferenceSecond) {
			rowIndexSecond -= ownerRow;
		}
		RowReference rr1 = new RowReference(rowIndexFirst, fixedRowReferenceFirst, sheetNameFirst);
		RowReference rr2 = new RowReference(rowIndexSecond, fixedRowReferenceSecond, sheetNameSecond);
		return new CellRangeArea(rr1, rr2, contextSheetName);
	}

	public static IReference parseColumnRange(String address, int ownerColumn, String contextSheetName)
	{
		// The pattern must end in letters, so "A1:B2" or "1:3" does not match here. The first
		// group takes any prefix, which stripSheetName turns into a sheet name only if it contains
		// '!'.
		com.aspose.slides.internal.regex.Regex regIdx = new com.aspose.slides.internal.regex.Regex("(.*?)(\\$?)([a-zA-Z]+):(.*?)(\\$?)([a-zA-Z]+)\\s*$");
		com.aspose.slides.internal.regex.Match m = regIdx.match(address);
		if (!m.isSuccess()) {
			return null;
		}

		String sheetNameFirst = stripSheetName(m.getGroups().get(1).getValue());
		boolean fixedRowReferenceFirst = "$".equals(m.getGroups().get(2).getValue());
		int columnIndexFirst = columnLettersToIndex(m.getGroups().get(3).getValue());

		String sheetNameSecond = stripSheetName(m.getGroups().get(4).getValue());
		boolean fixedColumnReferenceSecond = "$".equals(m.getGroups().get(5).getValue());
		int columnIndexSecond = columnLettersToIndex(m.getGroups().get(6).getValue());

		boolean fixedColumnReference = fixedRowReferenceFirst && fixedColumnReferenceSecond;
		boolean fixedColumnReferenceNone = !fixedRowReferenceFirst && !fixedColumnReferenceSecond;

		if (sheetNameFirst == null) {
			sheetNameFirst = contextSheetName;
		}
		if (sheetNameSecond == null) {
			sheetNameSecond = sheetNameFirst;
		}

		// return one reference
		if (columnIndexFirst == columnIndexSecond && (fixedColumnReference || fixedColumnReferenceNone))
		{
			// Follows the same single-reference rule as parseRowRange: "$B:$B" gives absolute
			// column 2, and "B:B" gives 2 minus the owner column.
			if (!fixedColumnReference) {
				columnIndexFirst -= ownerColumn;
			}
			return new CellColumnReference(columnIndexFirst, fixedColumnReference, sheetNameSecond);
		}

		if (!fixedRowReferenceFirst) {
			columnIndexFirst -= ownerColumn;
		}
		if (!fixedColumnReferenceSecond) {
			columnIndexSecond -= ownerColumn;
		}
		CellColumnReference cr1 = new CellColumnReference(columnIndexFirst, fixedRowReferenceFirst, sheetNameFirst);
		CellColumnReference cr2 = new CellColumnReference(columnIndexSecond, fixedColumnReferenceSecond, sheetNameSecond);
		return new CellRangeArea(cr1, cr2, contextSheetName);
	}

	public static IReference parseReference(String address, EvalResult ownerResult) {
		IReference rng;

		// range by column
		rng = parseColumnRange(address, ownerResult.getColumn(), ownerResult.getWorksheet().getName());
		if (rng == null) {
			// range by row
			rng = parseRowRange(address, ownerResult.getRow(), ownerResult.getWorksheet().getName());
		}
		if (rng != null)
		{
			return rng;
		}

		// range by area
		String[] sides = StringExtensions.split(address, ':');
		// Each corner tries the sheet-qualified form first and falls back to a plain cell on the
		// owner's worksheet; an area is returned only if both corners parse.
		IReference corner1 = parseSheetCellReference(sides[0], ownerResult.getColumn(), ownerResult.getRow());
		if (corner1 == null) {
			corner1 = parseCellReference(sides[0], ownerResult.getColumn(), ownerResult.getRow(), ownerResult.getWorksheet().getName());
		}
		IReference corner2 = parseSheetCellReference(sides[1], ownerResult.getColumn(), ownerResult.getRow());
		if (corner2 == null) {
			corner2 = parseCellReference(sides[1], ownerResult.getColumn(), ownerResult.getRow(), ownerResult.getWorksheet().getName());
		}

		return corner1 != null && corner2 != null ? new CellRangeArea(corner1, corner2) : null;
	}

	/**
	 * Bijective base 26 with A as 1: "AB" is 1 * 26 + 2 = 28, and an empty string gives 0.
	 */
	public static int columnLettersToIndex(String letters) {
		letters = StringExtensions.toUpper(letters);
		int sum = 0;
		for (int i = 0; i < letters.length(); i++) {
			sum *= 26;
			sum += (letters.charAt(i) - 'A' + 1);
		}
		return sum;
	}

	/**
	 * Reverses columnLettersToIndex for positive indices: 28 takes (27 % 26) = 1, which is 'B',
	 * then (28 - 1) / 26 = 1 takes 'A', giving "AB". Zero or a negative value gives an empty
	 * string.
	 */
	public static String indexToColumnLetters(int colIndex) {
		String letters = "";
		int i = colIndex;
		while (i > 0) {
			int num = (i - 1) % 26;
			letters = StringExtensions.prepend((char)('A' + num), letters);
			i = (i - num) / 26;
		}
		return letters;
	}

	/**
	 * Returns null when the text has no '!', and callers then use the context sheet. Otherwise it
	 * drops everything up to the last ']', then the trailing '!', then one trailing quote and a
	 * leading quote.
	 */
	private static String stripSheetName(String text) {
		// Example: "'Data'!" loses the '!' and then both quotes, giving Data; doubled quotes
		// inside the name are left as they are, unlike in parseSheetCellReference.
		String sheetName = null;
		if (!StringExtensions.isNullOrEmpty(text) && StringExtensions.contains(text, "!")) {
			sheetName = text;
			if (StringExtensions.contains(sheetName, "]")) {
				sheetName = StringExtensions.substring(sheetName, StringExtensions.lastIndexOf(text, "]") + 1);
			}
			if (sheetName.charAt(sheetName.length()-1) == '!') {
				sheetName = StringExtensions.substring(sheetName, 0, sheetName.length()-1);
			}
			if ((sheetName.charAt(sheetName.length()-1) == '\'')) {
				sheetName = StringExtensions.substring(sheetName, 0, sheetName.length()-1);
				if (sheetName.length() > 0 && sheetName.charAt(0) == '\'') {
					sheetName = StringExtensions.substring(sheetName, 1);
				}
			}
		}
		return sheetName;
	}
}
