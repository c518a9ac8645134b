/*
 * Writes XML to a seekable stream through an XmlTextWriter built by TextWriterFactory, adding
 * element, text and attribute helpers. Text goes through two steps: escapeXml removes characters
 * outside the valid XML character ranges, then encodeMarkup turns &, < and > into entities before
 * the result is written raw. Attribute values get only the first step. escapeXml reuses one
 * StringAccumulator per instance and resets it on every call.
 */
package com.aspose.slides.internal.xmlescape;

import com.aspose.slides.internal.compression.TextWriterFactory;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.CountedValue;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class SafeXmlWriter {
    private final XmlTextWriter xmlWriter;
    private final StringAccumulator buffer;

    public SafeXmlWriter(SeekableStream stream, Encodings encoding, boolean pretty) {
        // Any bytes from ByteOrderMark are written before the text writer exists, so they come
        // ahead of all XML output; this happens only for code page 65000 with an empty preamble.
        if (encoding.getCodePage() == 65000 && encoding.getPreamble().length == 0) {
            byte[] utf8BOM = ByteOrderMark.getUtf8Bytes();
            stream.write(utf8BOM, 0, utf8BOM.length);
        }

        xmlWriter = TextWriterFactory.create(stream, encoding);
        buffer = new StringAccumulator(2048);

        // Indenting stays off in both modes; pretty only sets the tab character, indent size 1 and
        // newline handling 1.
        xmlWriter.setIndenting(false);
        if (pretty) {
            xmlWriter.setIndentSize(1);
            xmlWriter.setNewLineHandling(1);
            xmlWriter.setIndentChar('\t');
        }
    }

    public SafeXmlWriter(SeekableStream stream, boolean pretty) {
        this(stream, Encodings.getUtf8(), pretty);
    }

    public final XmlTextWriter getWriter() {
        return xmlWriter;
    }

    public final void writeStartElement(String name) {
        // Marks a start tag as pending and then writes the name through writeString; endElement
        // and flushWriter rely on closeStartTag to finish that tag.
        xmlWriter.setPendingStart(true);
        writeText(name);
    }

    public final void endElement() {
        // The pending start tag is closed before the end element is written, so an element with no
        // content still gets a closed start tag.
        xmlWriter.closeStartTag();
        xmlWriter.writeEndElement();
        xmlWriter.flushBuffer();
    }

    public final void writeText(String text) {
        xmlWriter.writeString(text);
    }

    public final void flushWriter() {
        xmlWriter.closeStartTag();
    }

    public final void writeElement(String elementName, String innerText) {
        writeStartElement(elementName);
        // The inner text is filtered and entity-encoded here, so callers pass plain text.
        writeEscapedText(innerText);
        endElement();
    }

    public final void writeElementIfNotEmpty(String elementName, String innerText) {
        if (BinaryUtils.isNonEmpty(innerText))
            writeElement(elementName, innerText);
    }

    public final void writeCountedElement(String elementName, CountedValue value) {
        // A count of 0 or 1 writes nothing; only counts above 1 emit the formatted value.
        if (value.getCount() > 1)
            writeElement(elementName, NumberFormatter.format(value.getValue()));
    }

    public final void writeEscapedText(String text) {
        // The order matters: invalid characters are removed first, then &, < and > are encoded.
        // The result goes through writeRaw, so these two steps are the only escaping applied here.
        xmlWriter.writeRaw(encodeMarkup(escape(text)));
    }

    private static String encodeMarkup(String str) {
        // Null passes through as null; quotes and apostrophes are left as they are.
        if (str == null)
            return null;

        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '&')
                sb.append("&amp;");
            else if (c == '<')
                sb.append("&lt;");
            else if (c == '>')
                sb.append("&gt;");
            else
                sb.append(c);
        }
        return sb.toString();
    }

    public final void writeAttribute(String name, String value) {
        xmlWriter.writeAttribute(name, escape(value));
    }

    public final String escapeXml(String str, boolean replaceInvalidChars) {
        // When nothing is invalid, including empty input, the same string is returned and the
        // buffer is left untouched.
        if (!needsEscape(str))
            return str;

        int codePoint;
        boolean isPair;

        buffer.setLength(0);

        for (int i = 0; i < str.length(); i++) {
            // A high surrogate as the last character is treated as a lone, invalid character.
            isPair = CharUtils.isHighSurrogate(str.charAt(i)) && i + 1 < str.length();
            codePoint = str.charAt(i);

            // A high surrogate followed by any character is combined into one code point and
            // validated as a whole.
            if (isPair)
                codePoint = CharUtils.toCodePoint(str.charAt(i), str.charAt(i + 1));

            if (isValidXmlChar(codePoint)) {
                buffer.append(str.charAt(i));

                if (isPair)
                    buffer.append(str.charAt(++i));
            } else if (replaceInvalidChars)
                buffer.append(" ");
        }

        return buffer.toString();
    }

    public final String escape(String str) {
        return escapeXml(str, false);
    }

    private static boolean needsEscape(String str) {
        if (!BinaryUtils.isNonEmpty(str))
            return false;

        int codePoint;
        for (int i = 0; i < str.length(); i++) {
            codePoint = str.charAt(i);

            // Uses the same pairing rule as escapeXml, so both methods agree on which strings
            // contain invalid characters.
            if (CharUtils.isHighSurrogate(str.charAt(i)) && i + 1 < str.length())
                codePoint = CharUtils.toCodePoint(str.charAt(i), str.charAt(i + 1));

            if (!isValidXmlChar(codePoint))
                return true;
        }

        return false;
    }

    private static boolean isValidXmlChar(int c) {
        // Rejects control characters below 0x20 other than tab, LF and CR, lone surrogate code
        // units, 0xFFFE and 0xFFFF.
        return c == 0x9
                || c == 0xA
                || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF);
    }
}
