package com.aspose.slides;

/**
 * Effective formatting of a table cell: what the table style gives the cell (from the table's
 * cell grid), with the cell's own fill and borders over it.
 */
class CellFormatEffective extends BaseTableFormat<CellFormat, CellFormatEffective> implements ICellFormatEffectiveData {
	private static final CellFormatEffective defaultInstance = createDefault();

	CellFormatEffective(CellFormat format) {
		super(format);
	}

	private static CellFormatEffective createDefault() {
		CellFormatEffective defaultData = new CellFormatEffective((CellFormat) null);

		BaseTableFormat.resetDefaults(defaultData);

		return defaultData;
	}

	/**
	 * The data a cell inherits from: the shared table defaults.
	 */
	static CellFormatEffective create(CellFormat format) {
		return defaultInstance;
	}

	@Override
	void copyFrom(BackgroundDataSource source, Object localData) {
		copyFrom(source);

		CellFormat format = (CellFormat) localData;
		CellBorderSet styleData = format.getCell().getTableStyleData();
		if (styleData != null) {
			applyFillOverride(format, getFillFormatData(), styleData.getFill());
			applyLineOverride(getBorderLeftData(), styleData.getLeft());
			applyLineOverride(getBorderTopData(), styleData.getTop());
			applyLineOverride(getBorderRightData(), styleData.getRight());
			applyLineOverride(getBorderBottomData(), styleData.getBottom());
			applyLineOverride(getBorderDiagonalDownData(), styleData.getDiagonalDown());
			applyLineOverride(getBorderDiagonalUpData(), styleData.getDiagonalUp());
		}

		// The cell's own values win over the style's where they are set.
		getFillFormatData().mergeFormat(format.getFillFormat());
		getBorderLeftData().mergeFrom(format.getBorderLeft());
		getBorderTopData().mergeFrom(format.getBorderTop());
		getBorderRightData().mergeFrom(format.getBorderRight());
		getBorderBottomData().mergeFrom(format.getBorderBottom());
		getBorderDiagonalDownData().mergeFrom(format.getBorderDiagonalDown());
		getBorderDiagonalUpData().mergeFrom(format.getBorderDiagonalUp());
	}

	/**
	 * Whether the cell's effective data depends on where the cell sits in its table, that is,
	 * whether the table style gives this cell a fill, a line or a text style. Such data is not
	 * shared between cells.
	 */
	static boolean isInheritable(CellFormat format) {
		if (format == null || format.getCell() == null)
			return false;

		CellBorderSet styleData = format.getCell().getTableStyleData();
		return styleData != null
				&& (styleData.getFill() != null
				|| styleData.getLeft() != null
				|| styleData.getTop() != null
				|| styleData.getRight() != null
				|| styleData.getBottom() != null
				|| styleData.getDiagonalDown() != null
				|| styleData.getDiagonalUp() != null
				|| styleData.getTextStyle() != null);
	}
}
