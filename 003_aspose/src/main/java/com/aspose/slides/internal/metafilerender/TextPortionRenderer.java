/*
 * Renders an extended text-out record. The steps are an optional background fill, stopping when
 * there is no palette, setting up the string format from option bits, and picking either the
 * record's reference point or the state's current position. The text is then decoded with the
 * palette charset, and the position is shifted by alignText, which uses getFitScale for its width.
 * After an optional clip and a rotation about the unshifted point, the text is drawn either
 * character by character using the Dx advances or as one string through drawString. getEncoding is
 * also called statically by the alternate text renderer with charset 0.
 */
package com.aspose.slides.internal.metafilerender;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.metafilerecords.ExtTextOutRecord;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Wmf/Emf text portion renderer.
 */
public class TextPortionRenderer extends com.aspose.slides.internal.colors.KeywordHandler {
    /**
     * Draws text.
     *
     * @param record Portion record
     * @param context Canvas, where portion should be drawn
     * @param renderState State of rendering
     */
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        ExtTextOutRecord tpRecord = (ExtTextOutRecord) record;

        // ----------------------------------
        // fill the background rectangle
        // ----------------------------------
        if ((tpRecord.getOptions() & 0x02) > 0) {
            // The fill happens before the palette check and before the state is saved, so it stays
            // on the canvas even when the method returns early.
            context.fillRectangle(new SolidBrush(renderState.getDefaultBrush().copy()),
                    tpRecord.getClipBounds().toRectangle().copy());
        }

        // The charset, font and face all come from the palette, so without one nothing further can
        // be drawn.
        if (renderState.getPalette() == null) {
            return;
        }

        SolidBrush pen = new SolidBrush(renderState.getDefaultPen().copy());
        StringFormat stringFormat = new StringFormat(StringFormat.getGenericDefault());
        if ((tpRecord.getOptions() & 0x80) > 0) {
            // Bit 0x80 ORs format flag 1 into a copy of the generic default flags.
            stringFormat.setFormatFlags(stringFormat.getFormatFlags()
                    | 1);
        }

        if ((tpRecord.getOptions() & 0x800) > 0) {
            stringFormat.setDigitSubstitution(CultureInfo.getInvariantCulture().getLCID(), 2);
        }

        if ((tpRecord.getOptions() & 0x400) > 0) {
            stringFormat.setDigitSubstitution(CultureInfo.getCurrentCulture().getLCID(), 1);
        }

        // ----------------------------------
        // finding position
        // ----------------------------------
        int x = tpRecord.getReferenceX();
        int y = tpRecord.getReferenceY();

        // ----------------------------------
        // use the current position
        // ----------------------------------
        if ((renderState.getBkMode() & 0xFFFF & 1) == 1) {
            x = renderState.getPosition().getX();
            y = renderState.getPosition().getY();
        }

        PointF point = new PointF(x, y);
        // ----------------------------------

        String str = getEncoding(renderState.getPalette().getCharset()).getString(
                tpRecord.getTextBytes(), 0, tpRecord.getByteCount());

        // The font carries the size used for alignment and drawing, and the palette's face
        // supplies the metrics and widths.
        LongOption font = renderState.getPalette().resolveFontRaw();
        FontFace fontHandler = renderState.getPalette().getFontFace();

        // ----------------------------------
        // Fit text
        // ----------------------------------
        GraphicsState state = context.save();
        if ((tpRecord.getOptions() & 0x04) > 0) {
            // The clip is set after context.save(), so the restore at the end undoes it.
            context.setClip(tpRecord.getClipBounds().toRectangle().copy(), 0);
        }
        // Only the offset between the aligned and original points is kept, so the rotation below
        // pivots on the original point while drawing uses point plus shift.
        PointF alignedPoint = alignText(point.copy(), str, fontHandler, font.getSize(), context,
                renderState).copy();

        float shiftX = alignedPoint.getX() - point.getX();
        float shiftY = alignedPoint.getY() - point.getY();
        // ----------------------------------

        // ----------------------------------
        // rotate the text
        // ----------------------------------
        if (renderState.getPalette().getEscapement() != 0) {
            Matrix matrix = new Matrix();
            // The escapement is divided by 10 and negated, so 450 becomes rotateAt(-45).
            matrix.rotateAt(-renderState.getPalette().getEscapement() / 10.0f, point.copy());
            context.multiplyTransform(matrix);
        }

        // --------------------------------------
        // Handle positioning cases.
        // --------------------------------------
        if (tpRecord.getDx() != null && tpRecord.getDx().length > 0) {
            // letterPos accumulates Dx advances and sumSpaces indexes into Dx. For "ab" in a
            // single-byte charset with Dx {7, 8}, 'a' is drawn at shift+0 and 'b' at shift+7, and
            // letterPos ends at 15.
            int letterPos = 0;
            int sumSpaces = 0;
            for (int i = 0; i < str.length(); i++) {
                drawString(
                        context,
                        CharExtensions.charToString(str.charAt(i)),
                        font,
                        pen,
                        PointF.add(
                                point.copy(),
                                new ShapeContext(shiftX + letterPos, shiftY)).copy(),
                        stringFormat);

                // ----------------------------------
                // Text position handling: one spacing value per encoded byte
                // ----------------------------------
                int size = getEncoding(renderState.getPalette().getCharset()).getByteCount(
                        CharExtensions.charToString(str.charAt(i)));
                // A character that encodes to two bytes consumes two Dx entries. Once Dx is used
                // up, letterPos stops growing, so later characters share the last offset.
                for (int j = 0; j < size && sumSpaces < tpRecord.getDx().length; j++) {
                    letterPos = letterPos + tpRecord.getDx()[sumSpaces++];
                }
            }

            // ----------------------------------
            // update the current position
            // ----------------------------------
            if ((renderState.getBkMode() & 0xFFFF & 1) == 1) {
                // The new position adds the total Dx advance to the x of the point used and keeps
                // y. The single-string branch does not update the position.
                renderState.applyPositionTo(new Point(x + letterPos, y));
            }
        } else {
            drawString(context, str, font, pen,
                    new PointF(point.getX() + shiftX,
                            point.getY() + shiftY), stringFormat);
        }

        // --------------------------------------
        // end of cases.
        // --------------------------------------

        context.restore(state);
    }

    /**
     * Coordinates are rounded to whole numbers. When the horizontal and vertical scales differ by
     * 0.0001 or more, the transform uses the vertical scale for both axes. For example, with
     * scales 3 and 1.5, x 10.4 becomes 20.8 and rounds to 21. The original transform is restored
     * in finally.
     */
    public static void drawString(Graphics context, String str, LongOption font,
                                  Brush pen, PointF point, StringFormat stringFormat) {
        Matrix matrix = context.getTransform();
        try {
            float[] elements = matrix.getElements();

            if (IndexMath.abs(elements[0] - elements[3]) < 0.0001) {
                context.drawString(str, font, pen, ValueConverter.toInt32(
                        IndexMath.round(point.getX()), 14), ValueConverter.toInt32(
                        IndexMath.round(point.getY()), 14),
                        stringFormat);

            } else {
                // use the vertical scale for both axes and move the horizontal scaling into the position
                context.setTransform(new Matrix(elements[3], elements[1], elements[2],
                        elements[3], elements[4], elements[5]));
                context.drawString(str, font, pen, ValueConverter.toInt32(
                        IndexMath.round(point.getX() * elements[0] / elements[3]), 14),
                        ValueConverter.toInt32(IndexMath.round(point.getY()), 14),
                        stringFormat);
            }
        } finally {
            context.setTransform(matrix);
        }
    }

    /**
     * The font metrics are scaled by size over units per em. For example, size 20, 2048 units and
     * ascender 1854 give a baseline shift of about 18.1 upward. The horizontal shift uses the
     * measured width times getFitScale, so a width of 100 with fit 0.5 moves a centered point left
     * by 25.
     */
    public static PointF alignText(
            PointF point, String text, FontFace fontHandler,
            float size, Graphics context,
            WmfRenderState renderState) {
        float x = point.getX();
        float y = point.getY();
        int unitsPerEm = fontHandler.getUnitsPerEm();
        int cellAscent = fontHandler.getAscender();
        int cellDescent = fontHandler.getDescender();
        int linespacing = cellAscent + cellDescent;
        float scalingFactor = size / unitsPerEm;

        // baseline
        if ((renderState.getBkMode() & 0xFFFF & 0x18) == 24) {
            y = y - cellAscent * scalingFactor;
        // bottom
        } else if ((renderState.getBkMode() & 0xFFFF & 8) == 8) {
            y = y - linespacing * scalingFactor;
        }

        float width = fontHandler.measureWidth(text, size) * getFitScale(renderState);
        // center
        if ((renderState.getBkMode() & 0xFFFF & 6) == 6) {
            // As with the vertical case, 6 is tested before 2 because it includes bit 2.
            x = x - width / 2.0f;
        // right
        } else if ((renderState.getBkMode() & 0xFFFF & 2) == 2) {
            x = x - width;
        }

        return new PointF(x, y);
    }

    public static Encodings getEncoding(int value) {
        Encodings encoding = Encodings.getDefault();
        // Only the low byte of value is used, so 128 and 0x180 both map to -128. Unlisted values
        // keep the default encoding.
        switch ((byte) value) {
            case 0: // ANSI_CHARSET
                encoding = Encodings.getEncoding(1252);
                break;
            case 1: // DEFAULT_CHARSET
                encoding = Encodings.getEncoding(1252);
                break;
            case 2: // SYMBOL_CHARSET
                encoding = Encodings.getEncoding(1252);
                break;
            case -128: // SHIFTJIS_CHARSET
                encoding = Encodings.getEncoding(932);
                break;
            case -127: // HANGEUL_CHARSET
                encoding = Encodings.getEncoding(949);
                break;
            case -126: // JOHAB_CHARSET
                encoding = Encodings.getEncoding(1361);
                break;
            case -122: // GB2312_CHARSET
                encoding = Encodings.getEncoding(936);
                break;
            case -120: // CHINESEBIG5_CHARSET
                encoding = Encodings.getEncoding(950);
                break;
            case -95: // GREEK_CHARSET
                encoding = Encodings.getEncoding(1253);
                break;
            case -94: // TURKISH_CHARSET
                encoding = Encodings.getEncoding(1254);
                break;
            case -79: // HEBREW_CHARSET
                encoding = Encodings.getEncoding(1255);
                break;
            case -78: // ARABIC_CHARSET
                encoding = Encodings.getEncoding(1256);
                break;
            case -70: // BALTIC_CHARSET
                encoding = Encodings.getEncoding(1257);
                break;
            case -52: // RUSSIAN_CHARSET
                encoding = Encodings.getEncoding(1251);
                break;
            case -34: // THAI_CHARSET
                encoding = Encodings.getEncoding(874);
                break;
            case -18: // EASTEUROPE_CHARSET
                encoding = Encodings.getEncoding(1250);
                break;
            case -1: // OEM_CHARSET
                encoding = Encodings.getEncoding(437);
                break;
            case 77: // MAC_CHARSET
                encoding = Encodings.getEncoding(10029);
                break;
            case -93: // VIETNAMESE_CHARSET
                encoding = Encodings.getEncoding(1258);
                break;
            default:
                break;
        }
        return encoding;
    }

    public static float getFitScale(WmfRenderState renderState) {
        float widthScale = 1.0f;
        // Scaling applies only without a transform and with a palette that has a face name.
        if (!renderState.isUsesTransform()
                && renderState.getPalette() != null
                && !StringExtensions.isNullOrEmpty(renderState.getPalette().getFaceName())) {
            if (!renderState.getViewportOrigin().isEmpty()
                    && !renderState.getWindowOrigin().isEmpty()) {
                // The ratio is viewport width over window width, times window height over viewport
                // height. A viewport of 200x100 and a window of 400x100 give 0.5.
                widthScale = (float) renderState.getViewportOrigin().getWidth() / renderState
                        .getWindowOrigin().getWidth()
                        * renderState.getWindowOrigin().getHeight()
                        / renderState.getViewportOrigin().getHeight();
            } else {
                widthScale = 1;
            }
        }

        // The scale is capped at 1, so a viewport of 400x100 with a window of 200x100 gives 2,
        // which becomes 1. Text width can be narrowed here but never widened.
        if (widthScale > 1) {
            widthScale = 1;
        }
        return widthScale;
    }
}
