/*
 * Reads and writes a trace group, an element with optional xml:id, contextRef and brushRef
 * attributes. Its children are collected into five lists by kind: annotation XML blocks,
 * encoded-text annotations, trace views, nested trace groups and traces. The reading constructor
 * stores the attributes, then passes each child element to the matching type's reading constructor
 * and appends the result. A nested traceGroup child recurses into this same constructor, so groups
 * nest as deeply as the input does. writeTo writes the attributes, then each list under the inkml
 * prefix in a fixed order (annotationXML, annotation, traceView, traceGroup, trace). Children
 * therefore come back grouped by kind rather than in their source interleaving.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TraceGroupElement extends com.aspose.slides.internal.odf.ElementReader {
    public TraceGroupElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The lists must exist before readChildren runs, because the child handler appends to
        // them.
        initLists();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        TraceGroupElement.this.xmlId = value;
                        return true;
                    }
                    case 1: {
                        TraceGroupElement.this.contextRef = value;
                        return true;
                    }
                    case 2: {
                        TraceGroupElement.this.brushRef = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        readChildren(reader, new com.aspose.slides.internal.odf.ElementReader.ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // One NameIndex serves both handlers. Indices 0 to 2 are attribute names and 3 to
                // 7 are child element names, so a child named like an attribute, or an unknown
                // name, falls to the default branch.
                switch (attributeKeys.indexOf(reader.getName())) {
                    case 3: {
                        InkAnnotationXml annotationXml = new InkAnnotationXml(reader);
                        annotationXmls.addItem(annotationXml);
                        break;
                    }
                    case 4: {
                        com.aspose.slides.internal.odf.EncodedText annotation = new com.aspose.slides.internal.odf.EncodedText(reader);
                        annotations.addItem(annotation);
                        break;
                    }
                    case 5: {
                        com.aspose.slides.internal.odf.TraceViewElement traceView = new com.aspose.slides.internal.odf.TraceViewElement(reader);
                        traceViews.addItem(traceView);
                        break;
                    }
                    case 6: {
                        // Recursion: the nested group reads its own attributes and children
                        // through this same constructor before it is appended to traceGroups.
                        com.aspose.slides.internal.odf.TraceGroupElement traceGroup = new com.aspose.slides.internal.odf.TraceGroupElement(reader);
                        traceGroups.addItem(traceGroup);
                        break;
                    }
                    case 7: {
                        com.aspose.slides.internal.odf.TraceElement trace = new com.aspose.slides.internal.odf.TraceElement(reader);
                        traces.addItem(trace);
                        break;
                    }
                    default: {
                        // Returning false leaves an unrecognized child to readChildren's own
                        // handling.
                        return false;
                    }
                }

                return true;
            }
        });
    }

    public TraceGroupElement() {
        initLists();
    }

    private void initLists() {
        annotationXmls = new com.aspose.slides.Collections.Generic.List<InkAnnotationXml>();
        annotations = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.EncodedText>();
        traceViews = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceViewElement>();
        traceGroups = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceGroupElement>();
        traces = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceElement>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        // Opens the element that writeEndElement closes at the end of this method; the attributes
        // are written next, before any child.
        writer.writeAttribute(prefix, elementName, null);
        if (xmlId != null)
            writer.writeUriAttribute("xml:id", xmlId);

        if (contextRef != null)
            writer.writeUriAttribute("contextRef", contextRef);

        if (brushRef != null)
            writer.writeUriAttribute("brushRef", brushRef);

        // Each of the five loops below disposes its iterator in finally when it implements
        // IDisposable, so cleanup runs even if a child's writeTo throws partway.
        Iterator annotationXmlIterator = annotationXmls.iterator();
        try {
            while (annotationXmlIterator.hasNext()) {
                ((InkAnnotationXml) annotationXmlIterator.next()).writeTo("inkml", writer, "annotationXML");
            }
        } finally {
            if (ValueConverter.isInstanceOf(annotationXmlIterator, IDisposable.class)) {
                ((IDisposable) annotationXmlIterator).dispose();
            }
        }

        // Annotations follow all annotationXML blocks whatever their source order. For example, a
        // source order of annotation, annotationXML, annotation comes back as annotationXML,
        // annotation, annotation.
        Iterator annotationIterator = annotations.iterator();
        try {
            while (annotationIterator.hasNext()) {
                ((com.aspose.slides.internal.odf.EncodedText) annotationIterator.next()).writeTo("inkml", writer, "annotation");
            }
        } finally {
            if (ValueConverter.isInstanceOf(annotationIterator, IDisposable.class)) {
                ((IDisposable) annotationIterator).dispose();
            }
        }

        Iterator viewIterator = traceViews.iterator();
        try {
            while (viewIterator.hasNext()) {
                ((com.aspose.slides.internal.odf.TraceViewElement) viewIterator.next()).writeTo("inkml", writer, "traceView");
            }
        } finally {
            if (ValueConverter.isInstanceOf(viewIterator, IDisposable.class)) {
                ((IDisposable) viewIterator).dispose();
            }
        }

        // Each nested group is written by this same method, which writes its whole subtree before
        // the next sibling group starts.
        Iterator groupIterator = traceGroups.iterator();
        try {
            while (groupIterator.hasNext()) {
                ((com.aspose.slides.internal.odf.TraceGroupElement) groupIterator.next()).writeTo("inkml", writer, "traceGroup");
            }
        } finally {
            if (ValueConverter.isInstanceOf(groupIterator, IDisposable.class)) {
                ((IDisposable) groupIterator).dispose();
            }
        }

        // Traces are written last, after any nested groups, even if they came before them in the
        // source.
        Iterator traceIterator = traces.iterator();
        try {
            while (traceIterator.hasNext()) {
                ((com.aspose.slides.internal.odf.TraceElement) traceIterator.next()).writeTo("inkml", writer, "trace");
            }
        } finally {
            if (ValueConverter.isInstanceOf(traceIterator, IDisposable.class)) {
                ((IDisposable) traceIterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final void addAnnotationXml(InkAnnotationXml annotationXml) {
        // Each add method appends to the end of its list, so writeTo writes the items of one kind
        // in the order they were read or added.
        annotationXmls.addItem(annotationXml);
    }

    public final void addAnnotation(com.aspose.slides.internal.odf.EncodedText annotation) {
        annotations.addItem(annotation);
    }

    public final void addTraceView(com.aspose.slides.internal.odf.TraceViewElement traceView) {
        traceViews.addItem(traceView);
    }

    public final void addTraceGroup(com.aspose.slides.internal.odf.TraceGroupElement traceGroup) {
        traceGroups.addItem(traceGroup);
    }

    public final void addTrace(com.aspose.slides.internal.odf.TraceElement trace) {
        traces.addItem(trace);
    }

    public final String getXmlId() {
        return xmlId;
    }

    private String xmlId;

    public final void setXmlId(String xmlId) {
        this.xmlId = xmlId;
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

    public final InkAnnotationXml[] getAnnotationXmls() {
        // Each getter returns the list's current items as an array holding the same objects the
        // element stores.
        return annotationXmls.toArray(new InkAnnotationXml[0]);
    }

    private com.aspose.slides.Collections.Generic.List<InkAnnotationXml> annotationXmls;

    public final com.aspose.slides.internal.odf.EncodedText[] getAnnotations() {
        return annotations.toArray(new com.aspose.slides.internal.odf.EncodedText[0]);
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.EncodedText> annotations;

    public final com.aspose.slides.internal.odf.TraceViewElement[] getTraceViews() {
        return traceViews.toArray(new com.aspose.slides.internal.odf.TraceViewElement[0]);
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceViewElement> traceViews;

    public final com.aspose.slides.internal.odf.TraceGroupElement[] getTraceGroups() {
        return traceGroups.toArray(new com.aspose.slides.internal.odf.TraceGroupElement[0]);
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceGroupElement> traceGroups;

    public final com.aspose.slides.internal.odf.TraceElement[] getTraces() {
        return traces.toArray(new com.aspose.slides.internal.odf.TraceElement[0]);
    }

    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TraceElement> traces;

    /**
     * The order of the names fixes the case numbers in both handlers: the first three are
     * attributes and the last five are child elements.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("xml:id", "contextRef", "brushRef", "annotationXML", "annotation", "traceView", "traceGroup", "trace");
}
