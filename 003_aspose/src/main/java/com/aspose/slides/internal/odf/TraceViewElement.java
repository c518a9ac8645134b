/*
 * Reads and writes a trace view element, whose traceDataRef names the referenced trace data and
 * whose from and to give a range over it. All four attributes, xml:id included, are kept as raw
 * strings with no parsing or checks. Children are skipped, and writeTo writes only the attributes
 * that are non-null. There are no defaults, so a freshly constructed instance writes an element
 * with no attributes.
 */
package com.aspose.slides.internal.odf;

public class TraceViewElement extends com.aspose.slides.internal.odf.ElementReader {
    public TraceViewElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        TraceViewElement.this.xmlId = value;
                        return true;
                    }
                    case 1: {
                        TraceViewElement.this.traceDataRef = value;
                        return true;
                    }
                    case 2: {
                        TraceViewElement.this.from = value;
                        return true;
                    }
                    case 3: {
                        TraceViewElement.this.to = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // Any content inside the element is consumed and discarded; only the attributes survive a
        // read and write.
        skipChildren(reader);
    }

    public TraceViewElement() {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (xmlId != null)
            writer.writeUriAttribute("xml:id", xmlId);

        if (traceDataRef != null)
            writer.writeUriAttribute("traceDataRef", traceDataRef);

        // from and to are written independently, so either bound may appear without the other.
        if (from != null)
            writer.writeUriAttribute("from", from);

        if (to != null)
            writer.writeUriAttribute("to", to);

        writer.writeEndElement();
    }

    public final String getXmlId() {
        return xmlId;
    }

    public final void setXmlId(String value) {
        xmlId = value;
    }

    public final String getTraceDataRef() {
        return traceDataRef;
    }

    public final void setTraceDataRef(String value) {
        traceDataRef = value;
    }

    public final String getFrom() {
        return from;
    }

    public final void setFrom(String value) {
        from = value;
    }

    public final String getTo() {
        return to;
    }

    public final void setTo(String value) {
        to = value;
    }

    private String xmlId;

    private String traceDataRef;

    private String from;

    private String to;

    /**
     * The handler's case numbers are positions in this list: 0 for xml:id, 1 for traceDataRef, 2
     * for from and 3 for to.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "traceDataRef", "from", "to");
}
