/*
 * Reads and writes the grouping settings of a data-pilot field. The constructor that takes an
 * XmlReader copies the recognized table: attributes into fields, then builds one DataPilotGroup
 * for each data-pilot-group child. writeTo writes the same state back in a fixed order: attributes
 * first, then the groups. A single NameIndex serves both steps, with attribute names at positions
 * 0–6 and the child element name at position 7, so each switch works on positions in that list.
 * The no-argument constructor produces only the defaults set by initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotFieldGrouping extends ElementReader
{
/**
 The name of the source field.
*/
	private String sourceFieldName;

/**
 A date/time value that specifies the first group.
*/
	private String dateStart;

/**
 A numeric value that specifies the first group.
*/
	private String start;

/**
 A date/time value that specifies the last group.
*/
	private String dateEnd;

/**
 A numeric value that specifies the last group.
*/
	private String end;

/**
 The size of each grouping interval.
*/
	private double step;

/**
 The group interval specifier.
*/
	private int groupedBy;

/**
 The table:data-pilot-group elements.
*/
	private List<DataPilotGroup> groups;

	public DataPilotFieldGrouping()
	{
		initDefaults();
	}

	/**
	 * initDefaults runs first, so any attribute that is absent keeps its default: NaN step,
	 * groupedBy 0 and an empty group list.
	 */
	public DataPilotFieldGrouping(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// A name not found in ATTRIBUTES, or one matching only the child entry at position
				// 7, falls through and returns false, which leaves that attribute unhandled.
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						DataPilotFieldGrouping.this.sourceFieldName = value;
						return true;
					case 1:
						dateStart = value;
						return true;
					case 2:
						start = value;
						return true;
					case 3:
						dateEnd = value;
						return true;
					case 4:
						end = value;
						return true;
					case 5:
						// step stays NaN unless this attribute is present.
						step = parseDouble(value);
						return true;
					case 6:
						groupedBy = DataPilotGroupBy.parse(value);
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
				// Local names carry no prefix, so among the entries only the unprefixed
				// data-pilot-group at position 7 can match; any other child returns false.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 7:
					{
						// The DataPilotGroup constructor reads this child's name and its members
						// from the same reader, and groups are appended in document order.
						DataPilotGroup dataPilotGroup = new DataPilotGroup(reader);
						groups.addItem(dataPilotGroup);
						return true;
					}

				}

				return false;
			}
		});
	}

	private void initDefaults()
	{
		// NaN marks step as unset, yet writeTo still writes table:step unconditionally.
		step = Double.NaN;
		groupedBy = 0;
		groups = new List<DataPilotGroup>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// source-field-name is written even when null, unlike the four range attributes that
		// follow, which are written only when they were set.
		writer.writeUriAttribute("table:source-field-name", sourceFieldName);
		if (dateStart != null)
			writer.writeUriAttribute("table:date-start", dateStart);
		if (start != null)
			writer.writeUriAttribute("table:start", start);
		if (dateEnd != null)
			writer.writeUriAttribute("table:date-end", dateEnd);
		if (end != null)
			writer.writeUriAttribute("table:end", end);
		writer.writeUriAttribute("table:step", NumberParser.toString(step));
		// groupedBy is turned back into text by DataPilotGroupBy.format, the counterpart of the
		// parse used when reading.
		writer.writeUriAttribute("table:grouped-by", DataPilotGroupBy.format(groupedBy));
		// Groups are written in list order, which is the order in which they were read.
		Iterator<DataPilotGroup> iterator = groups.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotGroup group = iterator.next();
				group.writeTo("table", writer, "data-pilot-group");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does this even when a group's writeTo throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * The position in this list is the case label used by both switches: 0 source-field-name
	 * through 6 grouped-by for attributes, and 7 for the child element.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("table:source-field-name", "table:date-start", "table:start", "table:date-end", "table:end", "table:step", "table:grouped-by", "data-pilot-group");
}
