/*
 * Models a table element with several flag and text attributes, plus one database source, filter,
 * sort and subtotal-rules child at most. readElement parses attributes into fields, then
 * dispatches child elements by their position in tableAttributeNames, one index that covers both
 * child and attribute names. writeElement writes everything back but leaves out the boolean flags
 * that still equal the defaults reset gives them, so reset and writeElement must change together.
 * initCallbacks builds factories and setters that let outside code create or replace each child,
 * and every create path throws if that child already exists.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.internal.odf.OrientationConverter;

public class TableElement extends ElementBase2 {

	private String name;
	private boolean selection;
	private boolean onUpdateKeepStyles;
	private boolean onUpdateKeepSize;
	private boolean hasPersistentData;
	private int orientation;
	private boolean containsHeader;
	private boolean displayFilterButtons;
	private String targetRangeAddress;
	private boolean refreshDelay;
	/**
	 * Holds one of three source kinds. writeElement looks up databaseSource.getName() in
	 * tableAttributeNames to choose which type to cast the value to.
	 */
	private StyleAttribute databaseSource;
	private FilterElement filter;
	private Sort sort;
	private TableSort subtotalRules;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readerRead = false;
		// readerRead keeps a node reached by skip from being passed over by a second read.
		while ((readerRead && !reader.isEof()) || reader.read()) {
			if ((reader.getEventType() == 15) && StringHelper.equals(reader.getName(), startName))
				break;
			readerRead = false;
			if (reader.getEventType() == 1) {
				// Cases 0 to 2 all assign databaseSource, so if several source children appear the
				// last one read wins; a repeated filter, sort or subtotal-rules child likewise
				// replaces the earlier one.
				switch (tableAttributeNames.indexOf(reader.getName())) {
				case 1: {
					databaseSource = StyleAttribute.ofElement("database-source-query", new DatabaseQuerySource(reader));
				}
					break;
				case 0: {
					databaseSource = StyleAttribute.ofElement("database-source-sql", new SqlDatabaseSource(reader));
				}
					break;
				case 2: {
					databaseSource = StyleAttribute.ofElement("database-source-table", new TableDatabaseSource(reader));
				}
					break;
				case 3: {
					filter = new FilterElement(reader);
				}
					break;
				case 4: {
					sort = new Sort(reader);
				}
					break;
				case 5: {
					subtotalRules = new TableSort(reader);
				}
					break;
				default: {
					// Ignore element.
					reader.skip();
					readerRead = true;
				}
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// Indices 6 to 15 are attribute names. Boolean values go through
			// NumberParser.parseBoolean and orientation through OrientationConverter.parse, and an
			// unlisted attribute leaves every field unchanged.
			switch (tableAttributeNames.indexOf(getAttributeName(reader))) {
			case 6: {
				name = reader.getAttributeValue();
			}
				break;
			case 7: {
				selection = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 8: {
				onUpdateKeepStyles = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 9: {
				onUpdateKeepSize = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 10: {
				hasPersistentData = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 11: {
				orientation = OrientationConverter.parse(reader.getAttributeValue());
			}
				break;
			case 12: {
				containsHeader = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 13: {
				displayFilterButtons = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			case 14: {
				targetRangeAddress = reader.getAttributeValue();
			}
				break;
			case 15: {
				refreshDelay = NumberParser.parseBoolean(reader.getAttributeValue());
			}
				break;
			}
		}
		// Puts the reader back on the element after its attributes, so the isEmptyElement check
		// and the child loop in readElement start from the element node.
		reader.moveToElement();
	}

	public TableElement(XmlReader reader) {
		super(reader);
	}

	public TableElement() {
	}

	@Override
	protected void reset() {
		// These values mirror the comparisons in writeElement. For example, selection starts as
		// strictMode (false), and table:is-selection is written only when it differs from
		// strictMode.
		selection = strictMode;
		onUpdateKeepStyles = legacyMode;
		onUpdateKeepSize = true;
		hasPersistentData = true;
		orientation = 0;
		containsHeader = includeHeaders;
		displayFilterButtons = cachedResults;
	}

	@Override
	protected void initCallbacks() {
		// Each factory calls a private create method that stores the new child in this table
		// before returning it. Each setter assigns the given child without any check, replacing
		// one that already exists.
		databaseSourceFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String kind) {
				return createDatabaseSource(kind);
			}
		};
		filterFactory = new FilterElement.FilterFactory() {
			@Override
			public FilterElement create() {
				return createFilter();
			}
		};
		filterSetter = new FilterElement.FilterSetter() {
			@Override
			public void apply(FilterElement filter) {
				setFilter(filter);
			}
		};
		sortFactory = new Sort.SortSupplier() {
			@Override
			public Sort compute() {
				return createSort();
			}
		};
		sortSetter = new Sort.SortHandler() {
			@Override
			public void run(Sort sort) {
				setSort(sort);
			}
		};
		subtotalRulesFactory = new TableSort.Factory() {
			@Override
			public TableSort create() {
				return createSubtotalRules();
			}
		};
		subtotalRulesSetter = new TableSort.Applier2() {
			@Override
			public void apply(TableSort subtotalRules) {
				setSubtotalRules(subtotalRules);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.startElement(namespace, elementName, null);
		writer.writeAttribute("table:name", name);
		// Example: selection false equals strictMode, so the attribute is left out; after
		// setSelection(true) the element gets table:is-selection="true". onUpdateKeepSize and
		// hasPersistentData start as true, so they appear only with the value "false".
		if (selection != strictMode)
			writer.writeAttribute("table:is-selection", selection ? "true" : "false");
		if (onUpdateKeepStyles != legacyMode)
			writer.writeAttribute("table:on-update-keep-styles", onUpdateKeepStyles ? "true" : "false");
		if (onUpdateKeepSize != true)
			writer.writeAttribute("table:on-update-keep-size", onUpdateKeepSize ? "true" : "false");
		if (hasPersistentData != true)
			writer.writeAttribute("table:has-persistent-data", hasPersistentData ? "true" : "false");
		// Orientation is written on every call with no default comparison, as are name, target
		// range address and refresh delay.
		writer.writeAttribute("table:orientation", OrientationConverter.format(orientation));
		if (containsHeader != includeHeaders)
			writer.writeAttribute("table:contains-header", containsHeader ? "true" : "false");
		if (displayFilterButtons != cachedResults)
			writer.writeAttribute("table:display-filter-buttons", displayFilterButtons ? "true" : "false");
		writer.writeAttribute("table:target-range-address", targetRangeAddress);
		writer.writeAttribute("table:refresh-delay", refreshDelay ? "true" : "false");
		if (databaseSource != null) {
			// The stored name chooses the cast: database-source-sql is index 0,
			// database-source-query 1 and database-source-table 2, the same kinds created in
			// readElement and createDatabaseSource. The element is written under that same name.
			switch (tableAttributeNames.indexOf(databaseSource.getName())) {
			case 1: {
				((DatabaseQuerySource) databaseSource.readValue()).writeElement("table", writer, databaseSource.getName());
			}
				break;
			case 0: {
				((SqlDatabaseSource) databaseSource.readValue()).writeElement("table", writer, databaseSource.getName());
			}
				break;
			case 2: {
				((TableDatabaseSource) databaseSource.readValue()).writeElement("table", writer, databaseSource.getName());
			}
				break;
			}
		}
		// Filter, sort and subtotal rules are written only when present, in this fixed order after
		// the source.
		if (filter != null) {
			filter.writeElement("table", writer, "filter");
		}
		if (sort != null) {
			sort.writeElement("table", writer, "sort");
		}
		if (subtotalRules != null) {
			subtotalRules.writeElement("table", writer, "subtotal-rules");
		}
		writer.endElement();
	}

	private FilterElement.FilterFactory filterFactory;

	public FilterElement.FilterFactory getFilterFactory() {
		return filterFactory;
	}

	private FilterElement.FilterSetter filterSetter;

	public FilterElement.FilterSetter getFilterSetter() {
		return filterSetter;
	}

	/**
	 * Throws when a filter already exists, whether it came from readElement, an earlier create or
	 * setFilter; setFilter itself has no such check.
	 */
	private FilterElement createFilter() {
		if (filter != null)
			throw new SystemException("Only one <filter> element can be added.");
		filter = new FilterElement();
		return filter;
	}

	private void setFilter(FilterElement filter) {
		this.filter = filter;
	}

	private Sort.SortSupplier sortFactory;

	public Sort.SortSupplier getSortFactory() {
		return sortFactory;
	}

	private Sort.SortHandler sortSetter;

	public Sort.SortHandler getSortSetter() {
		return sortSetter;
	}

	private Sort createSort() {
		if (sort != null)
			throw new SystemException("Only one <sort> element can be added.");
		sort = new Sort();
		return sort;
	}

	private void setSort(Sort sort) {
		this.sort = sort;
	}

	private TableSort.Factory subtotalRulesFactory;

	public TableSort.Factory getSubtotalRulesFactory() {
		return subtotalRulesFactory;
	}

	private TableSort.Applier2 subtotalRulesSetter;

	public TableSort.Applier2 getSubtotalRulesSetter() {
		return subtotalRulesSetter;
	}

	private TableSort createSubtotalRules() {
		if (subtotalRules != null)
			throw new SystemException("Only one <subtotal_rules> element can be added.");
		subtotalRules = new TableSort();
		return subtotalRules;
	}

	private void setSubtotalRules(TableSort subtotalRules) {
		this.subtotalRules = subtotalRules;
	}

	private StyleAttribute.StyleAttributeSource databaseSourceFactory;

	public StyleAttribute.StyleAttributeSource getDatabaseSourceFactory() {
		return databaseSourceFactory;
	}

	/**
	 * kind must be one of the first three names in tableAttributeNames, and any name further along
	 * the index or absent from it throws "Wrong element". Example:
	 * createDatabaseSource("database-source-table") gives index 2 and stores a new
	 * TableDatabaseSource. A second call throws even when it asks for a different kind.
	 */
	private StyleAttribute createDatabaseSource(String kind) {
		if (databaseSource != null)
			throw new SystemException("DatabaseSource already is initialized.");
		switch (tableAttributeNames.indexOf(kind)) {
		case 0: {
			databaseSource = StyleAttribute.ofElement("database-source-sql", new SqlDatabaseSource());
		}
			break;
		case 1: {
			databaseSource = StyleAttribute.ofElement("database-source-query", new DatabaseQuerySource());
		}
			break;
		case 2: {
			databaseSource = StyleAttribute.ofElement("database-source-table", new TableDatabaseSource());
		}
			break;
		default: {
			throw new SystemException(StringHelper.concat("Wrong element: ", kind));
		}
		}
		return databaseSource;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelection() {
		return selection;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
	}

	public boolean isOnUpdateKeepStyles() {
		return onUpdateKeepStyles;
	}

	public void setOnUpdateKeepStyles(boolean onUpdateKeepStyles) {
		this.onUpdateKeepStyles = onUpdateKeepStyles;
	}

	public boolean isOnUpdateKeepSize() {
		return onUpdateKeepSize;
	}

	public void setOnUpdateKeepSize(boolean onUpdateKeepSize) {
		this.onUpdateKeepSize = onUpdateKeepSize;
	}

	public boolean isHasPersistentData() {
		return hasPersistentData;
	}

	public void setHasPersistentData(boolean hasPersistentData) {
		this.hasPersistentData = hasPersistentData;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public boolean isContainsHeader() {
		return containsHeader;
	}

	public void setContainsHeader(boolean containsHeader) {
		this.containsHeader = containsHeader;
	}

	public boolean isDisplayFilterButtons() {
		return displayFilterButtons;
	}

	public void setDisplayFilterButtons(boolean displayFilterButtons) {
		this.displayFilterButtons = displayFilterButtons;
	}

	public String getTargetRangeAddress() {
		return targetRangeAddress;
	}

	public void setTargetRangeAddress(String targetRangeAddress) {
		this.targetRangeAddress = targetRangeAddress;
	}

	public boolean isRefreshDelay() {
		return refreshDelay;
	}

	public void setRefreshDelay(boolean refreshDelay) {
		this.refreshDelay = refreshDelay;
	}

	public StyleAttribute getDatabaseSource() {
		return databaseSource;
	}

	public void setDatabaseSource(StyleAttribute databaseSource) {
		this.databaseSource = databaseSource;
	}

	public FilterElement getFilter() {
		return filter;
	}

	public Sort getSort() {
		return sort;
	}

	public TableSort getSubtotalRules() {
		return subtotalRules;
	}

	/**
	 * Default flag values shared by reset and writeElement: strictMode for selection, legacyMode
	 * for onUpdateKeepStyles, includeHeaders for containsHeader and cachedResults for
	 * displayFilterButtons.
	 */
	public final static boolean strictMode = false;
	public final static boolean legacyMode = false;

	public final static boolean includeHeaders = true;
	public final static boolean autoRefresh = true;
	public final static boolean sortable = true;
	public final static boolean cachedResults = false;

	/**
	 * Positions matter, because the switches in readElement, parseAttributes, writeElement and
	 * createDatabaseSource use these indices. Inserting or reordering a name shifts every case
	 * after it.
	 */
	private static final StringIndex tableAttributeNames = new StringIndex("database-source-sql",
			"database-source-query", "database-source-table", "filter", "sort", "subtotal-rules", "table:name",
			"table:is-selection", "table:on-update-keep-styles", "table:on-update-keep-size",
			"table:has-persistent-data", "table:orientation", "table:contains-header", "table:display-filter-buttons",
			"table:target-range-address", "table:refresh-delay");

	public static abstract class TableHandler extends MulticastDelegate {
		public abstract void run(TableElement element);

		public final AsyncResult schedule(final TableElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					TableHandler.this.run(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class TableSetter extends MulticastDelegate {
		public abstract void apply(TableElement element);

		/**
		 * Runs apply(element) through AsyncInvoker.beginInvoke; the returned AsyncResult goes to
		 * resolve on this same setter.
		 */
		public final AsyncResult begin(final TableElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					TableSetter.this.apply(element);
				}
			});
		}

		public final void resolve(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class TableFactory extends MulticastDelegate {
		public abstract TableElement create();

		/**
		 * create runs inside the call and pushResult stores the table. awaitResult ends the call
		 * first, then reads the table back with peekResult and casts it to TableElement.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					TableFactory.this.pushResult(TableFactory.this.create());
				}
			});
		}

		public final TableElement awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (TableElement) peekResult();
		}
	}
}
