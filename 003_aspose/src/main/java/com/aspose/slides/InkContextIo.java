/*
 * Copies a context between the odf Context element and the InkContext model. read takes the id and
 * the seven reference strings, then, for each child element that is present, builds a fresh model
 * object and hands it to the matching Io or converter class; write runs the same steps the other
 * way with fresh odf objects. A child that is absent on one side is skipped, so a null child stays
 * null after a load and save.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Canvas;
import com.aspose.slides.internal.odf.CanvasTransform;
import com.aspose.slides.internal.odf.ChannelsElement;
import com.aspose.slides.internal.odf.Context;
import com.aspose.slides.internal.odf.InkDevice;
import com.aspose.slides.internal.odf.TimestampElement;

class InkContextIo
{
    /**
     * A null stroke returns with inkGroup untouched. A child missing from stroke leaves the
     * matching inkGroup field as it was, so reading into a reused InkContext can keep a child from
     * before.
     */
    public static void read(Ink document, InkContext inkGroup, Context stroke)
    {
        if (stroke == null)
            return;

        // These reference pairings must match write exactly, or the references swap places
        // when a document is loaded and saved again.
        inkGroup.setId(stroke.getXmlId());
        inkGroup.setLabel(stroke.getContextRef());
        inkGroup.setComment(stroke.getCanvasRef());
        inkGroup.setTag(stroke.getCanvasTransformRef());
        inkGroup.setKind(stroke.getTraceFormatRef());
        inkGroup.setSource(stroke.getInkSourceRef());
        inkGroup.setCreatedAt(stroke.getBrushRef());
        inkGroup.setModifiedAt(stroke.getTimestampRef());

        if (stroke.getCanvas() != null)
        {
            InkCanvas points = new InkCanvas();
            InkCanvasIo.read(document, points, stroke.getCanvas());
            inkGroup.setPoints(points);
        }

        if (stroke.getCanvasTransform() != null)
        {
            InkCanvasTransform transform = new InkCanvasTransform();
            InkCanvasTransformIo.read(document, transform, stroke.getCanvasTransform());
            inkGroup.setGeometry(transform);
        }

        // The trace format goes through ContextConverter into a TraceContext; write turns it back
        // into a ChannelsElement.
        if (stroke.getTraceFormat() != null)
        {
            TraceContext pen = new TraceContext();
            ContextConverter.copyFromNative(document, pen, stroke.getTraceFormat());
            inkGroup.setFill(pen);
        }

        if (stroke.getInkSource() != null)
        {
            InkSource settings = new InkSource();
            InkSourceIo.read(document, settings, stroke.getInkSource());
            inkGroup.setBounds(settings);
        }

        // InkBrushIo.loadInkAttributes throws NotImplementedException on an unknown tip or
        // rasterOp value; the references and children set above stay on inkGroup when it does.
        if (stroke.getBrush() != null)
        {
            InkBrush attributes = new InkBrush();
            InkBrushIo.loadInkAttributes(document, attributes, stroke.getBrush());
            inkGroup.setDrawingAttributes(attributes);
        }

        if (stroke.getTimestamp() != null)
        {
            InkTimestamp extension = new InkTimestamp();
            InkTimestampIo.read(document, extension, stroke.getTimestamp());
            inkGroup.setExtension(extension);
        }
    }

    /**
     * Mirrors read field for field. Both arguments are dereferenced, so neither may be
     * null.
     */
    public static void write(InkContext inkGroup, Context stroke)
    {
        // References are copied even when null, so they overwrite whatever stroke held.
        stroke.setXmlId(inkGroup.getId());
        stroke.setContextRef(inkGroup.getLabel());
        stroke.setCanvasRef(inkGroup.getComment());
        stroke.setCanvasTransformRef(inkGroup.getTag());
        stroke.setTraceFormatRef(inkGroup.getKind());
        stroke.setInkSourceRef(inkGroup.getSource());
        stroke.setBrushRef(inkGroup.getCreatedAt());
        stroke.setTimestampRef(inkGroup.getModifiedAt());

        // Each child is written into a new odf object and only then set on stroke.
        if (inkGroup.getPoints() != null)
        {
            Canvas points = new Canvas();
            InkCanvasIo.write(inkGroup.getPoints(), points);
            stroke.setCanvas(points);
        }

        if (inkGroup.getGeometry() != null)
        {
            CanvasTransform transform = new CanvasTransform();
            InkCanvasTransformIo.write(inkGroup.getGeometry(), transform);
            stroke.setCanvasTransform(transform);
        }

        if (inkGroup.getFill() != null)
        {
            ChannelsElement pen = new ChannelsElement();
            ContextConverter.copyToNative(inkGroup.getFill(), pen);
            stroke.setTraceFormat(pen);
        }

        if (inkGroup.getBounds() != null)
        {
            InkDevice deviceSettings = new InkDevice();
            InkSourceIo.write(inkGroup.getBounds(), deviceSettings);
            stroke.setInkSource(deviceSettings);
        }

        if (inkGroup.getDrawingAttributes() != null)
        {
            // A new InkTrace is needed because saveInkAttributes appends brush properties rather
            // than replacing them.
            com.aspose.slides.internal.odf.InkTrace attributes = new com.aspose.slides.internal.odf.InkTrace();
            InkBrushIo.saveInkAttributes(inkGroup.getDrawingAttributes(), attributes);
            stroke.setBrush(attributes);
        }

        if (inkGroup.getExtension() != null)
        {
            TimestampElement extension = new TimestampElement();

            InkTimestampIo.write(inkGroup.getExtension(), extension);

            stroke.setTimestamp(extension);
        }
    }
}
