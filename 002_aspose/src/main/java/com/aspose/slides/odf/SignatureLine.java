/*
 * Holds the attribute values of one XML element (a version, four integer flags, two ids and six
 * strings) and reads and writes them. parseAttributes maps each attribute name through
 * SIGNATURE_TAGS to its field: the version goes through VersionAttr, the flags through BoolValue2,
 * the ids are parsed into Guid objects and the strings are kept as text. readElement then skips
 * every child element. writeElement writes back, in table order, only values that differ from
 * their unset state: 0 for ints, the empty sentinel for ids and null for strings. The ids are kept
 * as internal Guid objects and exposed publicly as UUID; the nested delegates follow the same
 * begin/end pattern as the other element types.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.UUID;
import com.aspose.slides.internal.odf.VersionAttr;
import com.aspose.slides.internal.odf.BoolValue2;

public class SignatureLine extends ElementBase2 {
    private int version;
    /**
     * This and the other int flags hold values from BoolValue2.parse; 0 counts as unset and keeps
     * the attribute out of the output.
     */
    private int signatureLine;
    /**
     * Compared with EMPTY_ID in writeElement to decide whether "id" is written; providerId works
     * the same way with EMPTY_PROVIDER_ID.
     */
    private Guid signatureId;
    private Guid providerId;
    private int signingInstructionsSet;
    private int allowComments;
    private int showSignDate;
    /**
     * Null means absent: writeElement omits each null string, but an empty string is still written
     * as an attribute with an empty value.
     */
    private String suggestedSigner;
    private String suggestedSigner2;
    private String suggestedSignerEmail;
    private String signingInstructions;
    private String addlXml;
    private String sigProvUrl;
    public static final int LINE_INDEX = 0;
    public static final int CHILD_INDEX = 0;
    /**
     * Static sentinels: an id equal to its sentinel, as after reset, is left out of the output.
     */
    public static final Guid EMPTY_ID = Guid.Empty.copy();
    public static final Guid EMPTY_PROVIDER_ID = Guid.Empty.copy();
    public static final int ID_INDEX = 0;
    public static final int PROVIDER_INDEX = 0;
    public static final int ATTRIBUTE_INDEX = 0;
    /**
     * Attribute names in the order of the case numbers in parseAttributes and of the output in
     * writeElement; "v:ext" and the three signer names are listed with their prefix.
     */
    private static final StringSwitchMap SIGNATURE_TAGS = new StringSwitchMap("v:ext", "issignatureline", "id", "provid", "signinginstructionsset", "allowcomments", "showsigndate", "o:suggestedsigner", "o:suggestedsigner2", "o:suggestedsigneremail", "signinginstructions", "addlxml", "sigprovurl");

    @Override
    protected void readElement(XmlReader xmlReader) {
        boolean switchNested = false;
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the children up to the matching end element; switchNested marks an unrecognised child.
        while ((switchNested && !xmlReader.isEndElement() || xmlReader.readNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equalsIgnoreCase(xmlReader.getName(), elementName))) {
            switchNested = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // The only branch is default, so every child element is skipped, even one whose
                // name appears in the table; the element's data lives only in its attributes.
                switch (SIGNATURE_TAGS.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        switchNested = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            // Each recognised attribute overwrites its field; unknown names, and an attribute
            // named exactly "xmlns", leave their fields unchanged.
            switch (SIGNATURE_TAGS.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    version = VersionAttr.parse(xmlReader.getAttributeValue());
                    break;
                case 1:
                    // BoolValue2.parse yields the int flag that writeElement later turns back into
                    // text with BoolValue2.format.
                    signatureLine = BoolValue2.parse(xmlReader.getAttributeValue());
                    break;
                case 2:
                    // Parsing replaces the id object, whereas setSignatureGuid writes into the
                    // existing one.
                    signatureId = new Guid(xmlReader.getAttributeValue());
                    break;
                case 3:
                    // As with the signature id, the held provider Guid object is swapped for a new
                    // one rather than written into.
                    providerId = new Guid(xmlReader.getAttributeValue());
                    break;
                case 4:
                    signingInstructionsSet = BoolValue2.parse(xmlReader.getAttributeValue());
                    break;
                case 5:
                    allowComments = BoolValue2.parse(xmlReader.getAttributeValue());
                    break;
                case 6:
                    showSignDate = BoolValue2.parse(xmlReader.getAttributeValue());
                    break;
                case 7:
                    suggestedSigner = xmlReader.getAttributeValue();
                    break;
                case 8:
                    suggestedSigner2 = xmlReader.getAttributeValue();
                    break;
                case 9:
                    suggestedSignerEmail = xmlReader.getAttributeValue();
                    break;
                case 10:
                    signingInstructions = xmlReader.getAttributeValue();
                    break;
                case 11:
                    addlXml = xmlReader.getAttributeValue();
                    break;
                case 12:
                    sigProvUrl = xmlReader.getAttributeValue();
                    break;
                default:
            }
        }
        // Moves the reader back to the element node, which readElement's isEmptyElement check and
        // child loop start from.
        xmlReader.moveToElement();
    }

    public SignatureLine(XmlReader xmlReader) {
        super(xmlReader);
    }

    public SignatureLine() {
    }

    @Override
    protected void reset() {
        version = 0;
        signatureLine = 0;
        // Each id gets its own object, and the sentinel is copied into it. The setters' copyTo
        // then has a target, and writing into the held id can never alter EMPTY_ID or
        // EMPTY_PROVIDER_ID.
        signatureId = new Guid();
        providerId = new Guid();
        EMPTY_ID.copyTo(signatureId);
        EMPTY_PROVIDER_ID.copyTo(providerId);
        signingInstructionsSet = 0;
        allowComments = 0;
        showSignDate = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(namespace, elementName, null);
        // Example: on a new element whose strings were never set, only the start and end tags are
        // written, because every int is 0 and both ids equal their sentinels.
        if (version != 0) {
            xmlWriter.writeAttribute("v:ext", VersionAttr.format(version));
        }

        if (signatureLine != 0) {
            xmlWriter.writeAttribute("issignatureline", BoolValue2.format(signatureLine));
        }

        if (!Guid.areEqual(signatureId, EMPTY_ID)) {
            // The id text comes from NumberParser.formatGuid, is upper-cased and is wrapped in
            // braces before it is written as "id".
            xmlWriter.writeAttribute("id", StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(signatureId.copy())), "}"));
        }

        if (!Guid.areEqual(providerId, EMPTY_PROVIDER_ID)) {
            xmlWriter.writeAttribute("provid", StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(providerId.copy())), "}"));
        }

        if (signingInstructionsSet != 0) {
            xmlWriter.writeAttribute("signinginstructionsset", BoolValue2.format(signingInstructionsSet));
        }

        if (allowComments != 0) {
            xmlWriter.writeAttribute("allowcomments", BoolValue2.format(allowComments));
        }

        if (showSignDate != 0) {
            xmlWriter.writeAttribute("showsigndate", BoolValue2.format(showSignDate));
        }

        if (suggestedSigner != null) {
            xmlWriter.writeAttribute("o:suggestedsigner", suggestedSigner);
        }

        if (suggestedSigner2 != null) {
            xmlWriter.writeAttribute("o:suggestedsigner2", suggestedSigner2);
        }

        if (suggestedSignerEmail != null) {
            xmlWriter.writeAttribute("o:suggestedsigneremail", suggestedSignerEmail);
        }

        if (signingInstructions != null) {
            xmlWriter.writeAttribute("signinginstructions", signingInstructions);
        }

        if (addlXml != null) {
            xmlWriter.writeAttribute("addlxml", addlXml);
        }

        if (sigProvUrl != null) {
            xmlWriter.writeAttribute("sigprovurl", sigProvUrl);
        }

        xmlWriter.writeEndElement();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public int getSignatureLine() {
        return signatureLine;
    }

    public void setSignatureLine(int value) {
        signatureLine = value;
    }

    /**
     * Returns the held object itself, so a caller that writes into it changes this element's id.
     */
    Guid getSignatureGuid() {
        return signatureId;
    }

    /**
     * Converts on every call through Guid.toUuid, so public callers get a UUID rather than the
     * internal Guid.
     */
    public UUID getSignatureId() {
        return Guid.toUuid(getSignatureGuid());
    }

    /**
     * Copies value into the held Guid instead of keeping the reference, so the caller's object
     * stays separate from this element; a null value throws NullPointerException.
     */
    void setSignatureGuid(Guid value) {
        value.copyTo(signatureId);
    }

    /**
     * Public UUID form of the setter: the value passes through Guid.fromUuid and is then copied
     * into the held id.
     */
    public void setSignatureId(UUID value) {
        setSignatureGuid(Guid.fromUuid(value));
    }

    Guid getProviderGuid() {
        return providerId;
    }

    public UUID getProviderId() {
        return Guid.toUuid(getProviderGuid());
    }

    /**
     * Same copy-in behaviour as setSignatureGuid, applied to the provider id.
     */
    void setProviderGuid(Guid value) {
        value.copyTo(providerId);
    }

    public void setProviderId(UUID value) {
        setProviderGuid(Guid.fromUuid(value));
    }

    public int getSigningInstructionsSet() {
        return signingInstructionsSet;
    }

    public void setSigningInstructionsSet(int value) {
        signingInstructionsSet = value;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int value) {
        allowComments = value;
    }

    public int getShowSignDate() {
        return showSignDate;
    }

    public void setShowSignDate(int value) {
        showSignDate = value;
    }

    public String getSuggestedSigner() {
        return suggestedSigner;
    }

    public void setSuggestedSigner(String value) {
        suggestedSigner = value;
    }

    public String getSuggestedSigner2() {
        return suggestedSigner2;
    }

    public void setSuggestedSigner2(String value) {
        suggestedSigner2 = value;
    }

    public String getSuggestedSignerEmail() {
        return suggestedSignerEmail;
    }

    public void setSuggestedSignerEmail(String value) {
        suggestedSignerEmail = value;
    }

    public String getSigningInstructions() {
        return signingInstructions;
    }

    public void setSigningInstructions(String value) {
        signingInstructions = value;
    }

    public String getAddlXml() {
        return addlXml;
    }

    public void setAddlXml(String value) {
        addlXml = value;
    }

    public String getSigProvUrl() {
        return sigProvUrl;
    }

    public void setSigProvUrl(String value) {
        sigProvUrl = value;
    }

    /**
     * beginVisit runs visit through AsyncInvoker inside an AsyncCall that carries the caller's
     * context and state; endVisit passes the returned handle to endInvoke.
     */
    public abstract static class Visitor extends MulticastDelegate {
        public abstract void visit(SignatureLine element);

        public final AsyncResult beginVisit(SignatureLine element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Visitor.this.visit(element);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same begin/end pattern as Visitor, applied to accept.
     */
    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(SignatureLine element);

        public final AsyncResult beginAccept(SignatureLine element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Consumer.this.accept(element);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The async call stores the produced element with pushResult; endProduce calls endInvoke
     * first, then reads the value with peekResult and casts it.
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract SignatureLine produce();

        public final AsyncResult beginProduce(StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final SignatureLine endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SignatureLine) peekResult();
        }
    }
}
