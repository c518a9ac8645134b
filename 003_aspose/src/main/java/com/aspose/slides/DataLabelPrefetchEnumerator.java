/*
 * Enumerates chart data point labels by position; next advances the cursor and reads the label,
 * while hasNext only looks one position ahead.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class DataLabelPrefetchEnumerator implements IGenericEnumerator {
	private int index = -1;
	private IChartDataPointCollection dataPoints;

	DataLabelPrefetchEnumerator(IChartDataPointCollection dataPoints) {
		this.dataPoints = dataPoints;
	}

	public final IDataLabel currentLabel() {
		try {
				// From the reset value -1, the first call reads position 0; an out-of-range
				// position is reported as InvalidOperationException.
				++index;
				return dataPoints.get_Item(index).getLabel();
		} catch (IndexOutOfRangeException ex) {
			throw new InvalidOperationException();
		}
	}

	@Override
	public final boolean hasNext() {
		// A local copy keeps repeated hasNext calls from moving the cursor.
		int index = this.index;
		index++;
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
