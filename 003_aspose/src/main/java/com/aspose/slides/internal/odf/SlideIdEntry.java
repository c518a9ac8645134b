/*
 * Reads and writes one slide reference element whose only kept data is the r:id relationship
 * attribute. The reading constructor captures r:id, reports other attributes as unhandled and
 * skips any children. writeTo emits the element with r:id, first declaring the r prefix when the
 * writer cannot resolve the relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideIdEntry extends ElementReader {
    private String relId;

    public SlideIdEntry(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attr, String value) {
                // attrKeys holds only "r:id", so index 0 is the only match; any other attribute
                // falls to default and is reported as not handled here.
                switch (attrKeys.indexOf(attr)) {
                case 0:
                    relId = value;
                    return true;
                default:
                    return false;
                }
            }
        });

        skipChildren(reader);
    }

    public SlideIdEntry() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The r prefix is declared only when the namespace is not already resolvable, so r:id
        // always has a bound prefix.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:id", relId);

        writer.endElement();
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String relId) {
        this.relId = relId;
    }

    private static final NameIndex attrKeys = new NameIndex("r:id");
}
