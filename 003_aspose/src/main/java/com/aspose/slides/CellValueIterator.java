/*
 * Walks the cells of a formula body and yields only their numeric values, skipping other values
 * and turning an error cell into an EvalException. hasNext both advances and loads the value, and
 * next only returns it, so callers must call hasNext before each next.
 */
package com.aspose.slides;

class CellValueIterator implements Expression2
{
	private double current;
	private CellEvaluator evaluator;
	private FormulaBody cells;
	private int index;

	private void setCurrent(double current)
	{
		this.current = current;
	}

	public CellValueIterator(FormulaBody cells, CellEvaluator evaluator)
	{
		// reset runs before cells is assigned; it touches only index and current.
		reset();
		this.cells = cells;
		this.evaluator = evaluator;
	}

	@Override
	public final boolean hasNext()
	{
		// index starts at -1, so the first call reads cell 0; once past the end, every further
		// call still returns false.
		while (++index < cells.getCellCount())
		{
			EvalResult result = cells.getCell(index);
			// error result
			if (result.getValueType() == 2)
			{
				setCurrent(Double.NaN);
				// current is set to NaN before the throw, so a later next returns NaN. The cast
				// requires the error value to be a String.
				throw new EvalException((String) result.getValue());
			}

			// numeric result
			if (result.getValueType() == 1 && result.getDouble() != null)
			{
				setCurrent(result.getDouble());
				return true;
			}
		}

		setCurrent(Double.NaN);
		return false;
	}

	@Override
	public final void reset()
	{
		setCurrent(Double.NaN);
		index = -1;
	}

	public Double getCurrent()
	{
		return current;
	}

	@Override
	public final void dispose()
	{
	}

	@Override
	public Double next()
	{
		return getCurrent();
	}
}
