/*
 * Represents a reference element with Target and Id attributes and at most one SignedProperties
 * child built in code. Reading takes the attributes first and then the child. Writing uses a fixed
 * "xd" prefix and namespace, declares one more namespace only when the writer cannot already
 * resolve it, and then writes the attributes and the nested properties. createSignedProperties is
 * the way to attach properties when building from code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureReference extends ElementReader {
    private String target;
    private String id;
    private SignedProperties signedProperties;

    /**
     * Indices 0 and 1 are matched against attribute names and index 2 against child names, so one
     * table serves both passes.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "Target", "Id", "SignedProperties");

    public SignatureReference(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    target = value;
                    return true;
                case 1:
                    id = value;
                    return true;
                default:
                    return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    // A repeated SignedProperties child replaces the earlier one, so the last
                    // occurrence wins when reading.
                    signedProperties = new SignedProperties(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SignatureReference() {}

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        // The element always gets the "xd" prefix and its own namespace, whatever prefix the
        // caller passes.
        writer.writeAttribute("xd", qName, "http://uri.etsi.org/01903/v1.3.2#");
        // The declaration is added only when resolveValue returns null, so a namespace already
        // declared by an enclosing element is not declared twice.
        if (writer.resolveValue("http://www.w3.org/2000/09/xmldsig#") == null)
            writer.writeQualifiedAttribute("xmlns", "", null, "http://www.w3.org/2000/09/xmldsig#");
        // Target is written unconditionally; Id is written only when it has been read.
        writer.writeUriAttribute("Target", target);
        if (id != null) writer.writeUriAttribute("Id", id);
        if (signedProperties != null)
            signedProperties.writeTo("xd", writer, "SignedProperties");
        writer.writeEndElement();
    }

    public final SignedProperties createSignedProperties() {
        // This allows at most one properties object. A second call, or a call after reading a
        // document that had one, throws, and the existing object is left in place.
        if (signedProperties != null)
            throw new Exception("Only one <signedProperties> element can be added.");
        signedProperties = new SignedProperties();
        return signedProperties;
    }

    public final void setTarget(String value) {
        target = value;
    }

}
