package com.aspose.slides.internal.packaging2;

import com.aspose.slides.internal.archive.ArgumentInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The stored side of a package part or entry (OPC or ODF): its part name (absolute, starting
 * with '/'), its bytes, the package that holds it, and whether a reader has consumed it (parts
 * nobody loaded are kept for round trip).
 */
public class PartContext {
    private DocumentLoader container;
    private String partName;
    private byte[] content;
    private boolean loaded;

    protected PartContext(DocumentLoader container, String partName, byte[] data) {
        this.container = container;
        this.partName = partName;
        this.content = data;
    }

    /**
     * A part read from an archive entry; the entry name gets the leading '/' of a part name.
     */
    protected PartContext(DocumentLoader container, ArgumentInfo entry) {
        this.container = container;
        String name = entry.getName();
        this.partName = StringExtensions.startsWith(name, "/") ? name : StringExtensions.concat("/", name);
        MemoryStream stream = new MemoryStream();
        entry.writeTo(stream);
        this.content = stream.toArray();
    }

    protected DocumentLoader getContainer() {
        return container;
    }

    public final void setPackage(DocumentLoader value) {
        container = value;
    }

    /**
     * The package whose settings (strict URI mapping, standalone declaration) the part is read
     * and written with.
     */
    public final DocumentLoader getOptions() {
        return container;
    }

    /**
     * The part name, for example "/ppt/slides/slide1.xml".
     */
    public final String getPartName() {
        return partName;
    }

    public final String getName() {
        return partName;
    }

    /**
     * The zip entry name: the part name without its leading '/'.
     */
    public final String getEntryName() {
        return StringExtensions.startsWith(partName, "/") ? StringExtensions.substring(partName, 1) : partName;
    }

    public final byte[] getContent() {
        return content;
    }

    public final void setContent(byte[] value) {
        content = value;
    }

    /**
     * A new read-only stream over the part's bytes, or null when the part has no content.
     */
    public final MemoryStream getStream() {
        if (content == null) {
            return null;
        }
        return new MemoryStream(content, false);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean value) {
        loaded = value;
    }
}
