/*
 * Converts chart data cells to and from odf Cell elements. readCell takes the cell's format record
 * from the style index and pulls in a custom number format code. It resolves shared-string values
 * through the workbook table and parses other values as numbers where it can. writeCell works the
 * other way, registering a custom format and any new shared string before it writes their indices.
 * Both methods keep the formula in the cell's hiddenColumns field.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.Cell;

class ChartDataCellCodec
{
	static public void readCell(ChartDataCell cell, Cell ecell, ResourceRegistry log)
	{
		if (ecell == null)
			return;

		cell.valueType = ecell.getType();

		cell.copyFormatRecord(
			cell.getWorkbook().cellFormats.getItem(TypeConverter.toInt(ecell.getStyleIndex(), 10)));

		// Only format ids of 164 and up are looked up, and only while the record's
		// apply-number-format flag, read through getShrinkToFit, is nonzero; a missing entry
		// leaves the custom format unset.
		if (TypeConverter.toLong(cell.getFormatRecord().getNumFormatId(), 10) >= 164L && cell.getFormatRecord().getShrinkToFit() != 0)
		{
			NumberFormatEntry formatEntry = cell.findFormatEntryById();
			if (formatEntry != null)
			{
				cell.setCustomNumberFormat(formatEntry.getFormatCode());
			}
		}

		// Type 3 marks a shared string: the element holds an index into the workbook string table,
		// not the text itself.
		if (cell.getValueType() == 3)
		{
			try
			{
				cell.value = cell.getWorkbook().sharedStringTable.getString(ValueConverter.stringToInt32Default(ecell.getValue()));
			}
			catch (UnsupportedOperation g)
			{
				cell.value = null;
				log.warn(StringHelper.concat("SharedString ", ecell.getValue(), " has unknown type and is not loaded"),
					1);
			}
		}
		else
		{
			if (ecell.getValue() == null)
			{
				cell.value = ecell.getValue();
			}
			else
			{

				double[] dres = new double[] { 0.0 };
				// Text that parses as a number in the invariant culture is stored as a boxed
				// double, so "2.5" becomes 2.5; any other text stays a string.
				if (FloatUtil.tryParseWithStyle(ecell.getValue(),
					511, CultureInfo.getInvariantCulture(), dres))
				{
					cell.value = TypeConverter.box(dres[0]);
				}
				else
				{
					cell.value = ecell.getValue();
				}
			}
		}

		if (ecell.getFormula() != null)
		{
			cell.hiddenColumns = ecell.getFormula();
		}

		cell.setReference(ecell.getReference());

		cell.registered = true;
	}

	static public void writeCell(ChartDataCell cell, Cell ecell, ChartLoadContext log)
	{
		ecell.setReference(cell.getReference());
		ecell.setType(cell.getValueType());

		// The entry's id goes into the format record before findFormatIndex runs, so the style
		// index written below reflects the custom format.
		if (!"".equals(StringHelper.trim(cell.getCustomNumberFormat())))
		{
			NumberFormatEntry numberFormatEntry = cell.getOrAddFormatEntry();
			cell.getFormatRecord().setNumFormatId(numberFormatEntry.getId());
		}


		ecell.setStyleIndex(TypeConverter.toLong(cell.findFormatIndex(), 9));

		if (cell.getValueType() == 3)
		{
			SharedStringTable stringTable = cell.getWorkbook().sharedStringTable;
			int index = -1;
			// A linear search keeps the first equal string, and any entry that throws is logged
			// and skipped. With a table of ["a","b"] and the value "b", the element gets "1"; an
			// unmatched value is appended instead.
			for (int i = 0; i < stringTable.getCount(); i++)
			{
				try
				{
					if (StringHelper.areEqual(stringTable.getString(i), (String)cell.value))
					{
						index = i;
						break;
					}
				}
				catch (RuntimeException g)
				{
					log.warn(StringHelper.concat("SharedString ", ecell.getValue(), " has unknown type and is not read"),
						1);
				}
			}

			if (index == -1)
			{
				index = stringTable.addString((String)cell.value);
				// refCount grows only when a new string is added, while totalCount below grows for
				// every shared-string cell written.
				stringTable.refCount += 1L;
			}

			ecell.setValue(ValueConverter.intToStringWith(index, CultureInfo.getInvariantCulture()));

			stringTable.totalCount += 1L;
		}
		else
		{
			if (cell.value == null)
			{
				ecell.setValue(null);
			}
			else
			{
				ecell.setValue(ValueConverter.toString2(cell.value, CultureInfo.getInvariantCulture()));
			}
		}

		if (cell.hiddenColumns != null)
		{
			ecell.getFormulaUpdater().apply(cell.hiddenColumns);
		}
	}
}
