/*
 * Draws the string of a text-out record. The record's bytes are decoded with the encoding for
 * charset 0, the font and its face are resolved, and the measured bounds are widened to the left
 * by any negative left bearing of the first glyph. The text is optionally rotated about the
 * reference point, the bounds are optionally filled, and then the string is drawn either one
 * character at a time or as a whole. All transform changes happen between context.save and
 * context.restore, so they do not outlive the call.
 */
package com.aspose.slides.internal.metafilerender;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.metafilerecords.TextOutRecord;
import com.aspose.slides.internal.c4.FloatHandler;
import com.aspose.slides.internal.c4.TextHandler;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Wmf/Emf alternate text renderer.
 */
public class AlternateTextRenderer extends com.aspose.slides.internal.colors.KeywordHandler {
    /**
     * Draws alternate text.
     *
     * @param record Portion record
     * @param context Canvas, where portion should be drawn
     * @param renderState State of rendering
     */
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {

        TextOutRecord tpRecord = (TextOutRecord) record;

        // Text is painted with a solid brush made from a copy of the default pen, while the
        // default brush is used only for the optional fill of the bounds below.
        SolidBrush pen = new SolidBrush(renderState.getDefaultPen().copy());

        StringFormat stringFormat = new StringFormat(StringFormat.getGenericDefault());

        float x = tpRecord.getX();
        float y = tpRecord.getY();

        PointF point = new PointF(x, y);

        // The charset is fixed at 0 here rather than read from the palette, and only the first
        // getTextLength bytes are decoded.
        String str = TextPortionRenderer.getEncoding(0).getString(tpRecord.getText(), 0,
                tpRecord.getTextLength());

        LongOption font = renderState.getPalette().resolveFont(true);
        // The face found here supplies both the first glyph's left bearing and the per-character
        // widths used below.
        FontFace handler = SystemFontCache.getInstance().findFontWithFallbacks(
                font.getName(), font.getStyle(), null);

        // ----------------------------------
        // Fit text
        // ----------------------------------
        GraphicsState state = context.save();
        // The bounds are measured after the state is saved, and the state is restored at the end,
        // so the rotation and fill settings do not leak into later records.
        RectangleF rect = TextHandler.computeOffsets(point.copy(), str, handler,
                font, renderState).copy();

        // ----------------------------------
        // shift the bounds left by a negative bearing of the first character
        // ----------------------------------
        float kerning = 0.0f;
        // An empty string has no first character, so its bounds are left as measured.
        if (str.length() > 0) {
            int index = handler.getCharacterMap().getGlyph(str.charAt(0)).getIndex();
            // A positive bearing is clamped to 0, so the bounds can only grow leftward. For
            // example, a bearing of -2 with scale factor 1.5 gives kerning -3, so x 100 and width
            // 50 become x 97 and width 53, and the right edge stays at 150.
            kerning = handler.getLeftBearing(index, font.getSize()) * FloatHandler.getScaleFactor(renderState);
            if (kerning > 0) {
                kerning = 0;
            }
            rect = new RectangleF(rect.getX() + kerning,
                    rect.getY(), rect.getWidth() - kerning,
                    rect.getHeight());
        }

        // ----------------------------------
        // rotate the text
        // ----------------------------------
        if (renderState.getPalette().getOrientation() != 0) {

            Matrix matrix = new Matrix();
            // The orientation is divided by 10 and negated, so 900 becomes rotateAt(-90) around
            // the reference point, not around the adjusted bounds.
            matrix.rotateAt(-renderState.getPalette().getOrientation() / 10.0f, point.copy());
            context.multiplyTransform(matrix);
        }

        if (renderState.getTextAlign() == 2) {
            context.fillRectangle(new SolidBrush(renderState.getDefaultBrush().copy()),
                    rect.copy());
        }

        boolean transformIt = !StringExtensions.isNullOrEmpty(
                renderState.getPalette().getFaceName());

        if (renderState.getPenWidth() > 0) {

            // Characters are placed one by one from the top-left of the bounds along a fixed y.
            // Each step advances by the measured width plus the pen width, so widths 10 and 12
            // with pen width 2 put characters at x, x+12 and x+26.
            float currentX = rect.getLeft();
            float currentY = rect.getTop();
            float localFontWidth = 0;

            for (int i = 0; i < str.length(); i++) {
                String currentChar = CharExtensions.charToString(str.charAt(i));

                localFontWidth = (handler.measureChar(str.charAt(i), font.getSize()))
                        + renderState.getPenWidth();

                drawString(context, currentChar, font, pen, new PointF(
                                currentX, currentY),
                        stringFormat, transformIt);

                currentX = currentX + localFontWidth;
            }
        } else {
            // Without a pen width, the whole string is drawn once at the top-left of the bounds.
            drawString(context, str, font, pen, rect.getLocation()
                            .copy(),
                    stringFormat, transformIt);
        }
        context.restore(state);
    }

    /**
     * When transformIt is set, the scale on both axes becomes the vertical scale and x is
     * multiplied by the horizontal over the vertical scale. With elements 2 and 1, the transform
     * scale becomes 1 and x 10 is drawn at 20, so glyphs are not stretched but still land where
     * the original transform would put them. Translation and shear entries are kept.
     */
    private static void drawString(Graphics context, String str,
                                   LongOption font, Brush pen, PointF point,
                                   StringFormat stringFormat, boolean transformIt) {


        Matrix matrix = context.getTransform();
        try {
            if (transformIt) {
                // use the vertical scale for both axes and move the horizontal scaling into the position
                float[] elements = matrix.getElements();
                context.setTransform(new Matrix(
                        elements[3], elements[1], elements[2], elements[3], elements[4], elements[5]));
                context.drawString(str, font, pen,
                        point.getX() * elements[0] / elements[3], point.getY(), stringFormat);
            } else {
                context.drawString(str, font, pen, point.getX(),
                        point.getY(), stringFormat);
            }
        } finally {
            // The original transform is put back in finally, so it is restored even if drawing
            // throws.
            context.setTransform(matrix);
        }
    }
}
