/*
 * Holds an ODF column group: a display flag plus an ordered mix of nested groups, column ranges,
 * single columns and header-column sets, read from XML and written back by writeTo. Groups may
 * contain groups, so both reading and writing recurse through this class's own constructor and
 * writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumnGroup
	extends com.aspose.slides.internal.odf.ElementReader
{
	private boolean display;

	private List<NamedElement> children;

	/**
	 * Index 0 is the only attribute. Indices 1 to 4 are child tags, and the same numbers are used
	 * when reading children and when writing them.
	 */
	private static final NameIndex elementNames = new NameIndex("table:display", "table-column-group",
			"table-columns", "table-column", "table-header-columns");

	public TableColumnGroup(final XmlReader reader)
	{
		initialize();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (elementNames.indexOf(name))
				{
				case 0:
					{
						display = NumberParser.toBoolean(value);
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
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				// A nested group is parsed by a recursive call to this constructor, so the object
				// depth follows the nesting in the source.
				case 1:
					{
						TableColumnGroup group = new TableColumnGroup(reader);
						children.addItem(new NamedElement("table-column-group", group));
						break;
					}
				case 2:
					{
						TableColumns2 columns = new TableColumns2(reader);
						children.addItem(new NamedElement("table-columns", columns));
						break;
					}
				case 3:
					{
						TableColumn2 column = new TableColumn2(reader);
						children.addItem(new NamedElement("table-column", column));
						break;
					}
				case 4:
					{
						TableHeaderColumns headerColumns = new TableHeaderColumns(reader);
						children.addItem(new NamedElement("table-header-columns", headerColumns));
						break;
					}
				default:
					return false;
				}
				return true;
			}
		});
	}

	public TableColumnGroup()
	{
		initialize();
	}

	private void initialize()
	{
		// display defaults to true, and writeTo writes it only when it is false.
		display = true;
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		if (!display)
			writer.writeAttributeString("table:display", display ? "true" : "false");

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement)iterator.next();
				// Dispatch uses the stored tag. The children list has no accessor and is filled
				// only by the reader constructor with these four names, so every child is written
				// back in its original order.
				switch (elementNames.indexOf(element.getName()))
				{
				case 1:
					((TableColumnGroup)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 2:
					((TableColumns2)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 3:
					((TableColumn2)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 4:
					((TableHeaderColumns)element.getElement()).writeTo("table", writer, element.getName());
					break;
				}
			}
		}
		finally
		{
			// The iterator may hold resources that need releasing
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
