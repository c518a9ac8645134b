/*
 * Models an element with an optional Id attribute and three optional children. SigningTime is kept
 * as joined text, SigningCertificate is parsed into a CertificateList, and
 * SignaturePolicyIdentifier is parsed into a SignaturePolicyImplied. Reading dispatches children
 * by their index in one shared NameIndex. When building from code, the setter and the two create
 * methods fill the same fields. writeTo emits only the parts that are non-null, in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedSignatureProperties extends ElementReader {
    private String id;
    private String signingTime;
    private CertificateList signingCertificate;
    private SignaturePolicyImplied signaturePolicyIdentifier;

    /**
     * Index 0 is used only for the Id attribute, and indices 1 to 3 only for child names.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "Id", "SigningTime", "SigningCertificate", "SignaturePolicyIdentifier");

    public SignedSignatureProperties(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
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
                case 1:
                    signingTime = reader.readString();
                    if (reader.isEmptyElement()) return true;
                    // SigningTime text pieces are appended until readNodeType returns 0xF. An
                    // empty element keeps only the first readString result.
                    while (reader.readNodeType() != 0xF) {
                        reader.moveNext();
                        signingTime = StringExtensions.concat(signingTime, reader.readString());
                    }
                    return true;
                case 2:
                    signingCertificate = new CertificateList(reader);
                    return true;
                case 3:
                    // The SignaturePolicyIdentifier child is parsed by SignaturePolicyImplied.
                    // That class's own handler then looks for a nested SignaturePolicyImplied
                    // element inside it.
                    signaturePolicyIdentifier = new SignaturePolicyImplied(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SignedSignatureProperties() {}

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        writer.writeAttribute(prefix, qName, null);
        if (id != null) writer.writeUriAttribute("Id", id);
        // Output order is fixed, whatever order the children were read in: Id, SigningTime,
        // SigningCertificate, SignaturePolicyIdentifier.
        if (signingTime != null) writeStringElement("xd", writer, "SigningTime", signingTime, false);
        if (signingCertificate != null)
            signingCertificate.writeTo("xd", writer, "SigningCertificate");
        if (signaturePolicyIdentifier != null)
            signaturePolicyIdentifier.writeTo("xd", writer, "SignaturePolicyIdentifier");
        writer.writeEndElement();
    }

    public final CertificateList createSigningCertificate() {
        // At most one certificate list is allowed. A second call, or one made after reading a
        // SigningCertificate child, throws and leaves the existing list in place.
        if (signingCertificate != null)
            throw new Exception("Only one <signingCertificate> element can be added.");
        signingCertificate = new CertificateList();
        return signingCertificate;
    }

    public final SignaturePolicyImplied createSignaturePolicyIdentifier() {
        // This follows the same rule as the certificate list: the policy child is created only
        // once, and a later call throws.
        if (signaturePolicyIdentifier != null)
            throw new Exception("Only one <signaturePolicyIdentifier> element can be added.");
        signaturePolicyIdentifier = new SignaturePolicyImplied();
        return signaturePolicyIdentifier;
    }

    public final void setSigningTime(String value) {
        // The value is written back as the SigningTime text child; setting it to null removes that
        // child from the output.
        signingTime = value;
    }

}
