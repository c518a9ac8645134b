/*
 * Holds the layout result for one text run within a line: its bounds, style, word, origin,
 * character span, offsets and text. Most values are fixed at construction; the offset, start
 * offset, label, rendered font and bounds can change afterwards through setters and setScale.
 * justifyCharacters measures each character through a width cache shared by all instances, then
 * writes evenly spaced start positions back into the run's style via setGlyphWidths.
 * clearGlyphCache empties that shared cache.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.caching.GlyphCache;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

final class TextLine
{
    public TextLine(PortionContext context, com.aspose.slides.internal.imaging3.RectangleF boundingRect, Hyperlink hyperlink, TextRunStyle font, FontName layoutState, 
        CharacterInfo style, CharacterInfo outlineStyle, boolean aFirst, boolean aLast, 
        CharacterInfo effectStyle, LineLayoutInfo paragraph, FillFormatCore fillFormat, 
        byte alignment, LineBreakRules bullet, ILineFormatEffectiveData lineFormat, FloatPoint statePoint, com.aspose.slides.IFillFormatEffectiveData fillFormat2, byte lastLevel, EffectivePortionFormat aEffectivePortionFormat2, CharacterInfo lastCharacterInfo, int startIndex, float xOffset, String aLabel, float widthWithKerning, 
        float height, byte bidiLevel, float ascent, String originalPortionText)
    {
        
        this.context = context;

        // Bounds, word and origin are written with copyTo into objects this instance allocated,
        // instead of keeping the caller's references.
        boundingRect.copyTo(this.boundingRect);
        this.font = font;
        this.hyperlink = hyperlink;
        layoutState.copyTo(this.layoutState);
        this.wordLimit = lastCharacterInfo;
        this.cursor = style;
        this.lineEnd = outlineStyle;
        this.first = aFirst;
        this.last = aLast;
        this.splitAt = effectStyle;
        this.paragraph = paragraph;
        this.spacing = fillFormat;
        this.alignment = alignment;
        this.bullet = bullet;
        this.lineFormat = lineFormat;
        statePoint.copyTo(this.stateBuffer);

        this.fillFormat = fillFormat2;
        this.baseLevel = lastLevel;

        spacingInfo = aEffectivePortionFormat2;

        label = aLabel;
        textWidth = widthWithKerning;

        this.bidiLevel = bidiLevel;

        this.height = height;
        this.ascent = ascent;

        this.text = originalPortionText;

        // The span must be built last among these steps, since the CharSpan constructor reads
        // context and getWord(), which are set above. Null or empty text gets a zero-length span
        // at index 1 whose position equals the line spacing.
        span = StringExtensions.isNullOrEmpty(this.text) ? new CharSpan(1, context.fontContext.getLineSpacing())
                                                         : new CharSpan(this, startIndex, xOffset);
    }
    public final PortionContext context;

    public String toString()
    {
        StringAccumulator sb = new StringAccumulator();
        sb.appendFormat("Text: {0}, CurPos: {1}, Rect: {2}", text, curPos, boundingRect.Clone());
        // first and last are appended only when the style's run start or run end flags hold true;
        // null or false add nothing.
        if (Nullable.notEquals(getStyle().getRunStart(), null) && Nullable.areEqual(getStyle().getRunStart(), new Nullable<Boolean>(Boolean.valueOf(true))))
        {
            sb.append(", first");
        }
        if (Nullable.notEquals(getStyle().getRunEnd(), null) && Nullable.areEqual(getStyle().getRunEnd(), new Nullable<Boolean>(Boolean.valueOf(true))))
        {
            sb.append(", last");
        }
        return sb.toString();
    }

    private com.aspose.slides.internal.imaging3.RectangleF boundingRect = new com.aspose.slides.internal.imaging3.RectangleF();
    public final com.aspose.slides.internal.imaging3.RectangleF getBounds()
    {
        return boundingRect;
    }

    private final TextRunStyle font;
    public final TextRunStyle getStyle()
    {
        return font;
    }
    private final Hyperlink hyperlink;
    public final Hyperlink getHyperlink()
    {
        return hyperlink;
    }
    /**
     * getWord returns this object; CharSpan reads the length of its validated text to size the
     * span.
     */
    private final FontName layoutState = new FontName();
    public final FontName getWord()
    {
        return layoutState;
    }
    public final CharacterInfo wordLimit;
    public final CharacterInfo cursor;
    public final CharacterInfo lineEnd;
    private final boolean first;
    public final boolean isRunStart()
    {
        return first;
    }

    private final boolean last;
    public final boolean isRunEnd()
    {
        return last;
    }
    public final CharacterInfo splitAt;

    private final LineLayoutInfo paragraph;
    public final LineLayoutInfo getLine()
    {
        return paragraph;
    }
    private final FillFormatCore spacing;
    public final FillFormatCore getUnderlineColor()
    {
        return spacing;
    }
    private final byte alignment;
    public final byte getUnderlineStyle()
    {
        return alignment;
    }
    private final LineBreakRules bullet;
    public final LineBreakRules getRules()
    {
        return bullet;
    }
    private final ILineFormatEffectiveData lineFormat;
    public final ILineFormatEffectiveData getUnderlineLine()
    {
        return lineFormat;
    }
    private final FloatPoint stateBuffer = new FloatPoint();
    public final FloatPoint getOrigin()
    {
        return stateBuffer;
    }
    private final IFillFormatEffectiveData fillFormat;
    public final IFillFormatEffectiveData getUnderlineFill()
    {
        return fillFormat;
    }
    private final byte baseLevel;
    public final byte getStrikethrough()
    {
        return baseLevel;
    }
    private final EffectivePortionFormat spacingInfo;
    private String label;
    public final String getLabel()
    {
        return label;
    }
    public final void setLabel(String value)
    {
        label = value;
    }
    /** <summary>
             Current position inside the line.
             </summary> */
    private float curPos;
    /**
     * The offset starts at 0, changes through setOffset and setScale, and is the first character
     * position that justifyCharacters lays out.
     */
    public final float getOffset()
    {
        return curPos;
    }
    /**
     * Starts as the widthWithKerning passed to the constructor; setStartOffset replaces it and
     * getRunX returns it.
     */
    private float textWidth;
    public final float getRunX()
    {
        return textWidth;
    }
    private final float height;
    public final float getGap()
    {
        return height;
    }
    private final byte bidiLevel;
    public final byte getScript()
    {
        return bidiLevel;
    }

    private final float ascent;
    public final float getAdvance()
    {
        return ascent;
    }

    private final CharSpan span;
    public final CharSpan getUnderlineMetrics()
    {
        return span;
    }

    /** Font name the renderer actually used for this run, or null when none was substituted. */
    private String renderedFont;
    public final String getRenderedFont()
    {
        return renderedFont;
    }
    public final void setRenderedFont(String value)
    {
        renderedFont = value;
    }

    /**
     * Only the rectangle's location moves; its width and height stay.
     */
    public final void setLocation(FloatPoint point)
    {
        boundingRect.setLocation(new com.aspose.slides.internal.imaging3.PointF(point.x, point.y));
    }

    public final void setOffset(float value)
    {
        curPos = value;
    }

    public final void setStartOffset(float value)
    {
        textWidth = value;
    }

    private final String text;
    public final String getText()
    {
        return text;
    }

    public final boolean isLeading()
    {
        return StringExtensions.isOneOf(StringExtensions.trim(text), StringExtensions.whitespaceChars);
    }

    /**
     * text is dereferenced directly, so a null text throws NullPointerException here; true only
     * for a one-character soft break.
     */
    public final boolean isStandalone()
    {
        return text.length() == 1 && com.aspose.slides.internal.text.CharClassifier.isSoftBreak(text.charAt(0));
    }

    /**
     * Scales the offset, width and x position by ratio while y and height stay: ratio 0.5 turns
     * offset 10, width 100 and x 40 into 5, 50 and 20.
     */
    public final void setScale(float ratio)
    {
        curPos *= ratio;
        boundingRect.setWidth(boundingRect.getWidth() *  ratio);
        boundingRect.setLocation(new com.aspose.slides.internal.imaging3.PointF(boundingRect.getLocation().getX() *  ratio, boundingRect.getLocation().getY()));
    }

    /**
     * Static, so every TextLine shares one cache; it is created lazily on first measurement with
     * capacity 1024 and keys compared by PortionFontKeyComparer, and clearGlyphCache empties it
     * without discarding it.
     */
    private static GlyphCache<KeyValuePair<TextRunStyle, String>, Float> glyphWidthCache;

    public static void clearGlyphCache()
    {
        if (glyphWidthCache != null)
        {
            glyphWidthCache.clear();
        }
    }

    /** Spreads the characters evenly over the width of the bounding rectangle. */
    public final void justifyCharacters(TextRunLayout tr)
    {
        // Empty or null text returns here, before measureCharLengths, which would throw for it.
        if (StringExtensions.isNullOrEmpty(getText()))
        {
            return;
        }

        // textLengthDifference holds the character count n.
        int textLengthDifference = getText().length();
        float[] lengths = new float[textLengthDifference];

        float[] characterLength = this.measureCharLengths(tr);
        float[] totalLength = {0.0f};
        for (int i = 0; i < characterLength.length; i++)
        {
            totalLength[0] += characterLength[i];
        }

        // With extra = width - total, the expression (extra + extra/(n - 1)) / n reduces to
        // extra/(n - 1), one equal gap between each pair of neighbours: width 100, total 70, n 4
        // gives (30 + 10) / 4 = 10.
        float common = ((boundingRect.getWidth() -  totalLength[0]) +  (boundingRect.getWidth() -  totalLength[0]) / (textLengthDifference - 1)) / textLengthDifference;
        // Positions start at the current offset and each adds the gap plus the previous
        // character's width: offset 0, widths 10, 20, 20, 20 and gap 10 give 0, 20, 50 and 80, so
        // the last character ends at 100.
        float lengthCount = curPos;
        for (int i = 0; i < lengths.length; i++)
        {
            lengths[i] = lengthCount;
            lengthCount += common + characterLength[i];
        }

        // The array passed holds each character's start position rather than its width.
        font.setGlyphWidths(lengths);
        return;
    }

    private float[] measureCharLengths(TextRunLayout tr)
    {
        if (StringExtensions.isNullOrEmpty(getText()))
        {
            // Precondition: text must be non-empty; justifyCharacters checks this before calling.
            throw new InvalidOperationException("It's not allowed to call GetCharLengths for an empty string");
        }
        if (glyphWidthCache == null)
        {
            glyphWidthCache = new GlyphCache<>(KeyValuePair.class, Float.class, 1024, new PortionFontKeyComparer());
        }
        int length = getText().length();
        float[] measurements = new float[length];
        for (int i = 0; i < length; i++)
        {
            char c = getText().charAt(i);
            // Each character is measured on its own, keyed by the run style and the one-character
            // string, so repeats of a character with the same style key reuse one measurement.
            KeyValuePair<TextRunStyle, String> key = new KeyValuePair<TextRunStyle, String>(font, com.aspose.slides.ms.System.CharHelper.charToString(c));
            Float[] width = {0.0f};
            // tryGet reports a hit through its return value and places the width in the
            // one-element array.
            boolean found = glyphWidthCache.tryGet(key.Clone(), width);
            float cachedWidth = width[0];
            if (found)
            {
                measurements[i] = cachedWidth;
            }
            else
            {
                // On a miss the width comes from tr.measureTextSize and is stored for later
                // lookups.
                float newWidth = (tr.measureTextSize(com.aspose.slides.ms.System.CharHelper.charToString(c), font)).getWidth();
                measurements[i] = newWidth;
                glyphWidthCache.put(key.Clone(), newWidth);
                if (glyphWidthCache.size() == 1024)
                {
                }
            }
        }
        return measurements;
    }
}
