/*
 * Collects manifest file entries in insertion order and writes them as a manifest root element
 * containing one file-entry child per entry. Entries come from createFileEntry or addFileEntry,
 * and writeTo only writes them out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Manifest extends ElementReader {
    private List<ManifestFileEntry> fileEntries;
    private static final NameIndex FILE_ENTRY_NAMES = new NameIndex("file-entry");

    public Manifest() {
        initDefaults();
    }

    private void initDefaults() {
        this.fileEntries = new List<ManifestFileEntry>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Uses the fixed "manifest" prefix and the OpenDocument manifest namespace rather than the
        // prefix argument.
        writer.writeAttribute("manifest", name, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
        Iterator iterator = fileEntries.iterator();
        try {
            while (iterator.hasNext())
                ((ManifestFileEntry) iterator.next()).writeTo("manifest", writer, "file-entry");
        } finally {
            // Disposes the iterator if it implements IDisposable, even when writing an entry
            // throws.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Appends a new empty entry and returns it for the caller to fill in.
     */
    public final ManifestFileEntry createFileEntry() {
        ManifestFileEntry entry = new ManifestFileEntry();
        fileEntries.addItem(entry);
        return entry;
    }

    public final void addFileEntry(ManifestFileEntry entry) {
        // Appends the caller's entry without a duplicate check, so the same entry added twice is
        // written twice.
        fileEntries.addItem(entry);
    }
}
