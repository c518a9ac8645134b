/*
 * Carries a table id and an integer position read from one element's attributes, skipping any
 * children, and writes both back unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element with a table id and a position.
*/
public class TableIdentity2 extends ElementReader
{
    private String id;
    private int position;

    public TableIdentity2(final XmlReader cd)
    {
        readAttributes(cd, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Cases follow ATTRS order: 0 is the id, 1 the position parsed by
                // NumberParser.toInt32.
                switch (ATTRS.indexOf(name))
                {
                    case 0:
                        id = value;
                        return true;

                    case 1:
                        position = NumberParser.toInt32(value);
                        return true;
                }

                return false;
            }
        });

        // Child elements carry nothing this class keeps.
        skipChildren(cd);
    }

    /**
     * Leaves id null and position 0.
     */
    public TableIdentity2() 
    {
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        // Neither attribute is optional here: the id is passed even when null, and a position of 0
        // is written as 0.
        writer.writeUriAttribute("table:id", id);
        writer.writeUriAttribute("table:position", NumberParser.toString(position));
        writer.endElement();
    }

    private static final NameIndex ATTRS = new NameIndex("table:id", "table:position");
}
