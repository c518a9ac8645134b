package com.aspose.slides;

/**
 * Parts of an attribute written by a template: text fragments tagged with their position in the
 * template source (the position is not written), and attribute values made of a prefix and a
 * value.
 */
final class HtmlAttributeFormatter
{
	/**
	 * A piece of text and its position in the template source.
	 */
	static final class Fragment
	{
		private final String text;
		private final int position;

		Fragment(String text, int position)
		{
			this.text = text;
			this.position = position;
		}

		String getText()
		{
			return text;
		}

		int getPosition()
		{
			return position;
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

	static Fragment fragment(String text, int position)
	{
		return new Fragment(text, position);
	}

	static AttributeValue combine(Fragment prefix, Fragment value, boolean literal)
	{
		return new AttributeValue(prefix, value, literal);
	}
}
