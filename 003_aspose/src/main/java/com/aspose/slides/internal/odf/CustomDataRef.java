/*
 * Holds one relationship id that points to a custom data part. The id is read from the r:id
 * attribute and written back as that attribute under the element name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reference to custom data part
 * */

public class CustomDataRef extends ElementReader
{
    // attribute custData/r:id: ID of custom data part
    private String relationshipId;
    /**
     * Index 0 is r:id, the only attribute taken; other attributes make the handler return false.
     */
    private static final NameIndex attributeKeys = new NameIndex("r:id");

    public CustomDataRef(XmlReader reader)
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

    public CustomDataRef()
    {
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Declares the r prefix for the relationships namespace only when the writer has no prefix
        // bound to it yet, so the declaration is not repeated when an enclosing element already
        // made it.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Written even when no id has been set.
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
