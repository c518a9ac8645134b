package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * The text:s element, a run of spaces in paragraph content. Its text:c attribute gives how many
 * spaces it stands for; without it the element is one space.
 */
public class SpaceElement extends ElementBase2
{
	private long count;

	public SpaceElement()
	{
	}

	public SpaceElement(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		count = 1;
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
		// The element has no content, only the count attribute; other attributes are dropped.
		while (reader.moveToNextAttribute())
		{
			if ("text:c".equals(getAttributeName(reader)))
				count = Long.parseLong(reader.getValue().trim());
		}
		reader.moveToElement();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// One space is what the element means without the attribute, so it is left out then.
		if (count != 1)
			writer.writeAttribute("text:c", Long.toString(count));
		writer.writeEndElement();
	}

	/**
	 * Gets the number of spaces, the text:c attribute.
	 */
	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}
}
