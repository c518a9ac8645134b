/*
 * Keeps the sort mode and order of a sort-info element, as integer codes from DataPilotSortMode
 * and DataPilotSortOrder, plus an optional data-field name. The reader constructor fills them from
 * attributes and skips children, and writeTo writes them back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSortInfo extends ElementReader
{
/**
 The sort mode.
*/
	private int sortMode;

/**
 The name of the field that shall be used as the sort criterion.
*/
	private String dataField;

/**
 The sort order.
*/
	private int order;

	/**
	 * Positions 0–2 are the case labels in the attribute handler below.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("table:sort-mode", "table:data-field", "table:order");

	public DataPilotSortInfo()
	{
		initDefaults();
	}

	public DataPilotSortInfo(XmlReader reader)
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
						sortMode = DataPilotSortMode.parse(value);
						return true;
					case 1:
						dataField = value;
						return true;
					case 2:
						order = DataPilotSortOrder.parse(value);
						return true;
				}

				return false;
			}
		});
		// Children are skipped and not kept.
		skipChildren(reader);
	}

	private void initDefaults()
	{
		// A code of 0 stands for an absent attribute, but it is still formatted and written.
		sortMode = 0;
		order = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("table:sort-mode", DataPilotSortMode.format(sortMode));
		// data-field is the only attribute left out when unset; sort-mode and order are always
		// written.
		if (dataField != null)
			writer.writeUriAttribute("table:data-field", dataField);
		writer.writeUriAttribute("table:order", DataPilotSortOrder.format(order));
		writer.writeEndElement();
	}
}
