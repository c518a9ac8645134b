package com.aspose.style.css.values;

/**
 * Token that takes its CSS text from another token.
 * 
 */
public class DelegatingValue extends com.aspose.css.Token
{
	private com.aspose.css.Token inner;

	public DelegatingValue(com.aspose.css.Token inner)
	{
		super((short) 3);
		// The token is kept, not copied, so toCss always reflects the inner token's current CSS. A
		// null inner fails only when toCss is called.
		this.inner = inner;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		return inner.toCss();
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
		DelegatingValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, DelegatingValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		// Two wrappers are equal exactly when their inner tokens are equal.
		return inner.equals(that.inner);
	}
}
