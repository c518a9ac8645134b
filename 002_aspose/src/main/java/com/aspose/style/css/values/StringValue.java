package com.aspose.style.css.values;

/**
 * Strings.
 * 
 */
public class StringValue extends CssValue
{
	private String text;

	/**
	 * Initializes a new instance
	 * 
	 */
	public StringValue(String value)
	{
		this(value, (short) 19);
		this.text = value;
	}

	/**
	 * Initializes a new instance with the given kind
	 * 
	 */
	public StringValue(String value, short type)
	{
		super(type);

		this.text = value;
	}

	/**
	 * Creates a new instance
	 * 
	 */
	public static StringValue of(String value)
	{
		return new StringValue(value);
	}

	/**
	 * Creates a new instance of kind 21
	 * 
	 */
	public static StringValue ofCustom(String value)
	{
		// Equality compares kind as well as text, so of("a") and ofCustom("a") are not equal.
		return new StringValue(value, (short) 21);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// The text is written as given, without quotes or escaping. A null text makes this return
		// null.
		return text;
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

	/**
	 * Returns the text value, if appropriate.
	 * 
	 */
	@Override
	public String getText()
	{
		return text;
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		StringValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, StringValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		return com.aspose.slides.ms.System.StyleRefHolder.isEqual(getKind(), that.getKind()) && com.aspose.slides.ms.convert.StringHelper.areEqual(text, that.text);
	}
}
