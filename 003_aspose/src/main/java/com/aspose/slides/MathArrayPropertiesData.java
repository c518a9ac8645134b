package com.aspose.slides;

/**
 * The properties of an equation array as read from a document: base justification (0 when not
 * given), the distribution flags, the row spacing rule and value, and the control format.
 */
class MathArrayPropertiesData
{
	private final PortionData controlProperties = new PortionData();
	private int baseJustification;
	private boolean maximumDistribution;
	private boolean objectDistribution;
	private int rowSpacingRule;
	private long rowSpacing;

	public final PortionData getControlProperties()
	{
		return controlProperties;
	}

	public final int getBaseJustification()
	{
		return baseJustification;
	}

	public final void setBaseJustification(int value)
	{
		baseJustification = value;
	}

	public final boolean getMaximumDistribution()
	{
		return maximumDistribution;
	}

	public final void setMaximumDistribution(boolean value)
	{
		maximumDistribution = value;
	}

	public final boolean getObjectDistribution()
	{
		return objectDistribution;
	}

	public final void setObjectDistribution(boolean value)
	{
		objectDistribution = value;
	}

	public final int getRowSpacingRule()
	{
		return rowSpacingRule;
	}

	public final void setRowSpacingRule(int value)
	{
		rowSpacingRule = value;
	}

	public final long getRowSpacing()
	{
		return rowSpacing;
	}

	public final void setRowSpacing(long value)
	{
		rowSpacing = value;
	}
}
