/*
 * Holds one recolor pair, the tocolor and fromcolor attribute strings. It is either read from an
 * element, skipping children, or filled through the setters after the no-argument constructor,
 * which is how RecolorInfo.addEntry uses it. writeTo writes both attributes on every call, tocolor
 * first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RecolorEntry extends ElementReader
{
	private String toColor;
	private String fromColor;
	
	public RecolorEntry(XmlReader reader)
	{
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					toColor = attrValue;
					break;
				case 1:
					fromColor = attrValue;
					break;
				default:
					return false;
				}
				return true;
			}
        });
        skipChildren(reader);
	}

    public RecolorEntry()
    {}

    /**
     * The attribute names are lower case and must match the names writeTo writes for a round trip
     * to work.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "tocolor",
        "fromcolor");

    @Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		writer.writeUriAttribute("tocolor", toColor);
		writer.writeUriAttribute("fromcolor", fromColor);
		
		writer.writeEndElement();
	}

	public final String getToColor() { return toColor; }
	public final void setToColor(String value) { toColor = value; }

	public final String getFromColor() { return fromColor; }
	public final void setFromColor(String value) { fromColor = value; }
}
