/*
 * Declares the kinds of chart data point values as int constants 0 to 7 and registers each one
 * with EnumBase under its own name, so values and names convert both ways.
 */
package com.aspose.slides;

final class ChartDataPointKind extends com.aspose.slides.ms.convert.EnumBase
{
	private ChartDataPointKind()
	{

	}

	static
	{
		// The constants are read here before their declarations, which compiles because they are
		// compile-time constants. A new kind needs both a field and a line here.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ChartDataPointKind.class, Integer.class)
		{
			{
				addConstant("XValue", (long)XValue);
				addConstant("YValue", (long)YValue);
				addConstant("BubbleSize", (long)BubbleSize);
				addConstant("Value", (long)Value);
				addConstant("XPlus", (long)XPlus);
				addConstant("XMinus", (long)XMinus);
				addConstant("YPlus", (long)YPlus);
				addConstant("YMinus", (long)YMinus);
			}
		});
	}

	public static final int XValue = 0;
	public static final int YValue = 1;
	public static final int BubbleSize = 2;
	public static final int Value = 3;
	public static final int XPlus = 4;
	public static final int XMinus = 5;
	public static final int YPlus = 6;
	public static final int YMinus = 7;

}
