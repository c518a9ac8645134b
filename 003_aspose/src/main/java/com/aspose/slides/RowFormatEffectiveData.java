package com.aspose.slides;

/**
 * Effective formatting of a table row: the table's whole-table formatting, then the row's
 * horizontal band, then the last-row and first-row parts, each overwriting what it defines.
 */
class RowFormatEffectiveData extends BaseTableFormat<RowFormat, RowFormatEffectiveData> implements IRowFormatEffectiveData {
	private static final RowFormatEffectiveData defaultInstance = createDefault();

	RowFormatEffectiveData(RowFormat format) {
		super(format);
	}

	private static RowFormatEffectiveData createDefault() {
		RowFormatEffectiveData defaultData = new RowFormatEffectiveData((RowFormat) null);

		BaseTableFormat.resetDefaults(defaultData);

		return defaultData;
	}

	/**
	 * The data a row inherits from: the shared table defaults.
	 */
	static RowFormatEffectiveData create(RowFormat format) {
		return defaultInstance;
	}

	@Override
	void copyFrom(BackgroundDataSource source, Object localData) {
		copyFrom(source);

		RowFormat format = (RowFormat) localData;
		Table table = format.getTable();
		int rowIndex = format.getRow().getIndex();
		int lastRowIndex = table.getRows().size() - 1;

		// The table's whole-table formatting goes first, as for columns: only the outermost rows
		// take the outer top and bottom lines; inner edges use the inside horizontal line.
		TableFormatEffectiveData wholeTable = table.getTableFormat().getEffectiveData();
		getFillFormatData().copyFrom(wholeTable.getFillFormatData());
		getBorderLeftData().copyFrom(wholeTable.getBorderLeftData());
		getBorderRightData().copyFrom(wholeTable.getBorderRightData());
		getBorderTopData().copyFrom(rowIndex == 0 ? wholeTable.getBorderTopData() : wholeTable.getHorizontalInnerBorderData());
		getBorderBottomData().copyFrom(rowIndex == lastRowIndex ? wholeTable.getBorderBottomData() : wholeTable.getHorizontalInnerBorderData());
		getHorizontalInnerBorderData().copyFrom(wholeTable.getHorizontalInnerBorderData());
		getVerticalInnerBorderData().copyFrom(wholeTable.getVerticalInnerBorderData());

		PresentationComponentHolder tableStyle = table.getTableStyle();
		if (tableStyle == null) {
			return;
		}

		if (table.getHorizontalBanding()) {
			// With the first row on, banding parity shifts by one, as for columns.
			TableStyleRegions bandStyle = ((rowIndex + (table.getFirstRow() ? 1 : 0)) % 2 == 0)
					? tableStyle.getBottomBorder()   // band1H
					: tableStyle.getLeftBorder();    // band2H
			// A first or last row that has its own style gets no band fill, but still the band's
			// lines.
			if ((rowIndex != 0 || !table.getFirstRow()) && (rowIndex != lastRowIndex || !table.getLastRow())) {
				applyFillFrom(bandStyle);
			}
			applyStyle(bandStyle);
		}

		if (rowIndex == lastRowIndex && table.getLastRow()) {
			applyFillFrom(tableStyle.getShadowSettings());      // lastRow
			applyStyle(tableStyle.getShadowSettings());
		}

		if (rowIndex == 0 && table.getFirstRow()) {
			applyFillFrom(tableStyle.getReflectionSettings());  // firstRow
			applyStyle(tableStyle.getReflectionSettings());
		}
	}

	/**
	 * Whether the table style gives this row anything of its own. Mirrors the conditions of
	 * copyFrom; both must change together.
	 */
	static boolean isOverridden(RowFormat format) {
		Table table = format.getTable();
		PresentationComponentHolder tableStyle = table.getTableStyle();
		if (tableStyle == null) {
			return false;
		}

		int rowIndex = format.getRow().getIndex();
		int lastRowIndex = table.getRows().size() - 1;

		boolean hasFill = false;
		boolean hasFormat = false;

		if (table.getHorizontalBanding()) {
			TableStyleRegions bandStyle = ((rowIndex + (table.getFirstRow() ? 1 : 0)) % 2 == 0)
					? tableStyle.getBottomBorder()
					: tableStyle.getLeftBorder();
			if ((rowIndex != 0 || !table.getFirstRow()) && (rowIndex != lastRowIndex || !table.getLastRow())) {
				hasFill |= matchesFill(format, bandStyle);
			}
			hasFormat |= hasAnyFormat(format, bandStyle);
		}

		if (rowIndex == lastRowIndex && table.getLastRow()) {
			hasFill |= matchesFill(format, tableStyle.getShadowSettings());
			hasFormat |= hasAnyFormat(format, tableStyle.getShadowSettings());
		}

		if (rowIndex == 0 && table.getFirstRow()) {
			hasFill |= matchesFill(format, tableStyle.getReflectionSettings());
			hasFormat |= hasAnyFormat(format, tableStyle.getReflectionSettings());
		}

		return hasFill || hasFormat;
	}
}
