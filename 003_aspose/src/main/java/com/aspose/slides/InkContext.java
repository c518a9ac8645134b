/*
 * Plain mutable holder for one context: an id, seven reference strings and six optional child
 * objects, filled by InkContextIo.read and copied back by InkContextIo.write. No field has a
 * default and nothing is validated, so any of them may be null.
 */
package com.aspose.slides;

class InkContext
{
    private String id;

    public final String getId()
    {
        return this.id;
    }

    public final void setId(String value)
    {
        this.id = value;
    }

    /**
     * Holds the context reference, not display text.
     */
    private String label;

    public final String getLabel()
    {
        return this.label;
    }

    public final void setLabel(String value)
    {
        this.label = value;
    }

    /**
     * Holds the canvas reference.
     */
    private String comment;

    public final String getComment()
    {
        return this.comment;
    }

    public final void setComment(String value)
    {
        this.comment = value;
    }

    /**
     * Holds the canvas transform reference.
     */
    private String tag;

    public final String getTag()
    {
        return this.tag;
    }

    public final void setTag(String value)
    {
        this.tag = value;
    }

    /**
     * Holds the trace format reference.
     */
    private String kind;

    public final String getKind()
    {
        return this.kind;
    }

    public final void setKind(String value)
    {
        this.kind = value;
    }

    /**
     * Holds the ink source reference.
     */
    private String source;

    public final String getSource()
    {
        return this.source;
    }

    public final void setSource(String value)
    {
        this.source = value;
    }

    /**
     * Holds the brush reference string, not a time.
     */
    private String createdAt;

    public final String getCreatedAt()
    {
        return this.createdAt;
    }

    public final void setCreatedAt(String value)
    {
        this.createdAt = value;
    }

    /**
     * Holds the timestamp reference string, not a time.
     */
    private String modifiedAt;

    public final String getModifiedAt()
    {
        return this.modifiedAt;
    }

    public final void setModifiedAt(String value)
    {
        this.modifiedAt = value;
    }

    /**
     * Holds the canvas element, not a point list.
     */
    private InkCanvas points;

    public final InkCanvas getPoints()
    {
        return this.points;
    }

    public final void setPoints(InkCanvas value)
    {
        this.points = value;
    }

    private InkCanvasTransform geometry;

    public final InkCanvasTransform getGeometry()
    {
        return this.geometry;
    }

    public final void setGeometry(InkCanvasTransform value)
    {
        this.geometry = value;
    }

    /**
     * Holds the trace format converted by ContextConverter.
     */
    private TraceContext fill;

    public final TraceContext getFill()
    {
        return this.fill;
    }

    public final void setFill(TraceContext value)
    {
        this.fill = value;
    }

    /**
     * Holds the ink source element.
     */
    private InkSource bounds;

    public final InkSource getBounds()
    {
        return this.bounds;
    }

    public final void setBounds(InkSource value)
    {
        this.bounds = value;
    }

    private InkBrush drawingAttributes;

    public final InkBrush getDrawingAttributes()
    {
        return this.drawingAttributes;
    }

    public final void setDrawingAttributes(InkBrush value)
    {
        this.drawingAttributes = value;
    }

    /**
     * Holds the timestamp element.
     */
    private InkTimestamp extension;

    public final InkTimestamp getExtension()
    {
        return this.extension;
    }

    public final void setExtension(InkTimestamp value)
    {
        this.extension = value;
    }
}
