/*
 * Models a data-pilot table element. The reader constructor first maps nine table: attributes to
 * fields, parsing grand-total into a DataPilotGrandTotal code and four flags with
 * NumberParser.toBoolean. It then reads children, keeping one source element of five possible
 * kinds in a NamedElement and appending each data-pilot-field child to a list. writeTo writes the
 * attributes, leaving out most that equal their defaults, then the source, then the fields in read
 * order. ATTRIBUTES ties these steps together: its positions are the case labels when reading and,
 * through the stored source name, when writing.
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

public class DataPilotTable extends ElementReader
{
/**
 The name of the data pilot table.
*/
	private String name;

/**
 An application-defined PivotTable identifier.
*/
	private String applicationData;

/**
 Which grand totals are shown.
*/
	private int grandTotal;

/**
 Whether empty rows are ignored.
*/
	private boolean ignoreEmptyRows;

/**
 Whether categories are identified.
*/
	private boolean identifyCategories;

/**
 The target range address.
*/
	private String targetRangeAddress;

/**
 The buttons attribute value.
*/
	private String buttons;

/**
 Whether the filter button is shown.
*/
	private boolean showFilterButton;

/**
 Whether drilling down on double click is enabled.
*/
	private boolean drillDownOnDoubleClick;

/**
 The source element together with its element name.
*/
	private NamedElement source;

/**
 The table:data-pilot-field elements.
*/
	private List<DataPilotField> fields;

	/**
	 * Resolved once from the text both; initDefaults assigns it, and writeTo leaves out
	 * table:grand-total while the value still equals it.
	 */
	public static final int DEFAULT_GRAND_TOTAL = DataPilotGrandTotal.parse("both");

	public DataPilotTable()
	{
		initDefaults();
	}

	public DataPilotTable(XmlReader reader)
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
						DataPilotTable.this.name = value;
						return true;
					case 1:
						applicationData = value;
						return true;
					case 2:
						grandTotal = DataPilotGrandTotal.parse(value);
						return true;
					case 3:
						ignoreEmptyRows = NumberParser.toBoolean(value);
						return true;
					case 4:
						identifyCategories = NumberParser.toBoolean(value);
						return true;
					case 5:
						targetRangeAddress = value;
						return true;
					case 6:
						buttons = value;
						return true;
					case 7:
						showFilterButton = NumberParser.toBoolean(value);
						return true;
					case 8:
						drillDownOnDoubleClick = NumberParser.toBoolean(value);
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
				// A later source child replaces an earlier one, because source holds only one
				// element of whichever kind came last.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 9:
						// The stored name is the unprefixed local name, which writeTo looks up
						// again in ATTRIBUTES to choose the cast, so each name must stay equal to
						// its entry at positions 9–13.
						source = new NamedElement("database-source-sql", new DataPilotDatabaseSqlStatement(reader));
						break;
					case 10:
						source = new NamedElement("database-source-query", new DataPilotDatabaseQuery(reader));
						break;
					case 11:
						source = new NamedElement("database-source-table", new DataPilotDatabaseTableSource(reader));
						break;
					case 12:
						source = new NamedElement("source-service", new DataSourceInfo(reader));
						break;
					case 13:
						source = new NamedElement("source-cell-range", new FilterRange(reader));
						break;
					case 14:
					{
						// Fields are appended in document order and written back in the same
						// order.
						DataPilotField field = new DataPilotField(reader);
						fields.addItem(field);
						return true;
					}

					default:
						// Children that match none of positions 9–14 return false and are not
						// stored.
						return false;
				}

				return true;
			}
		});
	}

	private void initDefaults()
	{
		// The defaults match the write rules: the two false flags are omitted while false, and the
		// two true flags are written only when false.
		grandTotal = DEFAULT_GRAND_TOTAL;
		ignoreEmptyRows = false;
		identifyCategories = false;
		showFilterButton = true;
		drillDownOnDoubleClick = true;
		fields = new List<DataPilotField>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// table:name and table:target-range-address are written even when null.
		writer.writeUriAttribute("table:name", this.name);
		if (applicationData != null)
			writer.writeUriAttribute("table:application-data", applicationData);
		// For example, a table read without table:grand-total keeps DEFAULT_GRAND_TOTAL and writes
		// no such attribute, while any other parsed code is formatted back.
		if (grandTotal != DEFAULT_GRAND_TOTAL)
			writer.writeUriAttribute("table:grand-total", DataPilotGrandTotal.format(grandTotal));
		// Written only when true, so the ternary here always yields true; the same holds for
		// identify-categories below.
		if (ignoreEmptyRows)
			writer.writeUriAttribute("table:ignore-empty-rows", ignoreEmptyRows ? "true" : "false");
		if (identifyCategories)
			writer.writeUriAttribute("table:identify-categories", identifyCategories ? "true" : "false");
		writer.writeUriAttribute("table:target-range-address", targetRangeAddress);
		if (buttons != null)
			writer.writeUriAttribute("table:buttons", buttons);
		// Written only when false, the opposite of the default true; drill-down-on-double-click
		// follows the same rule.
		if (!showFilterButton)
			writer.writeUriAttribute("table:show-filter-button", showFilterButton ? "true" : "false");
		if (!drillDownOnDoubleClick)
			writer.writeUriAttribute("table:drill-down-on-double-click", drillDownOnDoubleClick ? "true" : "false");
		if (source != null)
		{
			// The name saved at read time maps back to its position, which selects the concrete
			// type for the cast; a name outside 9–13 writes nothing.
			int index = ATTRIBUTES.indexOf((source.getName()));
			switch (index)
			{
				case 9:
					((DataPilotDatabaseSqlStatement)source.getValue()).writeTo("table", writer, source.getName());
					break;
				case 10:
					((DataPilotDatabaseQuery)source.getValue()).writeTo("table", writer, source.getName());
					break;
				case 11:
					((DataPilotDatabaseTableSource)source.getValue()).writeTo("table", writer, source.getName());
					break;
				case 12:
					((DataSourceInfo)source.getValue()).writeTo("table", writer, source.getName());
					break;
				case 13:
					((FilterRange)source.getValue()).writeTo("table", writer, source.getName());
					break;
			}
		}

		// Fields are written after the source, so the output order is attributes, then source,
		// then fields, whatever the input order.
		Iterator<DataPilotField> iterator = fields.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotField field = iterator.next();
				field.writeTo("table", writer, "data-pilot-field");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, even if a field write
			// throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * Entries 0–8 are attribute names, 9–13 the source element names shared by reading and
	 * writing, and 14 the field element name.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("table:name", "table:application-data", "table:grand-total", "table:ignore-empty-rows", "table:identify-categories", "table:target-range-address", "table:buttons", "table:show-filter-button", "table:drill-down-on-double-click", "database-source-sql", "database-source-query", "database-source-table", "source-service", "source-cell-range", "data-pilot-field");
}
