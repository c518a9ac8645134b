package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Comparison of two formula operands. Operation codes 0 to 5 stand for = &lt;&gt; &lt; &lt;= &gt;
 * &gt;=, the order of the comparison tokens. The operands are ordered by CellComparator and the
 * node evaluates to TRUE or FALSE.
 */
class ComparisonNode implements FormulaNode
{
	private static final IGenericDictionary<Integer, String> OPERATION_NAMES = new Dictionary<Integer, String>();

	static
	{
		OPERATION_NAMES.addItem(0, "=");
		OPERATION_NAMES.addItem(1, "<>");
		OPERATION_NAMES.addItem(2, "<");
		OPERATION_NAMES.addItem(3, "<=");
		OPERATION_NAMES.addItem(4, ">");
		OPERATION_NAMES.addItem(5, ">=");
	}

	private final int operation;
	private final FormulaNode left;
	private final FormulaNode right;

	public final int getOperation()
	{
		return operation;
	}

	public final FormulaNode getLeft()
	{
		return left;
	}

	public final FormulaNode getRight()
	{
		return right;
	}

	public ComparisonNode(int operation, FormulaNode left, FormulaNode right)
	{
		this.operation = operation;
		this.left = left;
		this.right = right;
	}

	@Override
	public final CellValue evaluate(CellEvaluator evaluator)
	{
		// Both operands are evaluated, left first; the comparator resolves references itself and
		// gives the sign of left against right.
		CellValue valLeft = getLeft().evaluate(evaluator).duplicate();
		CellValue valRight = getRight().evaluate(evaluator).duplicate();
		int sign = ValueConverter.toInt32(ValueConverter.castNonNull(
			new CellComparator(evaluator).compare(valLeft, valRight).getValue(), double.class), 14);

		switch (getOperation())
		{
			case 0:
				return new CellValue(sign == 0);
			case 1:
				return new CellValue(sign != 0);
			case 2:
				return new CellValue(sign < 0);
			case 3:
				return new CellValue(sign <= 0);
			case 4:
				return new CellValue(sign > 0);
			case 5:
				return new CellValue(sign >= 0);
			default:
				throw new CellUnsupportedDataException(StringExtensions.format(
					"Unknown comparison operation '{0}' is encountered.", getOperation()));
		}
	}

	@Override
	public final String format(CellReference reference)
	{
		return StringExtensions.format("{0} {1} {2}", getLeft().format(reference), OPERATION_NAMES.get_Item(getOperation()), getRight().format(reference));
	}

	@Override
	public String toString()
	{
		return StringExtensions.format("{0} {1} {2}", getLeft(), OPERATION_NAMES.get_Item(getOperation()), getRight());
	}
}
