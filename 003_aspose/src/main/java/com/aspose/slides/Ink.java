package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * An ink shape: a graphic frame whose content part holds an ink document. It keeps the
 * document's top-level children as the reader finds them (definitions blocks, traces, trace
 * groups, trace views, annotations and annotation XML) so that they can be written back, and the
 * traces are what the renderer draws. The lists exist from construction and are filled by
 * appending.
 */
public class Ink extends GraphicalObject
{
    private final List<InkDefinitions> definitions = new List<InkDefinitions>();
    private final List<InkTrace> traces = new List<InkTrace>();
    private final List<InkGroup> traceGroups = new List<InkGroup>();
    private final List<InkTraceView> traceViews = new List<InkTraceView>();
    private final List<AnnotationElement> annotations = new List<AnnotationElement>();
    private final List<InkAnnotationXml> annotationXmls = new List<InkAnnotationXml>();
    private InkContext context;

    Ink(ParentComponent parent)
    {
        super(parent);
        setRenderer(new InkRenderer(this));
    }

    /**
     * The definitions blocks, in document order. Brush and context references of the traces are
     * looked up in them.
     */
    final List<InkDefinitions> getDefinitions()
    {
        return definitions;
    }

    /**
     * The traces written directly under the document root.
     */
    final List<InkTrace> getTraces()
    {
        return traces;
    }

    /**
     * The trace groups written directly under the document root; each may hold traces and nested
     * groups.
     */
    final List<InkGroup> getTraceGroups()
    {
        return traceGroups;
    }

    final List<InkTraceView> getTraceViews()
    {
        return traceViews;
    }

    final List<AnnotationElement> getAnnotations()
    {
        return annotations;
    }

    final List<InkAnnotationXml> getAnnotationXmls()
    {
        return annotationXmls;
    }

    /**
     * The top-level context, or null when the document has none; a null context writes no
     * element.
     */
    final InkContext getContext()
    {
        return context;
    }

    final void setContext(InkContext value)
    {
        context = value;
    }
}
