package com.aspose.slides;

/**
 * An evaluated guide value of a shape geometry, with the name of the equation it came from; the
 * name is null for values that only serve other equations.
 */
final class NamedValue
{
	private final double value;
	private final String name;

	NamedValue(double value, String name)
	{
		this.value = value;
		this.name = name;
	}

	double getValue()
	{
		return value;
	}

	String getName()
	{
		return name;
	}
}
