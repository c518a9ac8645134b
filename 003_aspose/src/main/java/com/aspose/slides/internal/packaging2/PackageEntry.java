package com.aspose.slides.internal.packaging2;

import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * One entry of an ODF package: its part name (with a leading '/'), its bytes and loaded flag (as
 * for any package part), the media type the manifest gives it, and whether the manifest marks it
 * encrypted.
 */
public class PackageEntry extends PartContext {
    private String mediaType;
    private boolean encrypted;

    /**
     * An entry read from the package archive; its media type comes later from the manifest.
     */
    PackageEntry(OdfPackage container, ZipEntry entry) {
        super(container, entry);
    }

    /**
     * A new entry for a package being written.
     */
    PackageEntry(OdfPackage container, String name, String mediaType, byte[] data) {
        super(container, name, data);
        this.mediaType = mediaType;
    }

    public final String getMediaType() {
        return mediaType;
    }

    public final void setMediaType(String value) {
        mediaType = value;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final void setEncrypted(boolean value) {
        encrypted = value;
    }

    /**
     * The bytes of the entry.
     */
    public final byte[] getData() {
        return getContent();
    }

    /**
     * Replaces the bytes of the entry.
     */
    public final void setData(byte[] value) {
        setContent(value);
    }

    /**
     * The entry's name within the document it belongs to: for an entry of an embedded object
     * (a folder such as "/Object 1/content.xml") the file name "content.xml"; for an entry of the
     * package itself the name without its leading '/', for example "META-INF/manifest.xml".
     */
    public final String getDocumentType() {
        String name = StringExtensions.startsWith(getName(), "/") ? StringExtensions.substring(getName(), 1) : getName();
        int slash = StringExtensions.lastIndexOf(name, "/");
        if (slash >= 0 && !StringExtensions.startsWith(name, "META-INF/")) {
            return StringExtensions.substring(name, slash + 1);
        }
        return name;
    }
}
