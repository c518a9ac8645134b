/*
 * Holds one slide master reference: a numeric id, an r:id relationship string and an optional
 * extension list. Both constructors first set id to the sentinel in initDefaults, so the reading
 * constructor leaves it there when the id attribute is absent. Attributes are matched through
 * attrKeys, and the same table matches child names, where only "extLst" (index 2) is taken.
 * writeTo emits id only when it differs from the sentinel, then r:id, then the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMasterId extends ElementReader {
    private long id;
    private String relId;
    private ExtensionList extLst;

    public SlideMasterId(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attr, String value) {
                switch (attrKeys.indexOf(attr)) {
                case 0:
                    // A long holds the full unsigned 32-bit range, including the sentinel value,
                    // without going negative.
                    id = parseLong(value);
                    return true;
                case 1:
                    relId = value;
                    return true;
                default:
                    return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Child names share the attribute table, so a child named "id" or "r:id" yields 0
                // or 1, falls to default and is reported unhandled.
                switch (attrKeys.indexOf(reader.getLocalName())) {
                case 2:
                    extLst = new ExtensionList(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SlideMasterId() {
        initDefaults();
    }

    private void initDefaults() {
        // the largest unsigned 32-bit value marks an unset id
        id = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only the low 32 bits are compared, so any id whose low 32 bits are all ones is omitted;
        // an id of 256 is written as "256".
        if ((id & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("id", NumberParser.formatUInt32(id));
        }
        // The r prefix is declared only when the writer cannot already resolve the relationships
        // namespace, keeping r:id bound.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:id", relId);

        if (extLst != null) {
            extLst.writeTo("p", writer, "extLst");
        }

        writer.endElement();
    }

    public final void setExtLst(Extension value) {
        // value must be an ExtensionList or null; any other Extension subtype throws
        // ClassCastException on the cast.
        extLst = (ExtensionList) value;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    public final Extension getExtLst() {
        return extLst;
    }

    private static final NameIndex attrKeys = new NameIndex("id", "r:id", "extLst");
}
