package com.aspose.style.css.values;

/**
 * Abstract class for CSS values
 * 
 */
public abstract class CssValue extends com.aspose.css.KeywordToken
{

	/**
	 * Every accessor below throws by default. A subclass overrides only the accessors its value
	 * supports, so asking for the wrong form fails loudly instead of returning a default.
	 */
	protected CssValue(short kind)
	{
		super(kind);
	}

	/**
	 * Returns the integer value, if appropriate.
	 * 
	 */
	@Override
	public int getInt(short unit)
	{
		// All getters and setters here throw the same DomException code, 15, so the code alone
		// does not tell which accessor was unsupported.
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the float value, if appropriate.
	 * 
	 */
	@Override
	public float getFloat(short unit)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the counter-style, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.CounterStyle getCounterStyle()
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the box values, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.BoxValues getBoxValues()
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the shorthand values, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.ShorthandValues getShorthand()
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the text value, if appropriate.
	 * 
	 */
	@Override
	public String getText()
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Sets the integer value, if appropriate.
	 * 
	 */
	@Override
	public void setInt(short unit, int value)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Sets the float value, if appropriate.
	 * 
	 */
	@Override
	public void setFloat(short unit, float value)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Sets the text value, if appropriate.
	 * 
	 */
	@Override
	public void setText(short kind, String value)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the key-value pair, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.KeywordPair getPair()
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}
}
