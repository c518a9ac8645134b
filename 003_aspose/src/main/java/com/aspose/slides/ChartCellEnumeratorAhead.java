/*
 * Walks a list of chart cells; here reading moves the position, and hasNext does not.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class ChartCellEnumeratorAhead implements IGenericEnumerator {
	private int position = -1;
	private List<ChartDataCell> cells;

	ChartCellEnumeratorAhead(List<ChartDataCell> cells) {
		this.cells = cells;
	}

	public final IChartDataCell advanceAndGet() {
		try {
			return cells.get_Item(++position);
		} catch (IndexOutOfRangeException ex) {
			throw new InvalidOperationException(ex.getMessage(), ex);
		}
	}

	@Override
	public final boolean hasNext() {
		// Only peeks, so it can be called any number of times. next and advanceAndGet move one
		// cell forward and then read, and an IndexOutOfRangeException from reading past the end
		// becomes InvalidOperationException.
		return (position + 1) < cells.size();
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
	    return advanceAndGet();
	}
}
