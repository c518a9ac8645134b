package com.aspose.slides;

/**
 * An omitted function argument, as in F(,1) or F(1,). It evaluates to a blank value and writes
 * nothing back into the formula text.
 */
class EmptyArgumentNode implements FormulaNode
{
	@Override
	public final CellValue evaluate(CellEvaluator evaluator)
	{
		return CellValue.blank();
	}

	@Override
	public final String format(CellReference cell)
	{
		return toString();
	}

	@Override
	public String toString()
	{
		return "";
	}
}
