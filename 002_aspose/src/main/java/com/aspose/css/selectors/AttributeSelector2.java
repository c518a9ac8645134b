package com.aspose.css.selectors;

/**
 * Holds the attribute name and value given at construction; neither can change, as no setters
 * exist.
 */
public abstract class AttributeSelector2 extends Selector2
{
	private String name;
	private String value;

	/**
	 * Creates a new instance of the attribute selector.
	 * 
	 * @param name
	 *            The name.
	 * @param value
	 *            The value.
	 */
	protected AttributeSelector2(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	/**
	 * Gets the name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Gets the value.
	 */
	public String getValue()
	{
		return value;
	}
}
