/*
 * Summarizes a set of glyph runs as one piece of text. The constructor joins the runs' text into
 * the name and unions their bounds into the metrics, while the font, getColor value and size come
 * from the first run only. Display names come from the font name: any prefix before '+' is
 * dropped, hyphens become spaces and capitalized words are split apart with a regular expression.
 * getFullName and the weight and italic checks read the first run's font descriptor, so they need
 * at least one run.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.fontwidths.FontDescriptor;
import com.aspose.slides.internal.operators.GlyphRun;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class FontInfo
{
    /**
     * Kept as passed. The first-run getters guard against null or empty and then return null, an
     * empty CaseOption or 0.
     */
    private final GlyphRun[] entries;

    private String name;

    public final String getName()
    {
        return name;
    }

    private void setName(String value)
    {
        name = value;
    }

    public final FontBase getFontInfo()
    {
        if (entries != null)
        {
            return entries.length > 0 ? entries[0].getFont() : null;
        }

        return null;
    }

    public final CaseOption getColor()
    {
        if (entries != null)
        {
            return (entries.length > 0 ? entries[0].getColor() : CaseOption.getEmpty()).copy();
        }

        return CaseOption.getEmpty();
    }

    public final String getFamilyName()
    {
        if (entries != null)
        {
            // The name goes through stripPrefix, so "ABCDEF+Arial-BoldMT" becomes "Arial Bold MT".
            return entries.length > 0 ? stripPrefix(entries[0].getFont().getFontName()) : null;
        }

        return null;
    }

    /**
     * Prefers the descriptor name, without its subset prefix, split into words, and falls back to
     * the family name when there is no descriptor or splitting returns null.
     */
    public final String getFullName()
    {
        String result = StringExtensions.EMPTY;

        FontDescriptor descriptor = getFontInfo().getDescriptor();
        if (descriptor != null)
        {
            result = stripPrefix(descriptor.getName());

            if (result == null)
            {
                result = getFamilyName();
            }
        }
        else
        {
            result = getFamilyName();
        }

        return result;
    }

    public final boolean isBoldWeight()
    {
        boolean result = false;

        FontDescriptor descriptor = getFontInfo().getDescriptor();
        // Weights above 699 count as bold, so 700 qualifies and 600 does not.
        if (descriptor != null && descriptor.getFontWeight() > 699)
        {
            result = true;
        }

        return result;
    }

    public final boolean hasItalicAngle()
    {
        boolean result = false;

        FontDescriptor descriptor = getFontInfo().getDescriptor();
        if (descriptor != null)
        {
            // An angle counts in either direction once its magnitude exceeds 0.01, so -12
            // qualifies and 0.005 does not.
            result = IndexMath.abs(descriptor.getItalicAngle()) > 0.01f;
        }

        return result;
    }

    private boolean bold;

    public final boolean isBold()
    {
        return bold;
    }

    private boolean italic;

    public final boolean isItalic()
    {
        return italic;
    }

    public final float getSize()
    {
        if (entries != null)
        {
            return entries.length > 0 ? entries[0].getSize() : 0;
        }

        return 0;
    }

    private RectangleF metrics = new RectangleF();

    public final RectangleF getMetrics()
    {
        return metrics.copy();
    }

    private void setMetrics(RectangleF value)
    {
        metrics = value.copy();
    }

    public FontInfo(GlyphRun[] segment)
    {
        entries = segment;

        StringAccumulator builder = new StringAccumulator();
        RectangleF outline = RectangleF.EMPTY.copy();

        // the outline grows to the union of all entry bounds
        for (GlyphRun entry : segment)
        {
            RectangleF bounds = new RectangleF(entry.getX(),
                    entry.getY(),
                    entry.getWidth(),
                    entry.getHeight());

            // While the outline still equals EMPTY, the run's bounds are copied in directly rather
            // than unioned with the empty rectangle.
            if (RectangleF.isEqual(outline, RectangleF.EMPTY))
            {
                bounds.copyTo(outline);
            }
            else
            {
                // For example, bounds (10, 20, 30, 5) and (45, 20, 15, 5) give metrics (10, 20,
                // 50, 5), spanning x from 10 to 60.
                RectangleF r = RectangleF.union(outline.copy(), bounds.copy());
                r.copyTo(outline);
            }

            // Text is joined with no separator, so runs "Hel" and "lo" give the name "Hello".
            builder.append(entry.getText());
        }

        setMetrics(outline.copy());
        setName(builder.toString());
    }

    private static String stripPrefix(String name)
    {
        if (StringExtensions.contains(name, "+"))
        {
            // Only the part between the first and second '+' is kept, so "ABCDEF+Arial" becomes
            // "Arial".
            name = StringExtensions.split(name, '+')[1];
        }
        return splitCamelCase(StringExtensions.replace(name, "-", " "));
    }

    private static String splitCamelCase(String value)
    {
        if (value == null)
        {
            return null;
        }

        String result = StringExtensions.EMPTY;
        // Alternatives are tried left to right. "MT" matches on its own. Next, an upper-case run
        // directly before "Bold" matches, so "XYZBold" yields "XYZ" and "Bold". Last, a capital
        // with any lower-case letters after it matches. Characters that no alternative matches,
        // such as spaces, digits or a lower-case start, are dropped.
        Iterator iterator = Regex.matches(value, "(MT)|([A-Z]+(?=Bold))|([A-Z]+[a-z]*)").iterator();

        try
        {
            while (iterator.hasNext())
            {
                Match match = (Match) iterator.next();
                result = StringExtensions.concat(result, StringExtensions.withSeparator(match.getValue(), " "));
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // The last character, the separator after the final match, is cut off. Input with no
        // matches returns the empty string.
        if (result.length() > 0)
        {
            result = StringExtensions.substring(result, 0, result.length() - 1);
        }

        return result;
    }
}
