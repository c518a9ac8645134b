/*
 * Container for the eleven kinds of definitions an ink document can hold, one list per kind. Each
 * list is created with the object and has a getter but no setter, so callers add to the returned
 * list in place and never see null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class InkDefinitions
{
    /**
     * The list object is fixed for the life of the definitions, so a reference taken from
     * getBrushes stays in step with later additions.
     */
    private List<InkBrush> attributes = new List<InkBrush>();

    public final List<InkBrush> getBrushes()
    {
        return this.attributes;
    }

    private List<InkCanvas> points = new List<InkCanvas>();

    public final List<InkCanvas> getCanvases()
    {
        return this.points;
    }

    private List<InkCanvasTransform> geometries = new List<InkCanvasTransform>();

    public final List<InkCanvasTransform> getCanvasTransforms()
    {
        return this.geometries;
    }

    private List<InkContext> strokes = new List<InkContext>();

    public final List<InkContext> getContexts()
    {
        return this.strokes;
    }

    private List<InkSource> bounds = new List<InkSource>();

    public final List<InkSource> getInkSources()
    {
        return this.bounds;
    }

    private List<InkMapping> brushes = new List<InkMapping>();

    public final List<InkMapping> getMappings()
    {
        return this.brushes;
    }

    private List<InkTimestamp> extensions = new List<InkTimestamp>();

    public final List<InkTimestamp> getTimestamps()
    {
        return this.extensions;
    }

    /**
     * The getters are named after the element tags they hold (brush, canvas, context, trace,
     * traceGroup and so on), while some field names differ from them.
     */
    private List<InkTrace> contexts = new List<InkTrace>();

    public final List<InkTrace> getTraces()
    {
        return this.contexts;
    }

    private List<TraceContext> fills = new List<TraceContext>();

    public final List<TraceContext> getTraceFormats()
    {
        return this.fills;
    }

    private List<InkGroup> timestamps = new List<InkGroup>();

    public final List<InkGroup> getTraceGroups()
    {
        return this.timestamps;
    }

    private List<InkTraceView> tracks = new List<InkTraceView>();

    public final List<InkTraceView> getTraceViews()
    {
        return this.tracks;
    }
}
