package com.aspose.slides;

import com.aspose.slides.internal.odf.TextSpaceElement;
import com.aspose.slides.internal.odf.XmlSpaceType;

/**
 * Turns the text element of a math run into a text part of the run's body and back.
 */
class PortionItemFactory
{
	/**
	 * The text part holding the element's text; an empty element gives empty text.
	 */
	public static MathTextPart create(TextSpaceElement element)
	{
		return new MathTextContent(element.getText() == null ? "" : element.getText());
	}

	/**
	 * The text element for a text part. Text with white space at either end is marked
	 * xml:space="preserve" so that a reader keeps it. The run's portion format gives nothing to
	 * the text element itself: it is written with the run's properties.
	 */
	public static TextSpaceElement toElement(MathTextContent content, IPortionFormat portionFormat)
	{
		TextSpaceElement element = new TextSpaceElement();
		String text = content.getText();
		element.setText(text);
		if (text != null && text.length() > 0
				&& (Character.isWhitespace(text.charAt(0)) || Character.isWhitespace(text.charAt(text.length() - 1))))
			element.setSpacePreserve(XmlSpaceType.parse("preserve"));
		return element;
	}
}
