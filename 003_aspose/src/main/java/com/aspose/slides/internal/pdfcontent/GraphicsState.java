package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.font2.FontBase;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The PDF graphics state as a content stream has set it so far: transform, colour spaces and
 * colours, alphas, text state and line style. A new state holds the PDF defaults: identity
 * transform, no colour space or colour set, alpha 1, line width 1, miter limit 10, everything else
 * 0 or none.
 */
public class GraphicsState
{
    private ShapeSource transform = new ShapeSource();
    private ColorSpace strokeColorSpace;
    private ColorSpace fillColorSpace;
    private CaseOption strokeColor;
    private CaseOption fillColor;
    private float strokeAlpha = 1.0f;
    private float fillAlpha = 1.0f;
    private float leading;
    private FontBase font;
    private float fontSize;
    private int textRenderMode;
    private float charSpacing;
    private float lineWidth = 1.0f;
    private int lineCap;
    private int lineJoin;
    private float miterLimit = 10.0f;

    /**
     * An independent copy: the transform and colours are copied, the font is shared.
     */
    public final GraphicsState copy()
    {
        GraphicsState result = new GraphicsState();
        result.transform = transform.copy();
        result.strokeColorSpace = strokeColorSpace;
        result.fillColorSpace = fillColorSpace;
        result.strokeColor = strokeColor == null ? null : strokeColor.copy();
        result.fillColor = fillColor == null ? null : fillColor.copy();
        result.strokeAlpha = strokeAlpha;
        result.fillAlpha = fillAlpha;
        result.leading = leading;
        result.font = font;
        result.fontSize = fontSize;
        result.textRenderMode = textRenderMode;
        result.charSpacing = charSpacing;
        result.lineWidth = lineWidth;
        result.lineCap = lineCap;
        result.lineJoin = lineJoin;
        result.miterLimit = miterLimit;
        return result;
    }

    /**
     * The live current transform; concatenating onto it changes this state.
     */
    public final ShapeSource getTransform()
    {
        return transform;
    }

    public final CaseOption getStrokeColor()
    {
        return strokeColor;
    }

    public final void setStrokeColor(CaseOption value)
    {
        strokeColor = value == null ? null : value.copy();
    }

    public final CaseOption getFillColor()
    {
        return fillColor;
    }

    public final void setFillColor(CaseOption value)
    {
        fillColor = value == null ? null : value.copy();
    }

    public final float getLeading()
    {
        return leading;
    }

    public final void setLeading(float value)
    {
        leading = value;
    }

    public final FontBase getFont()
    {
        return font;
    }

    public final void setFont(FontBase value)
    {
        font = value;
    }

    public final float getFontSize()
    {
        return fontSize;
    }

    public final void setFontSize(float value)
    {
        fontSize = value;
    }

    public final float getLineWidth()
    {
        return lineWidth;
    }

    public final int getLineCap()
    {
        return lineCap;
    }

    public final void setLineCap(int value)
    {
        lineCap = value;
    }

    public final int getLineJoin()
    {
        return lineJoin;
    }

    public final void setLineJoin(int value)
    {
        lineJoin = value;
    }

    public final float getMiterLimit()
    {
        return miterLimit;
    }

    public final void setMiterLimit(float value)
    {
        miterLimit = value;
    }
}
