/*
 * Models a database range made of ten attributes and up to four child parts: one data source of
 * three possible kinds, plus filter, sort and subtotal settings. Defaults are set first, then
 * readAttributes overwrites whichever attributes are present, then readChildren builds the child
 * objects from the nested elements. writeTo mirrors that layout and skips boolean attributes that
 * still hold their default, so a default-valued range is written back without them. Child parts
 * are written only when they were read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.OrientationConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Representation of <strong>table:database-range</strong> element.
 */
public class DatabaseRange extends ElementReader
{
	/// <summary>
	/// Gets or sets <strong>table:name</strong> attribute.
	/// </summary>
	private String name;

	/// <summary>
	/// Gets or sets <strong>table:is-selection</strong> attribute.
	/// </summary>
	private boolean isSelection;

	/// <summary>
	/// Gets or sets <strong>table:on-update-keep-styles</strong> attribute.
	/// </summary>
	private boolean keepStyles;

	/// <summary>
	/// Gets or sets <strong>table:on-update-keep-size</strong> attribute.
	/// </summary>
	private boolean keepSize;

	/// <summary>
	/// Gets or sets <strong>table:has-persistent-data</strong> attribute.
	/// </summary>
	private boolean hasPersistentData;

	/// <summary>
	/// Gets or sets <strong>table:orientation</strong> attribute.
	/// </summary>
	private int orientation;

	/// <summary>
	/// Gets or sets <strong>table:contains-header</strong> attribute.
	/// </summary>
	private boolean containsHeader;

	/// <summary>
	/// Gets or sets <strong>table:display-filter-buttons</strong> attribute.
	/// </summary>
	private boolean displayFilterButtons;

	/// <summary>
	/// Gets or sets <strong>table:target-range-address</strong> attribute.
	/// </summary>
	private String targetRangeAddress;

	/// <summary>
	/// Gets or sets <strong>table:refresh-delay</strong> attribute.
	/// </summary>
	private boolean refreshDelay;

	/// <summary>
	/// Gets or sets database source.
	/// </summary>
	private NamedElement databaseSource;

	/// <summary>
	/// Gets or sets filter settings.
	/// </summary>
	private DatabaseRangeFilter filterSettings;

	/// <summary>
	/// Gets or sets sort settings.
	/// </summary>
	private SortSettings sortSettings;

	/// <summary>
	/// Gets or sets subtotal rules.
	/// </summary>
	private SortSettings2 subtotalRules;

	/**
	 * One index serves both passes: entries 0–9 are prefixed attribute names matched in
	 * readAttributes, and entries 10–15 are unprefixed child tag names matched against the local
	 * name in readChildren. writeTo reuses 10–12 to pick the data source type, so reordering this
	 * list would shift every case label below.
	 */
	private static final NameIndex attributeKeys = new NameIndex("table:name",
		"table:is-selection", "table:on-update-keep-styles",
		"table:on-update-keep-size", "table:has-persistent-data",
		"table:orientation", "table:contains-header",
		"table:display-filter-buttons", "table:target-range-address",
		"table:refresh-delay", "database-source-sql", "database-source-query",
		"database-source-table", "filter", "sort", "subtotal-rules"
	);

	/**
	 * Must run before readAttributes, since attributes present in the input overwrite these values
	 * and absent ones keep them. writeTo treats these same values as the ones to omit, and when no
	 * orientation was read, OrientationConverter.format receives 0.
	 */
	private void initDefaults()
	{
		isSelection = false;
		keepStyles = false;
		keepSize = true;
		hasPersistentData = true;
		orientation = 0;
		containsHeader = true;
		displayFilterButtons = false;
	}

	public DatabaseRange(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0:
					DatabaseRange.this.name = value;
					return true;
				case 1:
					DatabaseRange.this.isSelection = NumberParser.toBoolean(value);
					return true;
				case 2:
					DatabaseRange.this.keepStyles = NumberParser.toBoolean(value);
					return true;
				case 3:
					DatabaseRange.this.keepSize = NumberParser.toBoolean(value);
					return true;
				case 4:
					DatabaseRange.this.hasPersistentData = NumberParser.toBoolean(value);
					return true;
				case 5:
					// OrientationConverter.parse turns the string into an int, and
					// OrientationConverter.format turns it back in writeTo.
					DatabaseRange.this.orientation = OrientationConverter.parse(value);
					return true;
				case 6:
					DatabaseRange.this.containsHeader = NumberParser.toBoolean(value);
					return true;
				case 7:
					DatabaseRange.this.displayFilterButtons = NumberParser.toBoolean(value);
					return true;
				case 8:
					DatabaseRange.this.targetRangeAddress = value;
					return true;
				case 9:
					DatabaseRange.this.refreshDelay = NumberParser.toBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Cases 0–9 are absent, so only the six child tags are accepted; anything else
				// returns false.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				// All three source kinds share one field, so if more than one source element
				// appears, the last one read replaces the earlier ones. The tag name is stored
				// with the element so that writeTo can recover its type.
				case 10:
					DatabaseRange.this.databaseSource = new NamedElement("database-source-sql", new DatabaseSqlStatement(reader));
					return true;
				case 11:
					DatabaseRange.this.databaseSource = new NamedElement("database-source-query", new DatabaseQuery(reader));
					return true;
				case 12:
					DatabaseRange.this.databaseSource = new NamedElement("database-source-table", new DatabaseTableSource(reader));
					return true;
				case 13:
					DatabaseRange.this.filterSettings = new DatabaseRangeFilter(reader);
					return true;
				case 14:
					DatabaseRange.this.sortSettings = new SortSettings(reader);
					return true;
				case 15:
					DatabaseRange.this.subtotalRules = new SortSettings2(reader);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public DatabaseRange()
	{
		initDefaults();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		// Paired with the writeEndElement at the end; attributes and children are emitted between
		// the two calls.
		writer.writeAttribute(nsPrefix, name, null);
		writer.writeUriAttribute("table:name", this.name);
		// Each boolean is written only when it differs from its initDefaults value, so the ternary
		// always yields the non-default text; isSelection defaults to false and is only ever
		// written as "true".
		if (isSelection)
			writer.writeUriAttribute("table:is-selection", isSelection
				? "true" : "false");
		if (keepStyles)
			writer.writeUriAttribute("table:on-update-keep-styles",
				keepStyles ? "true" : "false");
		// keepSize defaults to true, so it is written only when false. For example, an input with
		// table:on-update-keep-size="false" reads to false and is written back as "false", while
		// an input without it stays true and writes nothing.
		if (!keepSize)
			writer.writeUriAttribute("table:on-update-keep-size", keepSize
				? "true" : "false");
		if (!hasPersistentData)
			writer.writeUriAttribute("table:has-persistent-data", hasPersistentData
				? "true" : "false");
		// Orientation, name, target range address and refresh delay are written unconditionally,
		// unlike the default-checked booleans around them.
		writer.writeUriAttribute("table:orientation", OrientationConverter
			.format(orientation));
		if (!containsHeader)
			writer.writeUriAttribute("table:contains-header", containsHeader
				? "true" : "false");
		if (displayFilterButtons)
			writer.writeUriAttribute("table:display-filter-buttons",
				displayFilterButtons ? "true" : "false");
		writer.writeUriAttribute("table:target-range-address", targetRangeAddress);
		writer.writeUriAttribute("table:refresh-delay", refreshDelay ? "true"
			: "false");
		// The stored name is looked up again to choose the cast; a name outside indexes 10–12
		// matches no case and writes no source.
		if (databaseSource != null)
			switch (attributeKeys.indexOf(databaseSource.getName()))
			{
			case 10:
				((DatabaseSqlStatement)databaseSource.getElement()).writeTo(
					"table", writer, databaseSource.getName());
				break;
			case 11:
				((DatabaseQuery)databaseSource.getElement()).writeTo("table",
					writer, databaseSource.getName());
				break;
			case 12:
				((DatabaseTableSource)databaseSource.getElement()).writeTo(
					"table", writer, databaseSource.getName());
				break;
			}
		// Children are written in a fixed order (source, filter, sort, subtotal rules), whatever
		// their order in the input.
		if (filterSettings != null)
			filterSettings.writeTo("table", writer, "filter");
		if (sortSettings != null)
			sortSettings.writeTo("table", writer, "sort");
		if (subtotalRules != null)
			subtotalRules.writeTo("table", writer, "subtotal-rules");
		writer.writeEndElement();
	}
}
