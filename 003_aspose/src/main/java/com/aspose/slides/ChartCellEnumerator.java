/*
 * Walks a list of chart cells using a position that hasNext advances before any read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class ChartCellEnumerator implements IGenericEnumerator {
	private int position = -1;
	private List<ChartDataCell> cells;

	ChartCellEnumerator(List<ChartDataCell> cells) {
		this.cells = cells;
	}

	public final IChartDataCell current() {
		try {
			return cells.get_Item(position);
		} catch (IndexOutOfRangeException ex) {
			throw new InvalidOperationException(ex.getMessage(), ex);
		}
	}

	@Override
	public final boolean hasNext() {
		// Each call moves one cell forward, so exactly one hasNext must come before each next or
		// current. An IndexOutOfRangeException raised by a read is rethrown as
		// InvalidOperationException.
		position++;

		return position < cells.size();
	}

	@Override
	public final void reset() {
		position = -1;
	}

	@Override
	public final void dispose() {}

	@Override
	public void remove()
	{
	    throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
	    return current();
	}
}
