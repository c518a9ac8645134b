package com.aspose.slides;

/**
 * The numbers of a plain (non-reference) operand: the value converted to a number, once.
 */
class ValueExpression implements Expression2
{
	private final CellValue value;
	private final CellEvaluator evaluator;
	private boolean started;
	private double current = Double.NaN;

	public ValueExpression(CellValue value, CellEvaluator evaluator)
	{
		this.value = value;
		this.evaluator = evaluator;
	}

	@Override
	public final boolean hasNext()
	{
		// The first call converts the value, so text that is not a number raises #VALUE! here.
		if (started)
		{
			current = Double.NaN;
			return false;
		}

		started = true;
		current = value.toDouble(evaluator);
		return true;
	}

	@Override
	public final Double next()
	{
		return current;
	}

	@Override
	public final void reset()
	{
		started = false;
		current = Double.NaN;
	}

	@Override
	public final void dispose()
	{
	}
}
