/*
 * Models a field-settings element. The reader constructor takes the optional table:show-empty
 * flag, then stores at most one of each of five child elements, each parsed by its own class from
 * the shared reader. writeTo writes the flag only when it was set, then each child that is present
 * in a fixed order: subtotals, members, display info, sort info, layout info. The same NameIndex
 * supplies the attribute at position 0 and the child names at positions 1–5.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotFieldSettings extends ElementReader
{
/**
 Whether empty items are shown: -1 when unset, 1 for true.
*/
	private byte showEmpty;

/**
 The subtotals element.
*/
	private DataPilotSubtotals subtotals;

/**
 The members element.
*/
	private DataPilotMembers members;

	/**
	 * Parsed from a data-pilot-display-info child; null when that child is absent, in which case
	 * nothing is written for it.
	 */
	private DataPilotDisplayInfo displayInfo;

	/**
	 * Parsed from a data-pilot-sort-info child; null when that child is absent.
	 */
	private DataPilotSortInfo sortInfo;

/**
 The layout info element.
*/
	private DataPilotLayoutInfo layoutInfo;

	private static final NameIndex ATTRIBUTES = new NameIndex("table:show-empty", "data-pilot-subtotals", "data-pilot-members", "data-pilot-display-info", "data-pilot-sort-info", "data-pilot-layout-info");

	public DataPilotFieldSettings()
	{
		initDefaults();
	}

	public DataPilotFieldSettings(XmlReader reader)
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
						// The byte from parseBoolean is stored as is; writeTo treats 1 as true and
						// any value other than -1 or 1 as false.
						showEmpty = parseBoolean(value);
						return true;
				}

				return false;
			}
		});
		// The handler reads from the outer reader, not from its argument.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A repeated child of the same kind replaces the one read earlier, because each
				// slot holds a single object.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 1:
						subtotals = new DataPilotSubtotals(reader);
						break;
					case 2:
						members = new DataPilotMembers(reader);
						break;
					case 3:
						displayInfo = new DataPilotDisplayInfo(reader);
						break;
					case 4:
						sortInfo = new DataPilotSortInfo(reader);
						break;
					case 5:
						layoutInfo = new DataPilotLayoutInfo(reader);
						break;
					default:
						// Children outside positions 1–5 return false, so they are not stored
						// here.
						return false;
				}

				return true;
			}
		});
	}

	private void initDefaults()
	{
		// -1 means the attribute was absent, so writeTo leaves it out.
		showEmpty = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (showEmpty != -1)
			writer.writeUriAttribute("table:show-empty", showEmpty == 1 ? "true" : "false");
		// The output order of the children is fixed by these checks and may differ from the order
		// in the input.
		if (subtotals != null)
			subtotals.writeTo("table", writer, "data-pilot-subtotals");
		if (members != null)
			members.writeTo("table", writer, "data-pilot-members");
		if (displayInfo != null)
			displayInfo.writeTo("table", writer, "data-pilot-display-info");
		if (sortInfo != null)
			sortInfo.writeTo("table", writer, "data-pilot-sort-info");
		if (layoutInfo != null)
			layoutInfo.writeTo("table", writer, "data-pilot-layout-info");
		writer.writeEndElement();
	}
}
