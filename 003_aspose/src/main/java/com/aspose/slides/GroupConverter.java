/*
 * Converts an ink trace group between the native TraceGroupElement tree and the InkGroup model,
 * recursing into nested groups in both directions. Reading fills an InkGroup's five lists from the
 * native arrays and hands each item to its own converter: TraceConverter for traces,
 * InkTraceViewIo for views, AnnotationConverter for annotations and InkAnnotationXmlIo for
 * markers. Writing walks the same lists and appends new native elements through the matching add
 * methods. The Ink passed in on read is threaded into every InkTrace so that each trace can later
 * look up its format and brush.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.EncodedText;
import com.aspose.slides.internal.odf.InkAnnotationXml;
import com.aspose.slides.internal.odf.TraceElement;
import com.aspose.slides.internal.odf.TraceGroupElement;
import com.aspose.slides.internal.odf.TraceViewElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * TraceElement here is the imported native odf type, not the model TraceElement used by
 * TraceContext.
 */
class GroupConverter
{
    /**
     * A null group2 returns with group unchanged. The native ids map by position: xml id to name,
     * context reference to title and brush reference to description, and copyToNative maps them
     * back the same way.
     */
    public static void copyFromNative(Ink ink, InkGroup group, TraceGroupElement group2)
    {
        if (group2 == null)
            return;
        
        group.setName(group2.getXmlId());
        group.setTitle(group2.getContextRef());
        group.setDescription(group2.getBrushRef());

        // Each native array is skipped when null or empty, so a group with no traces still has the
        // empty model lists made by the InkGroup constructor.
        if (group2.getTraceGroups() != null && group2.getTraceGroups().length > 0)
        {
            for(TraceGroupElement elem : group2.getTraceGroups())
            {
                // Recursion fills each subgroup completely before it is appended, so deep native
                // nesting means an equally deep call stack.
                InkGroup subgroup = new InkGroup();
                copyFromNative(ink, subgroup, elem);

                group.getChildren().addItem(subgroup);
            }
        }

        if (group2.getTraces() != null && group2.getTraces().length > 0)
        {
            for(TraceElement elem : group2.getTraces())
            {
                // Each trace is bound to the same Ink, which getTraceFormat and getBrush use to
                // resolve its source name and trace id.
                InkTrace trace = new InkTrace(ink);
                TraceConverter.copyFromNative(ink, trace, elem);

                group.getTraces().addItem(trace);
            }
        }

        if (group2.getTraceViews() != null && group2.getTraceViews().length > 0)
        {
            for(TraceViewElement elem : group2.getTraceViews())
            {
                InkTraceView shape = new InkTraceView();
                InkTraceViewIo.read(ink, shape, elem);

                group.getShapes().addItem(shape);
            }
        }

        if (group2.getAnnotations() != null && group2.getAnnotations().length > 0)
        {
            for(EncodedText elem : group2.getAnnotations())
            {
                AnnotationElement ann = new AnnotationElement();
                AnnotationConverter.copyFromNative(ink, ann, elem);

                group.getAnnotations().addItem(ann);
            }
        }

        if (group2.getAnnotationXmls() != null && group2.getAnnotationXmls().length > 0)
        {
            for(InkAnnotationXml elem : group2.getAnnotationXmls())
            {
                // The full name is needed because the imported InkAnnotationXml is the native
                // type, while this one is the model marker.
                com.aspose.slides.InkAnnotationXml marker = new com.aspose.slides.InkAnnotationXml();
                InkAnnotationXmlIo.read(ink, marker, elem);

                group.getMarkers().addItem(marker);
            }
        }
    }

    /**
     * Kinds are written in the order annotations, markers, traces, child groups, views. This
     * differs from the order copyFromNative reads them, and each kind goes to its own add method
     * on group2.
     */
    public static void copyToNative(InkGroup group, TraceGroupElement group2)
    {
        group2.setXmlId(group.getName());
        group2.setContextRef(group.getTitle());
        group2.setBrushRef(group.getDescription());

        // Lists from an InkGroup are never null, so in practice the size test decides whether a
        // kind is written; an empty list adds nothing to group2.
        if (group.getAnnotations() != null && group.getAnnotations().size() > 0)
        {
            Iterator<AnnotationElement> iterator = group.getAnnotations().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    AnnotationElement elem = iterator.next();
                    EncodedText annotation = new EncodedText();
                    AnnotationConverter.copyToNative(elem, annotation);

                    group2.addAnnotation(annotation);
                }
            }
            finally
            {
                // The iterator is disposed only when it implements IDisposable. Every loop here is
                // followed by the same finally block.
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getMarkers() != null && group.getMarkers().size() > 0)
        {
            Iterator<com.aspose.slides.InkAnnotationXml> iterator = group.getMarkers().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    com.aspose.slides.InkAnnotationXml elem = iterator.next();
                    InkAnnotationXml marker = new InkAnnotationXml();
                    InkAnnotationXmlIo.write(elem, marker);

                    group2.addAnnotationXml(marker);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getTraces() != null && group.getTraces().size() > 0)
        {
            Iterator<InkTrace> iterator = group.getTraces().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    InkTrace elem = iterator.next();
                    TraceElement trace = new TraceElement();
                    TraceConverter.copyToNative(elem, trace);

                    group2.addTrace(trace);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getChildren() != null && group.getChildren().size() > 0)
        {
            Iterator<InkGroup> iterator = group.getChildren().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    InkGroup elem = iterator.next();
                    TraceGroupElement subgroup = new TraceGroupElement();
                    // Recursion writes the whole child subtree into subgroup before subgroup is
                    // attached to group2.
                    copyToNative(elem, subgroup);

                    group2.addTraceGroup(subgroup);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getShapes() != null && group.getShapes().size() > 0)
        {
            Iterator<InkTraceView> iterator = group.getShapes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    InkTraceView elem = iterator.next();
                    TraceViewElement shape = new TraceViewElement();
                    InkTraceViewIo.write(elem, shape);

                    group2.addTraceView(shape);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
