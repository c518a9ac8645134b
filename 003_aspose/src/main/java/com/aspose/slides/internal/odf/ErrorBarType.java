/*
 * Holds the val attribute of an error-bar type element as an int code from ErrorBarTypeHelper,
 * defaulting to the code for "both" and writing val only when it differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ErrorBarType extends ElementReader
{
	private int value;
	
	public static final int DEFAULT_TYPE = ErrorBarTypeHelper.parse("both");
	
	private static final NameIndex childNames = new NameIndex("val"					
			);

	public ErrorBarType(XmlReader reader)
	{
		// The default is set before attributes are read, so an element with no val keeps it.
		initDefault();
		readAttributes(reader, new ElementReader.AttributeHandler() 
			{	@Override
				public boolean handle(String name, String text)
				{
					switch (childNames.indexOf(name))
					{
					case 0:
						value = ErrorBarTypeHelper.parse(text);
						return true;
					default:
						return false;
					}
				}
			});
		skipChildren(reader);
	}

	public ErrorBarType()
	{
		initDefault();
	}

	private void initDefault()
	{
		value = DEFAULT_TYPE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// A value equal to DEFAULT_TYPE is omitted, so a read val="both" is written back as an
		// element without val.
		if (value != DEFAULT_TYPE)
			writer.writeUriAttribute("val", ErrorBarTypeHelper.format(value));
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
