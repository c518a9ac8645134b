package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base for reading or writing one XML entry of an ODP package. A reader is made with the load
 * context and reads the entry's bytes through an XML reader; a writer is made with the save
 * context and writes the entry's XML into a buffer that becomes the entry's data when writing ends.
 */
abstract class OdpSerializationContextBase {
    private final PackageEntry entry;
    private final OdpContext propertyContext;
    private final OdpSerializationContext odpContext;
    private XmlReader reader;
    private UriMappingXmlReader writer;
    private MemoryStream buffer;

    protected OdpSerializationContextBase(PackageEntry entry, OdpContext context) {
        this.entry = entry;
        this.propertyContext = context;
        this.odpContext = null;
    }

    protected OdpSerializationContextBase(PackageEntry entry, OdpSerializationContext context) {
        this.entry = entry;
        this.propertyContext = null;
        this.odpContext = context;
    }

    /**
     * The load context; null for a part being written.
     */
    final OdpContext getPropertyContext() {
        return propertyContext;
    }

    /**
     * The save context; null for a part being read.
     */
    final OdpSerializationContext getOdpContext() {
        return odpContext;
    }

    final XmlReader getReader() {
        return reader;
    }

    final UriMappingXmlReader getWriter() {
        return writer;
    }

    /**
     * Opens an XML reader over the entry's bytes.
     */
    final void beginRead() {
        reader = XmlReader.create(new MemoryStream(entry.getData()));
    }

    final void endRead() {
        reader.close();
        reader = null;
    }

    /**
     * Starts a UTF-8 XML writer into a new buffer.
     */
    final void beginWrite() {
        buffer = new MemoryStream();
        writer = new UriMappingXmlReader(buffer, Encodings.getUtf8());
    }

    /**
     * Flushes and closes the writer, then stores the written bytes as the entry's data.
     */
    final void endWrite() {
        writer.flush();
        writer.close();
        entry.setData(buffer.toArray());
        writer = null;
        buffer = null;
    }
}
