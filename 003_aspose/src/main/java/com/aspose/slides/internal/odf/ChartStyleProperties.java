/*
 * Reads the chart:style-name attribute of an element, skips its children, and writes the element
 * back with that attribute only when it was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleProperties extends ElementReader
{
	private String styleName;

	private static final NameIndex attributeNames = new NameIndex(
		"chart:style-name"
	);

	public ChartStyleProperties(XmlReader reader)
    {
        readAttributes(reader, (name, value) ->
        {
	        switch (attributeNames.indexOf(name))
	        {
	            case 0:
		        {
		            styleName = value;
		            return true;
		        }
            }

	        return false;
        });

        skipChildren(reader);
    }

	public ChartStyleProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// A null name, which is the default when the attribute was missing or the no-argument
		// constructor was used, leaves the written element with no attributes.
		if (styleName != null)
		{
            writer.writeUriAttribute("chart:style-name", styleName);
		}

		writer.writeEndElement();
	}
}
