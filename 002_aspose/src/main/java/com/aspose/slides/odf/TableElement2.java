/*
 * Holds one ODF table element: its table: attributes, at most one each of table-source,
 * dde-source, scenario, forms and shapes, and ordered lists of column-side and row-side children
 * wrapped in StyleAttribute. readElement fills the object from an XmlReader. It calls
 * parseAttributes first, then runs a loop that sends each child element to the right branch by its
 * index in the shared childElementNames map. writeElement emits the same structure back out.
 * Children can also be built in code through the factory and setter callbacks made in
 * initCallbacks, which forward to this instance's private create and set methods, while reset
 * supplies the attribute defaults that writeElement uses to decide which attributes to omit.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableElement2 extends ElementBase2 {

	/*
	 * Inner class definitions
	 */
	public static abstract class TableVisitor extends MulticastDelegate {
		public abstract void applyTo(final TableElement2 table);

		/**
		 * The table argument is captured by the anonymous AsyncCall, so applyTo runs on that table
		 * when the invoker calls invoke.
		 */
		public final AsyncResult beginInvoke(final TableElement2 table,
				final StreamContext callback, final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
				@Override
				public void invoke() {
					applyTo(table);
				}
			});
		}

		public final void endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/*
	 * Inner class definitions
	 */
	public static abstract class TableConsumer extends MulticastDelegate {
		public abstract void applyTo(final TableElement2 table);

		public final AsyncResult beginInvoke(final TableElement2 table,
				final StreamContext callback, final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
				@Override
				public void invoke() {
					applyTo(table);
				}
			});
		}

		public final void endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/*
	 * Inner class definitions
	 */
	public static abstract class TableFactory extends MulticastDelegate {
		public abstract TableElement2 create();

		public final AsyncResult beginInvoke(
				final StreamContext callback, final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
				@Override
				public void invoke() {
					TableFactory.this.pushResult(TableFactory.this.create());
				}
			});
		}

		public final TableElement2 endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (TableElement2) peekResult();
		}
	}

	/*
	 * Inner fields
	 */
	private String tableName;
	private String styleName;
	/**
	 * protectedFlag, printFlag and subTableFlag get their defaults in reset, and writeElement
	 * writes each one only when it differs from that default.
	 */
	private boolean protectedFlag;
	private String protectionKey;
	private boolean printFlag;
	private String printRanges;
	private boolean subTableFlag;
	/**
	 * Single optional children, null when absent and written only when non-null; the create
	 * methods refuse a second instance, while readElement and the setters simply overwrite the
	 * field.
	 */
	private TableSource tableSource;
	private DdeLinkSettings ddeSource;
	private ScenarioElement scenario;
	private OfficeForms forms;
	private ShapeCollection shapes;
	/**
	 * Column-side children in the order read or added; each entry pairs an element name
	 * (table-column-group, table-columns, table-column or table-header-columns) with the child
	 * object, and writeElement picks the cast from that name.
	 */
	private List<StyleAttribute> columnChildren;
	/**
	 * Row-side children in the order read or added, named table-row-group, table-rows, table-row,
	 * table-header-rows or soft-page-break.
	 */
	private List<StyleAttribute> rowChildren;
	/**
	 * Callback objects built by initCallbacks and handed out by the public getters; they stay null
	 * until initCallbacks has run.
	 */
	private TableSource.TableSourceResult tableSourceFactory;
	private TableSource.TableSourceAction tableSourceSetter;
	private DdeLinkSettings.DdeLinkProvider ddeSourceFactory;
	private DdeLinkSettings.DdeLinkCallback ddeSourceSetter;
	private ScenarioElement.ScenarioFactory scenarioFactory;
	private ScenarioElement.ScenarioSetter scenarioSetter;
	private OfficeForms.Factory formsFactory;
	private OfficeForms.Writer formsSetter;
	private ShapeCollection.ShapeCollectionResult shapesFactory;
	private ShapeCollection.ShapeCollectionWriter shapesSetter;
	private StyleAttribute.StyleAttributeSource columnChildFactory;
	private StyleAttribute.StyleAttributeSource rowChildFactory;

	/*
	 * Fields
	 */
	public static final boolean disabledFlag = false;
	public static final boolean enabledFlag = true;
	public static final boolean unusedFlag = false;

	/**
	 * One lookup map serves both elements and attributes: indexes 0-4 are the single children, 5-8
	 * the column children, 9-13 the row children and 14-20 the table: attributes. Every switch in
	 * this class relies on these positions, so inserting or reordering a name shifts case numbers
	 * everywhere. For example "table-row" sits at index 11 and "table:print" at 18.
	 */
	private static final StringSwitchMap childElementNames = new StringSwitchMap("table-source", "dde-source", "scenario", "forms", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"shapes", "table-column-group", "table-columns", "table-column", "table-header-columns", "table-row-group", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"table-rows", "table-row", "table-header-rows", "soft-page-break", "table:name", "table:style-name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"table:protected", "table:protection-key", "table:print", "table:print-ranges", "table:is-sub-table"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/*
	 * Constructors
	 */
	public TableElement2(final XmlReader reader) {
		super(reader);
	}

	public TableElement2() {
	}

	/*
	 * Methods
	 */
	@Override
	protected void reset() {
		// Only the boolean attributes and the two child lists are set here; the string attributes
		// and single children keep whatever value they already hold.
		protectedFlag = disabledFlag;
		printFlag = enabledFlag;
		subTableFlag = unusedFlag;
		columnChildren = new List<StyleAttribute>();
		rowChildren = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		// Each callback forwards to the matching private method of this instance, so code holding
		// only the callback can add children to this table, and the create callbacks keep the
		// one-per-table check.
		tableSourceFactory = new TableSource.TableSourceResult() {
			@Override
			public TableSource invoke() {
				return createTableSource();
			}
		};

		tableSourceSetter = new TableSource.TableSourceAction() {
			@Override
			public void invoke(final TableSource item) {
				setTableSource(item);
			}
		};

		ddeSourceFactory = new DdeLinkSettings.DdeLinkProvider() {
			@Override
			public DdeLinkSettings create() {
				return createDdeSource();
			}
		};

		ddeSourceSetter = new DdeLinkSettings.DdeLinkCallback() {
			@Override
			public void apply(final DdeLinkSettings item) {
				setDdeSource(item);
			}
		};

		scenarioFactory = new ScenarioElement.ScenarioFactory() {
			@Override
			public ScenarioElement createResult() {
				return createScenario();
			}
		};

		scenarioSetter = new ScenarioElement.ScenarioSetter() {
			@Override
			public void apply(final ScenarioElement item) {
				setScenario(item);
			}
		};

		formsFactory = new OfficeForms.Factory() {
			@Override
			public OfficeForms create() {
				return createForms();
			}
		};

		formsSetter = new OfficeForms.Writer() {
			@Override
			public void apply(final OfficeForms item) {
				setForms(item);
			}
		};

		shapesFactory = new ShapeCollection.ShapeCollectionResult() {
			@Override
			public ShapeCollection createResult() {
				return createShapes();
			}
		};

		shapesSetter = new ShapeCollection.ShapeCollectionWriter() {
			@Override
			public void applyTo(final ShapeCollection item) {
				setShapes(item);
			}
		};

		columnChildFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(final String elementName) {
				return createColumnChild(elementName);
			}
		};

		rowChildFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(final String elementName) {
				return createRowChild(elementName);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(final String prefix, final XmlWriter writer,
			final String name) {
		// Output order is fixed: attributes, then table-source, dde-source, scenario, forms and
		// shapes, then every column child, then every row child, regardless of the order in which
		// they were read or added.
		writer.writeStartElement(prefix, name, null);
		writer.writeAttributeString("table:name", tableName); //$NON-NLS-1$
		if (styleName != null)
			writer.writeAttributeString("table:style-name", styleName); //$NON-NLS-1$
		// Because each boolean is written only when it differs from its default, the ternary
		// yields the non-default text: protected comes out as "true", print as "false" and
		// is-sub-table as "true".
		if (protectedFlag != disabledFlag)
			writer.writeAttributeString("table:protected", protectedFlag == enabledFlag ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (protectionKey != null)
			writer.writeAttributeString("table:protection-key", protectionKey); //$NON-NLS-1$
		if (printFlag != enabledFlag)
			writer.writeAttributeString("table:print", printFlag == enabledFlag ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (printRanges != null)
			writer.writeAttributeString("table:print-ranges", printRanges); //$NON-NLS-1$
		if (subTableFlag != unusedFlag)
			writer.writeAttributeString("table:is-sub-table", subTableFlag == enabledFlag ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Prefixes differ per child: dde-source and forms are written under office, the other
		// single children under table.
		if (tableSource != null)
			tableSource.writeElement("table", writer, "table-source"); //$NON-NLS-1$ //$NON-NLS-2$
		if (ddeSource != null)
			ddeSource.writeElement("office", writer, "dde-source"); //$NON-NLS-1$ //$NON-NLS-2$
		if (scenario != null)
			scenario.write("table", writer, "scenario"); //$NON-NLS-1$ //$NON-NLS-2$
		if (forms != null)
			forms.writeElement("office", writer, "forms"); //$NON-NLS-1$ //$NON-NLS-2$
		if (shapes != null)
			shapes.writeElement("table", writer, "shapes"); //$NON-NLS-1$ //$NON-NLS-2$
		// The stored name chooses the cast and is reused as the element name; an entry whose name
		// is not at indexes 5-8 matches no case and is left out of the output, which can happen
		// with wrappers passed to addColumnChild.
		for (final StyleAttribute item : columnChildren) {
			switch (childElementNames.indexOf(item.getName())) {
			case 5:
				((TableColumnGroup) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 6:
				((TableColumns) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 7:
				((TableColumn) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 8:
				((TableHeaderColumnsElement) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			}
		}
		// Same dispatch for row children over indexes 9-13; entries named soft-page-break hold a
		// SortKeys object and are written under the text prefix.
		for (final StyleAttribute item : rowChildren) {
			switch (childElementNames.indexOf(item.getName())) {
			case 9:
				((TableRowGroupElement) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 10:
				((TableRowsElement) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 11:
				((TableRowElement) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 12:
				((TableHeaderRowsElement) item.readValue()).writeElement("table", writer, item.getName()); //$NON-NLS-1$
				break;
			case 13:
				((SortKeys) item.readValue()).writeElement("text", writer, item.getName()); //$NON-NLS-1$
				break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Callers get the callback rather than the private method; invoking it runs createTableSource
	 * with its one-instance check.
	 */
	public TableSource.TableSourceResult getTableSourceFactory() {
		return tableSourceFactory;
	}

	public TableSource.TableSourceAction getTableSourceSetter() {
		return tableSourceSetter;
	}

	/**
	 * Creates and stores the child, throwing SystemException if one is already present, so a
	 * second call fails instead of replacing the first.
	 */
	private TableSource createTableSource() {
		if (tableSource != null)
			throw new SystemException(
					"Only one <table_source> element can be added."); //$NON-NLS-1$

		tableSource = new TableSource();
		return tableSource;
	}

	/**
	 * Replaces the current child without any check, and a null value clears it so writeElement
	 * omits it.
	 */
	private void setTableSource(final TableSource value) {
		tableSource = value;
	}

	public DdeLinkSettings.DdeLinkProvider getDdeSourceFactory() {
		return ddeSourceFactory;
	}

	public DdeLinkSettings.DdeLinkCallback getDdeSourceSetter() {
		return ddeSourceSetter;
	}

	/**
	 * Same one-per-table rule as createTableSource, applied to dde-source.
	 */
	private DdeLinkSettings createDdeSource() {
		if (ddeSource != null)
			throw new SystemException(
					"Only one <dde_source> element can be added."); //$NON-NLS-1$

		ddeSource = new DdeLinkSettings();
		return ddeSource;
	}

	private void setDdeSource(final DdeLinkSettings value) {
		ddeSource = value;
	}

	public ScenarioElement.ScenarioFactory getScenarioFactory() {
		return scenarioFactory;
	}

	public ScenarioElement.ScenarioSetter getScenarioSetter() {
		return scenarioSetter;
	}

	/**
	 * Same one-per-table rule, applied to scenario.
	 */
	private ScenarioElement createScenario() {
		if (scenario != null)
			throw new SystemException("Only one <scenario> element can be added."); //$NON-NLS-1$

		scenario = new ScenarioElement();
		return scenario;
	}

	private void setScenario(final ScenarioElement value) {
		scenario = value;
	}

	public OfficeForms.Factory getFormsFactory() {
		return formsFactory;
	}

	public OfficeForms.Writer getFormsSetter() {
		return formsSetter;
	}

	/**
	 * Same one-per-table rule, applied to forms.
	 */
	private OfficeForms createForms() {
		if (forms != null)
			throw new SystemException("Only one <forms> element can be added."); //$NON-NLS-1$

		forms = new OfficeForms();
		return forms;
	}

	private void setForms(final OfficeForms value) {
		forms = value;
	}

	public ShapeCollection.ShapeCollectionResult getShapesFactory() {
		return shapesFactory;
	}

	public ShapeCollection.ShapeCollectionWriter getShapesSetter() {
		return shapesSetter;
	}

	/**
	 * Same one-per-table rule, applied to shapes.
	 */
	private ShapeCollection createShapes() {
		if (shapes != null)
			throw new SystemException("Only one <shapes> element can be added."); //$NON-NLS-1$

		shapes = new ShapeCollection();
		return shapes;
	}

	private void setShapes(final ShapeCollection value) {
		shapes = value;
	}

	public StyleAttribute.StyleAttributeSource getColumnChildFactory() {
		return columnChildFactory;
	}

	/**
	 * Looks the name up in childElementNames, builds the matching empty child, wraps it under that
	 * name, appends it to columnChildren and returns the wrapper. A name outside indexes 5-8, such
	 * as "table-row" at 11, throws "Wrong element" and adds nothing.
	 */
	private StyleAttribute createColumnChild(final String elementName) {
		final StyleAttribute item;
		switch (childElementNames.indexOf(elementName)) {
		case 5:
			item = StyleAttribute.ofElement("table-column-group", new TableColumnGroup()); //$NON-NLS-1$
			break;
		case 6:
			item = StyleAttribute.ofElement("table-columns", new TableColumns()); //$NON-NLS-1$
			break;
		case 7:
			item = StyleAttribute.ofElement("table-column", new TableColumn()); //$NON-NLS-1$
			break;
		case 8:
			item = StyleAttribute.ofElement("table-header-columns", new TableHeaderColumnsElement()); //$NON-NLS-1$
			break;
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ", elementName)); //$NON-NLS-1$
		}
		columnChildren.addItem(item);
		return item;
	}

	/**
	 * Appends the wrapper without checking its name; writeElement outputs only entries named at
	 * indexes 5-8.
	 */
	public void addColumnChild(final StyleAttribute value) {
		columnChildren.addItem(value);
	}

	public StyleAttribute.StyleAttributeSource getRowChildFactory() {
		return rowChildFactory;
	}

	/**
	 * Row counterpart of createColumnChild over indexes 9-13; a "soft-page-break" name gets a new
	 * SortKeys object, and any other name throws before the list is touched.
	 */
	private StyleAttribute createRowChild(final String elementName) {
		final StyleAttribute item;
		switch (childElementNames.indexOf(elementName)) {
		case 9:
			item = StyleAttribute.ofElement("table-row-group", new TableRowGroupElement()); //$NON-NLS-1$
			break;
		case 10:
			item = StyleAttribute.ofElement("table-rows", new TableRowsElement()); //$NON-NLS-1$
			break;
		case 11:
			item = StyleAttribute.ofElement("table-row", new TableRowElement()); //$NON-NLS-1$
			break;
		case 12:
			item = StyleAttribute.ofElement("table-header-rows", new TableHeaderRowsElement()); //$NON-NLS-1$
			break;
		case 13:
			item = StyleAttribute.ofElement("soft-page-break", new SortKeys()); //$NON-NLS-1$
			break;
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ", elementName)); //$NON-NLS-1$
		}
		rowChildren.addItem(item);
		return item;
	}

	/**
	 * Appends without checking the name; writeElement outputs only entries named at indexes 9-13.
	 */
	public void addRowChild(final StyleAttribute value) {
		rowChildren.addItem(value);
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(final String value) {
		this.tableName = value;
	}

	public String getStyleName() {
		return this.styleName;
	}

	public void setStyleName(final String value) {
		this.styleName = value;
	}

	public boolean isProtected() {
		return this.protectedFlag;
	}

	public void setProtected(final boolean value) {
		this.protectedFlag = value;
	}

	public String getProtectionKey() {
		return this.protectionKey;
	}

	public void setProtectionKey(final String value) {
		this.protectionKey = value;
	}

	public boolean isPrint() {
		return this.printFlag;
	}

	public void setPrint(final boolean value) {
		this.printFlag = value;
	}

	public String getPrintRanges() {
		return this.printRanges;
	}

	public void setPrintRanges(final String value) {
		this.printRanges = value;
	}

	public boolean isSubTable() {
		return this.subTableFlag;
	}

	public void setSubTable(final boolean value) {
		this.subTableFlag = value;
	}

	/**
	 * Returns null when no table-source was read, created or set.
	 */
	public TableSource getTableSource() {
		return this.tableSource;
	}

	public DdeLinkSettings getDdeSource() {
		return this.ddeSource;
	}

	public ScenarioElement getScenario() {
		return this.scenario;
	}

	public OfficeForms getForms() {
		return this.forms;
	}

	public ShapeCollection getShapes() {
		return this.shapes;
	}

	/**
	 * Returns the column children as an array in list order.
	 */
	public StyleAttribute[] getColumnChildren() {
		return columnChildren.toArray(new StyleAttribute[] {});
	}

	public StyleAttribute[] getRowChildren() {
		return rowChildren.toArray(new StyleAttribute[] {});
	}

	@Override
	protected void readElement(final XmlReader reader) {
		// The loop ends at the first EndElement whose local name equals rootName.
		final String rootName = reader.getLocalName();
		// Attributes are read first; parseAttributes moves the reader back onto the element node
		// so isEmptyElement is tested on the element itself.
		parseAttributes(reader);
		// A self-closing element has no children, and reading on would consume content that
		// belongs to the parent.
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		// Read until the matching end element; an unknown child is skipped without another read
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(
						reader.getLocalName(), rootName))) {
			skip = false;
			// Only Element nodes are dispatched; text, whitespace and other nodes between children
			// are passed over by the next read.
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (childElementNames.indexOf(reader.getLocalName())) {
				case 0:
					// A repeated single child is not rejected here: the later one replaces the
					// earlier, unlike createTableSource and its siblings.
					tableSource = new TableSource(reader);
					break;
				case 1:
					ddeSource = new DdeLinkSettings(reader);
					break;
				case 2:
					scenario = new ScenarioElement(reader);
					break;
				case 3:
					forms = new OfficeForms(reader);
					break;
				case 4:
					shapes = new ShapeCollection(reader);
					break;
				case 5: {
					// Each column or row child parses itself from the reader and is appended under
					// the element name that writeElement later uses to choose its type.
					final TableColumnGroup item = new TableColumnGroup(reader);
					columnChildren.addItem(StyleAttribute.ofElement("table-column-group", //$NON-NLS-1$
							item));
					break;
				}
				case 6: {
					final TableColumns item = new TableColumns(reader);
					columnChildren.addItem(StyleAttribute.ofElement("table-columns", //$NON-NLS-1$
							item));
					break;
				}
				case 7: {
					final TableColumn item = new TableColumn(reader);
					columnChildren.addItem(StyleAttribute.ofElement("table-column", //$NON-NLS-1$
							item));
					break;
				}
				case 8: {
					final TableHeaderColumnsElement item = new TableHeaderColumnsElement(
							reader);
					columnChildren.addItem(StyleAttribute.ofElement("table-header-columns", //$NON-NLS-1$
							item));
					break;
				}
				case 9: {
					final TableRowGroupElement item = new TableRowGroupElement(
							reader);
					rowChildren
							.addItem(StyleAttribute.ofElement("table-row-group", item)); //$NON-NLS-1$
					break;
				}
				case 10: {
					final TableRowsElement item = new TableRowsElement(reader);
					rowChildren.addItem(StyleAttribute.ofElement("table-rows", item)); //$NON-NLS-1$
					break;
				}
				case 11: {
					final TableRowElement item = new TableRowElement(reader);
					rowChildren.addItem(StyleAttribute.ofElement("table-row", item)); //$NON-NLS-1$
					break;
				}
				case 12: {
					final TableHeaderRowsElement item = new TableHeaderRowsElement(
							reader);
					rowChildren.addItem(StyleAttribute.ofElement("table-header-rows", //$NON-NLS-1$
							item));
					break;
				}
				case 13: {
					final SortKeys item = new SortKeys(reader);
					rowChildren.addItem(StyleAttribute.ofElement("soft-page-break", item)); //$NON-NLS-1$
					break;
				}
				default:
					// reader.skip() already moves past the whole unknown subtree, which is why the
					// flag is set instead of letting the loop read again.
					reader.skip();
					skip = true;
					break;
				}
		}
	}

	/**
	 * Walks every attribute, ignores namespace declarations with the xmlns prefix and names
	 * outside indexes 14-20, and stores the rest. The booleans go through
	 * XmlValueConverter.toBoolean, so an attribute absent from the input keeps the value from
	 * reset.
	 */
	private void parseAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute())
			if (!"xmlns".equals(reader.getPrefix())) //$NON-NLS-1$
				switch (childElementNames.indexOf(getAttributeName(reader))) {
				case 14:
					tableName = reader.getValue();
					break;
				case 15:
					styleName = reader.getValue();
					break;
				case 16:
					protectedFlag = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 17:
					protectionKey = reader.getValue();
					break;
				case 18:
					printFlag = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 19:
					printRanges = reader.getValue();
					break;
				case 20:
					subTableFlag = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}
		// Returns the reader from the last attribute to the element node.
		reader.moveToElement();
	}
}
