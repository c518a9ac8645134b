package com.aspose.slides;

/**
 * Base of the HTML5 export templates: a template renders one model (a presentation, a slide, a
 * shape, a paragraph, ...) into HTML text. Literal markup is written as it is, values are
 * HTML-encoded unless they are raw text, and templates of the model's parts are rendered through
 * the registry.
 */
abstract class TemplateNodeRenderer<T>
{
	/**
	 * Text that is written without HTML encoding: markup made by another template or by the
	 * caller.
	 */
	static final class RawText
	{
		private final String text;

		RawText(String text)
		{
			this.text = text;
		}

		@Override
		public String toString()
		{
			return text;
		}
	}

	private final TemplateContext<T> context;
	protected final TemplateRegistry registry;
	private final StringBuilder output = new StringBuilder();

	protected TemplateNodeRenderer(TemplateContext<T> context, TemplateRegistry registry)
	{
		this.context = context;
		this.registry = registry;
	}

	public final TemplateContext<T> getContext()
	{
		return context;
	}

	/**
	 * Writes the model's HTML.
	 */
	public abstract void render();

	/**
	 * The text written so far.
	 */
	public final String getText()
	{
		return output.toString();
	}

	protected final void writeLiteral(String text)
	{
		if (text != null)
			output.append(text);
	}

	/**
	 * Writes a value: raw text as it is, anything else as its text, HTML-encoded; null writes
	 * nothing.
	 */
	protected final void write(Object value)
	{
		if (value == null)
			return;
		if (value instanceof RawText)
			output.append(value.toString());
		else
			output.append(encode(String.valueOf(value)));
	}

	protected final RawText raw(String text)
	{
		return new RawText(text == null ? "" : text);
	}

	/**
	 * Writes an attribute: the prefix (such as {@code  style="}), each value with its own prefix
	 * (literal values as they are, others HTML-encoded), then the suffix. An attribute whose values
	 * are all null is left out.
	 */
	protected final void writeAttribute(String name, HtmlAttributeFormatter.Fragment prefix, HtmlAttributeFormatter.Fragment suffix,
			HtmlAttributeFormatter.AttributeValue... values)
	{
		boolean any = values.length == 0;
		for (HtmlAttributeFormatter.AttributeValue value : values)
		{
			if (value.getValue().getText() != null)
				any = true;
		}
		if (!any)
			return;
		writeLiteral(prefix.getText());
		for (HtmlAttributeFormatter.AttributeValue value : values)
		{
			if (value.getValue().getText() == null)
				continue;
			writeLiteral(value.getPrefix().getText());
			if (value.isLiteral())
				writeLiteral(value.getValue().getText());
			else
				write(value.getValue().getText());
		}
		writeLiteral(suffix.getText());
	}

	/**
	 * The text with the characters that markup gives a meaning to (&amp;, &lt;, &gt;, quotes)
	 * written as character references.
	 */
	static String encode(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
}
