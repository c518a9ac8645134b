/*
 * Measures text and font metrics with the imaging Graphics API and returns sizes in points.
 * getInstance creates a single shared instance on first call. That instance owns a 1x1 bitmap, and
 * each instance measurement wraps it in a new Graphics, which is disposed afterwards along with
 * the font. measureText refines a plain string measurement with tight glyph bounds, and
 * measureAverageCharWidth averages over a fixed sample. The static ascent and descent helpers
 * scale the family's design metrics to the font height.
 */
package com.aspose.css.util;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.LayoutOptions;
import com.aspose.slides.internal.drawing.TextRange;

public class FontMeasurer {
    private final Bitmap context = new Bitmap(1, 1);

    /**
     * Twenty-six capital letters plus a space, 27 characters in all; the total measured width is
     * divided by this length.
     */
    private static final String SAMPLE_CHARS = "QWERTYUIOPASDFGHJKLZXCVBNM ";

    private static FontMeasurer INSTANCE;

    private FontMeasurer(){}

    public static FontMeasurer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FontMeasurer();
        }
        return INSTANCE;
    }

    /**
     * Measures using specified font-family name and size.
     * @param word Word to mesure.
     * @param fontFamily Font family name.
     * @param fontSize Font size in points.
     * @param style Font style
     * @return measured value of word (in points)
     */
    public Dimension2 measureText(String word, String fontFamily, float fontSize, int style)
    {
        // An empty word or family name is rejected with ArgumentNullException, like null.
        Preconditions.throwIfNullOrEmpty(word, "word");
        Preconditions.throwIfNullOrEmpty(fontFamily, "fontFamily");

        Dimension2 result = new Dimension2();
        Graphics g = Graphics.fromImage(context);
        try {
            DrawingFont font = new DrawingFont(fontFamily, fontSize, style, 3);
            try {

                g.measureString(word, font).copyTo(result);
                // When the word has any non-whitespace character, the plain measurement is
                // overwritten by the tight bounds of the whole character range; whitespace-only
                // words keep the plain measurement.
                if(!StringHelper.isNullOrEmpty(StringHelper.trim(word)))
                    measureBounds(g, word, font).copyTo(result);

                // Measured sizes are treated as pixels and converted with the fixed 0.75 ratio.
                float w = CssLengthParser.pxToPoints(result.getWidth());
                float h = CssLengthParser.pxToPoints(result.getHeight());
                return new Dimension2(w, h);
            }
            finally {
                if (font != null) font.dispose();
            }
        }
        finally {
            if (g != null) g.dispose();
        }
    }

    public Dimension2 measureAverageCharWidth(String familyName, float fontSize, int style) {
        Preconditions.throwIfNullOrEmpty(familyName, "familyName");

        Dimension2 result = new Dimension2();
        Graphics g = Graphics.fromImage(context);
        try {
            DrawingFont font = new DrawingFont(familyName, fontSize, style, 3);
            try {

                g.measureString(SAMPLE_CHARS, font).copyTo(result);
            }
            finally {
                if (font != null) font.dispose();
            }
        }
        finally {
            if (g != null) g.dispose();
        }
        // Example: a sample width of 270 px gives 10 px per character, which is 7.5 pt.
        float w = CssLengthParser.pxToPoints(result.getWidth() / SAMPLE_CHARS.length());
        float h = CssLengthParser.pxToPoints(result.getHeight());
        return new Dimension2(w, h);
    }

    private static Dimension2 measureBounds(Graphics g, String word, DrawingFont font)
    {
        LayoutOptions lo = new LayoutOptions(LayoutOptions.getDefaultFlags());
        // A single range covers the whole word, so region 0 of the result holds the word's bounds
        // within a 1000x1000 layout box.
        lo.setRanges(new TextRange[] { new TextRange(0, word.length()) });
        Bounds init = new Bounds(0, 0, 1000, 1000);

        com.aspose.slides.internal.imaging3.RectangleF measure = g.measureCharacterRanges(word, font, init, lo)[0].getBounds(g);

        float width = measure.getRight() - measure.getLeft();
        float heigth = measure.getBottom() - measure.getTop();
        return new Dimension2(width, heigth);
    }

    public static float measureAscent(String familyName, float fontSize, int style) {
        DrawingFont font = new DrawingFont(familyName, fontSize, style, 3);
        try {
            float emHeight = font.getFamily2().getEmHeight(font.getStyle());
            // Scales design units to world height: with em height 2048 and world height 16, a cell
            // ascent of 1854 gives about 14.5.
            float dpiAdjustedScale = font.getHeightInWorld() / emHeight;

            return font.getFamily2().getCellAscent(font.getStyle()) * dpiAdjustedScale;
        }
        finally {
            if (font != null) font.dispose();
        }
    }

    public static float measureDescent(String familyName, float fontSize, int style) {
        DrawingFont font = new DrawingFont(familyName, fontSize, style, 3);
        try {
            float emHeight = font.getFamily2().getEmHeight(font.getStyle());
            float dpiAdjustedScale = font.getHeightInWorld() / emHeight;

            return font.getFamily2().getCellDescent(font.getStyle()) * dpiAdjustedScale;
        }
        finally {
            if (font != null) font.dispose();
        }
    }
}
