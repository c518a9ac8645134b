/*
 * Represents one trace element. Its attributes describe the stroke (type, continuation, references
 * to a prior trace, a context and a brush, plus a duration and a time offset), and its text
 * content carries the point data as an unparsed string. The reading constructor stores the
 * attributes and then, for a non-empty element, advances one node and reads the content with
 * readString. writeTo writes each optional attribute only when it is set or differs from its
 * default, then the text and the end tag. traceType and continuation are int codes from
 * TraceTypeCodec and ContinuationCodec, defaulting to the codes for "penDown" and "begin".
 */
package com.aspose.slides.internal.odf;

public class TraceElement extends com.aspose.slides.internal.odf.ElementReader {
    public TraceElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Defaults are set first, so missing traceType or continuation attributes leave the
        // penDown and begin codes in place.
        initDefaults();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        TraceElement.this.xmlId = value;
                        return true;
                    }
                    case 1: {
                        TraceElement.this.traceType = TraceTypeCodec.parse(value);
                        return true;
                    }
                    case 2: {
                        TraceElement.this.continuation = ContinuationCodec.parse(value);
                        return true;
                    }
                    case 3: {
                        TraceElement.this.priorRef = value;
                        return true;
                    }
                    case 4: {
                        TraceElement.this.contextRef = value;
                        return true;
                    }
                    case 5: {
                        TraceElement.this.brushRef = value;
                        return true;
                    }
                    case 6: {
                        // duration here and timeOffset below are stored as raw strings and never
                        // parsed.
                        TraceElement.this.duration = value;
                        return true;
                    }
                    case 7: {
                        TraceElement.this.timeOffset = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // A self-closed element has no content to read, so text stays null.
        if (reader.isEmptyElement())
            return;

        // Moves off the start tag onto the content before readString collects it.
        reader.read();
        this.text = reader.readString();
    }

    public TraceElement() {
        initDefaults();
    }

    private void initDefaults() {
        traceType = DEFAULT_TRACE_TYPE;
        continuation = DEFAULT_CONTINUATION;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (xmlId != null)
            writer.writeUriAttribute("xml:id", xmlId);

        // Values equal to the default are omitted, so input that states traceType="penDown"
        // explicitly comes back without the attribute; continuation="begin" is handled the same
        // way.
        if (traceType != DEFAULT_TRACE_TYPE)
            writer.writeUriAttribute("traceType", TraceTypeCodec.format(traceType));

        if (continuation != DEFAULT_CONTINUATION)
            writer.writeUriAttribute("continuation", ContinuationCodec.format(continuation));

        if (priorRef != null)
            writer.writeUriAttribute("priorRef", priorRef);

        if (contextRef != null)
            writer.writeUriAttribute("contextRef", contextRef);

        if (brushRef != null)
            writer.writeUriAttribute("brushRef", brushRef);

        if (duration != null)
            writer.writeUriAttribute("duration", duration);

        if (timeOffset != null)
            writer.writeUriAttribute("timeOffset", timeOffset);

        // Text is written on every call, including when it is null, as for an empty element or a
        // new instance.
        writer.writeText(text);
        writer.writeEndElement();
    }

    public final String getXmlId() {
        return xmlId;
    }

    private String xmlId;

    public final void setXmlId(String xmlId) {
        this.xmlId = xmlId;
    }

    public final int getTraceType() {
        return traceType;
    }

    private int traceType;

    public final void setTraceType(int traceType) {
        this.traceType = traceType;
    }

    public final int getContinuation() {
        return continuation;
    }

    private int continuation;

    public final void setContinuation(int continuation) {
        this.continuation = continuation;
    }

    public final String getPriorRef() {
        return priorRef;
    }

    private String priorRef;

    public final void setPriorRef(String priorRef) {
        this.priorRef = priorRef;
    }

    public final String getContextRef() {
        return contextRef;
    }

    private String contextRef;

    public final void setContextRef(String contextRef) {
        this.contextRef = contextRef;
    }

    public final String getBrushRef() {
        return brushRef;
    }

    private String brushRef;

    public final void setBrushRef(String brushRef) {
        this.brushRef = brushRef;
    }

    public final String getDuration() {
        return duration;
    }

    private String duration;

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getTimeOffset() {
        return timeOffset;
    }

    private String timeOffset;

    public final void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    public final String getText() {
        return text;
    }

    private String text;

    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Both defaults are computed once, through the same codecs the parser uses, so the comparisons
     * in writeTo match the codes returned for "penDown" and "begin".
     */
    public static final int DEFAULT_TRACE_TYPE = TraceTypeCodec.parse("penDown");

    public static final int DEFAULT_CONTINUATION = ContinuationCodec.parse("begin");

    /**
     * The attribute handler's case numbers are positions in this list, so reordering the names
     * means renumbering the cases.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "traceType", "continuation"
            , "priorRef", "contextRef", "brushRef", "duration"
            , "timeOffset");
}
