package com.aspose.slides;

/**
 * Effective formatting of a table as a whole: the whole-table part of the table style, with the
 * table's own fill over it.
 */
class TableFormatEffectiveData extends BaseTableFormat<TableFormat, TableFormatEffectiveData> implements ITableFormatEffectiveData {
	private static final TableFormatEffectiveData defaultInstance = createDefault();

	TableFormatEffectiveData(TableFormat format) {
		super(format);
	}

	private static TableFormatEffectiveData createDefault() {
		TableFormatEffectiveData defaultData = new TableFormatEffectiveData((TableFormat) null);

		BaseTableFormat.resetDefaults(defaultData);

		return defaultData;
	}

	/**
	 * The data a table inherits from: the shared table defaults.
	 */
	static TableFormatEffectiveData create(TableFormat format) {
		return defaultInstance;
	}

	@Override
	void copyFrom(BackgroundDataSource source, Object localData) {
		copyFrom(source);

		TableFormat format = (TableFormat) localData;
		PresentationComponentHolder tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			// The whole-table part (wholeTbl) gives the fill and all eight lines.
			applyFillFrom(tableStyle.getTopBorder());
			applyStyle(tableStyle.getTopBorder());
		}

		// The table's own fill goes over the style's where it is set.
		getFillFormatData().mergeFormat((FillFormat) format.getFillFormat());
	}

	/**
	 * Whether the table has formatting of its own: a fill or lines from the whole-table part of
	 * its style, or a fill set on the table itself. Mirrors copyFrom.
	 */
	static boolean isOverridden(TableFormat format) {
		boolean hasFill = ((FillFormat) format.getFillFormat()).getFillType() != FillType.NotDefined;
		boolean hasFormat = false;

		PresentationComponentHolder tableStyle = format.getTable().getTableStyle();
		if (tableStyle != null) {
			hasFill |= matchesFill(format, tableStyle.getTopBorder());
			hasFormat |= hasAnyFormat(format, tableStyle.getTopBorder());
		}

		return hasFill || hasFormat;
	}
}
