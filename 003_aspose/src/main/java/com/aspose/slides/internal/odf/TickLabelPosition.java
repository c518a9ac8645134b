/*
 * Holds a tick label position, parsed from val through TickLabelPositions. Both constructors reset
 * to NEXT_TO first, so a missing attribute leaves NEXT_TO. writeTo leaves val out whenever the
 * value equals NEXT_TO.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TickLabelPosition extends ElementReader
{
	public TickLabelPosition(XmlReader reader)
	{
		// Runs before readAttributes, so an element without val ends up with NEXT_TO rather than
		// the field's initial 0.
		resetToDefault();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (valueNames.indexOf(name))
				{
					case 0:
						position = TickLabelPositions.parse(value);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public TickLabelPosition()
	{
		resetToDefault();
	}

	private void resetToDefault()
	{
		position = NEXT_TO;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		// the default value is not written
		if (position != NEXT_TO)
		{
			// Example: reading val="nextTo" gives NEXT_TO, so the element is written back with no
			// val attribute; any other position is written through toXmlValue.
			writer.writeUriAttribute("val", TickLabelPositions.toXmlValue(position));
		}

		writer.endElement();
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int position)
	{
		this.position = position;
	}
	private int position;

	public static final int NEXT_TO = TickLabelPositions.parse("nextTo");
	private static final NameIndex valueNames = new NameIndex("val");
}
