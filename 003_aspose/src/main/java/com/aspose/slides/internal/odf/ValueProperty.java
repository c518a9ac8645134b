/*
 * Holds a named value with optional units as three attribute strings. They are read from an
 * element whose children are skipped and written back as an element without children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueProperty extends ElementReader
{
	private String name;

	private String value;

	private String units;

	private static final NameIndex ATTRIBUTES = new NameIndex("name",
			"value", "units");

	public ValueProperty()
	{
	}

	public ValueProperty(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
				case 0:
					// The qualifier is needed because the handler parameters name and value hide
					// the fields of the same name.
					ValueProperty.this.name = value;
					return true;

				case 1:
					ValueProperty.this.value = value;
					return true;

				case 2:
					ValueProperty.this.units = value;
					return true;
				}
				return false;
			}
		});
		// Nested content is skipped because only the attributes are kept.
		skipChildren(reader);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Name and value are written without a null check, while units is written only when set.
		writer.writeAttributeString("name", this.name);
		writer.writeAttributeString("value", this.value);
		if (units != null)
		{
			writer.writeAttributeString("units", units);
		}
		writer.writeEndElement();
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getUnits()
	{
		return units;
	}

	public final void setUnits(String value)
	{
		this.units = value;
	}
}
