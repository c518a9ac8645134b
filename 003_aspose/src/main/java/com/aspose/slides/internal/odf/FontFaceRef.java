/*
 * Holds the relationship id of one font data part. The id is read from the r:id attribute of a
 * face element, such as regular or bold, and written back under the element name the caller
 * passes. EmbeddedFont keeps one of these per face it has.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

// reference to font face

public class FontFaceRef extends ElementReader
{
    // font/regular/id, font/bold/id, font/italic/id, font/boldItalic/id: r:id, ID of font data part
    private String relationshipId;
    /**
     * Index 0 is r:id, the only attribute kept; other attributes make the handler return false.
     */
    private static final NameIndex attributeKeys = new NameIndex("r:id");

    public FontFaceRef(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            public boolean handle(String name, String value)
            {
                switch (attributeKeys.indexOf(name))
                {
                    case 0:
                        relationshipId = value;
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // Any children are skipped, so the reference carries only its attribute.
        skipChildren(reader);
    }

    public FontFaceRef()
    {
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Adds an xmlns:r declaration only when the writer has no prefix yet for the relationships
        // namespace, so the declaration is not repeated when an enclosing element already made it.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Written even when relationshipId was never set.
        writer.writeUriAttribute("r:id", relationshipId);
        writer.writeEndElement();
    }

    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String relationshipId)
    {
        this.relationshipId = relationshipId;
    }
}
