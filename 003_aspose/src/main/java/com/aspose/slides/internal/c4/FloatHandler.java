/*
 * Computes the integer bounding rectangle that one extended text-output record covers, without
 * drawing it. layoutElement resolves the anchor point and decodes the text through the palette
 * charset. It then passes point, text, font and per-character offsets to computeLineMetrics, which
 * shifts the point by the alignment bits of state.getBkMode() and asks measureText for the width.
 * The box is then widened leftward for a negative first-glyph bearing, merged with the clip
 * rectangle when requested, rotated by the palette escapement and rounded. TextHandler also uses
 * getScaleFactor.
 */
package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.metafilerender.TextPortionRenderer;
import com.aspose.slides.internal.metafilerecords.ExtTextOutRecord;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Lays out one ExtTextOutRecord text record and returns its bounding box in device-rectangle form.
 */
public class FloatHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord layoutNode, Graphics graphics, WmfRenderState state) {
        ExtTextOutRecord floatNode = (ExtTextOutRecord) layoutNode;
        // Option bit 2 returns the record's clip rectangle at once, before the palette check, so
        // this case needs no font and measures no text.
        if ((floatNode.getOptions() & 2) > 0)
            return new LayoutResult(floatNode.getClipBounds().toRectangle());

        if (state.getPalette() == null)
            return LayoutResult.empty();

        StringFormat stringFormat = new StringFormat();
        if ((floatNode.getOptions() & 0x80) > 0) {
            stringFormat.setFormatFlags(stringFormat.getFormatFlags() | 1);
        }

        if ((floatNode.getOptions() & 0x800) > 0) {
            stringFormat.setDigitSubstitution(CultureInfo.getInvariantCulture().getLCID(), 2);
        }

        if ((floatNode.getOptions() & 0x400) > 0) {
            stringFormat.setDigitSubstitution(CultureInfo.getCurrentCulture().getLCID(), 1);
        }

        // The record's reference point gives x and y.
        float x = floatNode.getReferenceX();
        float y = floatNode.getReferenceY();

        // bit 1 of the alignment mode: start from the current position instead of the record's point
        if ((state.getBkMode() & 0xFFFF & 1) == 1) {
            x = state.getPosition().getX();
            y = state.getPosition().getY();
        }

        PointF point = new PointF(x, y);
        // Bytes are decoded with the palette's charset, and only the first getByteCount() bytes are
        // read.
        String string = TextPortionRenderer
                .getEncoding(state.getPalette().getCharset())
                .getString(floatNode.getTextBytes(), 0, floatNode.getByteCount());

        LongOption size = state.getPalette().resolveFontRaw();
        FontFace fontFace = state.getPalette().getFontFace();
        RectangleF clip = new RectangleF();
        GraphicsState savedState = graphics.save();
        if ((floatNode.getOptions() & 4) > 0) {
            RectangleF recectF = RectangleF.fromRectangle(floatNode.getClipBounds().toRectangle());
            recectF.copyTo(clip);
        }

        RectangleF bounds = computeLineMetrics(point.copy(), string, fontFace, size, floatNode.getDx(), graphics, state).copy();
        float valueToSubstract = 0;
        if (!StringExtensions.isNullOrEmpty(string)) {
            valueToSubstract = fontFace.getLeftBearing(fontFace.getCharacterMap().getGlyph(string.charAt(0)).getIndex(), size.getSize()) * getScaleFactor(state);
        }
        // Only a negative bearing is kept, so the box can grow leftward but never shrink: a
        // bearing of -3 moves x from 100 to 97 and widens the box by 3.
        if (valueToSubstract > 0) {
            valueToSubstract = 0;
        }
        bounds = new RectangleF(bounds.getX() + valueToSubstract, bounds.getY(),
                bounds.getWidth() - valueToSubstract, bounds.getHeight());
        if ((floatNode.getOptions() & 4) > 0) {
            // With option bit 4, the result is the smallest rectangle covering both the text box
            // and the clip bounds copied above.
            RectangleF.union(bounds.copy(), clip.copy()).copyTo(bounds);

        }
        if (state.getPalette().getEscapement() != 0) {
            Matrix matrix = new Matrix();
            // Escapement is in tenths of a degree and its sign is flipped, so 900 rotates the box
            // by -90 degrees about the anchor point.
            matrix.rotateAt(-state.getPalette().getEscapement() / 10.0f, point.copy());
            Region rectangleTransform = new Region(bounds.copy());
            rectangleTransform.transform(matrix);
            // The transform is cleared before the rotated region's bounds are taken; the restore
            // then reinstates the state saved earlier.
            graphics.resetTransform();
            rectangleTransform.getBounds(graphics).copyTo(bounds);
            graphics.restore(savedState);
        }
        return new LayoutResult(Rectangle2.roundOf(bounds.copy()).copy());
    }

    private static RectangleF computeLineMetrics(PointF point, String string, FontFace font, LongOption size, short[] charOffsets,Graphics graphics, WmfRenderState state) {
        float x = point.getX();
        float y = point.getY();
        // vertical alignment: 24 = baseline, 8 = bottom
        if ((state.getBkMode() & 0xFFFF & 0x18) == 24) {
            // The ascender is subtracted only when both bits of 0x18 are set. This test must
            // precede the bit-8 test because 24 also has bit 8 set.
            y -= font.toPixels(font.getAscender(), size.getSize());
        } else if ((state.getBkMode() & 0xFFFF & 8) == 8) {
            y -= font.toPixels(font.getLineHeight(), size.getSize());
        }

        float width = measureText(string, charOffsets, font, size, graphics, state);
        // horizontal alignment: 6 = center, 2 = right
        if ((state.getBkMode() & 0xFFFF & 6) == 6) {
            // Likewise, 6 is tested before 2 because 6 contains bit 2. With a width of 40, the
            // center case moves x left by 20 and the right case by 40.
            x -= width / 2.0f;
        } else if ((state.getBkMode() & 0xFFFF & 2) == 2) {
            x -= width;
        }

        float height = graphics.measureString(string, size, Integer.MAX_VALUE, StringFormat.getGenericDefault()).getHeight();
        return new RectangleF(x, y, width, height);
    }

    public static float getScaleFactor(WmfRenderState renderState) {
        float factor = 1.0f;
        if (!renderState.isUsesTransform() && renderState.getPalette() != null && !StringExtensions.isNullOrEmpty(renderState.getPalette().getFaceName()))
        {
            Matrix scaleTransform = renderState.computeScaleTransform();
            // The factor is element 3 divided by element 0 of the scale transform, so values 2 and
            // 1 double every width. Without a face name, or when a transform is already in use,
            // the factor stays 1.
            factor = scaleTransform.getElements()[3] / scaleTransform.getElements()[0];
        }

        return factor;
    }

    private static float measureText(String string, short[] charOffsets, FontFace font, LongOption size,Graphics graphics, WmfRenderState state)
    {
        float width = 0;
        if (charOffsets != null) {
            float offset = 0;
            float defWidth = 0;
            float newOffset = 0;
            int pos = 0;
            for (int i = 0; i < string.length(); ++i) {
                // Each character's extent is the larger of its dx entry and its scaled glyph
                // width, measured from the running offset; defWidth keeps the furthest right edge
                // reached.
                float symbolWidth = font.measureChar(string.charAt(i), size.getSize()) * getScaleFactor(state);
                defWidth = IndexMath.max(defWidth, newOffset + IndexMath.max(charOffsets[pos], symbolWidth));
                int len = TextPortionRenderer
                        .getEncoding(state.getPalette().getCharset())
                        .getByteCount(CharUtil.getCode(string.charAt(i)));
                newOffset += charOffsets[pos];
                // dx entries are indexed per byte, so pos advances by the character's byte count
                // in the palette charset, and a two-byte character skips one entry. charOffsets
                // needs an entry at every position pos reaches.
                pos += len;
            }

            // Example: "AB" with dx {10, 12} and scaled widths 8 and 14 gives defWidth 10 after A,
            // then max(10, 10 + 14) = 24, so the width is 24.
            width = defWidth - offset;
        } else {
            width += font.measureWidth(string, size.getSize()) * getScaleFactor(state);
            if (IndexMath.abs(font.getAngle()) > 0) {
                // A nonzero font angle, in degrees, adds the size times its cosine, so 60 degrees
                // adds half the font size.
                width += size.getSize() * IndexMath.cos(IndexMath.abs(font.getAngle()) * 3.141592653589793 / 180);
            }
        }

        return width;
    }
}
