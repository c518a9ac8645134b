/*
 * Carries a single string attribute, val, which is read verbatim and written back unchanged;
 * children are skipped during reading. There is no default, so val is null until it is read or
 * set, and writeTo always passes it to writeUriAttribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValue extends ElementReader
{
	public StringValue(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						// The qualified this is needed because the handler's parameter named value
						// hides the field.
						StringValue.this.value = value;
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public StringValue()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("val", value);
		writer.writeEndElement();
	}

	private String value;

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"val"
	);
}
