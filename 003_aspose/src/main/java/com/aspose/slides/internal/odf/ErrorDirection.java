/*
 * Holds the val attribute of the errDir element as an int code, parsed and formatted by
 * ErrorDirectionHelper, and always writes val back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Class represents &lt;c:errDir&gt; element of chart
 *
 */
public class ErrorDirection extends ElementReader
{
	private int value;
	
	private static final NameIndex childNames = new NameIndex("val"					
			);

	public ErrorDirection(XmlReader reader)
	{
		// value starts at 0 before attributes are read, so an element without val keeps 0.
		initValue();
		readAttributes(reader, new ElementReader.AttributeHandler() 
			{	@Override
				public boolean handle(String name, String text)
				{
					switch (childNames.indexOf(name))
					{
					case 0:
						value = ErrorDirectionHelper.parse(text);
						return true;
					default:
						return false;
					}
				}
			});
		skipChildren(reader);
	}

	public ErrorDirection()
	{
		initValue();
	}

	private void initValue()
	{
		value = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Unlike ErrorBarType, val is written even when it equals the initial 0, so the output
		// always carries the attribute.
		writer.writeUriAttribute("val", ErrorDirectionHelper.format(value));
		writer.endElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
