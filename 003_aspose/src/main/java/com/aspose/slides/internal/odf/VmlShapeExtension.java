/*
 * Reads six attributes of an element (v:ext, id, on, offset, origin, matrix) into fields and
 * writes back only the ones that are set. v:ext and on are converted to ints through VersionAttr
 * and BoolValue2 and treat 0 as unset. The other four stay raw strings and use null as unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShapeExtension extends ElementReader {
    private int extension;
    private String shapeId;
    /**
     * Holds the BoolValue2 code for the "on" attribute, with 0 as unset.
     */
    private int onFlag;
    private String offset;
    private String origin;
    private String matrix;


    /**
     * Position in this list is the case number in the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "v:ext", "id", "on", "offset", "origin", "matrix" );

    public VmlShapeExtension(XmlReader reader)

    {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    extension = VersionAttr.parse(value);
                    return true;
                case 1:
                    shapeId = value;
                    return true;
                case 2:
                    // Converted through BoolValue2; a value that converts to 0 cannot be told from
                    // an absent attribute and is omitted on write.
                    onFlag = BoolValue2.parse(value);
                    return true;
                case 3:
                    // offset, origin and matrix are stored as the raw attribute text, unparsed.
                    offset = value;
                    return true;
                case 4:
                    origin = value;
                    return true;
                case 5:
                    matrix = value;
                    return true;
                // Attributes outside the list return false and are not stored.
                default:
                    return false;
                }
            }
        });
        // Child elements are not kept in any field, so writeTo emits none.
        skipChildren(reader);
    }

    public VmlShapeExtension() {
        initFields();
    }

    private void initFields() {
        extension = 0;
        onFlag = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        // Paired with writeEndElement below; the attributes are written between the two calls.
        w.writeAttribute(prefix, localName, null);

        // Attributes are written in the order of the name table; each int field is skipped at 0
        // and each string field at null.
        if (extension != 0) {
            w.writeUriAttribute("v:ext", VersionAttr.format(extension));
        }
        if (shapeId != null) {
            w.writeUriAttribute("id", shapeId);
        }
        if (onFlag != 0) {
            w.writeUriAttribute("on", BoolValue2.format(onFlag));
        }
        if (offset != null) {
            w.writeUriAttribute("offset", offset);
        }
        if (origin != null) {
            w.writeUriAttribute("origin", origin);
        }
        if (matrix != null) {
            w.writeUriAttribute("matrix", matrix);
        }

        w.writeEndElement();
    }
}
