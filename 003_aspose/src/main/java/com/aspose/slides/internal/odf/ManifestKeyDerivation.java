/*
 * Holds a manifest key-derivation element: derivation name, salt, iteration count and key size.
 * The reading constructor takes these from attributes and skips any children, and writeTo writes
 * them back. Key size starts at 4294967295, all 32 bits set, and is omitted on output while it
 * still holds that value. The other three attributes are written on every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ManifestKeyDerivation extends ElementReader {
    private String keyDerivationName;
    private String salt;
    /**
     * initDefaults does not set this, so it starts at 0 when no attribute supplies it.
     */
    private long iterationCount;
    private long keySize;
    /**
     * Index order matches the case labels in the attribute handler.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex(
        "manifest:key-derivation-name", "manifest:salt", "manifest:iteration-count", 
        "manifest:key-size");
    public ManifestKeyDerivation(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name))
                {
                    case 0:
                        keyDerivationName = value;
                        // Each case returns directly instead of breaking out of the switch;
                        // unknown names return false.
                        return true;
                    case 1:
                        salt = value;
                        return true;
                    case 2:
                        iterationCount = parseUnsignedInt(value);
                        return true;
                    case 3:
                        keySize = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The element's children are consumed and ignored.
        skipChildren(reader);
    }
    public ManifestKeyDerivation() {
        initDefaults();
    }

    private void initDefaults() {
        // writeTo uses this default to decide whether to omit manifest:key-size.
        this.keySize = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("manifest:key-derivation-name", keyDerivationName);
        writer.writeUriAttribute("manifest:salt", salt);
        // Written even when iterationCount is still its initial 0.
        writer.writeUriAttribute("manifest:iteration-count", NumberParser.formatUnsigned(iterationCount));
        // Only the low 32 bits are compared: a key size of 16 is written as "16", and the default
        // writes nothing.
        if ((keySize & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("manifest:key-size", NumberParser.formatUnsigned(keySize));
        writer.writeEndElement();
    }

    public final String getKeyDerivationName() {
        return keyDerivationName;
    }
    public final void setKeyDerivationName(String value) {
        keyDerivationName = value;
    }
    public final String getSalt() {
        return salt;
    }
    public final void setSalt(String value) {
        salt = value;
    }
    public final long getIterationCount() {
        return iterationCount;
    }
    public final void setIterationCount(long value) {
        iterationCount = value;
    }
    public final long getKeySize() {
        return keySize;
    }
    public final void setKeySize(long value) {
        keySize = value;
    }
}
