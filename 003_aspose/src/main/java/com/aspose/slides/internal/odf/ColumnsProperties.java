/*
 * Models a columns element. The reading constructor takes the column count and gap from
 * attributes, then builds a ColumnSeparator for a column-sep child and a ParagraphSpacing for each
 * column child. writeTo writes the count and the optional gap, then the separator, then the
 * columns in the order they were read, each under the style prefix. init creates the columns list
 * in both constructors, so the list is never null when children are added or written.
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

public class ColumnsProperties extends ElementReader
{
	private long columnCount;
	private String columnGap;
	private ColumnSeparator separator;
	private List<ParagraphSpacing> columns;
	private static final NameIndex names = new NameIndex("fo:column-count", "fo:column-gap", "column-sep", "column");

	public ColumnsProperties(XmlReader reader)
	{
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(ColumnsProperties.names.indexOf(attributeName))
				{
				case 0:
					ColumnsProperties.this.columnCount = ElementReader.parseLong(value);
					return true;
				case 1:
					ColumnsProperties.this.columnGap = value;
					return true;
				default:
					return false;
				}
			}
		});
		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch(ColumnsProperties.names.indexOf(reader.getName()))
				{
				case 2:
				{
					ColumnSeparator separator = new ColumnSeparator(reader);
					// Only one separator is kept; a second column-sep child replaces the first.
					ColumnsProperties.this.separator = separator;
					break;
				}
				case 3:
				{
					ParagraphSpacing column = new ParagraphSpacing(reader);
					// Columns accumulate in document order, and writeTo keeps that order.
					ColumnsProperties.this.columns.addItem(column);
					break;
				}
				default:
					return false;
				}

				return true;
			}
		});
	}

	public ColumnsProperties()
	{
		this.init();
	}

	private void init()
	{
		this.columns = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The count is written even when no fo:column-count attribute was read; in that case it is
		// the field's initial 0.
		writer.writeAttributeString("fo:column-count", NumberParser.formatLong(this.columnCount));

		if(this.columnGap != null)
		{
			writer.writeAttributeString("fo:column-gap", this.columnGap);
		}

		if(this.separator != null)
		{
			this.separator.writeTo("style", writer, "column-sep");
		}

		Iterator iterator = this.columns.iterator();

		try
		{
			while(iterator.hasNext())
			{
				ParagraphSpacing column = (ParagraphSpacing)iterator.next();
				column.writeTo("style", writer, "column");
			}
		}
		finally
		{
			// The iterator is disposed in the finally block when it implements IDisposable, so
			// disposal happens even if a column write throws.
			if(TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
