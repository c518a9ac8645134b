package com.aspose.slides;

/**
 * One keyframe of a property animation: the time (in percent of the effect duration), the value
 * the property takes there, and the formula applied to it.
 */
class Point implements IPoint
{
	private final float time;
	private final Object value;
	private final String formula;

	Point(float time, Object value, String formula)
	{
		this.time = time;
		this.value = value;
		this.formula = formula;
	}

	@Override
	public final float getTime()
	{
		return time;
	}

	@Override
	public final Object getValue()
	{
		return value;
	}

	@Override
	public final String getFormula()
	{
		return formula;
	}
}
