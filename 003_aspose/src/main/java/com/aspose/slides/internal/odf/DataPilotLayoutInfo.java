/*
 * Stores the layout mode of a layout-info element, as an integer code from DataPilotLayoutMode,
 * together with its add-empty-lines flag. The reader constructor fills both from attributes and
 * skips children, and writeTo always writes both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotLayoutInfo extends ElementReader
{
/**
 Layout mode.
*/
	private int layoutMode;

/**
 Whether empty lines are added.
*/
	private boolean addEmptyLines;

	public DataPilotLayoutInfo()
	{
		initDefaults();
	}

	public DataPilotLayoutInfo(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						layoutMode = DataPilotLayoutMode.parse(value);
						return true;
					case 1:
						// NumberParser.toBoolean converts the attribute text into the flag;
						// without the attribute the flag stays false.
						addEmptyLines = NumberParser.toBoolean(value);
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	private void initDefaults()
	{
		// Mode 0 is the value kept when the attribute is absent, and it is still written through
		// DataPilotLayoutMode.format.
		layoutMode = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("table:layout-mode", DataPilotLayoutMode.format(layoutMode));
		// Both attributes are written unconditionally, so attributes absent from the input appear
		// with their default values in the output.
		writer.writeUriAttribute("table:add-empty-lines", addEmptyLines ? "true" : "false");
		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("table:layout-mode", "table:add-empty-lines");
}
