package com.aspose.slides;

/**
 * Parts of an attribute written by a template: text fragments, and attribute values made of a
 * prefix and a value.
 */
final class HtmlAttributeFormatter
{
	/**
	 * A piece of text of an attribute.
	 */
	static final class Fragment
	{
		private final String text;

		Fragment(String text)
		{
			this.text = text;
		}

		String getText()
		{
			return text;
		}
	}

	/**
	 * One value of an attribute: its prefix, its value, and whether the value is literal markup
	 * (written as it is) or text (HTML-encoded).
	 */
	static final class AttributeValue
	{
		private final Fragment prefix;
		private final Fragment value;
		private final boolean literal;

		AttributeValue(Fragment prefix, Fragment value, boolean literal)
		{
			this.prefix = prefix;
			this.value = value;
			this.literal = literal;
		}

		Fragment getPrefix()
		{
			return prefix;
		}

		Fragment getValue()
		{
			return value;
		}

		boolean isLiteral()
		{
			return literal;
		}
	}

	private HtmlAttributeFormatter()
	{
	}

	/**
	 * The text; the position of the text in the template source is not written.
	 */
	static Fragment fragment(String text, int position)
	{
		return new Fragment(text);
	}

	static AttributeValue combine(Fragment prefix, Fragment value, boolean literal)
	{
		return new AttributeValue(prefix, value, literal);
	}
}
