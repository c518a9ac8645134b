/*
 * Computes the integer bounding rectangle of one plain text-output record. layoutElement decodes
 * the text with encoding 0 and gets the alignment-adjusted box from computeOffsets. It then widens
 * the box for a negative first-glyph bearing and rotates it about the anchor. Vertical offsets
 * here come from raw font units scaled by size over units per em, and measureText adds the pen
 * width once per character.
 */
package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.metafilerecords.TextOutRecord;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Lays out one TextOutRecord record. Unlike FloatHandler, it rotates by the palette orientation and
 * always restores the saved graphics state.
 */
public class TextHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord layoutNode, Graphics graphics, WmfRenderState state) {
        TextOutRecord textNode = (TextOutRecord) layoutNode;
        if (state.getPalette() == null) {
            return LayoutResult.empty();
        }

        float x = textNode.getX();
        float y = textNode.getY();

        PointF point = new PointF(x, y);
        // The text is decoded with encoding 0 whatever the palette charset is, and only
        // getTextLength() bytes are read.
        String string = com.aspose.slides.internal.metafilerender.TextPortionRenderer.getEncoding(0).getString(textNode.getText(), 0, textNode.getTextLength());
        LongOption size = state.getPalette().resolveFont(true);
        FontFace font = state.getPalette().getFontFace();
        GraphicsState savedState = graphics.save();
        RectangleF bounds = computeOffsets(point.copy(), string, font, size, state).copy();
        // Zero for an empty string; otherwise the first glyph's left bearing, scaled by
        // FloatHandler's factor and kept only when it is negative.
        float valueToSubstract = string.length() == 0 ? 0 : font.getLeftBearing(font.getCharacterMap().getGlyph(string.charAt(0)).getIndex(), size.getSize()) * FloatHandler.getScaleFactor(state);

        if (valueToSubstract > 0) {
            valueToSubstract = 0;
        }
        bounds = new RectangleF(bounds.getX() + valueToSubstract, bounds.getY(),
                bounds.getWidth() - valueToSubstract, bounds.getHeight());
        if (state.getPalette().getOrientation() != 0) {
            Matrix matrix = new Matrix();
            // Orientation is in tenths of a degree with its sign flipped, so 450 turns the box by
            // -45 degrees about the record's point.
            matrix.rotateAt(-state.getPalette().getOrientation() / 10.0f, point.copy());
            Region rectangleTransform = new Region(bounds.copy());
            rectangleTransform.transform(matrix);
            rectangleTransform.getBounds(graphics).copyTo(bounds);
        }
        graphics.restore(savedState);
        return new LayoutResult(Rectangle2.roundOf(bounds.copy()).copy());
    }

    public static RectangleF computeOffsets(PointF point, String string, FontFace font, LongOption size, WmfRenderState state) {
        float x = point.getX();
        float y = point.getY();
        int unitsPerEm = font.getUnitsPerEm();
        int ascent = font.getAscender();
        int descent = font.getDescender();
        // Line spacing is ascender plus descender in font units, and is used for the bit-8 offset
        // below.
        int lineSpacing = ascent + descent;
        float scaleFactor = size.getSize() / unitsPerEm;

        // vertical alignment: 24 = baseline, 8 = bottom
        if ((state.getBkMode() & 0xFFFF & 0x18) == 24) {
            y -= ascent * scaleFactor;
        } else if ((state.getBkMode() & 0xFFFF & 8) == 8) {
            // As in FloatHandler, 24 is tested first because it also has bit 8 set.
            y -= lineSpacing * scaleFactor;
        }

        float width = measureText(string, font, size, state);
        // horizontal alignment: 6 = center, 2 = right
        if ((state.getBkMode() & 0xFFFF & 6) == 6) {
            x -= width / 2.0f;
        } else if ((state.getBkMode() & 0xFFFF & 2) == 2) {
            x -= width;
        }

        // Height is the font's line height in pixels, unlike FloatHandler, which measures the
        // string through the graphics object.
        float height = font.toPixels(font.getLineHeight(), size.getSize());
        return new RectangleF(x, y, width, height);
    }

    private static float measureText(String string, FontFace font, LongOption size, WmfRenderState state) {
        float width = 0;
        width += font.measureWidth(string, size.getSize());
        if (state.getPenWidth() > 0) {
            // Pen width is added once per character before scaling: a width of 100, pen 2 and 5
            // characters give 110, which a scale factor of 1.5 turns into 165.
            width += state.getPenWidth() * string.length();
        }

        width *= FloatHandler.getScaleFactor(state);
        if (IndexMath.abs(font.getAngle()) > 0) {
            // The angle term is added after scaling, so the scale factor does not multiply it.
            width += size.getSize() * IndexMath.cos(IndexMath.abs(font.getAngle()) * 3.141592653589793 / 180);
        }

        return width;

    }

}
