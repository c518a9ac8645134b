/*
 * Lays out and draws a single piece of math text. The constructor converts math symbols, drops the
 * function application character before '(', handles escapement by shrinking the font and
 * recording a vertical offset, and splits the text into script runs. computeBoxMetrics measures
 * each run on a 2x2 bitmap, places runs side by side with extra spacing around Latin runs, and
 * aligns them vertically. applyTo draws each run at those stored positions. Heights and depths
 * come from a fixed per-character table in getCharMetrics, not from the font.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.internal.conversion.StructFactory;
import com.aspose.slides.internal.runtime.StructValue;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.CharClassifier;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

class MathTextLayout extends MathLayoutNode
{
    /**
     * Text after symbol conversion and removal of the function application character; it is what
     * gets split into runs.
     */
    public final String processedText;
    public final float fontSize;
    /**
     * Changes the spacing around Latin runs in layoutItems: mode 2 adds none, and mode 0 adds none
     * after the first run.
     */
    public final int mode;
    /**
     * Derived from the font size after any escapement reduction.
     */
    public final float scale;

    /**
     * Registers a factory so that Vector3F arrays made with SystemArray.createInstance have their
     * elements filled in; layoutItems copies into margins[i].
     */
    static
    {
        // Lets struct arrays of Vector3F be created with initialized elements
        TypeHelper.registerStructFactory(Vector3F.class, new StructFactory()
        {
            public Vector3F newVector()
            {
                return new Vector3F();
            }

            @Override
            public Object create()
            {
                return newVector();
            }
        });
    }

    public final MathematicalText getMathText()
    {
        return (MathematicalText)element;
    }

    /**
     * Filled by the constructor; layoutItems overwrites each run's format with its measured size
     * and position, and applyTo reads those positions.
     */
    private final List<ScriptRunSplitter> items;
    /**
     * Stays 0 until computeBoxMetrics copies superscriptOffset into it, so drawing before layout
     * ignores escapement.
     */
    private float escapementShift = 0;
    private float superscriptOffset = 0;

    MathTextLayout(MathematicalText mathText, FormatContext2 formatContext, float fontSize, int mode)
    {
        super(mathText, formatContext);

        items = new List<ScriptRunSplitter>();
        IPortionFormat format = mathText.getFormat();
        String text = mathText.getValue();
        // Null or empty text is kept as it is and still passed to splitRuns.
        if (!StringExtensions.isNullOrEmpty(text))
        {
            String t = MathSymbolConverter.convertMathSymbols(text, MathematicalText.getMathMode(format));
            // Created only at the first character to drop; if none is dropped, the converted
            // string is used without copying.
            StringAccumulator buf = null;
            // Drop the function application character placed before an opening parenthesis
            for (int i = 0; i < t.length(); i++)
            {
                char c = t.charAt(i);
                if (c == '\u2061' && i + 1 < t.length() && t.charAt(i + 1) == '(')
                {
                    if (buf == null)
                    {
                        buf = new StringAccumulator(t.length());
                        // Copies the text before the first dropped character; after that, kept
                        // characters are appended one at a time.
                        if (i > 0)
                            buf.append(t, 0, i);
                    }
                }
                else
                {
                    if (buf != null)
                        buf.append(c);
                }
            }
            processedText = buf != null ? buf.toString() : t;
        }
        else
        {
            processedText = text;
        }

        // With escapement, e.g. size 20 and escapement 30, the offset is -0.01 * 20 * 30 = -6 and
        // the size becomes 0.666 * 20 = 13.32. The parameter is reassigned, so the field holds the
        // reduced size.
        if (!FloatHelper.isZero(format.getEscapement()))
        {
            superscriptOffset = -0.01f * fontSize * format.getEscapement();
            fontSize = 0.666f * fontSize;
        }
        this.fontSize = fontSize;
        this.mode = mode;

        scale = fontSize / 96f;

        // Split text into script runs
        ScriptRunSplitter.splitRuns(processedText, items);
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableWidth)
    {
        // Character spacing comes from the font size and is used for Latin runs and trailing
        // spaces.
        float spacing = ScriptMetrics.scaleByFactor(fontSize);
        TextMeasureState measureState = new TextMeasureState();
        measureState.measure = new GlyphMeasurer()
        {
            @Override
            public LongOption getGlyphFont(String text, byte script)
            {
                // The font is requested at fontSize * 72 / 96, so 16 becomes 12.
                return MathTextLayout.this.getFormatContext().measureText(MathTextLayout.this.getMathText(), script, MathTextLayout.this.fontSize * 72.0f / 96.0f);
            }
        };
        measureState.spacing = spacing;
        measureState.scale = scale;

        // Besides returning the total size, layoutItems stores each run's position in its format.
        TextStyleSettings boxSettings = layoutItems(items, measureState.copy(), mode).copy();
        Vector3F margins = boxSettings.margins.copy();
        // Must be set here, before applyTo draws with it.
        escapementShift = superscriptOffset;

        float width = boxSettings.spacing;

        // margins.x becomes the box offset and margins.y its length; the width is the total run
        // width.
        FloatBox boundsBox = new FloatBox();
        boundsBox.offset = margins.x;
        boundsBox.originalOffset = margins.x;
        boundsBox.length = margins.y;
        boundsBox.originalLength = margins.y;

        LayoutBox box = new LayoutBox();
        box.transform = boundsBox;
        box.width = width;
        return box;
    }

    @Override
    public void applyTo(TextStyleKey style)
    {
        // The brush comes from formatProvider, applied to the text's portion format.
        Brush font = getFontMetrics();
        Graphics format = style.first;

        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ScriptRunSplitter item = (ScriptRunSplitter)iterator.next();
                TextRunStyle2 format2 = item.format.copy();
                FloatPoint names = format2.names.copy();
                // Each run is drawn with its own font, at its stored x and at its stored y plus
                // the escapement shift.
                format.drawString(
                    item.text,
                    format2.sequence,
                    font,
                    names.x,
                    escapementShift + names.y,
                    StringFormat.getGenericDefault());
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    final Brush getFontMetrics()
    {
        PortionFormat portionFormat = (PortionFormat)getMathText().getFormat();
        return getFormatContext().formatProvider.invoke(portionFormat);
    }

    /**
     * Value-style holder for the glyph measurer, spacing and scale; it is copied for every layout
     * call.
     */
    private static class TextMeasureState extends StructValue
    {
        public GlyphMeasurer measure;
        public float spacing;
        public float scale;

        public void copyTo(TextMeasureState dst)
        {
            dst.measure = measure;
            dst.spacing = spacing;
            dst.scale = scale;
        }

        public TextMeasureState copy()
        {
            TextMeasureState dst = new TextMeasureState();
            copyTo(dst);
            return dst;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean isSameAs(TextMeasureState other)
        {
            // The measurer is compared with ObjectEquality and both floats with ==.
            return ObjectEquality.areEqual(other.measure, measure) && other.spacing == spacing && other.scale == scale;
        }

        @Override
        public int hashCode()
        {
            return HashHelper.hash(measure, spacing, scale);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof TextMeasureState))
                return false;
            return isSameAs((TextMeasureState)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object dst)
        {
            copyTo((TextMeasureState)dst);
        }
    }

    /**
     * Returns the font used for a run, given its text and script code.
     */
    private static abstract class GlyphMeasurer extends MulticastDelegate
    {
        public abstract LongOption getGlyphFont(String text, byte scriptCode);
    }

    /**
     * Returns width, height and depth as x, y and z, in units that layoutItem later multiplies by
     * the scale. A surrogate pair is first mapped to a single char with tryGetChar; if there is no
     * mapping, the result is a zero vector.
     */
    private static Vector3F getCharMetrics(CodePoint code)
    {
        char c;
        if (code.isPair)
        {
            char[] cs = new char[] { 0 };
            boolean isEmpty = !MathSymbolConverter.tryGetChar(code.toString(), cs);
            c = cs[0];
            if (isEmpty) return new Vector3F();
        }
        else
        {
            c = code.high;
        }

        // Defaults for any character that none of the switches below match.
        float width = 45;
        float height = 0;
        float depth = -30;

        if (CharClassifier.isUpperCase(c) || CharClassifier.isDigit(c))
        {
            width = 64;
            depth = -11;

            switch (c)
            {
                case '\u0401':
                    width = 80;
                    depth = (float)4;
                    break;
                default:
                    break;
            }
        }
        else
        {
            switch (c)
            {
                case 'b':
                case 'd':
                case 'f':
                case 'h':
                case 'i':
                case 'j':
                case 'k':
                case 'l':
                case '\u03BB':
                case '\u03C8':
                case '\u03B2':
                case '\u03B8':
                case '\u03B4':
                case '\u03B6':
                case '\u03BE':
                    width = 68;
                    depth = -7;
                    break;
                default:
                    break;
            }
        }

        // These two switches run after the case-based choice and override it. For example, '('
        // always gets width 68, height 22 and depth -7.
        switch (c)
        {
            case '\uF0E0':
                width = 70;
                depth = -16;
                break;
            case '(':
            case ')':
                width = 68;
                height = 22;
                depth = -7;
                break;
        }

        // Only the height changes here. 'j' keeps width 68 and depth -7 from the lowercase switch
        // and gets height 21.
        switch (c)
        {
            case 'Q':
            case 'J':
                height = 18;
                break;
            case 'y':
            case 'g':
            case 'p':
            case 'j':
            case 'q':
                height = 21;
                break;
            case '\u03BC':
            case '\u03C2':
            case '\u03B3':
            case '\u03C1':
            case '\u03C6':
            case '\u03B2':
            case '\u03B6':
            case '\u03BE':
                height = 19;
                break;
        }

        Vector3F result = new Vector3F();
        result.x = width;
        result.y = height;
        result.z = depth;
        return result;
    }

    /**
     * Measures every run, writes each one's x and y offset into its format, and returns the total
     * width in spacing with the combined margins. With no runs it returns width 0 and the starting
     * vector.
     */
    private static TextStyleSettings layoutItems(IGenericList<ScriptRunSplitter> items, TextMeasureState measure, int mode)
    {
        // Current width, height and depth
        Vector3F current = new Vector3F();
        current.x = 0;
        current.y = 0;
        current.z = -Float.MAX_VALUE;
        TextStyleSettings result = new TextStyleSettings();
        result.spacing = 0;
        result.margins = current;

        if (items.size() == 0)
            return result;

        // The 2x2 bitmap exists only to supply a Graphics for measuring; both are disposed in the
        // finally blocks.
        Bitmap bitmap = new Bitmap(2, 2);
        try
        {
            Graphics graphics = Graphics.fromImage(bitmap);
            try
            {
                if (items.size() > 1)
                {
                    // Measure items
                    Vector3F[] margins = (Vector3F[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(Vector3F.class), items.size()));
                    result.spacing = 0;
                    for (int i = 0; i < items.size(); i++)
                    {
                        ScriptRunSplitter item = items.get_Item(i);
                        TextStyleSettings sub = layoutItem(graphics, item, measure.copy()).copy();
                        // A run's x is the total width of the runs and spacing before it.
                        item.format.names.x = result.spacing;
                        sub.margins.copyTo(margins[i]);
                        result.spacing += sub.spacing;
                        result.margins.add(sub.margins.copy()).copyTo(result.margins);

                        // A Latin run gets spacing before it unless it is first, and after it
                        // unless it is last or it is first in mode 0. In mode 2 it gets none.
                        if (item.isLatin && mode != 2)
                        {
                            if (i > 0)
                            {
                                item.format.names.x = item.format.names.x + measure.spacing;
                                result.spacing += measure.spacing;
                            }

                            if (i + 1 < items.size() && (i != 0 || mode != 0))
                                result.spacing += measure.spacing;
                        }
                    }

                    // Align items vertically
                    for (int i = 0; i < items.size(); i++)
                    {
                        ScriptRunSplitter item = items.get_Item(i);
                        // Shifts each run down by the difference between the combined margin x and
                        // its own, so all runs share one alignment line.
                        item.format.names.y += result.margins.x - margins[i].x;
                    }
                }
                else
                {
                    // A single run is measured and its result returned directly; its offsets stay
                    // as layoutItem set them.
                    if (items.size() > 0)
                        layoutItem(graphics, items.get_Item(0), measure.copy()).copy().copyTo(result);
                }
            }
            finally
            {
                if (graphics != null) graphics.dispose();
            }
        }
        finally
        {
            if (bitmap != null) bitmap.dispose();
        }

        return result;
    }

    /**
     * Measures one run: its width comes from measureText, and height and depth are the largest
     * values from getCharMetrics over its code points. All are multiplied by the scale, and the
     * run's format is replaced.
     */
    private static TextStyleSettings layoutItem(Graphics graphics, ScriptRunSplitter item, TextMeasureState measure)
    {
        // Measured size (x = width, y = height, z = depth)
        Vector3F size = new Vector3F();
        size.x = 0;
        size.y = 0;
        size.z = -Float.MAX_VALUE;

        // Measure width using glyph font and character spacing
        LongOption font = measure.measure.getGlyphFont(item.text, item.scriptCode);
        float width = measureText(graphics, item.text, font, measure.spacing, measure.scale);

        // Compute height of line
        Iterator iterator = new CodePointSequence(item.text).iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Find largest character metrics
                CodePoint code = ((CodePoint)iterator.next()).copy();
                // Each component keeps the largest value seen so far, so the depth starting at
                // -Float.MAX_VALUE is replaced by the first character's depth.
                Vector3F metrics = getCharMetrics(code).copy();
                size.x = Math.max(size.x, metrics.x);
                size.y = Math.max(size.y, metrics.y);
                size.z = Math.max(size.z, metrics.z);
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // The table values are scaled to the font: at scale 0.5, a width of 64 becomes 32.
        size.x *= measure.scale;
        size.y *= measure.scale;
        size.z *= measure.scale;

        // Record font, size and offset in the run style
        item.format = new TextRunStyle2();
        item.format.sequence = font;
        item.format.values = new FloatPoint(width, size.sumXY());
        item.format.spacing = size.x;
        // The initial y offset is the scaled depth, which layoutItems adjusts afterwards.
        item.format.names = new FloatPoint(0, size.z);

        TextStyleSettings box = new TextStyleSettings();
        box.spacing = width;
        size.copyTo(box.margins);
        return box;
    }

    /**
     * Measures with Graphics.measureString. If the text has any surrogate, the whole string is
     * measured again with the AWT font. Then spacing is added for each trailing space, and 5 *
     * scale is subtracted when a '.' comes just before them. For "a. ": one spacing is added, then
     * the dot removes 5 * scale; "a." is left unchanged.
     */
    private static float measureText(Graphics graphics, String text, LongOption font, float spacing, float scale)
    {
        PointF position = new PointF(0, 0);
        float width = graphics.measureString(text, font, position, StringFormat.getGenericDefault()).getWidth();
        // Recompute width with AWT for surrogate pairs
        for (int i = 0; i < text.length(); i++)
        {
            if (Character.isSurrogate(text.charAt(i)))
            {
                width = (float)LongOption.toAwtFont(font)
                    .getStringBounds(text, graphics.getGraphics().getFontRenderContext()).getWidth();
                break;
            }
        }
        // Add spacing for each trailing space
        int i = text.length() - 1;
        while (i >= 0)
        {
            if (CharClassifier.isSpaceAt(text, i))
            {
                width += spacing;
                i--;
            }
            else
            {
                if (i < text.length() - 1 && text.charAt(i) == '.')
                    width += -5 * scale;

                break;
            }
        }

        return width;
    }
}
