/*
 * Enumerates the labels of a chart data point collection by position, with hasNext advancing the
 * cursor and next reading the label under it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class DataLabelEnumerator implements IGenericEnumerator {
	private int index = -1;
	private IChartDataPointCollection dataPoints;

	DataLabelEnumerator(IChartDataPointCollection dataPoints) {
		this.dataPoints = dataPoints;
	}

	public final IDataLabel currentLabel() {
		try {
			return dataPoints.get_Item(index).getLabel();
		} catch (IndexOutOfRangeException ex) {
			throw new InvalidOperationException();
		}
	}

	@Override
	public final boolean hasNext() {
		// The cursor moves here and not in next, so each hasNext call uses up a position; calling
		// it twice before next skips a label.
		++index;
		return index < dataPoints.size();
	}

	@Override
	public final void reset() {
		index = -1;
	}

	@Override
	public final void dispose() {
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() {
		return currentLabel();
	}
}
