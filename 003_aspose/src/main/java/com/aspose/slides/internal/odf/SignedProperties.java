/*
 * Groups an optional Id attribute with up to two children, SignedSignatureProperties and
 * SignedDataObjectProperties. Each child is parsed by its own class's reading constructor. writeTo
 * emits Id, then signature properties, then data object properties, skipping any part that is
 * null. The create methods attach a child when building from code and refuse to replace one that
 * already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignedProperties extends ElementReader {
    private String id;
    private SignedSignatureProperties signedSignatureProperties;
    private SignedDataObjectProperties signedDataObjectProperties;

    /**
     * Index 0 is matched only against attribute names, and indices 1 and 2 only against child
     * names.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "Id", "SignedSignatureProperties", "SignedDataObjectProperties");

    public SignedProperties(XmlReader reader) {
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
                // When reading, a repeated child simply overwrites the field, so the last
                // occurrence is kept. This is unlike the create methods, which throw.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 1:
                    signedSignatureProperties = new SignedSignatureProperties(reader);

                    return true;
                case 2:
                    signedDataObjectProperties = new SignedDataObjectProperties(reader);

                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public SignedProperties() {}

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        // A SignedProperties built with neither child writes only the element and, if set, its Id.
        writer.writeAttribute(prefix, qName, null);
        if (id != null) writer.writeUriAttribute("Id", id);
        if (signedSignatureProperties != null)
            signedSignatureProperties.writeTo("xd", writer, "SignedSignatureProperties");
        if (signedDataObjectProperties != null)
            signedDataObjectProperties.writeTo("xd", writer, "SignedDataObjectProperties");
        writer.writeEndElement();
    }

    public final SignedSignatureProperties createSignedSignatureProperties() {
        // This guard covers a child that came from reading as well, so calling it on a parsed
        // document that already had signature properties throws.
        if (signedSignatureProperties != null)
            throw new Exception("Only one <signedSignatureProperties> element can be added.");
        signedSignatureProperties = new SignedSignatureProperties();
        return signedSignatureProperties;
    }

    public final SignedDataObjectProperties createSignedDataObjectProperties() {
        // The same single-instance rule applies here: a second call throws, and the first object
        // stays attached.
        if (signedDataObjectProperties != null)
            throw new Exception("Only one <signedDataObjectProperties> element can be added.");
        signedDataObjectProperties = new SignedDataObjectProperties();
        return signedDataObjectProperties;
    }

    /**
     * The Id is written as an attribute only when it is non-null.
     */
    public final void setId(String value) {
        id = value;
    }

}
