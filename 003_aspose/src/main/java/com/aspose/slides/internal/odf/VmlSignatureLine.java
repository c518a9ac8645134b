/*
 * Reads and writes a VML signature-line element with thirteen attributes: a version, four flags
 * decoded with BoolValue2, two GUIDs and six text strings. The reading constructor fills the
 * fields from matching attributes and skips any children. writeTo writes each attribute only when
 * it differs from its default, which is 0 for the ints, the empty GUID for the ids and null for
 * the strings. There are no accessors, so instances only round-trip what was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlSignatureLine extends ElementReader {
    private int extValue;
    private int signatureLine;
    /**
     * Each GUID field starts as its own instance, and resetFields copies the empty value into it
     * rather than reassigning the field.
     */
    private Guid signatureId = new Guid();
    private Guid providerId = new Guid();
    private int signingInstructionsSet;
    private int allowComments;
    private int showSignDate;
    private String suggestedSigner;
    private String suggestedSigner2;
    private String suggestedSignerEmail;
    private String signingInstructions;
    private String addlXml;
    private String sigProvUrl;
    /**
     * These are the values writeTo compares against, so an id equal to them counts as unset and is
     * omitted.
     */
    public static final Guid emptySignatureId = Guid.EMPTY.copy();
    public static final Guid emptyProviderId = Guid.EMPTY.copy();

    public VmlSignatureLine(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (VmlSignatureLine.attributeNames.indexOf(attributeName)) {
                case 0:
                    VmlSignatureLine.this.extValue = VersionAttr.parse(attributeValue);
                    return true;
                case 1:
                    VmlSignatureLine.this.signatureLine = BoolValue2.parse(attributeValue);
                    return true;
                case 2:
                    // Replaces the reset instance with a Guid parsed from the attribute text.
                    VmlSignatureLine.this.signatureId = new Guid(attributeValue);
                    return true;
                case 3:
                    VmlSignatureLine.this.providerId = new Guid(attributeValue);
                    return true;
                case 4:
                    VmlSignatureLine.this.signingInstructionsSet = BoolValue2.parse(attributeValue);
                    return true;
                case 5:
                    VmlSignatureLine.this.allowComments = BoolValue2.parse(attributeValue);
                    return true;
                case 6:
                    VmlSignatureLine.this.showSignDate = BoolValue2.parse(attributeValue);
                    return true;
                case 7:
                    VmlSignatureLine.this.suggestedSigner = attributeValue;
                    return true;
                case 8:
                    VmlSignatureLine.this.suggestedSigner2 = attributeValue;
                    return true;
                case 9:
                    VmlSignatureLine.this.suggestedSignerEmail = attributeValue;
                    return true;
                case 10:
                    VmlSignatureLine.this.signingInstructions = attributeValue;
                    return true;
                case 11:
                    VmlSignatureLine.this.addlXml = attributeValue;
                    return true;
                case 12:
                    VmlSignatureLine.this.sigProvUrl = attributeValue;
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public VmlSignatureLine() {
        resetFields();
    }

    private void resetFields() {
        // The string fields are not touched here, so they stay null and are omitted on write
        // unless an attribute set them.
        extValue = 0;
        signatureLine = 0;
        emptySignatureId.copyTo(signatureId);
        emptyProviderId.copyTo(providerId);
        signingInstructionsSet = 0;
        allowComments = 0;
        showSignDate = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (extValue != 0) {
            writer.writeUriAttribute("v:ext", VersionAttr.format(extValue));
        }
        // The flags are written only when non-zero, so a flag that BoolValue2 decodes to 0
        // disappears on output.
        if (signatureLine != 0) {
            writer.writeUriAttribute("issignatureline", BoolValue2.format(signatureLine));
        }
        // The GUID text is formatted, upper-cased and wrapped in braces, so formatted text such as
        // "0a1b..." is written as "{0A1B...}".
        if (Guid.notEquals(signatureId, emptySignatureId)) {
            writer.writeUriAttribute("id",
                                     StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(signatureId.copy())),
                                                             "}"));
        }
        if (Guid.notEquals(providerId, emptyProviderId)) {
            writer.writeUriAttribute("provid",
                                     StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(providerId.copy())),
                                                             "}"));
        }
        if (signingInstructionsSet != 0) {
            writer.writeUriAttribute("signinginstructionsset", BoolValue2.format(signingInstructionsSet));
        }
        if (allowComments != 0) {
            writer.writeUriAttribute("allowcomments", BoolValue2.format(allowComments));
        }
        if (showSignDate != 0) {
            writer.writeUriAttribute("showsigndate", BoolValue2.format(showSignDate));
        }
        // The strings are tested only for null, so any attribute that was present is written back
        // verbatim.
        if (suggestedSigner != null) {
            writer.writeUriAttribute("o:suggestedsigner", suggestedSigner);
        }
        if (suggestedSigner2 != null) {
            writer.writeUriAttribute("o:suggestedsigner2", suggestedSigner2);
        }
        if (suggestedSignerEmail != null) {
            writer.writeUriAttribute("o:suggestedsigneremail", suggestedSignerEmail);
        }
        if (signingInstructions != null) {
            writer.writeUriAttribute("signinginstructions", signingInstructions);
        }
        if (addlXml != null) {
            writer.writeUriAttribute("addlxml", addlXml);
        }
        if (sigProvUrl != null) {
            writer.writeUriAttribute("sigprovurl", sigProvUrl);
        }
        writer.writeEndElement();
    }

    /**
     * The position in this list is the case number in the attribute handler, so reordering the
     * names changes which field each attribute fills.
     */
    private static final NameIndex attributeNames = new NameIndex("v:ext", "issignatureline", "id", "provid", "signinginstructionsset", "allowcomments", "showsigndate", "o:suggestedsigner", "o:suggestedsigner2", "o:suggestedsigneremail", "signinginstructions", "addlxml", "sigprovurl");
}
