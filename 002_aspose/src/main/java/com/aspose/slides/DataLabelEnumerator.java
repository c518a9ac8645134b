/*
 * Walks a collection of chart data points by position and yields each point's label. hasNext moves
 * the cursor and next only reads at it, so exactly one hasNext call must come before every next.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ImageOutputException;

class DataLabelEnumerator implements IGenericEnumerator
{
	private int index = -1;
	private IChartDataPointCollection dataLabels;
	DataLabelEnumerator(IChartDataPointCollection dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public IDataLabel getCurrentLabel()
	{
		try
		{
			return dataLabels.get_Item(index).getLabel();
		}
		catch (ArgumentOutOfRangeException ex)
		{
			// A position the collection rejects with ArgumentOutOfRangeException is rethrown as
			// ImageOutputException.
			throw new ImageOutputException();
		}
	}

	@Override
	public boolean hasNext() {
		index++;
		return index < dataLabels.size();
	}

	@Override
	public void reset() {
		index = -1;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() {
		return getCurrentLabel();
	}
}
