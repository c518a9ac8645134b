/*
 * Writes one text run as a framed block: its id, then its bounds and origin converted from points
 * to twips, then its glyphs as a packed bit record. Each character, or each surrogate pair, goes
 * through the document's glyph encoding for the run's font and becomes a glyph index and an
 * advance. The bit widths for those two fields come from bitsNeeded over all of the values at
 * once.
 */
package com.aspose.slides.internal.swf;

import java.util.Arrays;

import com.aspose.slides.internal.fontcache2.FontSource;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.path2.TextRun;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.CharUtils;

public class GlyphWriter extends WriterBase {
    public GlyphWriter(OutputStream2 stream) {
        super(stream);
    }

    public final void writeGlyph(TextRun gl, short id) {
        BlockWriter blockWriter = new BlockWriter(getDocument());
        blockWriter.beginBlock();

        getWriter().writeShort(id);
        // The rectangle is passed as left, right, top, bottom, not as x, y, width, height.
        getWriter().writeRectangle(UnitConverter.pointsToTwips(gl.getBounds().getLeft()),
                UnitConverter.pointsToTwips(gl.getBounds().getRight()),
                UnitConverter.pointsToTwips(gl.getBounds().getTop()),
                UnitConverter.pointsToTwips(gl.getBounds().getBottom()));

        ShapeSource transform = new ShapeSource();
        transform.setTranslation(UnitConverter.pointsToTwips(gl.getOrigin().getX()),
                UnitConverter.pointsToTwips(gl.getOrigin().getY()), 0);
        getWriter().writeTransform(transform);

        FontSource f = gl.getFont().getSource();
        GlyphEncoding glyphEncoding = getDocument().getGlyphEncoding(f);

        int[] codes = new int[gl.getText().length()];
        int[] att_codes = new int[gl.getText().length()];
        // codes starts at the string length and is trimmed to the number of code points after the
        // loop.
        int n = 0;
        for (int j = 0; j < gl.getText().length(); j++) {
            // a surrogate pair is encoded as one code point and its low half is skipped
            boolean hi_sur = CharUtils.isHighSurrogate(gl.getText().charAt(j));
            int code = gl.getText().charAt(j);
            // A high surrogate in the last position has no partner, so it is encoded on its own,
            // and the later j += 1 simply ends the loop.
            if (j < gl.getText().length() - 1 && hi_sur) {
                code = CharUtils.toCodePoint(gl.getText().charAt(j), gl.getText().charAt(j + 1));
            }

            codes[n] = glyphEncoding.getGlyphIndex(code);
            att_codes[n] = glyphEncoding.getAdvance(code, gl.getFont().getSize());
            n++;

            if (hi_sur) {
                j += 1;
            }
        }
        // Example: "a", then one surrogate pair, then "b" is 4 chars but gives n = 3, so both
        // arrays are cut to 3 entries.
        codes = Arrays.copyOf(codes, n);
        att_codes = Arrays.copyOf(att_codes, n);

        int code_size = BitStreamWriter.bitsNeeded(codes);
        int att_code_size = BitStreamWriter.bitsNeeded(att_codes);
        // The cast followed by & 255 yields the unsigned value of the low byte.
        getWriter().writeByte((byte) code_size & 255);
        getWriter().writeByte((byte) att_code_size & 255);
        getWriter().writeBits(1, 1, false);
        getWriter().writeBits(0, 3, false);
        getWriter().writeBits(1, 1, false);
        getWriter().writeBits(1, 1, false);
        getWriter().writeBits(0, 1, false);
        getWriter().writeBits(0, 1, false);
        getWriter().writeShort(getDocument().getFontId(f));
        getWriter().writeColor(gl.getColor());
        getWriter().writeShort((short) UnitConverter.pointsToTwips(gl.getFont().getSize()));
        getWriter().writeByte((byte) codes.length & 255);
        // Each glyph entry is its index in code_size unsigned bits, followed by its advance as a
        // signed value in att_code_size bits.
        for (int j = 0; j < codes.length; j++) {
            getWriter().writeBits(codes[j], code_size, false);
            getWriter().writeSignedValue(att_codes[j], att_code_size, false);
        }

        getWriter().writeBits(0, 8, false);
        getWriter().flush();

        blockWriter.endBlock(11);
    }
}
