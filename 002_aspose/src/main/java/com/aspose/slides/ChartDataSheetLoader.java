/*
 * Fills a ChartDataCellTable from an odf worksheet. ChartDataCellCodec decodes each row's cells,
 * which are then added to the table, and the hidden flags of rows and columns are recorded under
 * zero-based indices.
 */
package com.aspose.slides;

import com.aspose.slides.odf.Cell;
import com.aspose.slides.odf.Color3;
import com.aspose.slides.odf.ColorList;
import com.aspose.slides.odf.Row;
import com.aspose.slides.odf.Worksheet2;

class ChartDataSheetLoader
{
	public static void loadWorksheet(ChartDataCellTable chartDataCellTable, Worksheet2 worksheet, ResourceRegistry log)
	{
		if (worksheet == null)
			return;

		for (Row row : worksheet.getSheetData().toRowArray())
		{
			// Sheet rows count from 1 and table keys from 0; the first flag seen for an index
			// wins, and later duplicates are ignored.
			if (!chartDataCellTable.hiddenRows.containsKey(row.getRowIndex() - 1L))
			{
				chartDataCellTable.hiddenRows.addItem(row.getRowIndex() - 1L, row.isHidden());
			}
			for (Cell cell : row.getCells())
			{
				ChartDataCell chartDataCell = new ChartDataCell(chartDataCellTable);
				ChartDataCellCodec.readCell(chartDataCell, cell, log);
				chartDataCellTable.addCell(chartDataCell);
			}
		}

		for (ColorList cols :  worksheet.getCols())
		{
			for (Color3 color : cols.getColors())
			{
				// Column ranges are inclusive, so a first column of 2 and a last of 4 give keys 1,
				// 2 and 3; a key already present keeps its flag.
				for (long column = color.getFirstColumn() - 1L; column <= color.getLastColumn() - 1L; column++)
				{
					if (!chartDataCellTable.hiddenColumns.containsKey(column))
					{
						chartDataCellTable.hiddenColumns.addItem(column, color.isHidden());
					}
				}
			}
		}
	}

	public static void initWorksheet(ChartDataCellTable chartDataCellTable, Worksheet2 worksheet)
	{
	}
}
