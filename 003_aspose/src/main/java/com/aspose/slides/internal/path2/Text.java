package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * A run of text in a page tree: its characters, its font, the baseline point it starts at, the
 * size of its box, its transform, and an optional clip path and link.
 */
public class Text extends PathElement
{
    private final TextMeasurer font;

    private final PointF location;

    private final ShapeContext size;

    private ShapeSource transform;

    private TextPath clip;

    private Hyperlink hyperlink;

    private String text;

    private com.aspose.slides.internal.geometry3.Brush brush;

    public Text(TextMeasurer font, PointF location, ShapeContext size)
    {
        this.font = font;
        this.location = location;
        this.size = size;
    }

    public final TextMeasurer getFont()
    {
        return font;
    }

    /**
     * The start of the baseline; the top of the box lies the font ascent above it.
     */
    public final PointF getLocation()
    {
        return location;
    }

    public final ShapeContext getSize()
    {
        return size;
    }

    /**
     * The transform of the run, or null for the identity.
     */
    public final ShapeSource getTransform()
    {
        return transform;
    }

    public final void setTransform(ShapeSource value)
    {
        transform = value;
    }

    public final TextPath getClip()
    {
        return clip;
    }

    public final void setClip(TextPath value)
    {
        clip = value;
    }

    public final Hyperlink getHyperlink()
    {
        return hyperlink;
    }

    public final void setHyperlink(Hyperlink value)
    {
        hyperlink = value;
    }

    /**
     * The characters of the run.
     */
    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }

    /**
     * The fill of the characters, or null for black.
     */
    public final com.aspose.slides.internal.geometry3.Brush getBrush()
    {
        return brush;
    }

    public final void setBrush(com.aspose.slides.internal.geometry3.Brush value)
    {
        brush = value;
    }
}
