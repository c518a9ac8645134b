package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * An equation array: equations stacked vertically, with the layout properties read for it. An
 * array read without properties has all of them at their defaults.
 */
class MathArray extends MathElementBase implements ControlCharacterHolder
{
	private final MathElementList arguments;
	private final MathArrayPropertiesData properties;

	MathArray(IGenericEnumerable<IMathElement> arguments, MathArrayPropertiesData properties)
	{
		this.arguments = new MathElementList(arguments);
		this.properties = properties != null ? properties : new MathArrayPropertiesData();
	}

	/**
	 * The equations, top to bottom.
	 */
	public final IMathElementCollection getArguments()
	{
		return arguments;
	}

	public final int getBaseJustification()
	{
		return properties.getBaseJustification();
	}

	public final boolean getMaximumDistribution()
	{
		return properties.getMaximumDistribution();
	}

	public final boolean getObjectDistribution()
	{
		return properties.getObjectDistribution();
	}

	public final int getRowSpacingRule()
	{
		return properties.getRowSpacingRule();
	}

	public final long getRowSpacing()
	{
		return properties.getRowSpacing();
	}

	public final PortionData getControlProperties()
	{
		return properties.getControlProperties();
	}

	/**
	 * True when every property has its default value and no control format is set.
	 */
	final boolean isDefault()
	{
		return getBaseJustification() == 0 && !getMaximumDistribution() && !getObjectDistribution()
				&& getRowSpacingRule() == 0 && getRowSpacing() == 0 && getControlProperties().isEmpty();
	}

	@Override
	public final IMathElement[] getChildren()
	{
		IMathElement[] result = new IMathElement[arguments.getCount()];
		arguments.copyTo(result, 0);
		return result;
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return getControlProperties();
	}
}
