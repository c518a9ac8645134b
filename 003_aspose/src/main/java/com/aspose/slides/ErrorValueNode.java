package com.aspose.slides;

/**
 * An error value written in a formula, such as #NAME? for an unknown word. Evaluating it raises
 * the error, so the cell takes the error text as its value.
 */
class ErrorValueNode implements FormulaNode
{
	private final String errorText;

	public final String getErrorText()
	{
		return errorText;
	}

	public ErrorValueNode(String errorText)
	{
		this.errorText = errorText;
	}

	@Override
	public final CellValue evaluate(CellEvaluator evaluator)
	{
		throw new EvalException(getErrorText());
	}

	@Override
	public final String format(CellReference cell)
	{
		return toString();
	}

	@Override
	public String toString()
	{
		return getErrorText();
	}
}
