/*
 * Maps an XML element whose attributes hold cryptographic provider, algorithm class, type and sid,
 * spin count, salt, hash and extended provider and algorithm values onto typed fields, and writes
 * them back. readElement first passes the attributes to readAttributes and then skips every child
 * element, so only attributes are kept. reset puts the three int codes at 0 and the two extended
 * numbers at the UNSET_UINT32 sentinel. writeElement leaves out those numbers when they equal the
 * sentinel, and leaves out the optional strings when they are null. The nested Visitor, Handler
 * and Factory classes are delegates that run visit, handle or create through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * CT_ModifyVerifier
 */
public class ModifyVerifier extends ElementBase2{

    @Override
    protected void readElement(XmlReader reader) {
        // The local name is captured before readAttributes moves the reader across attribute
        // nodes, and it identifies the end tag that stops the child loop.
        final String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that come after this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the node after the skipped subtree;
        // while it is set, the loop condition tests that node instead of calling read() and
        // passing over it, unless the reader is at end of file.
        boolean unknown = false;

        // Reads the child nodes up to the end tag of this element.
        while (((unknown && !reader.isEof()) || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement)
                || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case is listed, so every child element is skipped along with its whole
                // subtree, even one whose name appears in attributeNames.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute in turn; moveToNextAttribute returns false once none are left,
        // which ends the loop.
        while ((reader.moveToNextAttribute())) {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The position in attributeNames picks the field; a name not in the list reaches the
            // empty default and is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // The three codec classes turn the attribute text into the int code held by
                    // the field; writeElement uses the matching format methods to turn it back
                    // into text.
                    cryptProviderType = com.aspose.slides.internal.odf.ProviderTypeCodec.parse(reader.getValue());
                    break;
                case 1:
                    cryptAlgorithmClass = com.aspose.slides.internal.odf.AlgorithmClassCodec.parse(reader.getValue());
                    break;
                case 2:
                    cryptAlgorithmType = com.aspose.slides.internal.odf.AlgorithmTypeCodec.parse(reader.getValue());
                    break;
                case 3:
                    // Numeric attributes are parsed by NumberParser.parseUInt32 and converted with
                    // TypeConverter.castTo before they are kept in a long field, which can hold
                    // the full unsigned 32-bit range.
                    cryptAlgorithmSid = TypeConverter.castTo(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 4:
                    spinCount = TypeConverter.castTo(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 5:
                    saltData = reader.getValue();
                    break;
                case 6:
                    hashData = reader.getValue();
                    break;
                case 7:
                    cryptProvider = reader.getValue();
                    break;
                case 8:
                    algIdExt = TypeConverter.castTo(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 9:
                    algIdExtSource = reader.getValue();
                    break;
                case 10:
                    cryptProviderTypeExt = TypeConverter.castTo(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 11:
                    cryptProviderTypeExtSource = reader.getValue();
                    break;
                default:

            }

        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readElement see the element itself.
        reader.moveToElement();
    }

    public  ModifyVerifier(XmlReader reader) {
        super(reader);
    }

    public  ModifyVerifier() {
        super();
    }

    @Override
    protected void reset() {
        // These three codes start at 0; cryptAlgorithmSid, spinCount and the string fields are not
        // changed here.
        cryptProviderType = 0;
        cryptAlgorithmClass = 0;
        cryptAlgorithmType = 0;
        // UNSET_UINT32 marks the two extended numbers as absent, and writeElement compares against
        // it to decide whether to emit them.
        algIdExt = UNSET_UINT32;        // not set
        cryptProviderTypeExt = UNSET_UINT32;    // not set
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // The first seven attributes are written on every call, whatever their values; only the
        // later ones are conditional.
        writer.writeAttributeString("cryptProviderType",
                com.aspose.slides.internal.odf.ProviderTypeCodec.format(cryptProviderType));
        writer.writeAttributeString("cryptAlgorithmClass",
                com.aspose.slides.internal.odf.AlgorithmClassCodec.format(cryptAlgorithmClass));
        writer.writeAttributeString("cryptAlgorithmType",
                com.aspose.slides.internal.odf.AlgorithmTypeCodec.format(cryptAlgorithmType));
        writer.writeAttributeString("cryptAlgorithmSid",
                NumberParser.toXmlString(cryptAlgorithmSid));
        writer.writeAttributeString("spinCount",
                NumberParser.toXmlString(spinCount));
        writer.writeAttributeString("saltData", saltData);
        writer.writeAttributeString("hashData", hashData);
        // Optional string attributes are written only when non-null, so a value that was never
        // read or set produces no attribute.
        if (cryptProvider != null) {
            writer.writeAttributeString("cryptProvider", cryptProvider);
        }
        // Both sides pass through the same TypeConverter.castTo conversion before they are
        // compared. Example: after reset with no algIdExt attribute read, algIdExt is 0xFFFFFFFF,
        // which equals UNSET_UINT32, so no algIdExt attribute is written; any stored value equal
        // to 0xFFFFFFFF is left out the same way.
        if (TypeConverter.castTo(algIdExt, 10) != TypeConverter.castTo(UNSET_UINT32, 10)) {
            writer.writeAttributeString("algIdExt",
                     NumberParser.toXmlString(algIdExt));
        }
        if (algIdExtSource != null) {
            writer.writeAttributeString("algIdExtSource", algIdExtSource);
        }
        // This is the same sentinel test as for algIdExt: cryptProviderTypeExt is written only
        // when it differs from UNSET_UINT32.
        if (TypeConverter.castTo(cryptProviderTypeExt, 10) != TypeConverter.castTo(UNSET_UINT32, 10)) {
            writer.writeAttributeString("cryptProviderTypeExt",
                     NumberParser.toXmlString(cryptProviderTypeExt));
        }
        if (cryptProviderTypeExtSource != null) {
            writer.writeAttributeString("cryptProviderTypeExtSource", cryptProviderTypeExtSource);
        }

        // Closes the element opened at the start; writeElement writes no child content.
        writer.writeEndElement();
    }

    private int cryptProviderType;
    /**
     * Specifies the value id for the crypto provider type
     * @return int
     */
    public int getCryptProviderType() {
        return this.cryptProviderType;
    }
    /**
     * Specifies the value id for the crypto provider type
     * @param value int
     */
    public void setCryptProviderType(int value) {
        this.cryptProviderType = value;
    }

    private int cryptAlgorithmClass;
    /**
     * Specifies the value id for the crypto algorithm class
     * @return int
     */
    public int getCryptAlgorithmClass() {
        return this.cryptAlgorithmClass;
    }
    /**
     * Specifies the value id for the crypto algorithm class
     * @param value int
     */
    public void setCryptAlgorithmClass(int value) {
        this.cryptAlgorithmClass = value;
    }

    private int cryptAlgorithmType;
    /**
     * Specifies the value id for the crypto algorithm type
     * @return int
     */
    public int getCryptAlgorithmType() {
        return this.cryptAlgorithmType;
    }
    /**
     * Specifies the value id for the crypto algorithm type
     * @param value int
     */
    public void setCryptAlgorithmType(int value) {
        this.cryptAlgorithmType = value;
    }

    private long cryptAlgorithmSid;
    /**
     * Specifies the value id for the algorithm sid code
     * @return long
     */
    public long getCryptAlgorithmSid() {
        return this.cryptAlgorithmSid;
    }
    /**
     * Specifies the value id for the algorithm sid code
     * @param value long
     */
    public void setCryptAlgorithmSid(long value) {
        this.cryptAlgorithmSid = value;
    }

    private long spinCount;
    /**
     * Specifies the spinCount value
     * @return long
     */
    public long getSpinCount() {
        return this.spinCount;
    }
    /**
     * Specifies the spinCount value
     * @param value long
     */
    public void setSpinCount(long value) {
        this.spinCount = value;
    }

    private String saltData;
    /**
     * Contains the salt data string
     * @return java.lang.String
     */
    public String getSaltData() {
        return this.saltData;
    }
    /**
     * Contains the salt data string
     * @param value java.lang.String
     */
    public void setSaltData(String value) {
        this.saltData = value;
    }

    private String hashData;
    /**
     * Specifies the hash value
     * @return java.lang.String
     */
    public String getHashData() {
        return this.hashData;
    }
    /**
     * Specifies the hash value
     * @param value java.lang.String
     */
    public void setHashData(String value) {
        this.hashData = value;
    }

    private String cryptProvider;
    /**
     * Specifies the CSP data
     * @return java.lang.String
     */
    public String getCryptProvider() {
        return this.cryptProvider;
    }
    /**
     * Specifies the CSP data
     * @param value java.lang.String
     */
    public void setCryptProvider(String value) {
        this.cryptProvider = value;
    }

    private long algIdExt;
    /**
     * Integer for AlgId
     * @return long
     */
    public long getAlgIdExt() {
        return this.algIdExt;
    }
    /**
     * Integer for AlgId
     * @param value long
     */
    public void setAlgIdExt(long value) {
        this.algIdExt = value;
    }

    private String algIdExtSource;
    /**
     * String for CSP AlgId
     * @return java.lang.String
     */
    public String getAlgIdExtSource() {
        return this.algIdExtSource;
    }
    /**
     * String for CSP AlgId
     * @param value java.lang.String
     */
    public void setAlgIdExtSource(String value) {
        this.algIdExtSource = value;
    }

    private long cryptProviderTypeExt;
    /**
     * Integer for provider type
     * @return long
     */
    public long getCryptProviderTypeExt() {
        return this.cryptProviderTypeExt;
    }
    /**
     * Integer for provider type
     * @param value long
     */
    public void setCryptProviderTypeExt(long value) {
        this.cryptProviderTypeExt = value;
    }

    private String cryptProviderTypeExtSource;
    /**
     * String for provider type
     * @return java.lang.String
     */
    public String getCryptProviderTypeExtSource() {
        return this.cryptProviderTypeExtSource;
    }
    /**
     * String for provider type
     * @param value java.lang.String
     */
    public void setCryptProviderTypeExtSource(String value) {
        this.cryptProviderTypeExtSource = value;
    }

    /**
     * The sentinel that reset and writeElement use for an extended number that is not set; it is
     * also the largest unsigned 32-bit value, so that value cannot be told apart from unset.
     */
    public static final long UNSET_UINT32 = 0xFFFFFFFFL;
    public static final long MAX_UINT32 = 0xFFFFFFFFL;

    /**
     * Order matters: readAttributes maps each name to the case number of its position, from 0 for
     * cryptProviderType to 11 for cryptProviderTypeExtSource, so inserting or reordering names
     * means renumbering the cases. readElement also looks child names up here.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "cryptProviderType",
            "cryptAlgorithmClass",
            "cryptAlgorithmType",
            "cryptAlgorithmSid",
            "spinCount",
            "saltData",
            "hashData",
            "cryptProvider",
            "algIdExt",
            "algIdExtSource",
            "cryptProviderTypeExt",
            "cryptProviderTypeExtSource");

    /**
     * Delegate that takes a ModifyVerifier; beginVisit wraps visit in an AsyncCall and starts it
     * through AsyncInvoker, and endInvoke passes the returned AsyncResult back to AsyncInvoker.
     */
    public static abstract class ModifyVerifierVisitor extends MulticastDelegate
    {
        public abstract void visit(ModifyVerifier target);

        public final AsyncResult beginVisit(final ModifyVerifier target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ModifyVerifierVisitor.this.visit(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * Follows the same pattern as the visitor, but runs handle on the target.
     */
    public static abstract class ModifyVerifierHandler extends MulticastDelegate
    {
        public abstract void handle(ModifyVerifier target);

        public final AsyncResult beginHandle(final ModifyVerifier target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ModifyVerifierHandler.this.handle(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * Delegate that builds a ModifyVerifier. The call started by beginCreate stores the result of
     * create() with pushResult; endInvoke must be given that AsyncResult, and it returns the
     * stored value through peekResult, cast to ModifyVerifier.
     */
    public static abstract class ModifyVerifierFactory extends MulticastDelegate
    {

        public abstract ModifyVerifier create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ModifyVerifierFactory.this.pushResult(ModifyVerifierFactory.this.create());
                }
            });
        }

        public final ModifyVerifier endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            return (ModifyVerifier) peekResult();
        }
    }
}
