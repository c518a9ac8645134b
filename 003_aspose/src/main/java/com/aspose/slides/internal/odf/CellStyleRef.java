/*
 * Keeps the four style-name attributes of one element, read by the XmlReader constructor and
 * written back in a fixed order by writeTo. Each attribute name is matched to a field through
 * STYLE_ATTRS, child elements are skipped, and only the table and text style names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element referring to table and text styles by name.
*/
public class CellStyleRef extends ElementReader
{
    private String tableStyleName;
    private String tableParagraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;

    public CellStyleRef(final XmlReader cd)
    {
        readAttributes(cd, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Case numbers follow the order of names in STYLE_ATTRS; any other name matches no
                // case and returns false.
                switch (STYLE_ATTRS.indexOf(name))
                {
                    case 0:
                        tableStyleName = value;
                        return true;

                    case 1:
                        tableParagraphStyleName = value;
                        return true;

                    case 2:
                        textStyleName = value;
                        return true;

                    case 3:
                        textParagraphStyleName = value;
                        return true;
                }

                return false;
            }
        });

        // Runs after the attributes, which sit on the start tag, so the reader moves past any
        // children without keeping them.
        skipChildren(cd);
    }

    public CellStyleRef() 
    {
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        // No null checks: all four names go to the writer whether or not they were read.
        writer.writeUriAttribute("table:style-name", tableStyleName);
        writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
        writer.writeUriAttribute("text:style-name", textStyleName);
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.endElement();
    }

    private static final NameIndex STYLE_ATTRS = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    public final String getStyleName() 
    {
        return tableStyleName;
    }

    public final String getTextStyleName() 
    {
        return textStyleName;
    }
}
