/*
 * Reads and writes an ole object's link element. readElement takes the updateAutomatic attribute,
 * then walks the children up to the matching end tag, keeping extLst and skipping every other
 * child. writeElement writes updateAutomatic only when it differs from the false default, then
 * extLst under the "p" prefix. reset restores that default.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * The link element of an ole object: the updateAutomatic attribute, false unless set, and an
 * optional extension list.
 */
public class OleLink extends com.aspose.slides.odf.ElementBase2
{
	private boolean updateAutomatic;
	private com.aspose.slides.odf.ExtensionList3 extLst;

	public static final boolean DEFAULT_UPDATE_AUTOMATIC = false;

	/**
	 * One table serves both child and attribute names: index 0 is extLst and index 1 is
	 * updateAutomatic.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTES = new com.aspose.slides.internal.conversion.NameIndex
		(
			"extLst",
			"updateAutomatic"
		);

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);

		// An empty element has no end tag, so the loop below would read past it into the parent's
		// content.
		if (reader.isEmpty())
		{
			return;
		}

		// After reader.skip() the reader already stands on the next node. While this flag is set,
		// the loop only checks for end of file instead of calling readNext, which would step over
		// that node.
		boolean skipElement = false;

		while ((skipElement && !reader.isEof()) || reader.readNext())
		{
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), startName))
			{
				break;
			}

			skipElement = false;

			// node type 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			// extLst is the only child that is read; all other children are skipped.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0://extLst
					extLst = new com.aspose.slides.odf.ExtensionList3(reader);
					break;
				default:
					reader.skip();
					skipElement = true;
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			switch (ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 1://updateAutomatic
					updateAutomatic = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getAttributeValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the start tag, so isEmpty and readNext
		// work from the element itself.
		reader.moveToElement();
	}

	public OleLink(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public OleLink() {}

	@Override
	protected void reset()
	{
		updateAutomatic = DEFAULT_UPDATE_AUTOMATIC;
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
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElementNs(prefix, elementName, null);

		// Only the value other than the default false is written.
		if (updateAutomatic != DEFAULT_UPDATE_AUTOMATIC)
		{
			writer.writeAttribute("updateAutomatic", updateAutomatic ? "1" : "0");
		}

		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
