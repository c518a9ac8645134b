/*
 * Gathers static helpers for metafile handling. These cover element-wise array comparison for
 * several element types, a points-to-millimeters size conversion, and text placement that shifts
 * an anchor point by measured width and font metrics according to alignment bits in a settings
 * value. They also cover a per-channel color blend and pulling one record's parameter bytes out of
 * a metafile stream. computeTextPosition combines computeLineX, which measures through
 * measureTextWidth and the Graphics object, with computeLineY, which reads font cell metrics and
 * may replace them from SystemFontCache or FontRegistry. readRecordBytes goes through
 * Metafile.open and leaves the stream at the position it found.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.fontcache2.FontRegistry;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing.TextRange;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class MetafileHelper
{
    /**
     * Returns true for the same reference, including both null. Otherwise it needs both arrays
     * non-null with equal length and each pair equal by equals; the primitive overloads below
     * follow the same order of checks.
     */
    public static <T> boolean arrayEquals(T[] left, T[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            // equals is called on the left element, so a null element in left throws
            // NullPointerException, while a null only in right makes the arrays unequal.
            if (!left[i].equals(right[i]))
                return false;
        }

        return true;
    }

    public static boolean arrayEquals(byte[] left, byte[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            if (left[i] != right[i])
                return false;
        }

        return true;
    }

    public static boolean arrayEquals(int[] left, int[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            if (left[i] != right[i])
                return false;
        }

        return true;
    }

    public static boolean arrayEquals(short[] left, short[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            if (left[i] != right[i])
                return false;
        }

        return true;
    }

    public static boolean arrayEquals(long[] left, long[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            if (left[i] != right[i])
                return false;
        }

        return true;
    }

    public static boolean arrayEquals(float[] left, float[] right)
    {
        if (left == right)
            return true;

        if (left == null || right == null)
            return false;

        if (left.length != right.length)
            return false;

        for (int i = 0; i < left.length; i++)
        {
            // Elements are compared with !=, so arrays holding NaN are never equal unless they are
            // the same reference, and 0.0f matches -0.0f.
            if (left[i] != right[i])
                return false;
        }

        return true;
    }

    public static SizeL convertToMillimeters(SizeL size)
    {
        // Points to millimeters: 72 points per inch, 25.4 mm per inch
        float pointsPerInch = 72f;

        // Each dimension is masked to an unsigned 32-bit value, divided by 72, multiplied by 25.4
        // and then rounded. For example, cx 144 gives 50.8 and rounds to 51, and cx 72 gives 25.4
        // and rounds to 25.
        return new SizeL(
            ValueConverter.toUInt32(Double.valueOf(IndexMath.round((size.getCx() & 0xFFFFFFFFL) / pointsPerInch * 25.4f)), 14),
            ValueConverter.toUInt32(Double.valueOf(IndexMath.round((size.getCy() & 0xFFFFFFFFL) / pointsPerInch * 25.4f)), 14));
    }

    public static float computeLineY(PointF point, String line, LongOption font, int settings, float timeMidpoint)
    {
        float alignedY = point.getY();
        FontEntry partContext = font.getFamily();
        int idx = font.getStyle();
        // The default metrics come from the font family for the font's style, in design units per
        // em.
        int unitsPerEm = partContext.getEmHeight(idx);
        float textBlockScaling = font.getSize() / unitsPerEm;
        int ascent = partContext.getCellAscent(idx);
        int lineHeight = partContext.getCellDescent(idx);

        FontFace rRefFontEntry;
        // SystemFontCache is tried before FontRegistry. When either one has an exact match by name
        // and style, that face's ascender and descender replace the family's cell metrics.
        if ((rRefFontEntry = SystemFontCache.getInstance().findExactFont(font.getName(), font.getStyle())) != null
            || (rRefFontEntry = FontRegistry.getInstance().findExactFont(font.getName(), font.getStyle())) != null)
        {
            // The Y shift needs the family ascent before the next lines overwrite it. It moves the
            // point by the ascender difference scaled by size per em unit; swapping these steps
            // would make the shift zero.
            int dummy = rRefFontEntry.getAscender() - ascent;
            alignedY += (float)dummy * font.getSize() / unitsPerEm;
            ascent = rRefFontEntry.getAscender();
            lineHeight = rRefFontEntry.getDescender();
        }

        int h = ascent + lineHeight;
        // Only the low 16 bits of settings are tested. With bits 8 and 16 both set (for example
        // 24) the ascent is subtracted, and with bit 8 alone (for example 8) the full
        // ascent-plus-descent height is subtracted. With neither (for example 16 or 0), Y stays at
        // the shifted point.
        if (((short)settings & 24) == 24)
            alignedY -= ascent * textBlockScaling;
        else if (((short)settings & 8) == 8)
            alignedY -= h * textBlockScaling;

        return alignedY;
    }

    public static float computeLineX(PointF point, String line, LongOption font, Graphics slideRenderer, int settings, float timeMidpoint)
    {
        float alignedX = point.getX();

        // The measured width is scaled by timeMidpoint before alignment is applied.
        float w = measureTextWidth(line, slideRenderer, font) * timeMidpoint;

        // With bits 2 and 4 both set the line is centred on X, and with bit 2 alone it ends at X.
        // For example, a width of 40 moves X back by 20 for settings 6 and by 40 for settings 2,
        // while settings 4 or 0 leave X unchanged.
        if (((short)settings & 6) == 6)
            alignedX -= w / 2.0f;
        else if (((short)settings & 2) == 2)
            alignedX -= w;

        return alignedX;
    }

    public static PointF computeTextPosition(PointF point, String line, LongOption font, Graphics slideRenderer, int settings, float timeMidpoint)
    {
        // X and Y are worked out independently from the same anchor point and then put together in
        // a new point.
        float alignedX = computeLineX(point.copy(), line, font, slideRenderer, settings, timeMidpoint);
        float alignedY = computeLineY(point.copy(), line, font, settings, timeMidpoint);
        return new PointF(alignedX, alignedY);
    }

    private static float measureTextWidth(String line, Graphics slideRenderer, LongOption font)
    {
        // Null or empty text has zero width and never reaches the renderer.
        if (StringExtensions.isNullOrEmpty(line))
            return 0.0f;

        // a line made only of zero-width spaces has no width
        boolean skip = true;
        for (int i = 0; i < line.length(); i++)
        {
            if (line.charAt(i) != '\u200b')
            {
                skip = false;
                break;
            }
        }

        if (skip)
            return 0.0f;

        StringFormat opt = new StringFormat(StringFormat.getGenericDefault());
        opt.setFormatFlags(opt.getFormatFlags() | 0x800);
        // A single range spanning the whole line means the first region returned bounds the full
        // string; the layout rectangle passed below is empty.
        opt.setRanges(new TextRange[] { new TextRange(0, line.length()) });
        Region[] lines = slideRenderer.measureCharacterRanges(line, font, RectangleF.fromRectangle(Rectangle2.EMPTY), opt);
        if (lines.length > 0)
        {
            RectangleF lineBoundsUnit = lines[0].getBounds(slideRenderer).copy();
            // When the range bounds have no size, the width falls back to measureString. If that
            // result is empty too, NotImplementedException is thrown.
            if (lineBoundsUnit.getSize().isEmpty())
            {
                ShapeContext res = slideRenderer.measureString(line, font, 0, opt);
                if (res.isEmpty())
                    throw new NotImplementedException();
                lineBoundsUnit.setWidth(res.getWidth());
            }
            return lineBoundsUnit.getWidth();
        }
        // When no regions come back, the width is zero.
        return 0.0f;
    }

    // Blends each color channel from background towards color by wedge / 255; the result is fully opaque.
    public static long blendColor(long color, long background, byte wedge)
    {
        long alpha = 4278190080L;
        int colorBlue = (int)(color & 0xFFFFFFFFL & 0xFFL);
        int backgroundBlue = (int)(background & 0xFFFFFFFFL & 0xFFL);
        // Each channel is background + (color - background) * wedge / 255 with integer truncation.
        // For example, color blue 200, background blue 100 and wedge 128 give 100 + 12800 / 255 =
        // 100 + 50 = 150. Wedge is read unsigned, so 255 yields the color channel and 0 the
        // background channel, and the alpha byte is always 0xFF whatever either input's alpha is.
        long blue = (alpha | backgroundBlue + (colorBlue - backgroundBlue) * (wedge & 0xFF) / 255 & 0xFFFFFFFFL) & 0xFFFFFFFFL;

        int colorGreen = (int)(color & 0xFFFFFFFFL & 0xFF00L);
        int backgroundGreen = (int)(background & 0xFFFFFFFFL & 0xFF00L);
        // Green is blended while still in bits 8 to 15, and the 0xFF00 mask drops the low bits the
        // division leaves. For example, backgrounds of 0x6400 and 0xC800 with wedge 128 sum to
        // 0x9632, which masks to 0x9600.
        long green = (blue | backgroundGreen + (colorGreen - backgroundGreen) * (wedge & 0xFF) / 255 & 0xFF00 & 0xFFFFFFFFL) & 0xFFFFFFFFL;

        // Red is shifted down to the range 0 to 255, blended like blue, then shifted back into
        // bits 16 to 23.
        int colorRed = (int)((color & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL);
        int backgroundRed = (int)((background & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFL);
        return (green | backgroundRed + (colorRed - backgroundRed) * (wedge & 0xFF) / 255 << 16 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    public static byte[] readRecordBytes(SeekableStream drawingData)
    {
        // The position is saved before rewinding to offset 0, so the finally block can return to
        // it whether reading succeeds or throws.
        long mark = drawingData.getPosition();
        byte[] data = null;
        try
        {
            drawingData.setPosition(0L);
            Metafile metafile = Metafile.open(drawingData);
            try
            {
                // Only format id 1 is searched, and its state elements are cast to WmfRecord; for
                // any other format the result stays null.
                if (metafile.getFormatId() == 1)
                {
                    Iterator iterator = metafile.getState().iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            WmfRecord entry = (WmfRecord) iterator.next();
                            // The first record whose type is 65535 supplies the bytes and ends the
                            // search; if no record matches, the method returns null.
                            if (entry.getType() == 65535)
                            {
                                data = entry.getParameters();
                                break;
                            }
                        }
                    }
                    finally
                    {
                        // The iterator is disposed only when ValueConverter reports it as
                        // disposable, and this runs before the metafile's own dispose.
                        if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                        {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
            finally
            {
                // Disposing sets the metafile's state to null, so it runs only after the iteration
                // over that state is finished.
                if (metafile != null)
                    metafile.dispose();
            }
        }
        finally
        {
            // restore the caller's stream position
            drawingData.setPosition(mark);
        }
        return data;
    }
}
