/*
 * Postpones building the real XmlWriter until the first call that needs it, so that the first
 * start element can choose the output method. While no writer exists, names, text and raw data
 * that pass XmlCharTable.isValidName go to a BufferedTextWriter. Comments, processing instructions
 * and whitespace also go there, whatever their content. writeStartElement picks method 1 for an
 * element named "html" in any letter case with an empty namespace, and method 0 otherwise. Most
 * other calls force method 0. createWriter writes the method into the private settings, builds the
 * writer over whichever output was supplied, hands that writer to the buffer and notifies a
 * listener if one is set.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.OutputTarget;
import com.aspose.slides.internal.io.SeekableStream;

public class LazyXmlWriter extends XmlWriter {
    private XmlWriter writer;
    private WriterListener listener;
    private XmlWriterSettings settings;
    private BufferedTextWriter buffer;
    private OutputTarget outputStream;
    private SeekableStream outputSink;

    /**
     * Shared by both public constructors. The settings come from copy() rather than being the
     * caller's object, so the read-only flag and the method that createWriter sets later land on
     * that copy.
     */
    private LazyXmlWriter(XmlWriterSettings mySettings) {
        super();

        settings = mySettings.copy();
        settings.setReadOnly(true);
        buffer = new BufferedTextWriter(com.aspose.slides.ms.System.StringExtensions.emptyString, true);
    }

    /**
     * Exactly one output is set per instance. createWriter uses outputStream when it is non-null
     * and falls back to outputSink otherwise.
     */
    public LazyXmlWriter(OutputTarget outStream, XmlWriterSettings mySettings) {
        this(mySettings);
        outputStream = outStream;
    }

    public LazyXmlWriter(SeekableStream outSink, XmlWriterSettings mySettings) {
        this(mySettings);
        outputSink = outSink;
    }

    @Override
    public void writeDocType(String name, String pubid, String sysid, String subset) {
        ensureWriter(0);
        writer.writeDocType(name, pubid, sysid, subset);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns) {
        // The first start element decides the method if nothing has created the writer yet. For
        // example, ("", "HTML", "") gives 1, while ("", "html", "urn:x") and ("", "body", "") give
        // 0. ns must be non-null here, because its length is read.
        if (writer == null) {
            if (ns.length() == 0 && isHtmlMethod(localName)) {
                createWriter(1);
            } else {
                createWriter(0);
            }
        }
        writer.writeStartElement(prefix, localName, ns);
    }

    @Override
    public void writeStartAttribute(String prefix, String localName, String ns) {
        ensureWriter(0);
        writer.writeStartAttribute(prefix, localName, ns);
    }

    @Override
    public void flush() {
        writer.flush();
    }

    @Override
    public void writeName(String name) {
        // A name stays buffered only while no writer exists and isValidName accepts it. Any other
        // name makes useXmlWriter create the writer with method 0.
        if (useXmlWriter(name)) {
            writer.writeName(name);
        } else {
            buffer.writeName(name);
        }
    }

    @Override
    public void writeComment(String text) {
        // Before a writer exists, a comment never forces creation, even when its text would not
        // pass the name check that writeName and writeText apply.
        if (writer == null) {
            buffer.writeComment(text);
        } else {
            writer.writeComment(text);
        }
    }

    @Override
    public void writeProcessingInstruction(String name, String text) {
        if (writer == null) {
            buffer.writeProcessingInstruction(name, text);
        } else {
            writer.writeProcessingInstruction(name, text);
        }
    }

    @Override
    public void writeWhitespace(String ws) {
        if (writer == null) {
            buffer.writeWhitespace(ws);
        } else {
            writer.writeWhitespace(ws);
        }
    }

    @Override
    public void writeText(String text) {
        if (useXmlWriter(text)) {
            writer.writeText(text);
        } else {
            buffer.writeText(text);
        }
    }

    @Override
    public void writeChars(char[] chars, int start, int length) {
        // Converts the characters to a string and sends them through writeText, so they face the
        // same buffer-or-create decision.
        writeText(com.aspose.slides.ms.System.StringExtensions.newString(chars, start, length));
    }

    @Override
    public void writeRawChars(char[] chars, int start, int length) {
        writeRaw(com.aspose.slides.ms.System.StringExtensions.newString(chars, start, length));
    }

    @Override
    public void writeRaw(String data) {
        if (useXmlWriter(data)) {
            writer.writeRaw(data);
        } else {
            buffer.writeRaw(data);
        }
    }

    @Override
    public void writeAttributeValue(String value) {
        // Like most structural and value calls below, this creates the writer with method 0 if
        // needed, so the html choice can only come from an earlier writeStartElement.
        ensureWriter(0);
        writer.writeAttributeValue(value);
    }

    @Override
    public void writeChar(char ch) {
        ensureWriter(0);
        writer.writeChar(ch);
    }

    @Override
    public void writeSurrogateChar(char lowChar, char highChar) {
        ensureWriter(0);
        writer.writeSurrogateChar(lowChar, highChar);
    }

    @Override
    public void writeBinHex(byte[] buffer, int idx, int len) {
        ensureWriter(0);
        writer.writeBinHex(buffer, idx, len);
    }

    @Override
    public void writeBase64(byte[] buffer, int idx, int len) {
        ensureWriter(0);
        writer.writeBase64(buffer, idx, len);
    }

    @Override
    public void writeEndDocument() {
        ensureWriter(0);
        writer.writeEndDocument();
    }

    @Override
    public void writeEndElement() {
        ensureWriter(0);
        writer.writeEndElement();
    }

    @Override
    public void writeEntityRef(String name) {
        ensureWriter(0);
        writer.writeEntityRef(name);
    }

    @Override
    public void setSyncTarget(SyncSource target) {
        // The target is kept on this object too, then passed to whichever of the buffer or the
        // writer currently receives output.
        this.syncSource = target;
        if (writer == null) {
            buffer.setSyncTarget(target);
        } else {
            writer.setSyncTarget(target);
        }
    }

    @Override
    public void setIndentLevel(int val) {
        ensureWriter(0);
        writer.setIndentLevel(val);
    }

    @Override
    public void writeNmToken(String name) {
        ensureWriter(0);
        writer.writeNmToken(name);
    }

    /**
     * Unlike flush, close creates the writer with the default method if no earlier write did.
     */
    @Override
    public void close() {
        ensureWriter(0);
        writer.close();
    }

    @Override
    public void writeElementNs(String prefix, String name, String ns) {
        // Forwards without ensureWriter, so an earlier call must already have created the writer.
        writer.writeElementNs(prefix, name, ns);
    }

    @Override
    public void writeStartElementNs(String prefix, String localName, String ns) {
        writer.writeStartElementNs(prefix, localName, ns);
    }

    @Override
    public void writeAttributeStringNs(String prefix, String ns) {
        ensureWriter(0);
        writer.writeAttributeStringNs(prefix, ns);
    }

    @Override
    public boolean isClosed() {
        return writer.isClosed();
    }

    @Override
    public void writeElementName(String name) {
        ensureWriter(0);
        writer.writeElementName(name);
    }

    @Override
    public void flushBuffer() {
        writer.flushBuffer();
    }

    /**
     * A case-insensitive check for exactly the four letters h, t, m, l. "hTmL" passes; "htm" and
     * "htmls" fail on length.
     */
    private static boolean isHtmlMethod(String method) {
        if (method.length() != 4)
            return false;

        if (method.charAt(0) != 'H' && method.charAt(0) != 'h')
            return false;

        if (method.charAt(1) != 'T' && method.charAt(1) != 't')
            return false;

        if (method.charAt(2) != 'M' && method.charAt(2) != 'm')
            return false;

        if (method.charAt(3) != 'L' && method.charAt(3) != 'l')
            return false;

        return true;
    }

    private void ensureWriter(int method) {
        if (writer == null) {
            createWriter(method);
        }
    }

    // Returns false while the text can still be buffered; otherwise makes sure the real writer exists.
    private boolean useXmlWriter(String text) {
        if (writer == null) {
            // Valid names can wait in the buffer. Text that fails the check ends buffering for
            // good, since createWriter sets writer and the null test is never true again.
            if (com.aspose.slides.ms.System.Xml.XmlCharTable.instance().isValidName(text)) {
                return false;
            } else {
                createWriter(0);
            }
        }

        return true;
    }

    private void createWriter(int method) {
        settings.setReadOnly(false);
        settings.setOutputMethod(method);
        // With method 1, the XML declaration is omitted only when getCodePage returns -1. Any
        // other code page leaves that setting unchanged.
        if (method == 1) {
            if (settings.getCodePage() == -1)
                settings.setOmitXmlDeclaration(true);
        }
        // Read-only is switched off only for these two or three writes and restored before the
        // settings reach the writer factory.
        settings.setReadOnly(true);

        if (outputStream != null) {
            // Both factories return an object that is cast to XmlWriterImpl, and getWriter gives
            // the writer that all later calls use directly.
            writer = ((XmlWriterImpl) createWriterImpl(outputStream, settings)).getWriter();
        } else {
            writer = ((XmlWriterImpl) createSinkWriterImpl(outputSink, settings)).getWriter();
        }

        // The buffer is reset and given the new writer before control returns to the write call
        // that triggered creation.
        buffer.reset();
        buffer.setWriter(writer);

        if (listener != null) {
            listener.onWriterCreated(writer);
        }
    }
}
