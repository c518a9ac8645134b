/*
 * Works out the effective format of one table column. It starts from the source data, copies the
 * whole table's effective fill and borders, then lays the table style's regions over them. The
 * left and right borders come from the table's outer borders on the first and last column, and
 * from the vertical inner border elsewhere. Style regions are chosen by vertical banding, the
 * first- and last-row flags and the first- and last-column flags. hasEffect walks the same choices
 * to report whether any of them would change the column.
 */
package com.aspose.slides;

class ColumnEffectiveData extends BaseTableFormat<ColumnFormat, ColumnEffectiveData> implements IColumnFormatEffectiveData {
	/**
	 * Built once at class load with a null format and the base defaults.
	 */
	private static final ColumnEffectiveData defaultInstance = createDefault();

	ColumnEffectiveData(ColumnFormat format) {
		super(format);
	}

	private static ColumnEffectiveData createDefault() {
		ColumnEffectiveData defaultData = new ColumnEffectiveData((ColumnFormat) null);

		BaseTableFormat.resetDefaults(defaultData);

		return defaultData;
	}

	static ColumnEffectiveData forFormat(ColumnFormat format) {
		return defaultInstance;
	}

	@Override
	void copyFrom(BackgroundDataSource source, Object localData) {
		// The column index and style flags below are read from this argument, while the borders
		// above are read through getLocalData().
		ColumnFormat format = (ColumnFormat) localData;
		copyFrom(source);

		TableFormatEffectiveData wholeTableStyle = ((ColumnFormat) getLocalData()).getTable().getTableFormat().getEffectiveData();

		getFillFormatData().copyFrom(wholeTableStyle.getFillFormatData());
		getBorderTopData().copyFrom(wholeTableStyle.getBorderTopData());
		getBorderBottomData().copyFrom(wholeTableStyle.getBorderBottomData());

		if (((ColumnFormat) getLocalData()).getColumn().getIndex() == 0) {
			getBorderLeftData().copyFrom(wholeTableStyle.getBorderLeftData());
		} else {
			getBorderLeftData().copyFrom(wholeTableStyle.getVerticalInnerBorderData());
		}

		if (((ColumnFormat) getLocalData()).getColumn().getIndex() == ((ColumnFormat) getLocalData()).getTable().getColumns().size() - 1) {
			getBorderRightData().copyFrom(wholeTableStyle.getBorderRightData());
		} else {
			getBorderRightData().copyFrom(wholeTableStyle.getVerticalInnerBorderData());
		}

		getHorizontalInnerBorderData().copyFrom(wholeTableStyle.getHorizontalInnerBorderData());
		getVerticalInnerBorderData().copyFrom(wholeTableStyle.getVerticalInnerBorderData());

		int columnIndex = format.getColumn().getIndex();

		PresentationComponentHolder tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			if (format.getTable().getVerticalBanding()) {
				TableStyleRegions bandStyle;
				// Band parity counts a first column as taking a band. With the first-column flag
				// on, column 0 is odd and takes getDiagonalDown, and column 1 takes
				// getRightBorder. With the flag off, column 0 takes getRightBorder.
				if (((columnIndex + (format.getTable().getFirstCol() ? 1 : 0)) % 2 == 0)) {
					bandStyle = tableStyle.getRightBorder();
				} else {
					bandStyle = tableStyle.getDiagonalDown();
				}
				// The band fill is skipped on a column that the first- or last-column style
				// claims, but the band's other formatting is still applied.
				if (((columnIndex != 0) || (!format.getTable().getFirstCol())) &&
						((columnIndex != (format.getTable().getColumns().size() - 1)) || (!format.getTable().getLastCol()))) {
					applyFillFrom(bandStyle);
				}
				applyStyle(bandStyle);
			}
			if (format.getTable().getFirstRow()) {
				applyLineOverride(getBorderTopData(), tableStyle.getFillSettings().getTop());
			}
			if (format.getTable().getLastRow()) {
				applyLineOverride(getBorderBottomData(), tableStyle.getDiagonalUp().getBottom());
			}
			// The last- and first-column regions are applied after the band, so on those columns
			// they come later than the band.
			if ((columnIndex == (format.getTable().getColumns().size() - 1)) && (format.getTable().getLastCol())) {
				applyFillFrom(tableStyle.getDiagonalUp());
				applyStyle(tableStyle.getDiagonalUp());
			}
			if ((columnIndex == 0) && (format.getTable().getFirstCol())) {
				applyFillFrom(tableStyle.getFillSettings());
				applyStyle(tableStyle.getFillSettings());
			}
		}
	}

	/**
	 * Returns false when the table has no style. Otherwise it ORs the fill and format checks over
	 * the same regions and skip rules that copyFrom applies.
	 */
	static boolean hasEffect(ColumnFormat format) {
		boolean hasFill = false;
		boolean hasFormat = false;

		int columnIndex = format.getColumn().getIndex();

		PresentationComponentHolder tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			TableStyleRegions bandStyle;
			if (format.getTable().getVerticalBanding()) {
				if (((columnIndex + (format.getTable().getFirstCol() ? 1 : 0)) % 2 == 0)) {
					bandStyle = tableStyle.getRightBorder();
				} else {
					bandStyle = tableStyle.getDiagonalDown();
				}

				if (((columnIndex != 0) || (!format.getTable().getFirstCol())) && ((columnIndex != (format.getTable().getColumns().size() - 1)) || (!format.getTable().getLastCol()))) {
					hasFill |= matchesFill(format, bandStyle);
				}

				hasFormat |= hasAnyFormat(format, bandStyle);
			}

			if (format.getTable().getFirstRow()) {
				hasFormat |= hasLineOverride(format, tableStyle.getFillSettings().getTop());
			}

			if (format.getTable().getLastRow()) {
				hasFormat |= hasLineOverride(format, tableStyle.getDiagonalUp().getBottom());
			}

			if ((columnIndex == (format.getTable().getColumns().size() - 1)) && (format.getTable().getLastCol())) {
				hasFill |= matchesFill(format, tableStyle.getDiagonalUp());
				hasFormat |= hasAnyFormat(format, tableStyle.getDiagonalUp());
			}

			if ((columnIndex == 0) && (format.getTable().getFirstCol())) {
				hasFill |= matchesFill(format, tableStyle.getFillSettings());
				hasFormat |= hasAnyFormat(format, tableStyle.getFillSettings());
			}

			return hasFill || hasFormat;
		}

		return false;
	}

}
