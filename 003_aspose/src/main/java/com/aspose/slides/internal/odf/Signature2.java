/*
 * Represents a signature element and its parts: an optional Id, SignedInfo, SignatureValue, an
 * optional KeyInfo and any number of Object children. The reading constructor hands each child to
 * its own class. The no-argument constructor creates an empty SignedInfo and SignatureValue so
 * that writeTo has both to emit. writeTo sets the element's namespace, declares two more
 * namespaces when the writer cannot resolve them, and then writes the parts in a fixed order.
 * createKeyInfo and createObject build the optional parts in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Signature2 extends ElementReader {
    private String id;
    private SignedInfo signedInfo;
    private DigestValue signatureValue;
    private KeyInfo keyInfo;
    private List<SignatureObject> objects = new List<SignatureObject>();

    public Signature2(XmlReader reader) {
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
                // Index 0 is the Id attribute, so children use 1 to 4. A second SignedInfo,
                // SignatureValue or KeyInfo replaces the first, while each Object is appended.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 1:
                    signedInfo = new SignedInfo(reader);
                    break;
                case 2:
                    signatureValue = new DigestValue(reader);
                    break;
                case 3:
                    keyInfo = new KeyInfo(reader);
                    break;
                case 4: {
                    SignatureObject o = new SignatureObject(reader);
                    objects.addItem(o);
                    break;
                }
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public Signature2() {
        signedInfo = new SignedInfo();
        signatureValue = new DigestValue();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        // The ns argument is not used: the element always takes the namespace given here with an
        // empty prefix, whatever the caller passes.
        writer.writeAttribute("", localName, "http://www.w3.org/2000/09/xmldsig#");
        // Declare the package signature and XAdES namespaces unless already in scope
        if (writer.resolveValue("http://schemas.openxmlformats.org/package/2006/digital-signature") == null) {
            // Namespace declarations are attributes, so they have to be written here, before Id
            // and before any child content, to land on this element.
            writer.writeQualifiedAttribute("xmlns", "mdssi", null,
                    "http://schemas.openxmlformats.org/package/2006/digital-signature");
        }
        if (writer.resolveValue("http://uri.etsi.org/01903/v1.3.2#") == null) {
            writer.writeQualifiedAttribute("xmlns", "xd", null, "http://uri.etsi.org/01903/v1.3.2#");
        }
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        // The parts go out in the order SignedInfo, SignatureValue, KeyInfo, then each Object; the
        // last two are written only if present.
        signedInfo.writeTo("", writer, "SignedInfo");
        signatureValue.writeTo("", writer, "SignatureValue");
        if (keyInfo != null) {
            keyInfo.writeTo("", writer, "KeyInfo");
        }
        // Disposal in finally also covers a failure inside any Object's writeTo.
        Iterator iterator = objects.iterator();
        try {
            while (iterator.hasNext()) {
                ((SignatureObject) iterator.next()).writeTo("", writer, "Object");
            }
        } finally {
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Throws when a KeyInfo is already present from parsing or from an earlier call; createObject
     * has no such limit.
     */
    public final KeyInfo createKeyInfo() {
        if (keyInfo != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <keyInfo> element can be added.");
        }
        keyInfo = new KeyInfo();
        return keyInfo;
    }

    public final SignatureObject createObject() {
        SignatureObject o = new SignatureObject();
        objects.addItem(o);
        return o;
    }

    public final void setId(String value) {
        id = value;
    }

    public final com.aspose.slides.internal.odf.SignedInfo getSignedInfo() {
        return signedInfo;
    }

    public final DigestValue getSignatureValue() {
        return signatureValue;
    }

    public final KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public final SignatureObject[] getObjects() {
        return objects.toArray(new SignatureObject[] {});
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("Id", "SignedInfo", "SignatureValue", "KeyInfo",
            "Object");
}
