/*
 * Holds the drawing and presentation attributes of one shape element. The reading constructor maps
 * up to ten known attribute names to fields and then skips any child content; writeTo writes them
 * back. Only draw:z-index is converted on read, to a long; every other value is kept as its raw
 * string. On write, svg:viewBox and svg:d are always emitted, while the rest appear only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawAttributes extends ElementReader {
    private String viewBox;
    private String d;
    private long zIndex;
    private String drawId;
    private String drawLayer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;

    /**
     * Case numbers in the attribute handler are positions in this array, so inserting or
     * reordering a name means renumbering the cases.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "svg:viewBox",
            "svg:d",
            "draw:z-index",
            "draw:id",
            "draw:layer",
            "draw:style-name",
            "draw:class-names",
            "presentation:style-name",
            "presentation:class-names",
            "dr3d:transform"
    });

    public DrawAttributes(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String atributeName, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(atributeName)) {
                    case 0:
                        viewBox = value;
                        return true;
                    case 1:
                        d = value;
                        return true;
                    case 2:
                        // parseLong is inherited; the parsed number replaces the unset marker from
                        // resetFields.
                        zIndex = parseLong(value);
                        return true;
                    case 3:
                        drawId = value;
                        return true;
                    case 4:
                        drawLayer = value;
                        return true;
                    case 5:
                        styleName = value;
                        return true;
                    case 6:
                        classNames = value;
                        return true;
                    case 7:
                        presentationStyleName = value;
                        return true;
                    case 8:
                        presentationClassNames = value;
                        return true;
                    case 9:
                        transform = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Only the attributes are kept; child content is not stored.
        skipChildren(reader);
    }

    public DrawAttributes() {
        resetFields();
    }

    private void resetFields() {
        // 0xffffffffL marks an unset z-index
        this.zIndex = 0xffffffffL;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        // Written even when null, unlike the attributes after z-index.
        writer.writeUriAttribute("svg:viewBox", viewBox);
        writer.writeUriAttribute("svg:d", d);
        // Only the low 32 bits are compared with the marker. A z-index of 5 gives 5 & 0xffffffffL
        // = 5 and is written as "5", while a parsed -1 masks to 0xffffffffL and is omitted like an
        // unset value.
        if ((zIndex & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("draw:z-index", NumberParser.formatLong(zIndex));
        }
        // Each remaining string attribute is written only when it was read, so a missing attribute
        // stays missing on output.
        if (drawId != null) {
            writer.writeUriAttribute("draw:id", drawId);
        }
        if (drawLayer != null) {
            writer.writeUriAttribute("draw:layer", drawLayer);
        }
        if (styleName != null) {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeUriAttribute("dr3d:transform", transform);
        }
        writer.writeEndElement();
    }
}
