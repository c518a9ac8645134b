package com.aspose.slides;

import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * A number literal of a formula, parsed with the invariant culture and written back the same way.
 */
class NumberNode implements FormulaNode
{
	private final double value;

	public final double getValue()
	{
		return value;
	}

	public NumberNode(double value)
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
		return FloatUtil.format(getValue(), CultureInfo.getInvariantCulture());
	}
}
