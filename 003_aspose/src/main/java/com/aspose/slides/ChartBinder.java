/*
 * Base for binders that fill chart series and data points from worksheet cell ranges. It offers
 * empty preparation hooks for subclasses, resize helpers, scans for numeric cells, and
 * bindSeriesPoints, which passes each cell of a one-row range to a CellBinder callback.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;

abstract class ChartBinder {
	void onPrepareSeries(List<CellRange2> seriesRanges, IChartData data) {}

	void onPrepareSeriesValues(List<CellRange2> valueRanges, IChartData data) {}

	/**
	 * Shrinks from the end, then grows by copying the type of the current last series, or the
	 * default series type when the collection is empty.
	 */
	protected final void resizeSeries(int newSize, IChartSeriesCollection collection) {
		while (collection.size() > newSize)
			collection.removeAt(collection.size() - 1);

		while (collection.size() < newSize) {
			if (collection.size() == 0)
				collection.add(((ChartSeriesCollection)collection).getDefaultSeries().getType());
			else
				collection.add(collection.get_Item(collection.size() - 1).getType());
		}
	}

	protected final void resizeDataPoints(int newPointCount, IChartSeries series) {
		while (series.getDataPoints().size() > newPointCount)
			series.getDataPoints().removeAt(series.getDataPoints().size() - 1);

		// New points are created by index starting at the current size, so a series with 3 points
		// grown to 5 gets points 3 and 4.
		long idx = series.getDataPoints().size() & 0xFFFFFFFFL;
		while (series.getDataPoints().size() < newPointCount) {
			((ValueConverter.<ChartDataPointCollection>castTo(series.getDataPoints(), ChartDataPointCollection.class))).getOrCreateDataPointByIdx(idx);
			idx++;
		}
	}

	/**
	 * Only boxed integer types, Decimal, Double and Float count as numeric. A null cell, a null
	 * value or text that looks like a number returns false.
	 */
	protected static boolean isNumericCell(IChartDataCell cell) {
		if (!(cell != null))
			return false;

		Object value = cell.getValue();
		if (!(value != null))
			return false;

		if (!(ValueConverter.isInstanceOf(value, Byte.class))
			&& !(ValueConverter.isInstanceOf(value, Integer.class))
			&& !(ValueConverter.isInstanceOf(value, Short.class))
			&& !(ValueConverter.isInstanceOf(value, Long.class))
			&& !(ValueConverter.isInstanceOf(value, com.aspose.slides.ms.convert.Decimal.class))
			&& !(ValueConverter.isInstanceOf(value, Double.class))
			&& !(ValueConverter.isInstanceOf(value, Float.class))
			) {
			return false;
		}

		return true;
	}

	/**
	 * Scans ranges from last to first and rows from bottom to top. In each row only the first
	 * numeric cell from the start column counts, and the smallest x among these is returned.
	 * Throws when no cell is numeric.
	 */
	protected final int findFirstNumericRow(List<CellRange2> ranges, ChartDataWorkbook wb) {
		int minNumericRow = Integer.MAX_VALUE;
		boolean found = false;

		for (int i = ranges.size() - 1; i >= 0; i--) {
			for (int y = ranges.get_Item(i).getEndRow(); y >= ranges.get_Item(i).getStartRow(); y--) {
				for (int x = ranges.get_Item(i).getStartCol(); x <= ranges.get_Item(i).getEndCol(); x++) {
					if (!(isNumericCell(wb.getCell(ranges.get_Item(i).getName(), x, y)))) continue;
					if (!found) found = true;

					if (x < minNumericRow) minNumericRow = x;
					break;
				}
			}
		}

		if (!(found))
			throw new InvalidOperationException("Numeric data not found");

		return minNumericRow;
	}

	/**
	 * Returns the smallest y that holds a numeric cell. Once one is found, ranges whose start row
	 * is not below it are skipped, and later scans stop short of it.
	 */
	protected final int findFirstNumericColumn(List<CellRange2> ranges, ChartDataWorkbook wb) {
		int minNumericCol = Integer.MAX_VALUE;


		for (int i = 0; i < ranges.size(); i++) {
			CellRange2 range = ranges.get_Item(i);
			if (range.getStartRow() >= minNumericCol)
				continue;

			for (int x = range.getStartCol(); x <= range.getEndCol(); x++) {
				for (int y = range.getStartRow(); (y <= range.getEndRow() && y < minNumericCol); y++) {
					if (!(isNumericCell(wb.getCell(ranges.get_Item(i).getName(), x, y)))) continue;
					minNumericCol = y;
					break;
				}
			}
		}

		if (!(minNumericCol != Integer.MAX_VALUE))
			throw new InvalidOperationException("Numeric data not found");

		return minNumericCol;
	}

	/**
	 * Resizes the series to the range's column count and binds each cell of the start row to the
	 * point at the same offset. An empty range changes nothing, and false is returned either way.
	 */
	protected final boolean bindSeriesPoints(ChartDataWorkbook wb, IChartSeries series, CellRange2 pointRange, ChartBinder.CellBinder cellBinder) {
		if (pointRange.getColCount() > 0) {
			resizeDataPoints(pointRange.getColCount(), series);
			ChartDataPointCollection points = (ChartDataPointCollection)series.getDataPoints();

			int idx = 0;
			for (int x = pointRange.getStartCol(); x <= pointRange.getEndCol(); x++) {
				cellBinder.bindCell(wb.getCell(pointRange.getName(), x, pointRange.getStartRow()), points.get_Item(idx));
				idx++;
			}
		}

		return false;
	}

	abstract static class CellBinder extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void bindCell(IChartDataCell cell, IChartDataPoint point);
	}
}
