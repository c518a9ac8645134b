package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Operator codes of the arithmetic formula nodes: 0 to 4 are the binary + - * / ^ of
 * ArithmeticNode, 1 is also the negation and 5 the percent of UnaryNode. Registered under their
 * names so that error messages can name a code.
 */
final class UnaryOperator extends EnumBase
{
	public static final int ADD = 0;
	public static final int SUBTRACT = 1;
	public static final int MULTIPLY = 2;
	public static final int DIVIDE = 3;
	public static final int POWER = 4;
	public static final int PERCENT = 5;

	private UnaryOperator()
	{
	}

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(UnaryOperator.class, Integer.class)
		{
			{
				addConstant("Add", ADD);
				addConstant("Subtract", SUBTRACT);
				addConstant("Multiply", MULTIPLY);
				addConstant("Divide", DIVIDE);
				addConstant("Power", POWER);
				addConstant("Percent", PERCENT);
			}
		});
	}
}
