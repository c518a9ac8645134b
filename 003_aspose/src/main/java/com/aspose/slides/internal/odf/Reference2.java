/*
 * Represents one Reference entry: optional Id, Type and URI attributes, an optional Transforms
 * child, a DigestMethod and a DigestValue. Parsing fills the fields from XML and gathers the
 * DigestValue text across several reads. writeTo emits the attributes and then the children in a
 * fixed order. The no-argument constructor creates a DigestMethod, so code can set its algorithm
 * through getDigestMethod and the digest through setDigestValue before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Reference2 extends ElementReader {
    private String id;
    private String type;
    private String uri;
    private Transforms transforms;
    private DigestMethod digestMethod;
    private String digestValue;

    public Reference2(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    id = value;
                    return true;
                case 1:
                    type = value;
                    return true;
                case 2:
                    uri = value;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Child indices start at 3 because 0 to 2 in the shared table are attribute names.
                // A child named URI, for instance, gets index 2 and is rejected.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 3:
                    transforms = new Transforms(reader);
                    break;
                case 4:
                    digestMethod = new DigestMethod(reader);
                    break;
                case 5:
                    digestValue = reader.readString();
                    // An empty DigestValue element has no end tag to wait for, so the gathering
                    // loop is skipped.
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    // Append text until the end element (node type 15) is reached
                    while (reader.getNodeType() != XmlNodeType.EndElement) {
                        reader.read();
                        digestValue = StringExtensions.concat(digestValue, reader.readString());
                    }
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public Reference2() {
        digestMethod = new DigestMethod();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        // Each attribute is emitted only when set, so a Reference built in code with just a URI
        // writes that one attribute.
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        if (type != null) {
            writer.writeUriAttribute("Type", type);
        }
        if (uri != null) {
            writer.writeUriAttribute("URI", uri);
        }
        if (transforms != null) {
            transforms.writeTo("", writer, "Transforms");
        }
        // DigestMethod and DigestValue are written on every call, unlike the optional attributes
        // and Transforms above.
        digestMethod.writeTo("", writer, "DigestMethod");
        writeStringElement("", writer, "DigestValue", digestValue, false);
        writer.writeEndElement();
    }

    /**
     * Throws once transforms is set, whether by parsing or by an earlier call, so at most one
     * Transforms is attached.
     */
    public final Transforms createTransforms() {
        if (transforms != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <transforms> element can be added.");
        }
        transforms = new Transforms();
        return transforms;
    }

    public final void setType(String value) {
        type = value;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String value) {
        uri = value;
    }

    public final Transforms getTransforms() {
        return transforms;
    }

    public final com.aspose.slides.internal.odf.DigestMethod getDigestMethod() {
        return digestMethod;
    }

    public final String getDigestValue() {
        return digestValue;
    }

    public final void setDigestValue(String value) {
        digestValue = value;
    }

    /**
     * Positions 0 to 2 are attributes and 3 to 5 are children, and the case labels in both
     * handlers rely on this order.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("Id", "Type", "URI", "Transforms", "DigestMethod", "DigestValue");
}
