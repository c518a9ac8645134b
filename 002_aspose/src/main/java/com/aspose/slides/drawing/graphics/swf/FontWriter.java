/*
 * Embeds a FontFace as record type 75. The record holds the id from getFontId, eight flag pairs, a
 * zero byte, the name with the "_AW" suffix, and a glyph table built from the font's metrics. The
 * glyph table cannot be written in one pass: space is reserved for the shape offsets, the shapes
 * are written, and then the offsets are patched back in. Character codes, ascent and descent,
 * advances, empty bounds and a trailing zero follow, all in the metrics' sorted character order.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The Class FontWriter.
 */
public class FontWriter extends WriterBase {
    /**
     * Instantiates a new font writer.
     *
     * @param writer the writer
     */
    public FontWriter(DocumentWriter writer) {
        super(writer);
    }

    /**
     * Write font.
     *
     * @param face the face
     */
    public void writeFont(FontFace face) {
        RecordWriter Record = new RecordWriter(getDocumentWriter());
        Record.begin();
        // getFontId gives the id already mapped to this face, or maps a new one.
        getOutput().writeShort(getDocumentWriter().getFontId(face));
        getOutput().writeFlags(true, false);
        getOutput().writeFlags(false, false);
        getOutput().writeFlags(true, false);
        getOutput().writeFlags(false, false);
        getOutput().writeFlags(false, false);
        getOutput().writeFlags(true, false);
        getOutput().writeFlags(false, false);
        getOutput().writeFlags(false, true);
        getOutput().writeByte(0);
        String name = StringHelper.withSuffix(face.getName(), "_AW");
        // The name length is stored in one byte, and each character is written as its low 8 bits
        // only.
        getOutput().writeByte((byte) name.length() & 0xFF);
        for (int i = 0; i < name.length(); ++i) {
            getOutput().writeByte((byte) name.charAt(i) & 0xFF);
        }
        writeGlyphTable(face);
        // 2 = seek relative to the end of the stream
        getOutput().getBuffer().getStream().seek(0L, 2);
        Record.write(75);
    }

    /**
     * Character order comes from getChars, which is sorted ascending. Every later per-character
     * array must use that same order.
     */
    private void writeGlyphTable(FontFace face) {
        FontMetrics2 metrics = getDocumentWriter().getFontMetrics(face);
        getOutput().writeShort((short) ArrayBase.wrap(metrics.getChars()).getLength());
        // Offsets are counted from the byte just after the glyph count.
        final long baseOffset = getOutput().getBuffer().getStream().getPosition();
        short[] offsets = new short[ArrayBase.wrap(metrics.getChars()).getLength()];
        // Zero placeholders, later overwritten with the real offsets.
        for (int i = 0; i < ArrayBase.wrap(offsets).getLength(); ++i) {
            getOutput().writeShort(0);
        }
        // Records where the end-offset slot begins so it can be patched later.
        long length = getOutput().getBuffer().getStream().getPosition();
        getOutput().writeShort(0);
        GlyphWriter glyphWriter = new GlyphWriter(getDocumentWriter());
        for (int i = 0; i < ArrayBase.wrap(metrics.getChars()).getLength(); ++i) {
            // With 3 characters, the offsets (6 bytes) and end slot (2 bytes) come first, so the
            // first shape sits at offset 8.
            offsets[i] = (short) (int) (getOutput().getBuffer().getStream().getPosition() - baseOffset);
            char c = metrics.getChars()[i];
            // A space has no outline, so it is written as an empty shape.
            if (c != ' ') {
                glyphWriter.writeGlyph(metrics.getGlyph(c));
            } else {
                glyphWriter.writeSpace();
            }
        }
        final short endOffset = (short) (int) (getOutput().getBuffer().getStream().getPosition() - baseOffset);
        // Back-patches the end offset, then the per-glyph offsets from baseOffset.
        getOutput().getBuffer().getStream().setPosition(length);
        getOutput().writeShort(endOffset);
        getOutput().getBuffer().getStream().setPosition(baseOffset);
        for (int i = 0; i < ArrayBase.wrap(offsets).getLength(); ++i) {
            getOutput().writeShort(offsets[i]);
        }
        // Returns to the end of the stream so later fields are appended after the shapes.
        getOutput().getBuffer().getStream().seek(0L, 2);
        for (int i = 0; i < ArrayBase.wrap(metrics.getChars()).getLength(); ++i) {
            // Codes are written in the same sorted order as the shapes, which links each shape to
            // its character.
            getOutput().writeShort((short) metrics.getChars()[i]);
        }
        getOutput().writeShort(metrics.getAscent());
        getOutput().writeShort(metrics.getDescent());
        getOutput().writeShort(metrics.getDescentOffset());
        for (int i = 0; i < ArrayBase.wrap(metrics.getChars()).getLength(); ++i) {
            // Advances are scaled to 1024 units per em.
            short advance = metrics.getAdvance(metrics.getChars()[i]);
            getOutput().writeShort(advance);
        }
        for (int i = 0; i < ArrayBase.wrap(metrics.getChars()).getLength(); ++i) {
            // Each character gets an all-zero bounds rect.
            getOutput().writeRect(0, 0, 0, 0);
        }
        getOutput().writeShort(0);
    }
}
