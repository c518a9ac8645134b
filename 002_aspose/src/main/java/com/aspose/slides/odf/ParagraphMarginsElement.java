package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;

/**
 * One text column (style:column): its relative width and its indents and spacing. Indents and
 * spacing of "0cm" are their defaults and are left out when written.
 */
public class ParagraphMarginsElement extends ElementBase2
{
	private String relWidth;
	private String startIndent;
	private String endIndent;
	private String spaceBefore;
	private String spaceAfter;

	public static final String DEFAULT_MARGIN = "0cm";

	private static final AttributeIndex attributeNames = new AttributeIndex("style:rel-width", "fo:start-indent",
			"fo:end-indent", "fo:space-before", "fo:space-after");

	public ParagraphMarginsElement(final XmlReader reader)
	{
		super(reader);
	}

	public ParagraphMarginsElement()
	{
	}

	@Override
	protected void readElement(final XmlReader reader)
	{
		final String elmName = reader.getName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (attributeNames.lookup(getAttributeName(reader)))
			{
				case 0:
					relWidth = reader.getAttributeValue();
					break;
				case 1:
					startIndent = reader.getAttributeValue();
					break;
				case 2:
					endIndent = reader.getAttributeValue();
					break;
				case 3:
					spaceBefore = reader.getAttributeValue();
					break;
				case 4:
					spaceAfter = reader.getAttributeValue();
					break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no content of its own; anything inside is passed over.
		while (reader.hasNextNode())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement/*EndElement*/ && StringHelper.isEqual(reader.getName(), elmName))
				break;
		}
	}

	@Override
	protected void reset()
	{
		startIndent = DEFAULT_MARGIN;
		endIndent = DEFAULT_MARGIN;
		spaceBefore = DEFAULT_MARGIN;
		spaceAfter = DEFAULT_MARGIN;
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
	public void writeElement(final String nsName, final XmlWriter writer, final String elmLocalName)
	{
		writer.writeStartElement(nsName, elmLocalName, null);
		// rel-width has no default and is written every time.
		writer.writeAttribute("style:rel-width", relWidth);
		if (!DEFAULT_MARGIN.equals(startIndent))
			writer.writeAttribute("fo:start-indent", startIndent);
		if (!DEFAULT_MARGIN.equals(endIndent))
			writer.writeAttribute("fo:end-indent", endIndent);
		if (!DEFAULT_MARGIN.equals(spaceBefore))
			writer.writeAttribute("fo:space-before", spaceBefore);
		if (!DEFAULT_MARGIN.equals(spaceAfter))
			writer.writeAttribute("fo:space-after", spaceAfter);
		writer.writeEndElement();
	}

	/**
	 * Creates a column element for the owner to fill.
	 */
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract ParagraphMarginsElement execute();
	}

	/**
	 * Takes a column element that was read or built elsewhere.
	 */
	public static abstract class Handler extends MulticastDelegate
	{
		public abstract void run(ParagraphMarginsElement el);
	}
}
