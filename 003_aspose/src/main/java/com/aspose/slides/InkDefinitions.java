package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One list per kind of definition. Each list is created with the object and never replaced, so the
 * getters never return null and callers add to the returned lists directly.
 */
class InkDefinitions
{
    private List<InkBrush> attributes = new List<InkBrush>();

    public final List<InkBrush> getAttributes()
    {
        return this.attributes;
    }

    private List<InkCanvas> points = new List<InkCanvas>();

    public final List<InkCanvas> getPoints()
    {
        return this.points;
    }

    private List<InkCanvasTransform> geometries = new List<InkCanvasTransform>();

    public final List<InkCanvasTransform> getGeometries()
    {
        return this.geometries;
    }

    private List<InkContext> strokes = new List<InkContext>();

    public final List<InkContext> getStrokes()
    {
        return this.strokes;
    }

    private List<InkSource> bounds = new List<InkSource>();

    public final List<InkSource> getBounds()
    {
        return this.bounds;
    }

    private List<InkMapping> brushes = new List<InkMapping>();

    public final List<InkMapping> getBrushes()
    {
        return this.brushes;
    }

    private List<InkTimestamp> extensions = new List<InkTimestamp>();

    public final List<InkTimestamp> getExtensions()
    {
        return this.extensions;
    }

    /**
     * The element type decides what each list holds: contexts holds InkTrace, timestamps holds
     * InkGroup, and the other names also differ from their element types.
     */
    private List<InkTrace> contexts = new List<InkTrace>();

    public final List<InkTrace> getContexts()
    {
        return this.contexts;
    }

    private List<TraceContext> fills = new List<TraceContext>();

    public final List<TraceContext> getFills()
    {
        return this.fills;
    }

    private List<InkGroup> timestamps = new List<InkGroup>();

    public final List<InkGroup> getTimestamps()
    {
        return this.timestamps;
    }

    private List<InkTraceView> tracks = new List<InkTraceView>();

    public final List<InkTraceView> getTracks()
    {
        return this.tracks;
    }
}
