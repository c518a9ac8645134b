/*
 * Holds one manifest file-entry. The reading constructor takes full path, size, media type and
 * preferred view mode from attributes and an optional encryption-data child, and writeTo writes
 * them back. Size starts at 4294967295, all 32 bits set, and writeTo omits manifest:size while it
 * still holds that value. Code that builds entries uses the setters and addEncryptionData, which
 * allows only one encryption-data object per entry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ManifestFileEntry extends ElementReader {
    private String fullPath;
    private long size;
    private String mediaType;
    private String preferredViewMode;
    /**
     * Null until an encryption-data child is read or addEncryptionData is called.
     */
    private ManifestFileEntry2 encryptionData;
    /**
     * Indices 0 to 3 are attribute names; index 4 is the child local name matched by the child
     * handler.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex(
        "manifest:full-path", "manifest:size", "manifest:media-type", 
        "manifest:preferred-view-mode", "encryption-data");

    public ManifestFileEntry(final XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name))
                {
                    case 0:
                        fullPath = value;
                        break;
                    case 1:
                        // Parsed as an unsigned int into the long field.
                        size = parseUnsignedInt(value);
                        break;
                    case 2:
                        mediaType = value;
                        break;
                    case 3:
                        preferredViewMode = value;
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only the unprefixed local name "encryption-data" reaches case 4; a repeated
                // child replaces the earlier one.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 4:
                        encryptionData = new ManifestFileEntry2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ManifestFileEntry() {
        initDefaults();
    }

    private void initDefaults() {
        // 4294967295 is the default that writeTo uses to decide whether to omit manifest:size.
        this.size = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // full-path and media-type are written on every call; the other attributes are optional.
        writer.writeUriAttribute("manifest:full-path", fullPath);
        // Compares only the low 32 bits: a size of 1024 is written as "1024", and a size equal to
        // the default writes nothing.
        if ((size & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("manifest:size", NumberParser.formatUnsigned(size));
        writer.writeUriAttribute("manifest:media-type", mediaType);
        if (preferredViewMode != null)
            writer.writeUriAttribute("manifest:preferred-view-mode", preferredViewMode);
        if (encryptionData != null) encryptionData.writeTo("manifest", writer, "encryption-data");
        writer.writeEndElement();
    }

    public final ManifestFileEntry2 addEncryptionData() {
        // Refuses a second encryption-data object so the entry keeps at most one.
        if (encryptionData != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <encryption_data> element can be added.");
        encryptionData = new ManifestFileEntry2();
        return encryptionData;
    }

    public final String getFullPath() {
        return fullPath;
    }

    public final void setFullPath(String value) {
        fullPath = value;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    public final void setMediaType(String value) {
        mediaType = value;
    }

    public final ManifestFileEntry2 getEncryptionData() {
        // Returns null when no encryption data has been read or added.
        return encryptionData;
    }
}
