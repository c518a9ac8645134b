/*
 * Serves as the base for reading or writing a single package part, and each instance handles one
 * part once. The parsing flag, set by both parse and beginSave, guards this. For reading, parse
 * takes the part stream from the context, optionally rewrites namespace URIs, strips comments when
 * validating, runs markup-compatibility processing, and wraps the result in a reader that
 * subclasses get through getReader. For writing, beginSave sets up an indented UTF-8 writer over
 * an in-memory buffer, subclasses write through getWriter, and endSave stores the buffer as the
 * part's content.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.openxml.MarkupCompatibility;
import com.aspose.slides.internal.openxml.XmlReader;
import com.aspose.slides.internal.openxml.TextRunMap;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.openxml.XmlUtil;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public abstract class PartParser implements IDisposable {
    /**
     * Of source and byteSource, only the one passed to the constructor that ran is set.
     */
    private XmlSource source;
    private ByteSource byteSource;
    /**
     * The first call to parse or beginSave sets this flag, so any second call of either throws.
     */
    private boolean parsing = false;
    private PartContext context;
    private com.aspose.slides.ms.System.Xml.XmlReader reader;
    private UriMappingXmlReader xmlWriter;
    private MemoryStream buffer;
    /**
     * Holds the part stream being read. openReader replaces it as the transforms and comment
     * removal produce new streams, and dispose releases whichever is current.
     */
    private SeekableStream stream;
    private SortedList<String, String> removedNamespaces;

    @Override
    public final void dispose() {
        // Only the read stream is released here. The save buffer is not disposed by this method.
        if (stream != null)
            stream.dispose();
    }

    protected XmlSource getSource() {
        return source;
    }

    protected ByteSource getByteSource() {
        return byteSource;
    }

    protected final com.aspose.slides.ms.System.Xml.XmlReader getReader() {
        return reader;
    }

    protected final UriMappingXmlReader getWriter() {
        return xmlWriter;
    }

    protected PartContext getContext() {
        return context;
    }

    protected PartParser(PartContext context, XmlSource source) {
        this.context = context;
        this.source = source;
    }

    protected PartParser(PartContext context, ByteSource byteSource) {
        this.context = context;
        this.byteSource = byteSource;
    }

    protected abstract void emit(String... args);

    /**
     * changeBlockReader is passed both to openReader and to the reader factory. Namespaces
     * supplied by the caller take precedence over those gathered from the removed markup.
     */
    protected final void parse(SchemaSet changeBlockReader,
                               SortedList<String, String> namespaces,
                               String baseUri, boolean checkWhitespace, boolean validating) {
        if (parsing) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Parsing must be started once time per instance of PartParser. " +
                            "One instance of PartParser corresponds to one part.");
        }

        parsing = true;
        // The namespaces declared on markup-compatibility elements that were taken out are
        // declared up front when the part type declares none.
        reader = XmlUtil.createReaderWithOptions(openReader(changeBlockReader, validating),
                changeBlockReader, namespaces != null ? namespaces : removedNamespaces, baseUri, checkWhitespace, false);
    }

    private TextReader openReader(SchemaSet changeBlockReader, boolean validating) {
        boolean changeBlockUnderstood = changeBlockReader == null && 0 != 0;
        // applyTransforms returns either a new stream or the context's stream itself, and in both
        // cases stream is the one to read and later dispose.
        stream = applyTransforms(getContext().getStream());
        if (validating) {
            try {
                // The old stream is disposed only after the comment-free copy exists. If removal
                // fails, the current stream is disposed before the exception propagates.
                SeekableStream commentFreeStream = MarkupCompatibility.removeComments(stream);
                stream.dispose();
                stream = commentFreeStream;
            } catch (RuntimeException e) {
                stream.dispose();
                throw e;
            }
        }
        // The position is saved so that the reader starts where the markup scan began. Without the
        // seek below, it would start wherever processMarkup stopped.
        long pos = stream.getPosition();
        TextRunMap map = MarkupCompatibility.processMarkup(stream, changeBlockUnderstood);
        // Java evaluates parse's arguments from left to right, so openReader sets this field
        // before parse reads it as the fallback namespace list.
        removedNamespaces = map.getRemovedNamespaces();
        // rewind to where the markup scan started
        stream.seek(pos, 0);
        // This XmlReader is the openxml one, which reads the stream together with the text-run map
        // from the markup processing.
        return new XmlReader(stream, map);
    }

    protected void finish()
    {
        context.setLoaded(true);
    }

    /**
     * Prepares for writing. It throws if this instance has already parsed or saved.
     */
    protected void beginSave() {
        if (parsing) {
            throw new PackagingException(
                    "Parsing must be started once time per instance of PartParser. " +
                            "One instance of PartParser corresponds to one part.");
        } else {
            parsing = true;
            buffer = new MemoryStream();
            xmlWriter = new UriMappingXmlReader(buffer, Encodings.getUtf8(),
                    getContext().getOptions().getCompatLevel());
            xmlWriter.setIndentation(4);
            xmlWriter.setStandalone(getContext().getOptions().isStandalone() ? 1 : 0);
            xmlWriter.setIndent(true);
        }
    }

    /**
     * Must follow beginSave. The writer is flushed and closed before buffer.toArray, so the part
     * content holds the whole document.
     */
    protected void endSave() {
        xmlWriter.flush();
        xmlWriter.close();
        xmlWriter.dispose();
        getContext().setContent(buffer.toArray());
    }

    /**
     * When compatibility is off, returns the input stream unchanged. Otherwise it decodes the
     * whole part as text, calls replace for each pair in DocumentLoader.uriMappings in iteration
     * order, and re-encodes the result as UTF-8 in a new MemoryStream. Each replacement works on
     * the result of the ones before it.
     */
    private SeekableStream applyTransforms(SeekableStream schemaURIs) {
        if (!context.getOptions().isCompatibilityEnabled())
            return schemaURIs;
        TextReader replaceReader = new CharReader(schemaURIs);
        StringAccumulator accu = new StringAccumulator(replaceReader.readToEnd());
        Iterator iterator = DocumentLoader.uriMappings.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                accu.replace((String) pair.getKey(), (String) pair.getValue());
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return new MemoryStream(Encodings.getUtf8().getBytes(
                accu.toString()));
    }
}
