package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Base of the elements whose content is carried through unchanged rather than parsed into fields:
 * the attributes are kept as name/value pairs and each child element as its markup, both in
 * document order. Unlike ChartItem, reading leaves the reader on the element's last node, as the
 * other elements do, so the parent's loop reads on as usual. Writing puts the attributes and the
 * children back under the prefix and name it is given.
 */
public abstract class PreservedElement extends ElementBase2
{
	/**
	 * Qualified attribute names with their values, in the order read.
	 */
	private List<String[]> attributes;

	/**
	 * Markup of each child element, in the order read.
	 */
	private List<String> children;

	protected PreservedElement()
	{
	}

	protected PreservedElement(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		attributes = new List<String[]>();
		children = new List<String>();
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
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations belong to the writer, not to the element.
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
				continue;
			attributes.addItem(new String[] { getAttributeName(reader), reader.getValue() });
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;

		// readOuterXml leaves the reader on the node after the child, so that node is tested
		// without reading again.
		boolean readNext = false;
		// 1 = element node, 15 = end element node
		while ((readNext && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				children.addItem(reader.readOuterXml());
				readNext = true;
			}
		}
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		for (String[] attribute : attributes)
			writer.writeAttribute(attribute[0], attribute[1]);
		for (String child : children)
			writer.writeRaw(child);
		writer.writeEndElement();
	}
}
