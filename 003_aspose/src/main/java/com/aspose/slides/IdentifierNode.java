package com.aspose.slides;

/**
 * A bare name in a formula. The chart workbook defines no names, so evaluating one gives the
 * #NAME? error, as an unknown word does; the name is written back unchanged.
 */
class IdentifierNode implements FormulaNode
{
	private final String name;

	public final String getName()
	{
		return name;
	}

	public IdentifierNode(String name)
	{
		this.name = name;
	}

	@Override
	public final CellValue evaluate(CellEvaluator evaluator)
	{
		throw new EvalException("#NAME?");
	}

	@Override
	public final String format(CellReference cell)
	{
		return toString();
	}

	@Override
	public String toString()
	{
		return getName();
	}
}
