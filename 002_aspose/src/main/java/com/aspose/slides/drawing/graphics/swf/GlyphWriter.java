package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.fonts.Glyph;

/**
 * The Class GlyphWriter.
 */
public class GlyphWriter extends WriterBase {
    private ShapeWriter shapeWriter;

    /**
     * Instantiates a new glyph writer.
     *
     * @param writer the writer
     */
    public GlyphWriter(DocumentWriter writer) {
        super(writer);
        shapeWriter = new ShapeWriter(writer);
    }

    /**
     * Write glyph.
     *
     * @param glyph the glyph
     */
    public void writeGlyph(Glyph glyph) {
        // Glyphs and spaces begin with the same two commands; a space then gets an empty shape, so
        // it takes a slot like any glyph.
        getOutput().writeCommand(1, 4, false);
        getOutput().writeCommand(0, 4, false);
        shapeWriter.begin();
        glyph.getPath().accept(new PositionTracker(shapeWriter));
        shapeWriter.end();
    }

    /**
     * Write space.
     */
    public void writeSpace() {
        getOutput().writeCommand(1, 4, false);
        getOutput().writeCommand(0, 4, false);
        shapeWriter.begin();
        shapeWriter.end();
    }
}
