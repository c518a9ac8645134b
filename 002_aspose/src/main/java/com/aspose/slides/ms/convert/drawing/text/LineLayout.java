/*
 * Holds one wrapped line of text as two java.awt TextLayouts, a full one and a trimmed one,
 * together with the height of the lines above it. Every size and position query also reads the
 * options, width and height of the shared TextWrapper context, so results follow any later change
 * to that context. Width comes from getAdvance, which chooses between the full advance and the
 * visible advance. draw, getOutlineAt and getOutline2 place the line at x plus the horizontal
 * offset and y plus the alignment offset, swapping the axes for vertical text. describe formats
 * the same values for diagnostics.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.drawing.DrawingFont;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

/// <summary>
/// An internal class. Represents a laid-out line of text.
/// </summary>

public final class LineLayout
{
    /**
     * Used instead of layout for ascent and advance only when the context reports
     * isCalibriTrimmed.
     */
    TextLayout trimmedLayout;
    TextLayout layout;
    TextWrapper context;
    /**
     * Sum of the heights of the preceding lines, set at construction; for horizontal text it is
     * where this line starts vertically.
     */
    float accumHeight;

    LineLayout(TextLayout full, TextLayout trimmed, TextWrapper context, float accumHeight)
    {
        this.layout = full;
        this.trimmedLayout = trimmed;
        this.context = context;
        this.accumHeight = accumHeight;
    }

    /// <summary>
    /// The actual string which is represented by layout
    /// </summary>

    public String getText()
    {
        // Reads the context's currentLine at call time rather than text stored in this object.
        return context.currentLine;
    }

    /// <summary>
    /// The layout
    /// </summary>

    public TextLayout getLayout()
    {
        return layout;
    }

    /// <summary>
    /// Returns height accumulated by all previous lines
    /// </summary>

    public float getAccumHeight()
    {
        return accumHeight;
    }

    /// <summary>
    /// Line width with the context's width padding applied
    /// </summary>

    public float getMeasureWidth()
    {
        return context.applyWidthPadding(getAdvance());
    }

    float getTrailingSpace()
    {
        // The extra width the context's padding adds to this line; for example, an advance of 50
        // padded to 54 gives 4.
        return context.applyWidthPadding(getAdvance()) - getAdvance();
    }

    float getStartOffset()
    {
        return context.getBaselineOffset(getAdvance());
    }

    float getEndOffset()
    {
        return context.getLeading(getAdvance());
    }

    float getWidthPadding()
    {
        // Sum of the start and end offsets, both computed by the context from this line's advance.
        return getStartOffset() + getEndOffset();
    }

    float getHeightPadding()
    {
        // Difference between the context-adjusted line height and the raw ascent + descent +
        // leading.
        return context.adjustHeight(getLineHeight()) - getLineHeight();
    }

    /// <summary>
    /// Returns the character count of the line
    /// </summary>

    public int getCharCount()
    {
        return layout.getCharacterCount();
    }

    /// <summary>
    /// Ascent of the current line
    /// </summary>

    public float getAscent()
    {
        // Only ascent switches to the trimmed layout; descent and leading always come from the
        // full layout.
        return context.isCalibriTrimmed() ? trimmedLayout.getAscent() : layout.getAscent();
    }

    /// <summary>
    /// Descent of the current line
    /// </summary>

    public float getDescent()
    {
        return layout.getDescent();
    }

    /// <summary>
    /// Inter-line interval
    /// </summary>

    public float getLeading()
    {
        return layout.getLeading();
    }

    /// <summary>
    /// Returns the aligned position for vertical text, or the baseline position for horizontal text.
    /// </summary>
    public float getAlignmentOffset()
    {
        if (context.getOptions().isVertical())
        {
            // For vertical text the offset runs along the line within the context height. An
            // infinite height counts as 0, so centring then gives minus half the advance. For
            // example, height 100 and advance 40 give 30 in case 1.
            float max = context.getHeight();
            if (FloatUtils.isPositiveInfinity(max))
                max = 0;

            switch (context.getOptions().getAlignment())
            {
                case 1:
                    return (max - getAdvance()) / 2f;
                case 2:
                    // Places the visible end of the line at the far edge, less the context's end
                    // offset.
                    return max - layout.getVisibleAdvance() - getEndOffset();
                default:
                    return getStartOffset();
            }
        }
        else
            return getAccumHeight() + getAscent();
    }

    /// <summary>
    /// Returns the horizontal offset of the line. See <see cref="getAlignmentOffset"/>
    /// </summary>

    public float getHorizontalOffset()
    {
        // Uses the context's getWidth2 limit; an infinite width is treated as 0, as in
        // getAlignmentOffset.
        float max = context.getWidth2();
        if (FloatUtils.isPositiveInfinity(max))
            max = 0;

        if (context.getOptions().isVertical())
            return context.getOptions().isReversed() ? max - getAccumHeight() - getAscent() : getAccumHeight() + getLeading() + getDescent();

        float x;
        switch (context.getOptions().getAlignment())
        {
            case 1:
                // For example, width 200 and advance 120 give x = 40.
                x = (max - getAdvance()) / 2f;
                break;
            case 2:
                x = context.getOptions().isReversed() ? getEndOffset() : max - layout.getVisibleAdvance() - getStartOffset();
                break;
            default:
                if (context.getOptions().isReversed())
                    x = max - layout.getVisibleAdvance() - getStartOffset();
                else
                    x = context.isCompact() ? 0f : getStartOffset();
                break;
        }

        return x;
    }

    /// <summary>
    /// Returns line height
    /// </summary>

    float getLineHeight()
    {
        // Uses getAscent, so the height follows the trimmed ascent when the context asks for it.
        return getAscent() + getDescent() + getLeading();
    }

    private float measureSpacedAdvance()
    {
        // Same choice as getAdvance, applied to the trimmed layout.
        if (context.getOptions().isMeasured() && !(context.getOptions().isReversed() ^ (context.getOptions().getAlignment() == 2)))
            return trimmedLayout.getAdvance();
        else
            return trimmedLayout.getVisibleAdvance();
    }

    /// <summary>
    /// Returns line width
    /// </summary>

    public float getAdvance()
    {
        if (context.isCalibriTrimmed())
            return measureSpacedAdvance();
        // The full advance, which includes trailing whitespace, is used only when measuring and
        // when reversed equals (alignment == 2). For example, not reversed with alignment 0 gives
        // the full advance, and not reversed with alignment 2 gives the visible advance.
        if (context.getOptions().isMeasured() && !(context.getOptions().isReversed() ^ (context.getOptions().getAlignment() == 2)))
            return layout.getAdvance();
        else
            return layout.getVisibleAdvance();
    }

    /// <summary>
    /// Draws current line to <code>Graphics2D</code> context.
    /// </summary>
    /// <param name="ctx">
    /// Graphics context used for drawing
    /// </param>
    /// <param name="x"><code>float</code>
    /// Leftmost border of drawing area
    /// </param>
    /// <param name="y"><code>float</code>
    /// Upper border of drawing area
    /// </param>

    public void draw(Graphics2D ctx, float x, float y)
    {
        // Vertical text swaps coordinates. y plus the alignment offset (subtracted instead when
        // flipped) becomes the drawing x, and the negated sum of x and the horizontal offset
        // becomes the drawing y.
        if (context.getOptions().isVertical())
            layout.draw(ctx, y + (context.getOptions().isFlipped() ? -getAlignmentOffset() : getAlignmentOffset()), -(x + getHorizontalOffset()));
        else
            layout.draw(ctx, x + getHorizontalOffset(), y + getAlignmentOffset());
    }

    // Outline of the line text drawn with a copy of the given font, sheared to look oblique
    public Shape getOutline2(float x, float y, DrawingFont font)
    {
        // Cloned so that the translate and shear below do not alter the context's shared rotation.
        AffineTransform rot = (AffineTransform)context.getRotation().clone();

        if (context.getOptions().isVertical())
            rot.translate(y + getAlignmentOffset(), -(x + getHorizontalOffset()));
        else
            rot.translate(x + getHorizontalOffset(), y + getAlignmentOffset());

        // The shear comes after the translation, so it acts in the line's local coordinates about
        // its origin.
        rot.shear(-0.17, 0.0);

        // Identity transform with antialiasing and fractional metrics; the new layout is built
        // from the given font, not from this line's layout.
        FontRenderContext frc = new FontRenderContext(null, true, true);
        // Copy built from the given font's name, size, style and unit.
        DrawingFont dfont = new DrawingFont(font.getName4(), font.getSize(), font.getStyle(), font.getUnit());
        TextLayout l = new TextLayout(getText(), dfont.getNativeFont(), frc);

        return l.getOutline(rot);
    }

    public Shape getOutlineAt(float x, float y)
    {
        // Same placement as getOutline2, but with no shear and using this line's own layout.
        AffineTransform rot = (AffineTransform)context.getRotation().clone();

        if (context.getOptions().isVertical())
            rot.translate(y + getAlignmentOffset(), -(x + getHorizontalOffset()));
        else
            rot.translate(x + getHorizontalOffset(), y + getAlignmentOffset());

        return layout.getOutline(rot);
    }

    public String describe()
    {
        StringBuilder result = new StringBuilder();
        result.append("LineLayout={");
        result.append(" native=(");
        // Each value is rounded to two decimals; for example, 3.14159 becomes 314.159, rounds to
        // 314 and prints as 3.14.
        result.append((Math.round(getHorizontalOffset() * 100)) / 100.0);
        result.append(",");
        result.append((Math.round(getAlignmentOffset() * 100)) / 100.0);
        result.append("), ");
        result.append("w/h=");
        result.append((Math.round(getAdvance() * 100)) / 100.0);
        result.append("/");
        result.append((Math.round(getLineHeight() * 100)) / 100.0);
        result.append(", ");
        result.append("leading=");
        result.append((Math.round(getLeading() * 100)) / 100.0);
        result.append(", ");
        result.append("ascent/descent=");
        result.append((Math.round(getAscent() * 100)) / 100.0);
        result.append("/");
        result.append((Math.round(getDescent() * 100)) / 100.0);
        result.append(", ");
        result.append("wpad/hpad=");
        result.append((Math.round(getWidthPadding() * 100)) / 100.0);
        result.append("/");
        result.append((Math.round(getHeightPadding() * 100)) / 100.0);
        result.append(", ");
        result.append("measureWidth=");
        result.append((Math.round(getMeasureWidth() * 100)) / 100.0);
        result.append(", ");
        result.append("accumHeight=");
        result.append((Math.round(getAccumHeight() * 100)) / 100.0);
        result.append("}");
        return result.toString();
    }
}
