package com.aspose.slides;

class ColumnEffectiveData extends BaseTableFormat<ColumnFormat, ColumnEffectiveData> implements IColumnFormatEffectiveData {
	private static final ColumnEffectiveData defaultInstance = createDefault();

	ColumnEffectiveData(ColumnFormat format) {
		super(format);
	}

	private static ColumnEffectiveData createDefault() {
		ColumnEffectiveData defaultData = new ColumnEffectiveData((ColumnFormat) null);

		BaseTableFormat.initializeDefaults(defaultData);

		return defaultData;
	}

	static ColumnEffectiveData forFormat(ColumnFormat format) {
		return defaultInstance;
	}

	@Override
	void applyFormat(BackgroundDataSource source, ColumnFormat format) {
		// The whole-table style goes first. Later band, last-column and first-column parts
		// overwrite it in that order, so a single-column table ends with first-column formatting.
		copyFrom(source);

		WholeTableStyle wholeTableStyle = ((ColumnFormat) getOwner()).getTable().getEffectiveStyle().getWholeTable();

		getFillFormatData().applyFrom(wholeTableStyle.getFill());
		getBorderTopData().applyFrom(wholeTableStyle.getTopBorder());
		getBorderBottomData().applyFrom(wholeTableStyle.getBottomBorder());

		// Only the outermost columns take the outer left and right borders; inner edges use the
		// inside vertical border.
		if (((ColumnFormat) getOwner()).getColumn().getIndex() == 0) {
			getBorderLeftData().applyFrom(wholeTableStyle.getLeftBorder());
		} else {
			getBorderLeftData().applyFrom(wholeTableStyle.getInsideVerticalBorder());
		}

		if (((ColumnFormat) getOwner()).getColumn().getIndex() == ((ColumnFormat) getOwner()).getTable().getColumns().size() - 1) {
			getBorderRightData().applyFrom(wholeTableStyle.getRightBorder());
		} else {
			getBorderRightData().applyFrom(wholeTableStyle.getInsideVerticalBorder());
		}

		getHorizontalInnerBorderData().applyFrom(wholeTableStyle.getInsideHorizontalBorder());
		getVerticalInnerBorderData().applyFrom(wholeTableStyle.getInsideVerticalBorder());

		int columnIndex = format.getColumn().getIndex();

		TableStyleDefinition tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			if (format.getTable().getVerticalBanding()) {
				TablePartStyle bandStyle;
				// Turning on the first column shifts banding parity. Example: with it on, column 1
				// gives (1+1)%2=0 and takes band 1.
				if (((columnIndex + (format.getTable().getFirstCol() ? 1 : 0)) % 2 == 0)) {
					bandStyle = tableStyle.getBand1Vertical();
				} else {
					bandStyle = tableStyle.getBand2Vertical();
				}
				// A first or last column that has its own style gets no band fill, but still gets
				// the band's other formatting.
				if (((columnIndex != 0) || (!format.getTable().getFirstCol())) &&
						((columnIndex != (format.getTable().getColumns().size() - 1)) || (!format.getTable().getLastCol()))) {
					applyFillFrom(bandStyle);
				}
				applyStyle(bandStyle);
			}
			if (format.getTable().getFirstRow()) {
				applyLineOverride(getBorderTopData(), tableStyle.getFirstColumn().getTopBorder());
			}
			if (format.getTable().getLastRow()) {
				applyLineOverride(getBorderBottomData(), tableStyle.getLastColumn().getBottomBorder());
			}
			if ((columnIndex == (format.getTable().getColumns().size() - 1)) && (format.getTable().getLastCol())) {
				applyFillFrom(tableStyle.getLastColumn());
				applyStyle(tableStyle.getLastColumn());
			}
			if ((columnIndex == 0) && (format.getTable().getFirstCol())) {
				applyFillFrom(tableStyle.getFirstColumn());
				applyStyle(tableStyle.getFirstColumn());
			}
		}
	}

	/**
	 * Mirrors the conditions in applyFormat. Both must change together, or this test will disagree
	 * with what is applied.
	 */
	static boolean hasEffect(ColumnFormat format) {
		boolean hasFill = false;
		boolean hasFormat = false;

		int columnIndex = format.getColumn().getIndex();

		TableStyleDefinition tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			TablePartStyle bandStyle;
			if (format.getTable().getVerticalBanding()) {
				if (((columnIndex + (format.getTable().getFirstCol() ? 1 : 0)) % 2 == 0)) {
					bandStyle = tableStyle.getBand1Vertical();
				} else {
					bandStyle = tableStyle.getBand2Vertical();
				}

				if (((columnIndex != 0) || (!format.getTable().getFirstCol())) && ((columnIndex != (format.getTable().getColumns().size() - 1)) || (!format.getTable().getLastCol()))) {
					hasFill |= matchesFill(format, bandStyle);
				}

				hasFormat |= hasAnyFormat(format, bandStyle);
			}

			if (format.getTable().getFirstRow()) {
				hasFormat |= hasLineOverride(format, tableStyle.getFirstColumn().getTopBorder());
			}

			if (format.getTable().getLastRow()) {
				hasFormat |= hasLineOverride(format, tableStyle.getLastColumn().getBottomBorder());
			}

			if ((columnIndex == (format.getTable().getColumns().size() - 1)) && (format.getTable().getLastCol())) {
				hasFill |= matchesFill(format, tableStyle.getLastColumn());
				hasFormat |= hasAnyFormat(format, tableStyle.getLastColumn());
			}

			if ((columnIndex == 0) && (format.getTable().getFirstCol())) {
				hasFill |= matchesFill(format, tableStyle.getFirstColumn());
				hasFormat |= hasAnyFormat(format, tableStyle.getFirstColumn());
			}

			return hasFill || hasFormat;
		}

		return false;
	}

}
