/*
 * Holds one cell of a chart's data worksheet: its value with a type tag, its reference parsed into
 * column and row, and its number format state. Setting a value through any setter tags the value
 * as numeric or string and registers the cell with its worksheet's cell table the first time.
 * writeXml turns any custom format into a workbook number format entry, finds or adds a matching
 * cell format record for the style index, and stores text through the shared string table; the
 * constructor taking a Cell reverses these steps. Format text comes from the custom format if one
 * is set, else from a built-in table keyed by preset id, which can be adjusted to the current
 * culture.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.markup.Cell;
import com.aspose.slides.markup.XmlElement2;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.CellFormula;

import java.util.Iterator;

public class ChartDataCell implements IChartDataCell {
	// 1 = numeric value, 3 = shared string
	byte valueType;

	/**
	 * Holds a String when valueType is 3 and a boxed number (or null) otherwise; writeXml casts it
	 * to String whenever the tag is 3, so the two must change together.
	 */
	Object value;

	/**
	 * Set once the cell has been added to its worksheet's cell table, so notifyChanged adds it
	 * only once.
	 */
	boolean registered;

	CellFormula hiddenColumns;

	/**
	 * Gives access to the worksheet and, through it, the workbook; its worksheet may be null, in
	 * which case value changes register nothing.
	 */
	private ChartDataCellTable worksheetHolder;

	private String reference;

	/**
	 * Column and row are never set directly: setReference derives both from the reference text.
	 */
	private int column;

	private int row;

	/**
	 * An empty string means no custom format, and the preset id then decides the format.
	 */
	private String customNumberFormat = "";

	/**
	 * The cell's own format record: copied from the workbook when the cell is read, and matched
	 * against or added to the workbook's list when it is written.
	 */
	private CellFormatState formatRecord;

	/**
	 * Row index.
	 */
	@Override
	public int getRow() {
		return row;
	}

	/**
	 * Column index.
	 */
	@Override
	public int getColumn() {
		return column;
	}

	/**
	 * Gets the cell value.
	 */
	@Override
	public Object getValue() {
		return value;
	}

	/**
	 * Sets the cell value.
	 */
	@Override
	public void setValue(Object value) {
		setObjectValue(value);
	}

	/**
	 * Gets the containing IChartDataWorksheet.
	 */
	@Override
	public IChartDataWorksheet getChartDataWorksheet() {
		return getWorksheet();
	}

	/**
	 * Gets a value indicating whether cell hidden.
	 */
	@Override
	public boolean isHidden() {
		// A column counts as hidden only when the map has an entry for it and that entry is true;
		// a missing key means visible. Rows are checked the same way.
		boolean isColumnHidden = getWorksheet().getCells().hiddenColumns.containsKey(
				Long.valueOf(TypeConverter.tolong(Integer.valueOf(column), 9)))
				&& ValueConverter.booleanToBoolean(getWorksheet().getCells().hiddenColumns
						.get_Item(Long.valueOf(TypeConverter.tolong(Integer.valueOf(column), 9))));

		boolean isRowHidden = getWorksheet().getCells().hiddenRows
				.containsKey(Long.valueOf(TypeConverter.tolong(Integer.valueOf(row), 9)))
				&& ValueConverter.booleanToBoolean(getWorksheet().getCells().hiddenRows
						.get_Item(Long.valueOf(TypeConverter.tolong(Integer.valueOf(row), 9))));

		return ValueConverter.booleanToBoolean(isColumnHidden || isRowHidden);
	}

	/**
	 * Gets/sets custom format of the number. Null is rejected; an empty
	 * string resets the format.
	 */
	@Override
	public String getCustomNumberFormat() {
		return customNumberFormat;
	}

	@Override
	public void setCustomNumberFormat(String value) {
		if (value == null)
			throw new ArgumentNullException(
					"Can't be null. To reset format use empty string.");

		customNumberFormat = value;
	}

	/**
	 * Ids 164 and above are custom formats, so they are reported as preset 0: id 14 gives 14, but
	 * id 170 gives 0.
	 */
	@Override
	public byte getPresetNumberFormat() {
		return TypeConverter.tolong(formatRecord.getNumFormatId(), 10) < 164 ? TypeConverter.toByte(
				formatRecord.getNumFormatId(), 10) : (byte) 0;
	}

	@Override
	public void setPresetNumberFormat(byte value) {
		// Overwrites the id on this cell's own record only; writeXml replaces it again when a
		// custom format is set.
		formatRecord.setNumFormatId(TypeConverter.tolong(value, 6));
	}

	ChartDataCell(ChartDataCellTable worksheetHolder) {
		this(worksheetHolder, StringHelper.EMPTY);
	}

	/**
	 * The value type is set to numeric only when a reference is given; a cell made with an empty
	 * reference keeps type 0 until a value is set.
	 */
	ChartDataCell(ChartDataCellTable worksheetHolder, String reference) {
		this.worksheetHolder = worksheetHolder;
		registered = false;
		formatRecord = new CellFormatState();
		if (!StringHelper.isNullOrEmpty(reference)) {
			valueType = 1;
			setReference(reference);
		}
	}

	void setDoubleValue(double value) {
		this.value = TypeConverter.box(value);
		valueType = 1;
		notifyChanged();
	}

	void setIntValue(int value) {
		this.value = TypeConverter.box(value);
		valueType = 1;
		notifyChanged();
	}

	void setStringValue(String value) {
		this.value = value;
		valueType = 3;
		notifyChanged();
	}

	/**
	 * Only String values become type 3; null and every other object, such as a boxed Boolean, are
	 * tagged numeric.
	 */
	void setObjectValue(Object value) {
		this.value = value;
		if (TypeConverter.isInstance(value, String.class)) {
			valueType = 3;
		} else {
			valueType = 1;
		}
		notifyChanged();
	}

	byte getValueType() {
		return valueType;
	}

	ChartDataWorksheet getWorksheet() {
		return worksheetHolder.worksheet;
	}

	ChartDataWorkbook getWorkbook() {
		return worksheetHolder.worksheet.getParentWorkbook();
	}

	/**
	 * The value as stored in the cell, without conversion.
	 */
	Object getRawValue() {
		return value;
	}

	/**
	 * The cell's own number format: the custom format, else the built-in one of its preset id.
	 */
	String getNumberFormat() {
		return getNumberFormat(false);
	}

	/**
	 * With no custom format the preset id is looked up, and because ids from 164 up read as 0,
	 * such a cell falls back to "General".
	 */
	String getNumberFormat(boolean useCultureNF) {
		String format = StringHelper.nullToEmpty(customNumberFormat);
		if (StringHelper.equals(format, StringHelper.EMPTY)) {
			format = getBuiltInFormat(
					TypeConverter.toInt(getPresetNumberFormat(), 6),
					useCultureNF);
		}
		return format;
	}

	/**
	 * The value as shown in the cell: formatted with the cell's own number format, which with
	 * useCultureNF set falls back to the culture's built-in format.
	 */
	String getFormattedValue(boolean useCultureNF) {
		return NumberFormatter.formatValue(value, getNumberFormat(useCultureNF), false);
	}

	/**
	 * True only when there is no custom format and the preset reads as 0, which also covers
	 * records whose id is 164 or more.
	 */
	boolean isGeneralFormat() {
		if (!StringHelper.equals(StringHelper.nullToEmpty(customNumberFormat),
				StringHelper.EMPTY))
			return false;
		return TypeConverter.toInt(Byte.valueOf(getPresetNumberFormat()), 6) == 0;
	}

	String getReference() {
		return reference;
	}

	/**
	 * One-element arrays act as out parameters; they start with the current column and row, so
	 * whatever parseReference leaves untouched keeps its old value.
	 */
	void setReference(String value) {
		reference = value;

		int[] outColumn = new int[] { column };
		int[] outRow = new int[] { row };
		ChartDataWorkbook.parseReference(reference, outColumn, outRow);
		column = outColumn[0];
		row = outRow[0];
	}

	/**
	 * Only a boxed Integer is returned; a Double such as 3.0, a string or null all give 0.
	 */
	int getIntValue() {
		if (TypeConverter.isInstance(value, Integer.class))
			return TypeConverter.cast(value, int.class).intValue();

		return 0;
	}

	String getStringValue() {
		// Converts with the invariant culture, so a number's text does not depend on the machine's
		// locale.
		return ValueConverter.toString2(value, CultureInfo.getInvariantCulture());
	}

	CellFormatState getFormatRecord() {
		return formatRecord;
	}

	/**
	 * Linear search for a workbook record equal to this cell's record in all thirteen fields; the
	 * first match's index is the style index. With no match the record is appended and the index
	 * that add returns is used.
	 */
	int findFormatIndex() {
		CellFormatCollection cellFormatCollection = getWorkbook().cellFormats;

		for (int i = 0; i < cellFormatCollection.getCount(); i++) {
			if (TypeConverter.tolong(Long.valueOf(formatRecord.getXfId()), 10) == TypeConverter.tolong(
					Long.valueOf(cellFormatCollection.getItem(i).getXfId()), 10)
					&& formatRecord.isQuotePrefix() == cellFormatCollection
							.getItem(i).isQuotePrefix()
					&& formatRecord.isHidden() == cellFormatCollection
							.getItem(i).isHidden()
					&& TypeConverter.tolong(Long.valueOf(formatRecord.getNumFormatId()), 10) == TypeConverter.tolong(
							Long.valueOf(cellFormatCollection.getItem(i).getNumFormatId()),
							10)
					&& TypeConverter.tolong(Long.valueOf(formatRecord.getBorderId()), 10) == TypeConverter.tolong(
							Long.valueOf(cellFormatCollection.getItem(i).getBorderId()), 10)
					&& TypeConverter.tolong(Long.valueOf(formatRecord.getFillId()), 10) == TypeConverter.tolong(
							Long.valueOf(cellFormatCollection.getItem(i).getFillId()), 10)
					&& TypeConverter.tolong(Long.valueOf(formatRecord.getFontId()), 10) == TypeConverter.tolong(
							Long.valueOf(cellFormatCollection.getItem(i).getFontId()), 10)
					&& formatRecord.getLocked() == cellFormatCollection
							.getItem(i).getLocked()
					&& formatRecord.getShrinkToFit() == cellFormatCollection
							.getItem(i).getShrinkToFit()
					&& formatRecord.getIndent() == cellFormatCollection
							.getItem(i).getIndent()
					&& formatRecord.getTextRotation() == cellFormatCollection
							.getItem(i).getTextRotation()
					&& (formatRecord.getAlignmentVertical() == cellFormatCollection
							.getItem(i).getAlignmentVertical())
					&& formatRecord.getAlignmentHorizontal() == cellFormatCollection
							.getItem(i).getAlignmentHorizontal()) {
				return i;
			}
		}

		return cellFormatCollection.add(formatRecord);
	}

	/**
	 * Looks for the workbook number format whose id matches this record's id; returns null when
	 * there is none. The iterator is disposed in the finally block if it supports that.
	 */
	NumberFormatEntry findFormatEntryById() {
		long id = formatRecord.getNumFormatId();
		Iterator<NumberFormatEntry> iterator = getWorkbook().numberFormats.iterator();
		try {
			while (iterator.hasNext()) {
				NumberFormatEntry nf = iterator.next();
				if (TypeConverter.tolong(Long.valueOf(nf.getId()), 10) == TypeConverter.tolong(Long.valueOf(id), 10)) {
					return nf;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return null;
	}

	/**
	 * Reuses an entry whose format code equals the custom format. Otherwise the new id is one past
	 * the highest existing id, but never below 164: with ids 5, 164 and 170, id goes 164, then 165
	 * after 164, then 171 after 170, and the entry gets 171.
	 */
	NumberFormatEntry getOrAddFormatEntry() {
		long id = 164;
		String format = StringHelper.nullToEmpty(customNumberFormat);
		NumberFormatCollection numberFormats = getWorkbook().numberFormats;
		Iterator<NumberFormatEntry> iterator = numberFormats.iterator();
		try {
			while (iterator.hasNext()) {
				NumberFormatEntry nf = iterator.next();
				if (StringHelper.equals(nf.getFormatCode(), format)) {
					return nf;
				}

				// next free custom id
				if (TypeConverter.tolong(nf.getId(), 10) >= TypeConverter.tolong(id, 10)) {
					id = TypeConverter.tolong(TypeConverter.tolong(nf.getId(), 10) + 1, 10);
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		NumberFormatEntry newNF = new NumberFormatEntry();
		newNF.setId(id);
		newNF.setFormatCode(format);
		numberFormats.addItem(newNF);

		return newNF;
	}

	/**
	 * Builds a new record field by field so that later changes to this cell's format, such as
	 * setPresetNumberFormat, do not alter the workbook's record it was read from.
	 */
	void copyFormatRecord(CellFormatState formatRecord) {
		CellFormatState copy = new CellFormatState();
		copy.setXfId(formatRecord.getXfId());
		copy.setQuotePrefix(formatRecord.isQuotePrefix());
		copy.setHidden(formatRecord.isHidden());
		copy.setNumFormatId(formatRecord.getNumFormatId());
		copy.setBorderId(formatRecord.getBorderId());
		copy.setFillId(formatRecord.getFillId());
		copy.setFontId(formatRecord.getFontId());
		copy.setLocked(formatRecord.getLocked());
		copy.setShrinkToFit(formatRecord.getShrinkToFit());
		copy.setIndent(formatRecord.getIndent());
		copy.setTextRotation(formatRecord.getTextRotation());
		copy.setAlignmentVertical(formatRecord.getAlignmentVertical());
		copy.setAlignmentHorizontal(formatRecord.getAlignmentHorizontal());
		this.formatRecord = copy;
	}

	/**
	 * A holder whose worksheet is null skips registration and leaves registered false, so the cell
	 * can still be added later.
	 */
	private void notifyChanged() {
		if (getWorksheet() != null && !registered) {
			getWorksheet().getCells().addCell(this);
			registered = true;
		}
	}

	/**
	 * Culture-specific text replaces ids 14 to 19 and 22 only when useCultureNF is set. For
	 * example, id 15 with a date separator of "." gives "d.mmm.yy". Any id missing from the table,
	 * such as 23 to 36 or 164 and up, gives an empty string.
	 */
	private static String getBuiltInFormat(int totalFormatId, boolean useCultureNF) {
		if (useCultureNF) {
			if (totalFormatId == 14) {
				return getLocalDatePattern();
			}

			if (totalFormatId == 15) {
				return StringHelper.format("d{0}mmm{0}yy",
						getLocalDateFormat());
			}

			if (totalFormatId == 16) {
				return StringHelper.format("d{0}mmm",
						getLocalDateFormat());
			}

			if (totalFormatId == 17) {
				return StringHelper.format("mmm{0}yy",
						getLocalDateFormat());
			}

			if (totalFormatId == 18) {
				return StringHelper.format("h:mm {0}",
						getAmPmMarker());
			}

			if (totalFormatId == 19) {
				return StringHelper.format("h:mm:ss {0}",
						getAmPmMarker());
			}

			if (totalFormatId == 22) {
				return StringHelper.format("{0} h:mm",
						getLocalDatePattern());
			}
		}

		return getBuiltInFormats().containsKey(totalFormatId) ? getBuiltInFormats()
				.get_Item(totalFormatId) : StringHelper.EMPTY;
	}

	private static String getLocalDateFormat() {
		// A "/" separator becomes "-", so a culture that uses "/" gives "d-mmm-yy" for id 15.
		return StringHelper
				.replace(CultureInfo.getCurrentCulture().getDateTimeFormat()
						.getDateSeparator(), "/", "-");
	}

	private static String getLocalDatePattern() {
		return CultureInfo.getCurrentCulture().getDateTimeFormat()
				.getShortDatePattern();
	}

	private static String getAmPmMarker() {
		return "tt";
	}

	private static Dictionary<Integer, String> builtInFormats = null;

	/**
	 * Built on the first call and reused afterwards; keys run from 0 to 22 and from 37 to 49.
	 */
	private static Dictionary<Integer, String> getBuiltInFormats() {
		if (builtInFormats == null) {
			Dictionary<Integer, String> list = new Dictionary<Integer, String>();
			list.addItem(Integer.valueOf(0), "General");
			list.addItem(Integer.valueOf(1), "0");
			list.addItem(Integer.valueOf(2), "0.00");
			list.addItem(Integer.valueOf(3), "#,##0");
			list.addItem(Integer.valueOf(4), "#,##0.00");
			list.addItem(Integer.valueOf(5), "$#,##0;$-#,##0");
			list.addItem(Integer.valueOf(6), "$#,##0;[Red]$-#,##0");
			list.addItem(Integer.valueOf(7), "$#,##0.00;$-#,##0.00");
			list.addItem(Integer.valueOf(8), "$#,##0.00;[Red]$-#,##0.00");
			list.addItem(Integer.valueOf(9), "0%");
			list.addItem(Integer.valueOf(10), "0.00%");
			list.addItem(Integer.valueOf(11), "0.00E+00");
			list.addItem(Integer.valueOf(12), "# ?/?");
			list.addItem(Integer.valueOf(13), "# /");
			list.addItem(Integer.valueOf(14), "m/d/yyyy");
			list.addItem(Integer.valueOf(15), "d\\-mmm\\-yy");
			list.addItem(Integer.valueOf(16), "d\\-mmm");
			list.addItem(Integer.valueOf(17), "mmm\\-yy");
			list.addItem(Integer.valueOf(18), "h:mm\\ AM/PM");
			list.addItem(Integer.valueOf(19), "h:mm:ss\\ AM/PM");
			list.addItem(Integer.valueOf(20), "h:mm");
			list.addItem(Integer.valueOf(21), "h:mm:ss");
			list.addItem(Integer.valueOf(22), "m/d/yyyy\\ h:mm");
			list.addItem(Integer.valueOf(37), "#,##0;-#,##0");
			list.addItem(Integer.valueOf(38), "#,##0;[Red]-#,##0");
			list.addItem(Integer.valueOf(39), "#,##0.00;-#,##0.00");
			list.addItem(Integer.valueOf(40), "#,##0.00;[Red]-#,##0.00");
			list.addItem(Integer.valueOf(41),
					"_ * #,##0_ ;_ * \"_ ;_ @_");
			list.addItem(Integer.valueOf(42),
					"_ $* #,##0_ ;_ $* \"_ ;_ @_");
			list.addItem(Integer.valueOf(43),
					"_ * #,##0.00_ ;_ * \"??_ ;_ @_");
			list.addItem(Integer.valueOf(44),
					"_ $* #,##0.00_ ;_ $* \"??_ ;_ @_");
			list.addItem(Integer.valueOf(45), "mm:ss");
			list.addItem(Integer.valueOf(46), "h :mm:ss");
			list.addItem(Integer.valueOf(47), "mm:ss.0");
			list.addItem(Integer.valueOf(48), "##0.0E+00");
			list.addItem(Integer.valueOf(49), "@");
			builtInFormats = list;
		}

		return builtInFormats;
	}

	/**
	 * The order matters: the custom format must be turned into a number format id before
	 * findFormatIndex runs, otherwise the style index would point at a record with the old id.
	 */
	void writeXml(XmlElement2 element) {
		Cell cellElement = (Cell) element.addElement("c",
				element.getNamespaceURI());
		cellElement.setPrefix("");
		cellElement.setReference(reference);
		cellElement.setType(valueType);

		if (!"".equals(StringHelper.nullToEmpty(customNumberFormat))) {
			NumberFormatEntry nf = getOrAddFormatEntry();
			formatRecord.setNumFormatId(nf.getId());
		}

		cellElement.setStyle(TypeConverter.tolong(findFormatIndex(), 9));
		// For string cells the element stores an index into the shared string table. The first
		// equal string is reused, and the string is added only when none is found.
		if (valueType == 3) {
			SharedStringTable sharedStrings = getWorkbook().sharedStringTable;
			int index = -1;

			for (int i = 0; i < sharedStrings.getCount(); ++i) {
				if (StringHelper.equals(sharedStrings.getString(i),
						(String) value)) {
					index = i;
					break;
				}
			}

			if (index == -1) {
				index = sharedStrings.addString((String) value);
				sharedStrings.totalCount++;
			}

			cellElement.setValue(TypeConverter.box(index));
			sharedStrings.totalCount++;
		} else {
			cellElement.setValue(value);
		}
	}

	/**
	 * worksheetHolder must be assigned before copyFormatRecord, because getWorkbook reads the
	 * worksheet through it to find the record at the element's style index.
	 */
	ChartDataCell(ChartDataCellTable worksheetHolder, Cell cellElement) {
		this.formatRecord = new CellFormatState();
		this.worksheetHolder = worksheetHolder;
		this.valueType = cellElement.getType();
		copyFormatRecord(getWorkbook().cellFormats.getItem(
				TypeConverter.toInt(cellElement.getStyle(), 10)));
		// The custom format text is brought back only for ids of 164 or more, and only while the
		// record's shrinkToFit value is nonzero.
		if ((TypeConverter.tolong(formatRecord.getNumFormatId(), 10) >= 164)
				&& (formatRecord.getShrinkToFit() != 0)) {
			NumberFormatEntry nf = findFormatEntryById();
			if (nf != null)
				customNumberFormat = nf.getFormatCode();
		}

		if (this.valueType == 3) {
			// The stored value is a shared string index, so it is replaced with the text found at
			// that index.
			value = getWorkbook().sharedStringTable.getString(ValueConverter.toInt32Default(cellElement.getValue()));
		} else if (cellElement.getValue() == null) {
			this.value = cellElement.getValue();
		} else {
			double[] parsedDouble = { 0 };
			String cValue = cellElement.getValue();
			// Text that parses as a number in the invariant culture is stored as a Double, for
			// example "2.5" becomes 2.5; anything else stays as the raw string.
			boolean isDouble = DoubleHelper.tryParseWithStyle(cValue,
					511,
					CultureInfo.getInvariantCulture(), parsedDouble);
			double dValue = parsedDouble[0];

			if (isDouble) {
				value = TypeConverter.box(dValue);
			} else {
				value = cellElement.getValue();
			}
		}

		setReference(cellElement.getReference());
		// The cell is marked as registered directly, so a later value setter does not add it to
		// the cell table again.
		registered = true;
	}

	private ChartCellAdapter formulaCell;

	/**
	 * The cell as the formula engine sees it, made on first use at this cell's position. Each
	 * call hands it this cell's current value, so formulas read what the chart holds; a changed
	 * value reaches the formulas that depend on the cell.
	 */
	final ChartCellAdapter getFormulaCell() {
		if (formulaCell == null) {
			formulaCell = new ChartCellAdapter(this);
			// The position is set only when the adapter is created, so a later setReference does
			// not move an adapter that already exists.
			formulaCell.setPosition(column, row);
		}
		formulaCell.setValue(value);
		return formulaCell;
	}
}
