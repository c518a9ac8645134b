/*
 * Holds one string taken verbatim from an element's "val" attribute, with no conversion. writeTo
 * always passes the stored value as "val", and the reader constructor passes over child elements
 * after the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValue2 extends ElementReader
{
	private String value;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("val", value);

		writer.endElement();
	}

	public StringValue2()
	{
	}

	public StringValue2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "val"
						// The qualifier is needed because the handler's value parameter shadows
						// the field.
						StringValue2.this.value = value;
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public final String getValue()
	{
		return value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}

	private static final NameIndex attributeNames = new NameIndex(		"val"	);
}
