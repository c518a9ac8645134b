package com.aspose.style.css.values;

/**
 * The CSS 'inherit' value.
 * 
 */
public class InheritValue extends com.aspose.css.Token
{

	public InheritValue()
	{
		super((short) 0);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// Holds no state; every instance writes the same keyword.
		return "inherit";
	}

	/**
	 * Parsing is not supported; always throws.
	 * 
	 */
	@Override
	public void parse(String css)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}
}
