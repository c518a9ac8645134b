/*
 * Holds one float read from an element's "val" attribute and writes it back through
 * NumberParser.floatToString. Both constructors start from NaN, and child elements are passed over
 * after the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FloatValue extends ElementReader
{
	private float value;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("val", NumberParser.floatToString(value));

		writer.endElement();
	}

	public FloatValue()
	{
		initDefaults();

	}

	private void initDefaults()
	{
		// NaN stands for "no value read", which tells a missing attribute apart from an explicit 0
		// that was read.
		value = Float.NaN;

	}

	public FloatValue(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "val"
						// The text is parsed as a double and then narrowed to float, so digits
						// beyond float precision are dropped.
						FloatValue.this.value = (float)parseDouble(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public final float getValue()
	{
		return value;
	}
	public final void setValue(float value)
	{
		this.value = value;
	}

	private static final NameIndex attributeNames = new NameIndex(		"val"	);
}
