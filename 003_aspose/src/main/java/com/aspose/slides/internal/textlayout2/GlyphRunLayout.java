/*
 * Turns glyph-index text records into text layout elements. The player from getPlayer sends each
 * glyph record to renderGlyphRecord, which first recovers the record's characters. It then calls
 * renderGlyphs once for the whole run when vertical is set, or once per glyph otherwise. Each call
 * builds a LineLayoutContext placed by the render state's transform and appends it, wrapped in a
 * TextGroup, to the state's output container.
 */
package com.aspose.slides.internal.textlayout2;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.converters.ObjectConverter;
import com.aspose.slides.internal.drawingconvert.TransformFactory;
import com.aspose.slides.internal.drawingobjects.DrawingObject;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.drawingobjects.SolidFill;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.glyphtext.GlyphDecoder;
import com.aspose.slides.internal.layout.ElementContainer;
import com.aspose.slides.internal.layout.LineLayoutContext;
import com.aspose.slides.internal.layout.TextGroup;
import com.aspose.slides.internal.recorddata.GlyphRecord;
import com.aspose.slides.internal.rendering.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.records.GlyphRecordHandler;
import com.aspose.slides.internal.renderstate.RenderState;
import com.aspose.slides.internal.textrender.Colors;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class GlyphRunLayout extends GlyphRecordHandler {
    /**
     * The player is bound to this handler when it is created, so the records it plays come back
     * into this instance's overrides.
     */
    private final BaseDrawingRecordPlayer player = new RecordHandlerPlayer(this);
    /**
     * Defaults to false, which selects the per-glyph branch in renderGlyphRecord.
     */
    private boolean vertical;

    @Override
    public BaseDrawingRecordPlayer getPlayer() {
        return player;
    }

    @Override
    protected void renderGlyphRecord(final GlyphRecord glyph, final RenderState state) {
        String text = "";
        final short[] glyphs = glyph.getGlyphs();
        // Bit 0 of the options decides how glyph values become characters: when set, GlyphDecoder
        // converts the array directly; when clear, each value is a glyph index that is looked up
        // in the current font's character map.
        if ((glyph.getOptions() & 0x1L) == 0x1L) {
            text = GlyphDecoder.toText(glyphs);
        } else {
            // Map glyph indices back to characters through the font.
            final FontFace font = FontCache.getInstance().getFont(state.getFont().getFontFamily().getName(),
                    state.getFont().getStyle(), null);
            final char[] symbols = new char[glyphs.length];
            for (int i2 = 0; i2 < glyphs.length; i2++) {
                // Each map entry's code is cast to char, so it keeps only the low 16 bits.
                symbols[i2] = (char)font.getCharacterMap().getEntryByIndex(glyphs[i2]).getCode();
            }
            text = StringExtensions.newString(symbols);
        }
        final LongOption format = state.getFont();
        final TextMeasurer measurer = FontCache.getInstance().getTextMeasurer(format.getName(), format.getSize(), format.getStyle());
        final DrawingObject area = ObjectConverter.convertGraphicsObject(state.getGraphicsObject());
        // The baseline offset is subtracted from each glyph's y; for example, an entry at y 100
        // with an offset of 12 is laid out at y 88.
        final float base = this.getBaselineOffset(state.getFont());
        if (this.vertical) {
            // In vertical mode only the first entry's position is used, and the whole decoded
            // string goes into one layout.
            final PointF origin = glyph.getGlyphEntries()[0].getPosition().copy();
            origin.setY(origin.getY() - base);
            this.renderGlyphs(measurer, area, origin.copy(), text, glyph.getOptions(), state);
        } else {
            // Each glyph gets its own one-character layout at its own entry position, so text must
            // hold at least getGlyphCount() characters or charAt throws.
            for (int i2 = 0; i2 < glyph.getGlyphCount(); i2++) {
                final PointF origin2 = glyph.getGlyphEntries()[i2].getPosition().copy();
                origin2.setY(origin2.getY() - base);
                this.renderGlyphs(measurer, area, origin2.copy(), CharExtensions.charToString(text.charAt(i2)),
                        glyph.getOptions(), state);
            }
        }
    }

    private void renderGlyphs(final TextMeasurer measurer, final DrawingObject area, final PointF origin, final String text,
                              final long flags, final RenderState state) {
        // The state's matrix is multiplied by a transform built from the origin, so the layout
        // carries both the state transform and the glyph's own position.
        final Matrix matrix = state.getTransform().getMatrix();
        // The same empty size goes to the layout and to the transform factory.
        final ShapeContext textJustifier = new ShapeContext();
        final LineLayoutContext lineLayout = new LineLayoutContext(measurer, area, null, origin.copy(), text,
                textJustifier.copy(), 0.0f);
        final SolidFill alignment = new SolidFill(Colors.DEFAULT);
        lineLayout.setFill(alignment);
        lineLayout.setMode(4);
        // The origin is converted to whole numbers before the transform is built, so the offset in
        // the transform can differ from the fractional origin given to the layout.
        matrix.multiply(ObjectConverter.toFloatMatrix(TransformFactory.create(
                new Point(ValueConverter.toInt32(origin.getX(), 13),
                        ValueConverter.toInt32(origin.getY(), 13)).toPointF()
                .copy(), new ShapeSource(), textJustifier.copy(), measurer, 6, 0.0f)));
        lineLayout.setTransform(ObjectConverter.toMatrix(matrix));
        final TextGroup charLayoutContext = new TextGroup();
        // Each layout is wrapped in its own TextGroup, and the state's output must be an
        // ElementContainer or the cast throws ClassCastException.
        charLayoutContext.add(lineLayout);
        ((ElementContainer)state.getOutput()).add(charLayoutContext);
    }
}
