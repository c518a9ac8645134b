/*
 * Holds a manifest start-key-generation element with a generation name and a key size. The reading
 * constructor reads both attributes and skips any children, and writeTo writes the name on every
 * call but omits the key size while it equals the default 4294967295. The setters let code build
 * the element without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ManifestStartKeyGeneration extends ElementReader {
    private String startKeyGenerationName;
    private long keySize;
    private static final NameIndex ATTRIBUTES = new NameIndex(
        "manifest:start-key-generation-name", "manifest:key-size");
    public ManifestStartKeyGeneration(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name))
                {
                    case 0:
                        startKeyGenerationName = value;
                        return true;
                    case 1:
                        keySize = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements are consumed and ignored.
        skipChildren(reader);
    }
    public ManifestStartKeyGeneration() {
        initDefaults();
    }

    private void initDefaults() {
        // All 32 bits set; writeTo skips manifest:key-size while keySize holds this value.
        this.keySize = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("manifest:start-key-generation-name", startKeyGenerationName);
        // Compares only the low 32 bits, so a key size of 32 is written as "32".
        if ((keySize & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("manifest:key-size", NumberParser.formatUnsigned(keySize));
        writer.writeEndElement();
    }

    public final String getStartKeyGenerationName() {
        return startKeyGenerationName;
    }
    public final void setStartKeyGenerationName(String value) {
        startKeyGenerationName = value;
    }
    /**
     * Only a setter exists for keySize; there is no getter in this class.
     */
    public final void setKeySize(long value) {
        keySize = value;
    }
}
