/*
 * Represents an Object entry in a signature: an optional Id attribute plus at most one each of the
 * Manifest, SignatureProperties and QualifyingProperties children. Parsing routes each child to
 * its class. writeTo emits only the parts that are set, in that fixed order. The three create
 * methods let code add each part once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureObject extends ElementReader {
    private String id;
    private Manifest2 manifest;
    private SignatureProperties signatureProperties;
    private SignatureReference qualifyingProperties;

    public SignatureObject(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    id = value;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Children use indices 1 to 3 because 0 is the Id attribute. A repeated child
                // overwrites the earlier one, and any other name returns false.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 1:
                    manifest = new Manifest2(reader);
                    break;
                case 2:
                    signatureProperties = new SignatureProperties(reader);
                    break;
                case 3:
                    qualifyingProperties = new SignatureReference(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public SignatureObject() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        // Absent parts produce no output, so an Object created with only an Id writes as an
        // element with that attribute and no children.
        if (manifest != null) {
            manifest.writeTo("", writer, "Manifest");
        }
        if (signatureProperties != null) {
            signatureProperties.writeTo("", writer, "SignatureProperties");
        }
        if (qualifyingProperties != null) {
            qualifyingProperties.writeTo("", writer, "QualifyingProperties");
        }
        writer.writeEndElement();
    }

    /**
     * Each create method throws if its part already exists, whether from parsing or from an
     * earlier call, so a part cannot be replaced through them.
     */
    public final Manifest2 createManifest() {
        if (manifest != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <manifest> element can be added.");
        }
        manifest = new Manifest2();
        return manifest;
    }

    public final SignatureProperties createSignatureProperties() {
        if (signatureProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <signatureProperties> element can be added.");
        }
        signatureProperties = new SignatureProperties();
        return signatureProperties;
    }

    /**
     * Returns a SignatureReference, the same object that writeTo later emits under the name
     * QualifyingProperties.
     */
    public final SignatureReference createQualifyingProperties() {
        if (qualifyingProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <qualifyingProperties> element can be added.");
        }
        qualifyingProperties = new SignatureReference();
        return qualifyingProperties;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        id = value;
    }

    public final Manifest2 getManifest() {
        return manifest;
    }

    public final SignatureProperties getSignatureProperties() {
        return signatureProperties;
    }

    /**
     * The case labels in both handlers depend on this order: Id at 0 is the attribute, and the
     * three child names follow at 1 to 3.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("Id", "Manifest", "SignatureProperties",
            "QualifyingProperties");
}
