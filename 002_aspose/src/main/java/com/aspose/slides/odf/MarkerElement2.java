package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A line-end marker (draw:marker): its name, display name, the view box and the path that draws
 * it. Attributes that are not set are left out when written.
 */
public class MarkerElement2 extends ElementBase2
{
	private String name;
	private String displayName;
	private String viewBox;
	private String path;

	/**
	 * Attribute names; the case numbers of readElement follow this order.
	 */
	private static final NameIndex NAMES = new NameIndex("draw:name", "draw:display-name", "svg:viewBox", "svg:d");

	public MarkerElement2()
	{
	}

	public MarkerElement2(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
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
		// Captured first because the loop stops at the first end tag with this name.
		String endName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// True when skip has already moved the reader onto the next node.
		boolean readNext = false;
		// 1 = element node, 15 = end element node
		while ((readNext && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// A marker has no child elements; any child is skipped whole.
				reader.skip();
				readNext = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					name = reader.getValue();
					break;
				case 1:
					displayName = reader.getValue();
					break;
				case 2:
					viewBox = reader.getValue();
					break;
				case 3:
					path = reader.getValue();
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (name != null)
			writer.writeAttribute("draw:name", name);
		if (displayName != null)
			writer.writeAttribute("draw:display-name", displayName);
		if (viewBox != null)
			writer.writeAttribute("svg:viewBox", viewBox);
		if (path != null)
			writer.writeAttribute("svg:d", path);
		writer.writeEndElement();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/**
	 * The svg:viewBox value, for example "0 0 20 30".
	 */
	public String getViewBox()
	{
		return viewBox;
	}

	public void setViewBox(String value)
	{
		viewBox = value;
	}

	/**
	 * The svg:d path data.
	 */
	public String getPath()
	{
		return path;
	}

	public void setPath(String value)
	{
		path = value;
	}
}
