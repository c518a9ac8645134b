/*
 * A leaf math element that holds a collection of text parts and a portion format, and always
 * reports no children.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

final class TextRun extends MathElementBase implements IMathElement
{
	private final ItemList textBody;

	public final IMathTextPartCollection getTextBody()
	{
		return this.textBody;
	}
	private PortionFormat portionFormat;
	public final IPortionFormat getPortionFormat()
	{
		return this.portionFormat;
	}
	/**
	 * Both constructors give the run its own empty text collection and a non-null format.
	 */
	public TextRun()
	{
		this.textBody = new ItemList();
		this.portionFormat = new PortionFormat();
	}

	/**
	 * Null text throws ArgumentNullException. A null format is replaced with a new PortionFormat,
	 * so getPortionFormat never returns null.
	 */
	public TextRun(String text, PortionFormat format)
	{
		if (text == null)
			throw new ArgumentNullException("text");
		this.textBody = new ItemList();
		this.textBody.add(new MathTextContent(text));


		PortionFormat actualFormat = format;
		if (format == null)
		{
			actualFormat = new PortionFormat();
		}

		this.portionFormat = actualFormat;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return NO_CHILDREN;
	}
}
