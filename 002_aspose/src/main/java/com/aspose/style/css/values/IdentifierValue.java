/*
 * Wraps a parsed token as a value, copying the token's type and name at construction. The copied
 * name is the whole CSS output.
 */
package com.aspose.style.css.values;

/**
 * Value taken from a parsed token's type and name.
 * 
 */
public class IdentifierValue extends com.aspose.css.Token
{
	private short kind;
	private String text;

	public IdentifierValue(com.aspose.css.mediaquery.CssToken token)
	{
		// The base kind is always 3. The token's own type is kept apart in kind and is read only
		// by isEqualTo.
		super((short) 3);
		this.kind = token.getType();
		this.text = token.getName();
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		return text;
	}

	/**
	 * Parsing is not supported; always throws.
	 * 
	 */
	@Override
	public void parse(String css)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 9);
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		IdentifierValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, IdentifierValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		// Two values with the same text but different token types render alike yet compare
		// unequal.
		return com.aspose.slides.ms.System.StyleRefHolder.isEqual(kind, that.kind)
				&& com.aspose.slides.ms.convert.StringHelper.areEqual(text, that.text);
	}
}
