/*
 * Builds vector text paths and supplies bitmap and brush helpers for text rendering. layoutText
 * may reverse right-to-left text and, for cap type 1, splits text into alternating word and
 * non-word runs, passing each to layoutRun. layoutRun shifts the run to its baseline, optionally
 * lays it out chunk by chunk when spacing is set, and adds outlines to one shared PathData through
 * emitGlyphs. fillTransparentPixels and fillBorderPixels copy the locked pixel buffer, edit the
 * copy and write it back before unlocking. applyEffects widens a rectangle to cover shadow,
 * reflection and glow.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.text.CharClassifier;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.unicode.CodePointEnumerator;
import com.aspose.slides.internal.unicode.CodePoints;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class TextLayoutUtil
{
    /**
     * Returns an empty path for null or empty text. Every run appends into the single path created
     * here, and location is copied before use so the caller's point is never moved.
     */
    public static PathData layoutText(String text, GraphicsRenderer renderer, TextRunStyle textRunStyle, PointF location, StringFormat textDrawOptions, float targetWidth)
    {
        PathData path = new PathData(1);
        if (StringExtensions.isNullOrEmpty(text))
        {
            return path;
        }

        boolean isCaseTransformed = false;
        // The reversal below is considered only when the portion format has a language id and the
        // renderer is a GraphicsRenderer2; other renderers get the text unchanged.
        if (textRunStyle.portionFormat != null && textRunStyle.portionFormat.getLanguageId() != null && ValueConverter.isInstanceOf(renderer, GraphicsRenderer2.class))
        {
            String script = Fonts.getScriptCode(textRunStyle.portionFormat.getLanguageId());
            isCaseTransformed = ("Arab".equals(script) || "Hebr".equals(script)) && (textRunStyle.getSpacing() == 0);
        }

        // Arabic and Hebrew text without spacing is laid out in reversed code point order
        if (isCaseTransformed)
        {
            StringAccumulator sb = new StringAccumulator();
            CodePointEnumerator textEnum = CodePoints.of(text);
            while (textEnum.hasNext())
            {
                // Inserting each code point at index 0 reverses by code point rather than by char,
                // so surrogate pairs stay intact; e.g. "abc" becomes "cba".
                sb.insertCodePoint(0, textEnum.nextCodePoint());
            }
            text = sb.toString();
        }

        FontInfo fontInfo = textRunStyle.getFont();
        if (textRunStyle.getCapType() == 1)
        {
            float fontMul = fontInfo.getEffectiveSize();
            // When getEffectiveSize is zero the caps style is a plain copy; otherwise the font
            // size is multiplied by it, e.g. 20 pt with a factor of 0.8 gives 16 pt for the
            // uppercased runs.
            TextRunStyle capsFormat = !FloatChecker.isZero(fontMul) ? textRunStyle.withFontSize(textRunStyle.getFontSizeFloat() * fontMul) : textRunStyle.copy();
            FontInfo capsFontInfo = capsFormat.getFont();
            StringAccumulator sb = new StringAccumulator(text.length());
            // The class of the first character decides the first run's type; from then on run
            // types alternate.
            boolean isWordCharPrev = GraphicsRenderer.isWordCharAt(text, 0);
            PointF runLocation = location.copy();
            for (int i = 0; i < text.length();)
            {
                // Takes at least one char, then extends the run while characters keep the same
                // word class; e.g. "ab, cd" splits into "ab", ", " and "cd" if comma and space are
                // non-word characters.
                do
                {
                    sb.append(text.charAt(i++));
                }
                while (i < text.length() && isWordCharPrev == GraphicsRenderer.isWordCharAt(text, i));

                String run;
                TextRunStyle format;
                FontInfo font;
                if (isWordCharPrev)
                {
                    // Only word runs are uppercased and set with the scaled caps style;
                    // punctuation and spaces keep the original style and font.
                    run = StringExtensions.toUpperCase(sb.toString());
                    format = capsFormat;
                    font = capsFontInfo;
                }
                else
                {
                    run = sb.toString();
                    format = textRunStyle;
                    font = fontInfo;
                }

                layoutRun(path, run, renderer, format, font, runLocation.copy(), textDrawOptions, targetWidth);
                // Each run starts where the previous one ended.
                runLocation.setX(runLocation.getX() + renderer.measureString(run, format).getWidth());
                // Clearing the accumulator and flipping the flag keeps run types alternating,
                // which holds because each run ends exactly where the class changes.
                sb.remove(0, sb.length());
                isWordCharPrev = !isWordCharPrev;
            }
        }
        else
        {
            layoutRun(path, text, renderer, textRunStyle, fontInfo, location.copy(), textDrawOptions, targetWidth);
        }

        return path;
    }

    /**
     * Lays out one run into dest: strips and reverses override-wrapped text, moves location by the
     * ascent and baseline offset, emits the run at once or chunk by chunk when spacing is set, and
     * finally stretches the path to targetWidth for LineRun renderers that have glyph widths.
     */
    private static void layoutRun(
        PathData dest,
        String text,
        GraphicsRenderer renderer,
        TextRunStyle style,
        FontInfo fontInfo,
        PointF location,
        StringFormat textDrawOptions,
        float targetWidth)
    {
        // Text longer than two chars that starts with LEFT-TO-RIGHT OVERRIDE (U+202D) and ends
        // with POP DIRECTIONAL FORMATTING (U+202C) loses every U+200D, U+202D, U+202E and U+202C
        // and is then reversed by code point.
        if (text.length() > 2 && text.charAt(0) == '\u202d' && text.charAt(text.length() - 1) == '\u202c')
        {
            StringAccumulator sbNew = new StringAccumulator();
            for (int i = 0; i < text.length(); ++i)
            {
                if (text.charAt(i) == '\u200d' || text.charAt(i) == '\u202d' || text.charAt(i) == '\u202e'
                    || text.charAt(i) == '\u202c')
                {
                    // The inner loop rebuilds the whole string at the first control char found and
                    // the outer loop then stops; since the first char is U+202D, this happens at
                    // index 0.
                    for (int ii = 0; ii < text.length(); ++ii)
                    {
                        if (text.charAt(ii) == '\u200d' || text.charAt(ii) == '\u202d' || text.charAt(ii) == '\u202e'
                            || text.charAt(ii) == '\u202c')
                        {
                            continue;
                        }
                        sbNew.append(text.charAt(ii));
                    }
                    text = sbNew.toString();
                    break;
                }
            }

            StringAccumulator sb = new StringAccumulator();
            CodePointEnumerator textEnum = CodePoints.of(text);
            while (textEnum.hasNext())
            {
                sb.insertCodePoint(0, textEnum.nextCodePoint());
            }
            text = sb.toString();
        }

        LongOption faceOpt = fontInfo.getFace();
        int ind = faceOpt.getStyle();

        FontEntry fontMetrics = faceOpt.getFamily();
        float fontSize = style.getFontSizeFloat();

        // Ascent in pixels: cell ascent over em height is the ascent's share of the em, scaled by
        // the face height on the renderer's graphics; e.g. ascent 1854 of em 2048 at height 20
        // gives about 18.1.
        float fontHeight = (float)fontMetrics.getCellAscent(ind) / fontMetrics.getEmHeight(ind) * faceOpt.getHeight(renderer.getGraphics());

        // Moves y by the ascent plus the baseline offset, a percentage of the font size; e.g.
        // ascent 18 and size 20 with baseline 30 subtracts 18 + 6 = 24.
        location.setY(location.getY() - (fontHeight + fontSize * style.getBaseline() / 100f));

        if (style.getBaseline() != 0)
        {
            // Any non-zero baseline shrinks the emitted size to 66 percent, after the offset above
            // was taken from the full size; e.g. 20 becomes 13.2.
            fontSize *= 0.66f;
        }

        float[] glyphWidths = style.getGlyphWidths();
        // For LineRun renderers that are stretched to targetWidth at the end, per-glyph positions
        // are dropped and the run is laid out as plain text before scaling.
        if (ValueConverter.isInstanceOf(renderer, LineRun.class))
        {
            if (style.getGlyphWidths() != null && targetWidth != 0)
            {
                glyphWidths = null;
            }
        }

        // Chunk-by-chunk layout runs when spacing exceeds 0.005 in magnitude or a saved spacing is
        // non-zero; otherwise the run is emitted in one call.
        if (text.length() > 0 && (IndexMath.abs(style.getSpacing()) > 0.005 ||
                !FloatChecker.isZero(style.getSavedSpacing())))
        {
            StringAccumulator sb = new StringAccumulator();
            int startPosGlyph = 0;
            int residualGlyphWidth = 0;
            int[] startPosMasByBidi = new int[] { 0 };
            int[] stopPosMasByBidi = new int[] { 0 };

            // The bounds leave out a leading U+202D and a trailing U+202C, so those marks are
            // never appended to chunks.
            findBidiBounds(text, startPosMasByBidi, stopPosMasByBidi);
            int startPos = startPosMasByBidi[0];
            int endPos = stopPosMasByBidi[0];

            String word = null;
            while (true)
            {
                // A chunk is flushed before every char that is not a break candidate and once the
                // input is used up, so each chunk after the first starts with such a char and
                // holds the break candidates that follow it.
                if (startPos == endPos || !CharClassifier.isBreakCandidate(text.charAt(startPos)))
                {
                    if (sb.length() > 0)
                    {
                        String lastWord = word;
                        word = sb.toString();
                        sb.remove(0, sb.length());

                        if (glyphWidths != null)
                        {
                            float[] residualWidth = new float[word.length()];
                            // Each chunk takes its slice of glyphWidths starting at startPosGlyph,
                            // which then advances by the chunk length; e.g. chunk "ab" at position
                            // 3 uses entries 3 and 4.
                            ArrayExtensions.copy(ArrayExtensions.wrap(glyphWidths), startPosGlyph, ArrayExtensions.wrap(residualWidth), 0, word.length());
                            emitGlyphs(dest, word, fontMetrics, ind, fontSize, style, location.copy(), residualWidth, textDrawOptions);
                            startPosGlyph += word.length();
                        }

                        else
                        {
                            if (!StringExtensions.isNullOrEmpty(lastWord))
                            {
                                // Kerning between the previous and current chunk moves x by
                                // width(last+word) minus width(last)+width(word); e.g. 10 and 12
                                // measured apart but 21 together shifts x by -1.
                                float widthBeforeCorrection = renderer.measureString(lastWord, style).getWidth();
                                widthBeforeCorrection += renderer.measureString(word, style).getWidth();
                                String tmpText = StringExtensions.concat(lastWord, word);
                                float widthAfterCorrection = renderer.measureString(tmpText, style).getWidth();
                                location.setX(location.getX() + (widthAfterCorrection - widthBeforeCorrection));
                            }

                            emitText(dest, word, fontMetrics, ind, fontSize, style, location.copy(), textDrawOptions);
                            // Advancing by the measured width puts the next chunk right after this
                            // one.
                            location.setX(location.getX() + renderer.measureString(word, style).getWidth());
                        }
                    }
                }

                if (startPos < endPos)
                {
                    // Chars of bidi class 4 are wrapped in ZERO WIDTH JOINER (U+200D) on both
                    // sides, and the joiners are part of the chunk's length.
                    if (com.aspose.slides.gradientfill.CharClassifier.getBidiClass(text.charAt(startPos)) == 4)
                    {
                        sb.append('\u200d');
                        sb.append(text.charAt(startPos++));
                        sb.append('\u200d');
                    }
                    else
                    {
                        sb.append(text.charAt(startPos++));
                    }
                }
                else if (sb.length() <= 0)
                {
                    break;
                }
            }
        }
        else
        {
            emitGlyphs(dest, text, fontMetrics, ind, fontSize, style, location.copy(), glyphWidths, textDrawOptions);
        }

        if (ValueConverter.isInstanceOf(renderer, LineRun.class) && (style.getGlyphWidths() != null && targetWidth != 0))
        {
            Matrix transform = new Matrix();
            // Scales about the path's top-left corner so x stretches by targetWidth over the
            // current width while the corner stays put; e.g. width 80 with targetWidth 100 scales
            // x by 1.25. The bounds cover all of dest, including runs added earlier to the shared
            // path.
            RectangleF bounds = dest.getBounds().copy();
            float offX = bounds.getX();
            float offY = bounds.getY();
            transform.translate(offX, offY);
            transform.scale(targetWidth / bounds.getWidth(), 1.0f);
            transform.translate(-offX, -offY);
            dest.transform(transform);
        }
    }


    /**
     * Writes into one-element arrays used as out parameters. Requires non-empty text, since it
     * reads the first and last char; e.g. U+202D "ab" U+202C gives bounds 1 and 3.
     */
    public static void findBidiBounds(String text, int[] startPos, int[] endPos)
    {
        startPos[0] = 0;
        endPos[0] = text.length();

        if (text.charAt(0) == '\u202d') ++startPos[0];
        if (text.charAt(text.length() - 1) == '\u202c') --endPos[0];
    }


    /**
     * With null glyphWidths the whole string goes in one addString at location; otherwise each
     * char is added alone at x = glyphWidths[i], keeping only location's y, and a length mismatch
     * between text and array throws InvalidOperationException.
     */
    public static void emitGlyphs(PathData dest, String text, FontEntry fontMetrics, int ind, float fontSize, TextRunStyle style, PointF location, float[] glyphWidths, StringFormat textDrawOptions)
    {
        if (glyphWidths == null)
        {
            dest.addString(text, fontMetrics, ind, fontSize, location.copy(), textDrawOptions);
        }
        else
        {
            if (text.length() != glyphWidths.length)
            {
                throw new InvalidOperationException();
            }
            for (int i = 0; i < glyphWidths.length; ++i)
            {
                dest.addString(CharHelper.charToString(text.charAt(i)), fontMetrics, ind, fontSize, new PointF(glyphWidths[i], location.getY()).copy(), textDrawOptions);
            }
        }

    }


    static void emitText(PathData dest, String text, FontEntry fontMetrics, int ind, float fontSize, TextRunStyle style, PointF location, StringFormat textDrawOptions)
    {
        emitGlyphs(dest, text, fontMetrics, ind, fontSize, style, location.copy(), null, textDrawOptions);
    }


    /**
     * Computes min − min·(255 − max)/255, which equals min·max/255, so the two alphas multiply as
     * fractions and argument order does not matter; e.g. 128 and 255 give 128, and 128 and 128
     * give about 64.
     */
    static CaseOption blendAlpha(CaseOption a, byte b)
    {
        int bv = b& 0xFF;
        int av = a.getAlpha() & 0xFF;

        int max = 0, min = 0;
        if (bv > av)
        {
            max = bv;
            min = av;
        }
        else
        {
            max = av;
            min = bv;
        }

        int alpha = ValueConverter.toInt32(min - min * ((255 - max) / (float)(255)), 13);
        // Clamps the converted value into the byte range 0 to 255.
        alpha = alpha > 0xFF ? 0xFF : alpha < 0 ? 0 : alpha;

        return CaseOption.fromArgb(alpha, a);
    }


    /**
     * Sets the color channels of every fully transparent pixel to the given color while alpha
     * stays zero, and returns false without changes for any other pixel format. Each pixel is four
     * bytes with blue, green and red first and alpha at offset 3.
     */
    static boolean fillTransparentPixels(Bitmap image, CaseOption color)
    {
        byte rByte = color.getRed();
        byte gByte = color.getGreen();
        byte bByte = color.getBlue();

        // 2498570 is the 32 bpp ARGB pixel format; lock mode 3 is read/write
        if (image.getPixelFormat() == 2498570)
        {
            BitmapData imgData = image.lockRegion(new Rectangle2(0, 0, image.getWidth(), image.getHeight()), 3, image.getPixelFormat());
            byte[] values = (byte[])(imgData.getScan0().getBuffer().getArray());

            // Uses the absolute stride so a negative stride still yields a positive byte count;
            // the stride includes any row padding.
            int imgByteSize = IndexMath.abs(imgData.getStride()) * image.getHeight();
            byte[] array = new byte[imgByteSize];

            System.arraycopy(values, 0, array, 0, imgByteSize);

            for (int i = 0; i < array.length; i += 4)
            {
                byte aByte = array[i + 3];
                int a = (int)aByte & 0xff;

                if (a != 0)
                {
                    continue;
                }

                array[i] = bByte;
                array[i + 1] = gByte;
                array[i + 2] = rByte;
            }

            System.arraycopy(array, 0, values, 0, imgByteSize);
            image.unlockRegion(imgData);
            return true;
        }

        return false;
    }


    /**
     * Sets the alpha byte to color for every pixel within width pixels of an edge: whole rows for
     * the first and last width rows, and width pixels at each end of every other row. Row offsets
     * assume rows of exactly imgWidth times 4 bytes.
     */
    static void fillBorderPixels(Bitmap image, byte color, int width)
    {
        if (image.getPixelFormat() == 2498570)
        {
            byte[] nline = new byte[width];
            BitmapData imgData = image.lockRegion(new Rectangle2(0, 0, image.getWidth(), image.getHeight()), 3, image.getPixelFormat());

            byte[] values = (byte[])(imgData.getScan0().getBuffer().getArray());

            int imgByteSize = IndexMath.abs(imgData.getStride()) * image.getHeight();
            byte[] array = new byte[imgByteSize];

            System.arraycopy(values, 0, array, 0, imgByteSize);

            int imgWidth = image.getWidth();
            int imgHeight = image.getHeight();

            int imgLenght = imgHeight << 2;
            int lineLength = imgWidth << 2;
            int upBorder = imgHeight - width;
            int halfLineLength = width << 2;

            for (int i = 0; i < imgHeight; ++i)
            {
                int arrayStartLine = i * lineLength;
                int j;
                if ((i >= width) && (i < upBorder))
                {
                    if ((i < width) || (i >= upBorder))
                    {
                        continue;
                    }

                    // Steps j = 3, 7, ... up to 4·width − 1, which touches exactly width alpha
                    // bytes; the loop below does the same at the row's end.
                    for (j = 3; j <= width * 4; j += 4)
                    {
                        array[arrayStartLine + j] = color;
                    }

                    for (j = lineLength - halfLineLength + 3; j < lineLength; j += 4)
                    {
                        array[arrayStartLine + j] = color;
                    }

                    continue;
                }

                for (j = 3; j < lineLength; j += 4)
                {
                    array[arrayStartLine + j] = color;
                }
            }

            System.arraycopy(array, 0, values, 0, imgByteSize);
            image.unlockRegion(imgData);
        }
    }


    /**
     * Returns a copy of the locked pixel buffer, abs(stride) times height bytes, for editing;
     * writePixelBytes stores such an array back.
     */
    static byte[] readPixelBytes(Bitmap img)
    {
        BitmapData imgData = img.lockRegion(new Rectangle2(0, 0, img.getWidth(), img.getHeight()).copy(), 3, img.getPixelFormat());

        byte[] values = (byte[])(imgData.getScan0().getBuffer().getArray());

        int imgByteSize = IndexMath.abs(imgData.getStride()) * img.getHeight();
        byte[] result = new byte[imgByteSize];

        System.arraycopy(values, 0, result, 0, imgByteSize);
        img.unlockRegion(imgData);

        return result;
    }


    /**
     * Copies bytes.length bytes into the locked buffer, so bytes has to match the image's buffer
     * size, as one from readPixelBytes on the same image does.
     */
    static void writePixelBytes(Bitmap img, byte[] bytes)
    {
        BitmapData imgData = img.lockRegion(new Rectangle2(0, 0, img.getWidth(), img.getHeight()).copy(), 3, img.getPixelFormat());

        byte[] values = (byte[])(imgData.getScan0().getBuffer().getArray());
        System.arraycopy(bytes, 0, values, 0, bytes.length);

        img.unlockRegion(imgData);
    }


    /**
     * Returns the brush's own transform for texture, linear gradient and path gradient brushes and
     * a new identity matrix for any other brush; setTransform likewise ignores other brush types.
     */
    static Matrix getTransform(Brush obj)
    {
        Matrix m = new Matrix(1, 0, 0, 1, 0, 0);

        if (ValueConverter.isInstanceOf(obj, TextureBrush.class))
        {
            m = ((TextureBrush)obj).getTransform();
        }

        if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.drawing2d.LinearGradientBrush.class))
        {
            m = ((com.aspose.slides.internal.drawing2d.LinearGradientBrush)obj).getTransform();
        }

        if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.drawing2d.PathGradientBrush.class))
        {
            m = ((com.aspose.slides.internal.drawing2d.PathGradientBrush)obj).getTransform();
        }

        return m;
    }


    static void setTransform(Brush obj, Matrix matrix)
    {
        if (ValueConverter.isInstanceOf(obj, TextureBrush.class))
        {
            ((TextureBrush)obj).setTransform(matrix);
        }
        if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.drawing2d.LinearGradientBrush.class))
        {
            ((com.aspose.slides.internal.drawing2d.LinearGradientBrush)obj).setTransform(matrix);
        }
        if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.drawing2d.PathGradientBrush.class))
        {
            ((com.aspose.slides.internal.drawing2d.PathGradientBrush)obj).setTransform(matrix);
        }
    }


    /**
     * Creates a Graphics that draws into img and copies the renderer's text, interpolation,
     * smoothing, compositing, contrast and pixel offset settings onto it; without renderer
     * graphics the new object keeps its defaults.
     */
    static Graphics buildFormat(Bitmap img, GraphicsRenderer renderer)
    {
        Graphics format = Graphics.fromImage(img);
        Graphics graphics = renderer.getGraphics();
        if (graphics != null)
        {
            format.setTextRenderingHint(graphics.getTextRenderingHint());
            format.setInterpolationMode(graphics.getInterpolationMode());
            format.setSmoothingMode(graphics.getSmoothingMode());
            format.setCompositingMode(graphics.getCompositingMode());
            format.setTextContrast(graphics.getTextContrast());
            format.setPixelOffsetMode(graphics.getPixelOffsetMode());
        }

        return format;
    }


        /**
         * Returns the bounds grown to cover outer shadow, reflection and glow. Each union grows
         * the aggregate, so every effect present counts.
         */
        public static RectangleF applyEffects(IEffectFormatEffectiveData effectFormat, RectangleF bounds)
        {
            // With no effects the same bounds object is returned, not a copy.
            if (effectFormat.isNoEffects())
            {
                return bounds;
            }

            // A rectangle path lets each effect renderer measure its extent around the box.
            PathData path = new PathData();
            path.addRectangle(bounds.copy());
            RectangleF aggregatedBounds = bounds.copy();
            if (effectFormat.getOuterShadowEffect() != null)
            {
                RectangleF outerBounds = (new OuterShadowRenderer(effectFormat.getOuterShadowEffect())).getBounds(path, null).copy();
                // The union starts from bounds rather than the aggregate; both hold the same
                // rectangle at this point.
                RectangleF.union(bounds.copy(), outerBounds.copy()).copyTo(aggregatedBounds);
            }

            if (effectFormat.getReflectionEffect() != null)
            {
                RectangleF reflectionBounds = (new ReflectionEffectRenderer(effectFormat.getReflectionEffect())).getShadowBounds(path, null).copy();
                RectangleF.union(aggregatedBounds.copy(), reflectionBounds.copy()).copyTo(aggregatedBounds);
            }

            if (effectFormat.getGlowEffect() != null)
            {
                RectangleF glowBounds = (new GlowRenderer(effectFormat.getGlowEffect())).render(path).copy();
                RectangleF.union(aggregatedBounds.copy(), glowBounds.copy()).copyTo(aggregatedBounds);
            }

            return aggregatedBounds;
        }
}
