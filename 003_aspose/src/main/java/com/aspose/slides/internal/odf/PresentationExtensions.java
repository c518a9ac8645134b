/*
 * Reads and writes four presentation-level values that live inside ext fragments of an Extension,
 * each fragment identified by its uri attribute. Each find method scans the fragments for a
 * matching uri and hands that fragment's document to a parse method. The parse method
 * re-serializes the root element, streams through it, and builds a value object from the first
 * element with the expected local name. Each set method reuses the fragment with the matching uri
 * or adds a new one, writes a fresh ext element holding a single val attribute into memory, and
 * loads it into that fragment's document. Runtime exceptions inside the parse and write steps are
 * passed to ValueHelper.swallow.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class PresentationExtensions {
    /**
     * Returns null when extension is null, when no fragment has the matching uri, or when parsing
     * fails. The first match wins, and the uri comparison is exact and case-sensitive.
     */
    public static BooleanValue findImageEditData(Extension extension) {
        if (extension != null) {
            // Each fragment needs a loaded document, because the uri is read from its root element
            // and this loop has no catch around it.
            for (XmlFragment fragment : extension.getExtensions()) {
                XmlAttribute uri = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && "{E76CE94A-603C-4142-B9EB-6D1370010A27}".equals(uri.getValue())) {
                    return parseImageEditData(fragment.getDocument());
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findImageEditData, keyed on its own uri and returning a LongValue2. The result
     * is null in the same cases.
     */
    public static LongValue2 findDefaultImageDpi(Extension extension) {
        if (extension != null) {
            for (XmlFragment fragment : extension.getExtensions()) {
                XmlAttribute uri = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && "{D31A062A-798A-4329-ABDD-BBA856620510}".equals(uri.getValue())) {
                    return parseDefaultImageDpi(fragment.getDocument());
                }
            }
        }
        return null;
    }

    /**
     * Same scan, keyed on its own uri, returning the BooleanValue2 built by parseChartTrackingRef.
     */
    public static BooleanValue2 findChartTrackingRef(Extension extension) {
        if (extension != null) {
            for (XmlFragment fragment : extension.getExtensions()) {
                XmlAttribute uri = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && "{FD5EFAAD-0ECE-453E-9831-46B23BE46B34}".equals(uri.getValue())) {
                    return parseChartTrackingRef(fragment.getDocument());
                }
            }
        }
        return null;
    }

    /**
     * Same scan, keyed on its own uri, returning the ModernBooleanValue built by
     * parseReadonlyRecommended.
     */
    public static ModernBooleanValue findReadonlyRecommended(Extension extension) {
        if (extension != null) {
            for (XmlFragment fragment : extension.getExtensions()) {
                XmlAttribute uri = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (uri != null && "{1BD7E111-0CB8-44D6-8891-C1BB2F81B7CC}".equals(uri.getValue())) {
                    return parseReadonlyRecommended(fragment.getDocument());
                }
            }
        }
        return null;
    }

    /**
     * Re-reads the root element's markup through a streaming reader, so BooleanValue is built from
     * a reader positioned on the discardImageEditData element.
     */
    private static BooleanValue parseImageEditData(XmlDocument document) {
        try {
            // A null document yields null before any reader is created.
            if (document == null)
                return null;
            StringReader sr = new StringReader(document.getDocumentElement().getOuterXml());
            try {
                XmlReaderOptions r = new XmlReaderOptions(sr);
                try {
                    // Clearing the resolver before the first read keeps the reader from resolving
                    // external resources named in the markup.
                    r.setXmlResolver(null);
                    // Advance until the value element is reached or the input ends.
                    while (!r.atEnd()) {
                        r.moveNext();
                        // The local name is compared, whatever prefix the element is written with.
                        if ("discardImageEditData".equals(r.getLocalName())) {
                            // The value is constructed while r is still open; the finally blocks
                            // dispose r only after the constructor has read what it needs.
                            return new BooleanValue(r);
                        }
                    }
                } finally {
                    if (r != null) {
                        r.dispose();
                    }
                }
            } finally {
                if (sr != null) {
                    sr.dispose();
                }
            }
            // Reached when the input ends without the element appearing.
            return null;
        } catch (RuntimeException exc) {
            // Any runtime failure in reading or in constructing the value becomes a null result
            // instead of propagating to the find method.
            ValueHelper.swallow(exc);
            return null;
        }
    }

    /**
     * Same streaming search as parseImageEditData, matching defaultImageDpi and building a
     * LongValue2 from the positioned reader.
     */
    private static LongValue2 parseDefaultImageDpi(XmlDocument document) {
        try {
            if (document == null)
                return null;
            StringReader sr = new StringReader(document.getDocumentElement().getOuterXml());
            try {
                XmlReaderOptions r = new XmlReaderOptions(sr);
                try {
                    r.setXmlResolver(null);
                    while (!r.atEnd()) {
                        r.moveNext();
                        // Only the local name is compared, so the first element named
                        // defaultImageDpi under any prefix is taken.
                        if ("defaultImageDpi".equals(r.getLocalName())) {
                            return new LongValue2(r);
                        }
                    }
                } finally {
                    if (r != null) {
                        r.dispose();
                    }
                }
            } finally {
                if (sr != null) {
                    sr.dispose();
                }
            }
            return null;
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return null;
        }
    }

    /**
     * Same streaming search, matching chartTrackingRefBased and building a BooleanValue2.
     */
    private static BooleanValue2 parseChartTrackingRef(XmlDocument document) {
        try {
            if (document == null)
                return null;
            StringReader sr = new StringReader(document.getDocumentElement().getOuterXml());
            try {
                XmlReaderOptions r = new XmlReaderOptions(sr);
                try {
                    r.setXmlResolver(null);
                    while (!r.atEnd()) {
                        r.moveNext();
                        if ("chartTrackingRefBased".equals(r.getLocalName())) {
                            return new BooleanValue2(r);
                        }
                    }
                } finally {
                    if (r != null) {
                        r.dispose();
                    }
                }
            } finally {
                if (sr != null) {
                    sr.dispose();
                }
            }
            return null;
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return null;
        }
    }

    /**
     * Same streaming search, matching readonlyRecommended and building a ModernBooleanValue.
     */
    private static ModernBooleanValue parseReadonlyRecommended(XmlDocument document) {
        try {
            if (document == null)
                return null;
            StringReader sr = new StringReader(document.getDocumentElement().getOuterXml());
            try {
                XmlReaderOptions r = new XmlReaderOptions(sr);
                try {
                    r.setXmlResolver(null);
                    while (!r.atEnd()) {
                        r.moveNext();
                        if ("readonlyRecommended".equals(r.getLocalName())) {
                            return new ModernBooleanValue(r);
                        }
                    }
                } finally {
                    if (r != null) {
                        r.dispose();
                    }
                }
            } finally {
                if (sr != null) {
                    sr.dispose();
                }
            }
            return null;
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return null;
        }
    }

    /**
     * Writes the flag as val "1" or "0" inside a p:ext element tagged with the same uri that
     * findImageEditData looks for, so a later find on this extension returns it.
     */
    public static void setImageEditData(Extension extension, boolean value) {
        // extension must not be null: when no part matches, getExtPart calls addExtension on it,
        // and that call sits outside the try.
        ExtensionPart extPart = getExtPart(extension, "{E76CE94A-603C-4142-B9EB-6D1370010A27}");
        try {
            MemoryStream stream = new MemoryStream();
            try {
                XmlTextWriter writer = new XmlTextWriter(stream, Encodings.getUtf8());
                try {
                    // The wrapping ext element and its uri attribute are part of the new markup,
                    // so after loading, the fragment can still be found by its uri.
                    writer.writeStartElement("p", "ext", "http://schemas.openxmlformats.org/presentationml/2006/main");
                    writer.writeAttributeString("uri", "{E76CE94A-603C-4142-B9EB-6D1370010A27}");
                    writer.writeStartElement("p14", "discardImageEditData", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    // Flushing before rewinding ensures the buffered markup is in the stream when
                    // load reads it from position 0.
                    writer.flush();
                    stream.setPosition(0L);
                    // A part without a document gets a new one, and its resolver is cleared before
                    // anything is loaded into it.
                    if (extPart.getDocument() == null) {
                        extPart.setDocument(new XmlDocument());
                        extPart.getDocument().setXmlResolver(null);
                    }
                    // Loading replaces the document's previous content with the single ext
                    // element, so anything else a matched fragment held is dropped.
                    extPart.getDocument().load(stream);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException exc) {
            // A part added by getExtPart stays in the extension even when writing or loading then
            // fails here.
            ValueHelper.swallow(exc);
            return;
        }
    }

    /**
     * Same flow as setImageEditData, except that the long is written through NumberFormatter
     * instead of as "1" or "0".
     */
    public static void setDefaultImageDpi(Extension extension, long value) {
        ExtensionPart extPart = getExtPart(extension, "{D31A062A-798A-4329-ABDD-BBA856620510}");
        try {
            MemoryStream stream = new MemoryStream();
            try {
                XmlTextWriter writer = new XmlTextWriter(stream, Encodings.getUtf8());
                try {
                    writer.writeStartElement("p", "ext", "http://schemas.openxmlformats.org/presentationml/2006/main");
                    writer.writeAttributeString("uri", "{D31A062A-798A-4329-ABDD-BBA856620510}");
                    writer.writeStartElement("p14", "defaultImageDpi", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    writer.writeAttributeString("val", NumberFormatter.format(value));
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    stream.setPosition(0L);
                    if (extPart.getDocument() == null) {
                        extPart.setDocument(new XmlDocument());
                        extPart.getDocument().setXmlResolver(null);
                    }
                    extPart.getDocument().load(stream);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return;
        }
    }

    /**
     * Same flow, with the inner chartTrackingRefBased element under the p15 prefix and its own
     * namespace.
     */
    public static void setChartTrackingRef(Extension extension, boolean value) {
        ExtensionPart extPart = getExtPart(extension, "{FD5EFAAD-0ECE-453E-9831-46B23BE46B34}");
        try {
            MemoryStream stream = new MemoryStream();
            try {
                XmlTextWriter writer = new XmlTextWriter(stream, Encodings.getUtf8());
                try {
                    writer.writeStartElement("p", "ext", "http://schemas.openxmlformats.org/presentationml/2006/main");
                    writer.writeAttributeString("uri", "{FD5EFAAD-0ECE-453E-9831-46B23BE46B34}");
                    writer.writeStartElement("p15", "chartTrackingRefBased", "http://schemas.microsoft.com/office/powerpoint/2012/main");
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    stream.setPosition(0L);
                    if (extPart.getDocument() == null) {
                        extPart.setDocument(new XmlDocument());
                        extPart.getDocument().setXmlResolver(null);
                    }
                    extPart.getDocument().load(stream);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return;
        }
    }

    /**
     * Same flow, with the inner readonlyRecommended element under the p1710 prefix and its own
     * namespace.
     */
    public static void setReadonlyRecommended(Extension extension, boolean value) {
        ExtensionPart extPart = getExtPart(extension, "{1BD7E111-0CB8-44D6-8891-C1BB2F81B7CC}");
        try {
            MemoryStream stream = new MemoryStream();
            try {
                XmlTextWriter writer = new XmlTextWriter(stream, Encodings.getUtf8());
                try {
                    writer.writeStartElement("p", "ext", "http://schemas.openxmlformats.org/presentationml/2006/main");
                    writer.writeAttributeString("uri", "{1BD7E111-0CB8-44D6-8891-C1BB2F81B7CC}");
                    writer.writeStartElement("p1710", "readonlyRecommended", "http://schemas.microsoft.com/office/powerpoint/2017/10/main");
                    writer.writeAttributeString("val", value ? "1" : "0");
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.flush();
                    stream.setPosition(0L);
                    if (extPart.getDocument() == null) {
                        extPart.setDocument(new XmlDocument());
                        extPart.getDocument().setXmlResolver(null);
                    }
                    extPart.getDocument().load(stream);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException exc) {
            ValueHelper.swallow(exc);
            return;
        }
    }

    // Falls back to the root part when no part carries the given uri.
    private static ExtensionPart getExtPart(Extension extension, String uri) {
        // Reusing a matching part means repeated setter calls rewrite one fragment instead of
        // appending duplicates. Without a match, addExtension appends a new part, and its result
        // is cast to ExtensionPart.
        ExtensionPart part = findExtPartByUri(extension, uri);
        if (part == null) {
            part = (ExtensionPart) extension.addExtension();
        }
        return part;
    }

    /**
     * Returns the fragment itself rather than a parsed value. The fragment is cast to
     * ExtensionPart, so fragments in the extension are expected to be of that type.
     */
    private static ExtensionPart findExtPartByUri(Extension extension, String uri) {
        if (extension == null) {
            return null;
        }
        for (XmlFragment fragment : extension.getExtensions()) {
            XmlAttribute uriAttr = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr != null && StringExtensions.stringEquals(uriAttr.getValue(), uri)) {
                return (ExtensionPart) fragment;
            }
        }
        return null;
    }
}
