/*
 * Models one custom show. Its name and numeric id come from attributes, and its slide list and
 * optional extensions come from child elements. The reading constructor uses one name table for
 * both passes: attributes take indexes 0 and 1, children take indexes 2 and 3. writeTo always
 * writes the name, the id and the slide list, and the no-argument constructor creates an empty
 * SlideList so that a built show has one. Extensions are written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

//definition of custom show

public class CustomShow2 extends ElementReader
{
    // custom show name
    private String showName;
    // custom show id
    private long showId;
    // list of slides
    private SlideList slideList;
    // extensions
    private ExtensionList extList;
    /**
     * Shared by both handlers: indexes 0 and 1 are attribute names, and indexes 2 and 3 are child
     * element names.
     */
    private static final NameIndex attributeKeys = new NameIndex("name", "id", "sldLst", "extLst");

    public CustomShow2(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            public boolean handle(String name, String value)
            {
                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        showName = value;
                        break;
                    case 1:
                        // The parsed id is kept in a long and written back with formatLong.
                        showId = parseUnsignedInt(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                switch (attributeKeys.indexOf(reader.getName()))
                {
                    case 2:
                        slideList = new SlideList(reader);
                        break;
                    case 3:
                        extList = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Only slideList is set up; showName stays null and showId stays 0 until the setters are
     * called.
     */
    public CustomShow2()
    {
        slideList = new SlideList();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("name", showName);
        // The id is written even when it is 0, so a new show with no id set writes id="0".
        writer.writeUriAttribute("id", NumberParser.formatLong(showId));
        // The slide list comes before the optional extension list in the output.
        slideList.writeTo("p", writer, "sldLst");
        if (extList != null)
            extList.writeTo("p", writer, "extLst");
        writer.writeEndElement();
    }

    public final String getShowName()
    {
        return showName;
    }

    public final void setShowName(String showName)
    {
        this.showName = showName;
    }

    public final long getShowId()
    {
        return showId;
    }

    public final void setShowId(long showId)
    {
        this.showId = showId;
    }

    public final SlideList getSlideList()
    {
        return slideList;
    }
}
