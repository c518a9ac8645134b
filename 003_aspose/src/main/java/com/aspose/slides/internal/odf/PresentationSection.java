/*
 * Represents one section with an optional name, a GUID id, a list of slide ids and optional
 * extensions, and writes its children with the p14 prefix. Reading handles the name and id
 * attributes first and then the sldIdLst and extLst children. Both lookups use one NameIndex: its
 * first two entries are attribute names and its last two are element names. getSlideIds returns
 * the stored list itself, so callers can add slide ids to it before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationSection extends ElementReader
{
    private String sectionName;
    /**
     * The section's one Guid object. initDefaults and setSectionId copy into it, while parsing an
     * id attribute replaces it with a new Guid.
     */
    private Guid sectionId = new Guid();
    private SlideIdList slideIds;
    private ExtensionList extensions;

    /**
     * A copy of the empty GUID. It is the default id and also means "no id": writeTo skips the id
     * attribute while the id equals it.
     */
    public static final Guid EMPTY_ID = Guid.EMPTY.copy();

    private static final NameIndex attributeNames = new NameIndex
    (
        "name",
        "id",
        "sldIdLst",
        "extLst"
    );

    public PresentationSection(final XmlReader reader)
    {
        initDefaults();
        final XmlReader reader0 = reader;
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String attrName, String attrValue)
            {
                switch (attributeNames.indexOf(attrName))
                {
                    case 0/*name*/:
                    {
                        sectionName = attrValue;
                        return true;
                    }
                    case 1/*id*/:
                    {
                        sectionId = new Guid(attrValue);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        final XmlReader reader2 = reader;
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // Indices 2 and 3 are the child element names. In the attribute handler those
                // indices reach its default case, so they count only as elements.
                switch (attributeNames.indexOf(reader2.getLocalName()))
                {
                    case 2/*sldIdLst*/:
                        slideIds = new SlideIdList(reader2);
                        break;
                    case 3/*extLst*/:
                        extensions = new ExtensionList(reader2);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        if (slideIds == null)
            slideIds = new SlideIdList();
    }

    public PresentationSection()
    {
        initDefaults();
        // Both constructors create a slide list. A parsed section without "sldIdLst" gets an
        // empty one, so writeTo always has a list to write.
        slideIds = new SlideIdList();
    }

    private void initDefaults()
    {
        EMPTY_ID.copyTo(sectionId);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        if (sectionName != null)
            writer.writeUriAttribute("name", sectionName);
        if (Guid.notEquals(sectionId, EMPTY_ID))
            writer.writeUriAttribute("id", Strings.concat("{", Strings.toUpper(NumberParser.formatGuid(sectionId.copy())), "}"));
        // The slide list is written every time, even when empty. Extensions are written only when
        // an extLst child was read.
        slideIds.writeTo("p14", writer, "sldIdLst");
        if (extensions != null)
            extensions.writeTo("p14", writer, "extLst");
        writer.writeEndElement();
    }

    public final String getSectionName()
    {
        return sectionName;
    }

    public final void setSectionName(String value)
    {
        sectionName = value;
    }

    public final Guid getSectionId()
    {
        return sectionId;
    }

    public final void setSectionId(Guid value)
    {
        // Copies into the existing Guid instead of storing the reference. A null argument throws
        // NullPointerException.
        value.copyTo(this.sectionId);
    }

    public final SlideIdList getSlideIds()
    {
        return slideIds;
    }
}
