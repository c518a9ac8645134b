/*
 * Reads an ODF table element from an XmlReader into fields and child objects, and writes it back
 * out as XML through writeTo. The reading constructor first stores each recognised table:
 * attribute, then builds an object for each recognised child element. Column-side children go into
 * columnElements and row-side children into rowElements, each in document order. One static name
 * table drives parsing, the create methods and the dispatch in writeTo, so a child's position in
 * that table picks both its Java type and its output tag. A table can also be built empty and
 * filled through setName, createColumnElement and createRowElement before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Table2
	extends com.aspose.slides.internal.odf.ElementReader
{
	private java.lang.String name;

	private java.lang.String styleName;

	private java.lang.String templateName;

	private boolean useFirstRowStyles;

	private boolean useLastRowStyles;

	private boolean useFirstColumnStyles;

	private boolean useLastColumnStyles;

	private boolean useBandingRowsStyles;

	private boolean useBandingColumnsStyles;

	private boolean isProtected;

	private java.lang.String protectionKey;

	private boolean print;

	private java.lang.String printRanges;

	private boolean isSubTable;

	/**
	 * Single optional children: each stays null unless its child element is read, and writeTo
	 * emits only the non-null ones.
	 */
	private TableSource2 tableSource;

	private DdeSourceElement ddeSource;

	private ScenarioRanges scenario;

	private Forms forms;

	private DrawingShapes shapes;

	/**
	 * Column-side children (groups, column ranges, single columns, header columns), each wrapped
	 * with its tag name so writeTo knows which type to cast back to; list order is the order they
	 * were read or created.
	 */
	private List<NamedElement> columnElements;

	/**
	 * Row-side children, soft page breaks included, share one list so their relative order from
	 * the source is kept on write.
	 */
	private List<NamedElement> rowElements;

	/**
	 * Positions matter: indices 0 to 13 are prefixed attribute names used by the attribute
	 * handler, and 14 to 27 are unprefixed local element names used by the child handler, the
	 * create methods and writeTo. Inserting a name shifts every later case number.
	 */
	private static final NameIndex elementNames = new NameIndex("table:name", "table:style-name", "table:template-name",
			"table:use-first-row-styles", "table:use-last-row-styles", "table:use-first-column-styles",
			"table:use-last-column-styles", "table:use-banding-rows-styles", "table:use-banding-columns-styles",
			"table:protected", "table:protection-key", "table:print", "table:print-ranges", "table:is-sub-table",
			"table-source", "dde-source", "scenario", "forms", "shapes", "table-column-group", "table-columns",
			"table-column", "table-header-columns", "table-row-group", "table-rows", "table-row",
			"table-header-rows", "soft-page-break");

	public Table2(final XmlReader reader)
	{
		// Defaults are set before reading, so any attribute absent from the source keeps its
		// default; print, for example, stays true.
		initialize();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Each attribute name is looked up in elementNames. A match in 0 to 13 stores the
				// value, with flags converted by NumberParser.toBoolean, and false reports an
				// attribute this class does not take.
				switch (elementNames.indexOf(name))
				{
				case 0:
					{
						Table2.this.name = value;
						return true;
					}
				case 1:
					{
						Table2.this.styleName = value;
						return true;
					}
				case 2:
					{
						Table2.this.templateName = value;
						return true;
					}
				case 3:
					{
						Table2.this.useFirstRowStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 4:
					{
						Table2.this.useLastRowStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 5:
					{
						Table2.this.useFirstColumnStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 6:
					{
						Table2.this.useLastColumnStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 7:
					{
						Table2.this.useBandingRowsStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 8:
					{
						Table2.this.useBandingColumnsStyles = NumberParser.toBoolean(value);
						return true;
					}
				case 9:
					{
						Table2.this.isProtected = NumberParser.toBoolean(value);
						return true;
					}
				case 10:
					{
						Table2.this.protectionKey = value;
						return true;
					}
				case 11:
					{
						Table2.this.print = NumberParser.toBoolean(value);
						return true;
					}
				case 12:
					{
						Table2.this.printRanges = value;
						return true;
					}
				case 13:
					{
						Table2.this.isSubTable = NumberParser.toBoolean(value);
						return true;
					}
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
				// Children are dispatched on their local name, and each known child is parsed by
				// its own class's reader constructor; false leaves an unknown child unhandled
				// here.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				// For the five single children, a repeated element replaces the earlier one, so
				// only the last one read is kept.
				case 14:
					{
						Table2.this.tableSource = new TableSource2(reader);
						break;
					}
				case 15:
					{
						Table2.this.ddeSource = new DdeSourceElement(reader);
						break;
					}
				case 16:
					{
						Table2.this.scenario = new ScenarioRanges(reader);
						break;
					}
				case 17:
					{
						Table2.this.forms = new Forms(reader);
						break;
					}
				case 18:
					{
						Table2.this.shapes = new DrawingShapes(reader);
						break;
					}
				// Column-side and row-side cases wrap the parsed object with its tag so writeTo
				// can restore both its type and its element name.
				case 19:
					{
						TableColumnGroup group = new TableColumnGroup(reader);
						columnElements.addItem(new NamedElement("table-column-group", group));
						break;
					}
				case 20:
					{
						TableColumns2 columns = new TableColumns2(reader);
						columnElements.addItem(new NamedElement("table-columns", columns));
						break;
					}
				case 21:
					{
						TableColumn2 column = new TableColumn2(reader);
						columnElements.addItem(new NamedElement("table-column", column));
						break;
					}
				case 22:
					{
						TableHeaderColumns headerColumns = new TableHeaderColumns(reader);
						columnElements.addItem(new NamedElement("table-header-columns", headerColumns));
						break;
					}
				case 23:
					{
						TableGroup group = new TableGroup(reader);
						rowElements.addItem(new NamedElement("table-row-group", group));
						break;
					}
				case 24:
					{
						TableRows rows = new TableRows(reader);
						rowElements.addItem(new NamedElement("table-rows", rows));
						break;
					}
				case 25:
					{
						TableRow row = new TableRow(reader);
						rowElements.addItem(new NamedElement("table-row", row));
						break;
					}
				case 26:
					{
						TableHeaderRows headerRows = new TableHeaderRows(reader);
						rowElements.addItem(new NamedElement("table-header-rows", headerRows));
						break;
					}
				case 27:
					{
						SoftPageBreak softPageBreak = new SoftPageBreak(reader);
						rowElements.addItem(new NamedElement("soft-page-break", softPageBreak));
						break;
					}
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds a table holding only defaults and empty lists, for callers that fill it through
	 * setName and the create methods.
	 */
	public Table2()
	{
		initialize();
	}

	private void initialize()
	{
		useFirstRowStyles = false;
		useLastRowStyles = false;
		useFirstColumnStyles = false;
		useLastColumnStyles = false;
		useBandingRowsStyles = false;
		useBandingColumnsStyles = false;
		isProtected = false;
		// print is the only flag defaulting to true, which is why writeTo writes table:print only
		// when it is false.
		print = true;
		isSubTable = false;
		// Both constructors create the lists here, so the create methods and writeTo can add to
		// them and iterate them directly.
		columnElements = new List<NamedElement>();
		rowElements = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// All attributes are written straight after the start tag and before any child writeTo
		// call, because starting a child element closes the parent's start tag.
		writer.writeStartElement(prefix, elementName, null);

		writer.writeAttributeString("table:name", name);

		// Attributes at their default (null strings, false flags) are left out. Inside each flag
		// guard the flag is true, so the value written is "true".
		if (styleName != null)
			writer.writeAttributeString("table:style-name", styleName);
		if (templateName != null)
			writer.writeAttributeString("table:template-name", templateName);
		if (useFirstRowStyles)
			writer.writeAttributeString("table:use-first-row-styles", useFirstRowStyles ? "true" : "false");
		if (useLastRowStyles)
			writer.writeAttributeString("table:use-last-row-styles", useLastRowStyles ? "true" : "false");
		if (useFirstColumnStyles)
			writer.writeAttributeString("table:use-first-column-styles", useFirstColumnStyles ? "true" : "false");
		if (useLastColumnStyles)
			writer.writeAttributeString("table:use-last-column-styles", useLastColumnStyles ? "true" : "false");
		if (useBandingRowsStyles)
			writer.writeAttributeString("table:use-banding-rows-styles", useBandingRowsStyles ? "true" : "false");
		if (useBandingColumnsStyles)
			writer.writeAttributeString("table:use-banding-columns-styles", useBandingColumnsStyles ? "true" : "false");
		if (isProtected)
			writer.writeAttributeString("table:protected", isProtected ? "true" : "false");
		if (protectionKey != null)
			writer.writeAttributeString("table:protection-key", protectionKey);
		// This check is inverted: print defaults to true, so only a false value is written, as
		// "false".
		if (!print)
			writer.writeAttributeString("table:print", print ? "true" : "false");
		if (printRanges != null)
			writer.writeAttributeString("table:print-ranges", printRanges);
		if (isSubTable)
			writer.writeAttributeString("table:is-sub-table", isSubTable ? "true" : "false");

		// Optional children come first in a fixed order, each under its own prefix: office for
		// dde-source and forms, table for the rest.
		if (tableSource != null)
			tableSource.writeTo("table", writer, "table-source");
		if (ddeSource != null)
			ddeSource.writeTo("office", writer, "dde-source");
		if (scenario != null)
			scenario.writeTo("table", writer, "scenario");
		if (forms != null)
			forms.writeTo("office", writer, "forms");
		if (shapes != null)
			shapes.writeTo("table", writer, "shapes");

		// Every column-side element is written before any row-side element. For example, input
		// holding a column, then a row, then another column comes out as column, column, row.
		Iterator iterator = columnElements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement)iterator.next();
				// The stored tag is looked up again to choose the cast. Entries from the reader or
				// createColumnElement carry one of the names at indices 19 to 22, and an entry
				// with any other name is skipped.
				switch (elementNames.indexOf(element.getName()))
				{
				case 19:
					((TableColumnGroup)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 20:
					((TableColumns2)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 21:
					((TableColumn2)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 22:
					((TableHeaderColumns)element.getElement()).writeTo("table", writer, element.getName());
					break;
				}
			}
		}
		finally
		{
			// Disposal runs in finally, so a disposable iterator is released even if a child's
			// writeTo throws.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		Iterator rowIterator = rowElements.iterator();
		try
		{
			while (rowIterator.hasNext())
			{
				NamedElement element = (NamedElement)rowIterator.next();
				switch (elementNames.indexOf(element.getName()))
				{
				case 23:
					((TableGroup)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 24:
					((TableRows)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 25:
					((TableRow)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 26:
					((TableHeaderRows)element.getElement()).writeTo("table", writer, element.getName());
					break;
				// soft-page-break is the only row-side element written under the text prefix.
				case 27:
					((SoftPageBreak)element.getElement()).writeTo("text", writer, element.getName());
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(rowIterator, IDisposable.class))
				((IDisposable)rowIterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * Creates an empty column-side child, appends it to columnElements and returns it for the
	 * caller to fill. For example, "table-column" maps to index 21 and yields a new TableColumn2,
	 * while "table-row" maps to 25, falls to default and throws "Wrong element: table-row".
	 */
	public final NamedElement createColumnElement(String name)
	{
		NamedElement element;

		switch (elementNames.indexOf(name))
		{
		case 19:
			element = new NamedElement("table-column-group", new TableColumnGroup());
			break;
		case 20:
			element = new NamedElement("table-columns", new TableColumns2());
			break;
		case 21:
			element = new NamedElement("table-column", new TableColumn2());
			break;
		case 22:
			element = new NamedElement("table-header-columns", new TableHeaderColumns());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		columnElements.addItem(element);
		return element;
	}

	/**
	 * Row-side counterpart of createColumnElement, accepting the names at indices 23 to 27. Each
	 * new element goes after the existing row elements, so the order of calls sets the output
	 * order.
	 */
	public final NamedElement createRowElement(String name)
	{
		NamedElement element;

		switch (elementNames.indexOf(name))
		{
		case 23:
			element = new NamedElement("table-row-group", new TableGroup());
			break;
		case 24:
			element = new NamedElement("table-rows", new TableRows());
			break;
		case 25:
			element = new NamedElement("table-row", new TableRow());
			break;
		case 26:
			element = new NamedElement("table-header-rows", new TableHeaderRows());
			break;
		case 27:
			element = new NamedElement("soft-page-break", new SoftPageBreak());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		rowElements.addItem(element);
		return element;
	}

	public final void setName(java.lang.String value)
	{
		name = value;
	}

	public final java.lang.String getTemplateName()
	{
		return templateName;
	}

	public final boolean getUseFirstRowStyles()
	{
		return useFirstRowStyles;
	}

	public final boolean getUseLastRowStyles()
	{
		return useLastRowStyles;
	}

	public final boolean getUseFirstColumnStyles()
	{
		return useFirstColumnStyles;
	}

	public final boolean getUseLastColumnStyles()
	{
		return useLastColumnStyles;
	}

	public final boolean getUseBandingRowsStyles()
	{
		return useBandingRowsStyles;
	}

	public final boolean getUseBandingColumnsStyles()
	{
		return useBandingColumnsStyles;
	}

	/**
	 * This and getRowElements return the lists themselves, not copies, so entries a caller adds or
	 * removes show up in writeTo output.
	 */
	public final List<NamedElement> getColumnElements()
	{
		return columnElements;
	}

	public final List<NamedElement> getRowElements()
	{
		return rowElements;
	}
}
