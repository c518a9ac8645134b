package com.aspose.slides;

/**
 * A TRUE or FALSE literal of a formula.
 */
class BooleanNode implements FormulaNode
{
	private final boolean value;

	public final boolean getValue()
	{
		return value;
	}

	public BooleanNode(boolean value)
	{
		this.value = value;
	}

	@Override
	public final CellValue evaluate(CellEvaluator evaluator)
	{
		return new CellValue(getValue());
	}

	@Override
	public final String format(CellReference cell)
	{
		return toString();
	}

	@Override
	public String toString()
	{
		// Written in upper case, the form the formula tokenizer and toBoolean accept.
		return getValue() ? "TRUE" : "FALSE";
	}
}
