/*
 * Walks a list of chart data cells by position: hasNext advances the index and next only reads the
 * current slot.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ImageOutputException;

class ChartDataCellEnumerator implements IGenericEnumerator
{
	ChartDataCellEnumerator(List<ChartDataCell> cells)
	{
		this.cells = cells;
	}
	
	private int index = -1;
	private List<ChartDataCell> cells;

	public IChartDataCell getCurrent()
	{
		// Reading before the first hasNext or past the end turns the list's range error into an
		// ImageOutputException.
		try
		{
			return cells.get_Item(index);
		}
		catch(ArgumentOutOfRangeException e)
		{
			throw new ImageOutputException(e.getMessage(), e);
		}
	}
	@Override
	public void reset()
	{
		index = -1;
	}
	@Override
	public void dispose()
	{
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
		return getCurrent();
	}

	@Override
	public boolean hasNext()
	{
		// The index moves forward before the test, so each extra call skips a cell; callers must
		// call hasNext exactly once before each next. Calling reset starts the walk over.
		index++;
		return index < cells.size();
	}
}
