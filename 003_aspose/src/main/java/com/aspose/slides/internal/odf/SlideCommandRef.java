/*
 * Holds the cId and sldId unsigned integers of a slide command reference, read from attributes or
 * set through the setters. writeTo writes them with the "pc" prefix and the command namespace,
 * ignoring the prefix argument. cId starts as 4294967295 and is written only once it changes.
 * sldId has no unset marker and is always written, as 0 if never set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideCommandRef extends ElementReader
{
    public SlideCommandRef(XmlReader reader)
    {
        initFields();
       
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					cId = parseUnsignedInt(attrValue);
					break;
				case 1:
					sldId = parseUnsignedInt(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
        // Children are consumed and discarded.
        skipChildren(reader);
    }

    public SlideCommandRef()
    {
    	initFields();
    }
    
    private void initFields()
    {
    	cId = 4294967295L;
    }

    private static final NameIndex attributeNames = new NameIndex(
        "cId",
        "sldId");

    private long cId;
    private long sldId;	

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute("pc", elementName, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
		
		// For example, after setCId(7) the low 32 bits are 7, so cId="7" is written. The default
		// 4294967295 is skipped.
		if ((cId & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("cId", NumberParser.format(cId));
		writer.writeUriAttribute("sldId", NumberParser.format(sldId));
		
		writer.writeEndElement();
	}

	public final void setCId(long value)
	{
        cId = value;
	}

	public final void setSldId(long value)
	{
        sldId = value;
	}
}
