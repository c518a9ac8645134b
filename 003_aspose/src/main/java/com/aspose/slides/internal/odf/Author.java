/*
 * Models one comment author: the reading constructor fills id, name, initials, userId and
 * providerId from attributes and keeps an optional extLst child, while the no-arg constructor
 * leaves id empty and every string null. Attribute and child names are matched by their position
 * in ATTRIBUTE_NAMES. writeTo emits the same data back in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Author extends ElementReader {
    /**
     * Both constructors overwrite this with Guid.EMPTY through initId; a parsed id attribute then
     * replaces the object with new Guid(value).
     */
    private Guid id = new Guid();
    private String name;
    private String initials;
    private String userId;
    private String providerId;
    private ExtensionList extLst;

    public final Guid getId() {
        return id;
    }

    public final void setId(Guid value) {
        // Unlike the reading constructor, which assigns a new Guid, the setter keeps the same id
        // object and passes it to cloneTo.
        value.cloneTo(id);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getInitials() {
        return initials;
    }

    public final void setInitials(String value) {
        initials = value;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String value) {
        userId = value;
    }

    public final String getProviderId() {
        return providerId;
    }

    public final void setProviderId(String value) {
        providerId = value;
    }

    public Author(XmlReader reader) {
        initId();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Cases 0 to 4 follow the first five ATTRIBUTE_NAMES entries; returning false
                // leaves any other attribute to readAttributes.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        id = new Guid(value);
                        return true;
                    case 1:
                        Author.this.name = value;
                        return true;
                    case 2:
                        initials = value;
                        return true;
                    case 3:
                        userId = value;
                        return true;
                    case 4:
                        providerId = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Child names go through the same NameIndex, so only index 5, extLst, is taken; a
                // child named like an attribute, such as name at index 1, falls to default and
                // returns false.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 5:
                        extLst = new ExtensionList(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public Author() {
        initId();
    }

    private void initId() {
        Guid.EMPTY.cloneTo(id);
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(tagPrefix, tagName, null);
        // The id is written as the upper-cased formatGuid text wrapped in curly braces.
        writer.writeUriAttribute("id", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(id.copy())), "}"));
        writer.writeUriAttribute("name", name);
        // initials is the only string attribute skipped when null; name, userId and providerId are
        // passed to writeUriAttribute as they are.
        if (initials != null)
            writer.writeUriAttribute("initials", initials);
        writer.writeUriAttribute("userId", userId);
        writer.writeUriAttribute("providerId", providerId);
        if (extLst != null)
            extLst.writeTo("p188", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Order matters: both switches in the constructor depend on these positions, with 0 to 4 as
     * attributes and 5 as the only child.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "name", "initials", "userId", "providerId", "extLst");
}
