/*
 * Reads an ODF style element. Its family attribute becomes an int code through StyleFamily, and
 * each of eleven known property child kinds is built by its own class and kept with its element
 * name in children. writeTo emits the family and then the children in reading order, choosing each
 * child's class from the stored name, so a name added to the table needs a matching case in both
 * the constructor and writeTo. Child elements that are not in the table get no case, and Style
 * keeps nothing of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Style extends ElementReader
{
	/**
	 * Int code from StyleFamily.parse; it is 0 after initialize and is still formatted and written
	 * when never set.
	 */
	private int family;

	public final int getFamily()
	{
		return this.family;
	}

	private List<NamedElement> children;

	/**
	 * Returns the live list, so callers that add to it change what writeTo emits.
	 */
	public final List<NamedElement> getChildren()
	{
		return this.children;
	}

	/**
	 * Index 0 is the only attribute name; indexes 1 to 11 are child element names, and the same
	 * indexes drive the casts in writeTo.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"style:family",
		"chart-properties",
		"graphic-properties",
		"table-cell-properties",
		"paragraph-properties",
		"text-properties",
		"section-properties",
		"ruby-properties",
		"table-properties",
		"table-column-properties",
		"table-row-properties",
		"drawing-page-properties"
	);

		public Style(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be set first, because a style without a family attribute keeps them.
		initialize();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						family = StyleFamily.parse(value);
						return true;
					default:
						return false;
				}
			}
		});

		// the children are read from the reader passed to this constructor
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)
			{
				// The element name at the reader's current node selects the class, and the name
				// string stored with the child must equal its table entry, because writeTo looks
				// it up again.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 1:
						{
							ChartOptionsXml chartOptions = new ChartOptionsXml(reader);
							children.addItem(new NamedElement("chart-properties", chartOptions));
							return true;
						}
					case 2:
						{
							GraphicStyle graphicStyle = new GraphicStyle(reader);
							children.addItem(new NamedElement("graphic-properties", graphicStyle));
							return true;
						}
					case 3:
						{
							TableCellProperties tableCellProperties = new TableCellProperties(reader);
							children.addItem(new NamedElement("table-cell-properties", tableCellProperties));
							return true;
						}
					case 4:
						{
							ParagraphProperties paragraphProperties = new ParagraphProperties(reader);
							children.addItem(new NamedElement("paragraph-properties", paragraphProperties));
							return true;
						}
					case 5:
						{
							TextProperties2 textProperties = new TextProperties2(reader);
							children.addItem(new NamedElement("text-properties", textProperties));
							return true;
						}
					case 6:
						{
							SectionProperties sectionProperties = new SectionProperties(reader);
							children.addItem(new NamedElement("section-properties", sectionProperties));
							return true;
						}
					case 7:
						{
							RubyProperties rubyProperties = new RubyProperties(reader);
							children.addItem(new NamedElement("ruby-properties", rubyProperties));
							return true;
						}
					case 8:
						{
							// table-properties is held as TableStyle2 and table-column-properties
							// as ColumnStyle, and writeTo casts back to those same classes.
							TableStyle2 tableStyle = new TableStyle2(reader);
							children.addItem(new NamedElement("table-properties", tableStyle));
							return true;
						}
					case 9:
						{
							ColumnStyle columnStyle = new ColumnStyle(reader);
							children.addItem(new NamedElement("table-column-properties", columnStyle));
							return true;
						}
					case 10:
						{
							TableRowProperties rowProperties = new TableRowProperties(reader);
							children.addItem(new NamedElement("table-row-properties", rowProperties));
							return true;
						}
					case 11:
						{
							DrawPageProperties drawPageProperties = new DrawPageProperties(reader);
							children.addItem(new NamedElement("drawing-page-properties", drawPageProperties));
							return true;
						}
					// Names outside 1 to 11, including style:family appearing as an element,
					// return false and are not stored here.
					default:
						return false;
				}
			}
		});
	}

	public Style()
	{
		initialize();
	}

	private void initialize()
	{
		family = (0);
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String schemaPrefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		// Opens the element, which endElement closes at the end once all children are written.
		writer.writeAttribute(schemaPrefix, localName, null);
		// family is written unconditionally, even at its default of 0.
		writer.writeUriAttribute("style:family", StyleFamily.format(family));
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement child = (NamedElement)iterator.next();
				// Every known child is written with the style prefix under its stored name; a name
				// with no case is skipped.
				switch (attributeNames.indexOf(child.getName()))
				{
					case 1:
						((ChartOptionsXml)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 2:
						((GraphicStyle)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 3:
						((TableCellProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 4:
						((ParagraphProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 5:
						((TextProperties2)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 6:
						((SectionProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 7:
						((RubyProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 8:
						((TableStyle2)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 9:
						((ColumnStyle)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 10:
						((TableRowProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 11:
						((DrawPageProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator even when writing a child throws.
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.endElement();
	}
}
