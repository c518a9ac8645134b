package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:br element of a WordprocessingML run (CT_Br): a break of the kind in w:type (codes:
 * page 1, column 2, textWrapping 3) that, for a text wrapping break, restarts below the floating
 * objects on the side in w:clear (codes: none 1, left 2, right 3, all 4). Code 0 is kept for an
 * absent attribute, which is then left out on output and reads as the schema default (a text
 * wrapping break that clears nothing).
 */
public class BreakElement extends ElementReader
{
	private int type;

	private int clear;

	private static final NameIndex attributeNames = new NameIndex("w:type", "w:clear");

	private static final String[] TYPE_NAMES = { "page", "column", "textWrapping" };

	private static final String[] CLEAR_NAMES = { "none", "left", "right", "all" };

	public BreakElement(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						type = parseCode(TYPE_NAMES, value);
						return true;
					case 1:
						clear = parseCode(CLEAR_NAMES, value);
						return true;
					default:
						return false;
				}
			}
		});
		// a break has no content; anything inside is passed over
		skipChildren(reader);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (type != 0)
			writer.writeUriAttribute("w:type", TYPE_NAMES[type - 1]);
		if (clear != 0)
			writer.writeUriAttribute("w:clear", CLEAR_NAMES[clear - 1]);
		writer.writeEndElement();
	}

	/**
	 * The code of a value name (its position in the names, from 1); a name not listed gives 0.
	 */
	private static int parseCode(String[] names, String value)
	{
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return i + 1;
		}
		return 0;
	}
}
