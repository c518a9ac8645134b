/*
 * Models an element that carries a relationship id in its r:id attribute and an optional
 * autoUpdate child held as a VaryColors. Reading takes the id from the attributes and the child
 * from the child pass. Writing emits r:id, then autoUpdate if present. Before r:id it declares the
 * relationships namespace under the r prefix when the writer has no binding for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalDataRef extends ElementReader {
    public ExternalDataRef(XmlReader source) {
        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (attrNames.indexOf(localName)) {
                    case 0:
                        // The id is stored exactly as read, with no check that the relationship
                        // exists.
                        relId = value;
                        return true;
                }
                return false;
            }
        });

        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attrNames.indexOf(source.getLocalName())) {
                    case 1:
                        autoUpdate = new VaryColors(source);
                        return true;
                }
                return false;
            }
        });
    }

    public ExternalDataRef() {
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);

        // The r prefix of r:id must be bound, so the declaration is added only where no enclosing
        // element already maps the relationships namespace.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:id", relId);

        if (autoUpdate != null)
            autoUpdate.writeTo("c", writer, "autoUpdate");
        writer.writeEndElement();
    }

    public final VaryColors addAutoUpdate() {
        // The builder refuses a second autoUpdate, so callers must check getAutoUpdate before
        // adding one.
        if (autoUpdate != null) throw new Exception("Only one <autoUpdate> element can be added.");
        autoUpdate = new VaryColors();
        return autoUpdate;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    public final VaryColors getAutoUpdate() {
        return autoUpdate;
    }

    private String relId;
    private VaryColors autoUpdate;
    private static final NameIndex attrNames = new NameIndex("r:id", "autoUpdate");
}
