/*
 * Reads one subtotal group: a group-by field number from an attribute, plus a list of
 * subtotal-field children, each parsed into a FieldAggregate in document order. The constructor
 * creates the list, reads the attributes, then reads the children. writeTo writes the field
 * number, then each field in list order, all inside one element.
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

/**
 * Groups <strong>subtotal-field</strong> elements by the
 * <strong>table:group-by-field-number</strong> attribute.
 */
public class SubtotalGroup extends ElementReader
{
	/// <summary>
	/// Gets or sets <strong>table:group-by-field-number</strong> attribute.
	/// </summary>
	private long groupByFieldNumber;

	/// <summary>
	/// Gets or sets <strong>subtotal-field</strong> elements.
	/// </summary>
	private List<FieldAggregate> subtotalFields;

	/**
	 * One index serves both passes: entry 0 is the prefixed attribute name and entry 1 is the
	 * unprefixed child tag, so each handler acts on just one of the two.
	 */
	private static final NameIndex childKeys = new NameIndex("table:group-by-field-number", "subtotal-field");

	private void initFields()
	{
		subtotalFields = new List<FieldAggregate>();
	}

	public SubtotalGroup(final XmlReader reader)
	{
		initFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (childKeys.indexOf(name))
				{
				case 0:
					// Stays 0 when the attribute is absent, because a long field defaults to 0 and
					// initFields does not set it.
					SubtotalGroup.this.groupByFieldNumber = parseLong(value);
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
				// Only index 1 is handled, so the attribute entry never creates a child; other
				// tags return false.
				switch (childKeys.indexOf(reader.getLocalName()))
				{
				case 1:
					FieldAggregate fieldAggregate = new FieldAggregate(reader);
					subtotalFields.addItem(fieldAggregate);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public SubtotalGroup()
	{
		initFields();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		// Written unconditionally, so a group read without the attribute is written back with
		// field number 0.
		writer.writeUriAttribute("table:group-by-field-number", NumberParser
			.toString(groupByFieldNumber));
		Iterator iterator = subtotalFields.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((FieldAggregate)iterator.next()).writeTo("table", writer, "subtotal-field");
			}
		}
		finally
		{
			// Runs even when a field's writeTo throws, releasing the iterator if it implements
			// IDisposable.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}
}
