/*
 * Holds one numeric id, read from the id attribute and written back as the element's only
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MasterIdEntry extends ElementReader
{
    /**
     * Filled by parseUnsignedInt when read; stays 0 for an entry built with the no-argument
     * constructor and is then written as "0".
     */
    private long masterId;
    private static final NameIndex attributeKeys = new NameIndex("id");

    public MasterIdEntry(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            public boolean handle(String name, String value)
            {
                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        masterId = parseUnsignedInt(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // Any children are skipped; only the attribute is kept.
        skipChildren(reader);
    }

    public MasterIdEntry()
    {
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("id", NumberParser.formatLong(masterId));
        writer.writeEndElement();
    }
}
