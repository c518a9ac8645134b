package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * The text:span element, a stretch of paragraph content with its own text style. Its
 * text:style-name and text:class-names attributes are kept as fields; its mixed content of text
 * runs and inline elements is read and held by a ParagraphContent, in document order.
 */
public class SpanElement extends ElementBase2
{
	private String styleName;

	private String classNames;

	private ParagraphContent content;

	public SpanElement()
	{
	}

	public SpanElement(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		content = new ParagraphContent();
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attributeName = getAttributeName(reader);
			if ("text:style-name".equals(attributeName))
				styleName = reader.getValue();
			else if ("text:class-names".equals(attributeName))
				classNames = reader.getValue();
		}
		// The content reader starts from the element node and reads up to the span's end tag.
		reader.moveToElement();
		content = new ParagraphContent(reader);
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (styleName != null)
			writer.writeAttribute("text:style-name", styleName);
		if (classNames != null)
			writer.writeAttribute("text:class-names", classNames);
		for (StyleAttribute child : content.getItems())
		{
			// Text runs are tagged "_TEXT" and hold a string; every other child is an element
			// tagged with its "prefix:name", which gives the tag it is written under.
			if ("_TEXT".equals(child.getName()))
			{
				writer.writeText((String) child.readValue());
				continue;
			}
			String qualifiedName = child.getName();
			int colon = qualifiedName.indexOf(':');
			child.getElement().writeElement(qualifiedName.substring(0, colon), writer, qualifiedName.substring(colon + 1));
		}
		writer.writeEndElement();
	}

	/**
	 * Gets or sets the text:style-name attribute.
	 */
	public String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(String value)
	{
		styleName = value;
	}
}
