/*
 * Measures text on a shared 1x1 bitmap and returns sizes in points. A single lazily created
 * instance owns the bitmap. Each call opens its own Graphics and font on it and disposes both in
 * finally blocks. The pixel size is converted with CssLength.pixelsToPoints afterwards.
 */
package com.aspose.slides.internal.css3;

import com.aspose.css.util.Preconditions;
import com.aspose.slides.internal.runtime.InstanceHolder;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.drawing.TextRange;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.ms.System.StringExtensions;

public class TextMeasurer {
    private final Bitmap bitmap;

    private TextMeasurer() {
        this.bitmap = new Bitmap(1, 1);
    }

    //region Singleton implementation
    private static final InstanceHolder<TextMeasurer> instanceHolder = new InstanceHolder<TextMeasurer>(null);

    /**
     * Creates the instance on the first call, when the holder is empty, and returns the held
     * instance from then on.
     */
    public static TextMeasurer getInstance() {
        if (instanceHolder.get() == null) {
            instanceHolder.set(new TextMeasurer());
        }

        return instanceHolder.get();
    }
    //endregion

    public final ShapeContext measureWord(String word, String fontFamilyName, float fontSize,
        int fontStyle) {
        // Null or empty word or family name throws. The size starts as measureString's result. For
        // a word that is not all whitespace, it is replaced by the bounds of the character range
        // spanning the whole word, taken from measureBounds.
        Preconditions.throwIfNullOrEmpty(word, "word");
        Preconditions.throwIfNullOrEmpty(fontFamilyName, "fontFamily");

        ShapeContext context = new ShapeContext();
        Graphics g = Graphics.fromImage(this.bitmap);
        try {
            LongOption font = LongOption.create(fontFamilyName, fontSize, fontStyle);
            try {
                g.measureString(word, font).copyTo(context);

                if (!StringExtensions.isNullOrEmpty(StringExtensions.trim(word))) {
                    measureBounds(g, word, font).copyTo(context);
                }

                // Sizes stay in pixels up to this point; 40 px wide becomes 30 pt.
                float width = CssLength.pixelsToPoints(context.getWidth());
                float height = CssLength.pixelsToPoints(context.getHeight());
                return new ShapeContext(width, height);
            } finally {
                if (font != null) {
                    font.dispose();
                }
            }
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
    }

    /**
     * Measures 26 capital letters plus a space as one string and divides the width by those 27
     * characters. So a 270 px string gives 10 px, or 7.5 pt, per character. The height is that of
     * the whole line, in points.
     */
    public final ShapeContext measureAverageCharWidth(String fontFamilyName, float fontSize,
        int fontStyle) {
        Preconditions.throwIfNullOrEmpty(fontFamilyName, "familyName");
        ShapeContext context = new ShapeContext();
        Graphics g = Graphics.fromImage(this.bitmap);
        String alphabet = "QWERTYUIOPASDFGHJKLZXCVBNM ";
        try {
            LongOption font = LongOption.create(fontFamilyName, fontSize, fontStyle);
            try {
                g.measureString(alphabet, font).copyTo(context);
            } finally {
                if (font != null) {
                    font.dispose();
                }
            }
        } finally {
            if (g != null) {
                g.dispose();
            }
        }

        // The division happens after the graphics are disposed, using the size already copied into
        // context.
        float width = CssLength.pixelsToPoints(context.getWidth() / alphabet.length());
        float height = CssLength.pixelsToPoints(context.getHeight());
        return new ShapeContext(width, height);
    }

    /**
     * Measures a single character range spanning the whole word inside a 1000 by 1000 layout box.
     * Returns the width and height of the first region's bounds, still in graphics units; the
     * caller converts them.
     */
    private static ShapeContext measureBounds(Graphics g, String word, LongOption font) {
        StringFormat format = new StringFormat(StringFormat.getGenericDefault());
        RectangleF layoutRect = new RectangleF(0, 0, 1000, 1000);
        format.setRanges(new TextRange[] { new TextRange(0, word.length()) });
        RectangleF bindingRect = g.measureCharacterRanges(word, font, layoutRect.copy(), format)[0].getBounds(g).copy();
        float left = bindingRect.getLeft();
        float right = bindingRect.getRight();
        return new ShapeContext(right - left, bindingRect.getBottom() - bindingRect.getTop());
    }
}
