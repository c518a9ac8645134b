/*
 * Saves presentations as SWF and parses the bytes back. readMovie checks the header and counts the
 * top-level tags. assertMovie requires show-frame, shape, font, text and end tags, plus the given
 * strings inside the text tags. movesAndVerticals walks a shape tag's records bit by bit through
 * the shared cursor bit and bits(), checking that a dashed open outline still yields vertical
 * dashes on its right side.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;
import org.junit.jupiter.api.Test;

/**
 * Saving as SWF (format 15): the movie's header gives one frame per slide, and its tag list holds
 * shapes, a font and text fields, and one show-frame tag per slide.
 */
class SwfExportTest {

    /**
     * Tag codes of the movie's top level and how often each occurs, after checking the header;
     * the bytes of the text tags are added to texts and those of the shape tags (83) to shapes.
     */
    private static Map<Integer, Integer> readMovie(byte[] file, int slides, StringBuilder texts, List<byte[]> shapes) throws Exception {
        // FWS marks an uncompressed file and CWS one whose bytes after the first 8 are
        // zlib-compressed; byte 3 is not checked.
        String signature = new String(file, 0, 3, "US-ASCII");
        assertTrue(signature.equals("FWS") || signature.equals("CWS"), signature);
        ByteBuffer header = ByteBuffer.wrap(file, 4, 4).order(ByteOrder.LITTLE_ENDIAN);
        // The little-endian length counts the whole uncompressed file, including the 8 header
        // bytes, so the inflated body is length - 8 bytes.
        int length = header.getInt();
        byte[] body;
        if (signature.equals("CWS")) {
            Inflater inflater = new Inflater();
            inflater.setInput(file, 8, file.length - 8);
            body = new byte[length - 8];
            int n = 0;
            // inflate may return fewer bytes than asked for, so it is called until the body is
            // full or the stream ends; the count must then equal the body size.
            while (n < body.length && !inflater.finished()) {
                n += inflater.inflate(body, n, body.length - n);
            }
            assertEquals(body.length, n);
        } else {
            // For an uncompressed file, the stated length must match the file size exactly.
            assertEquals(file.length, length);
            body = java.util.Arrays.copyOfRange(file, 8, file.length);
        }
        ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        // The frame-size rectangle starts with a 5-bit field width followed by four fields of that
        // width, taking (5 + 4n + 7) / 8 bytes; for example, n = 15 gives 65 bits, or 9 bytes.
        int rectBits = (body[0] & 0xFF) >> 3;
        b.position((5 + 4 * rectBits + 7) / 8);
        b.getShort(); // frame rate
        assertEquals(slides, b.getShort() & 0xFFFF, "frame count");
        Map<Integer, Integer> tags = new HashMap<>();
        while (b.hasRemaining()) {
            // Each tag header is a 16-bit value with the code in the top 10 bits and the length in
            // the low 6; a length of 0x3F means a 32-bit length follows.
            int codeAndLength = b.getShort() & 0xFFFF;
            int tagLength = codeAndLength & 0x3F;
            if (tagLength == 0x3F) {
                tagLength = b.getInt();
            }
            tags.merge(codeAndLength >> 6, 1, Integer::sum);
            // Tags 37 and 11 are the text tags; their bytes map one-to-one to chars as ISO-8859-1,
            // so plain text inside them can be found with indexOf.
            if ((codeAndLength >> 6) == 37 || (codeAndLength >> 6) == 11) {
                texts.append(new String(body, b.position(), tagLength, "ISO-8859-1")).append('\n');
            }
            if ((codeAndLength >> 6) == 83) {
                shapes.add(java.util.Arrays.copyOfRange(body, b.position(), b.position() + tagLength));
            }
            // The position moves past the body whatever the tag, so tags that are not counted for
            // text or shapes are simply skipped.
            b.position(b.position() + tagLength);
        }
        return tags;
    }

    private static void assertMovie(Presentation pres, int slides, String... texts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 15);
        StringBuilder textTags = new StringBuilder();
        Map<Integer, Integer> tags = readMovie(out.toByteArray(), slides, textTags, new ArrayList<>());
        // Each slide must end in one show-frame tag (1); shapes may come as tag 83, 32 or 22, tag
        // 48 is the font, and exactly one end tag (0) closes the list.
        assertEquals(slides, tags.getOrDefault(1, 0), "show-frame tags: " + tags);
        assertTrue(tags.getOrDefault(83, 0) + tags.getOrDefault(32, 0) + tags.getOrDefault(22, 0) > 0, "shape tags: " + tags);
        assertTrue(tags.getOrDefault(48, 0) > 0, "font tags: " + tags);
        assertTrue(tags.getOrDefault(37, 0) + tags.getOrDefault(11, 0) > 0, "text tags: " + tags);
        assertEquals(1, tags.getOrDefault(0, 0), "one end tag");
        for (String text : texts) {
            assertTrue(textTags.indexOf(text) >= 0, text);
        }
    }

    @Test
    void deckMovieHasOneFramePerSlide() throws Exception {
        try (InputStream in = SwfExportTest.class.getResourceAsStream("/samples/deck.pptx")) {
            assertMovie(new Presentation(in), 3, "Quarterly review 2026", "Revenue up 12 percent", "Figures by region",
                    "North: 41", "South: 37", "Plan for next year", "New office");
        }
    }

    @Test
    void newPresentationWithTextBox() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 50, 50, 300, 80).addTextFrame("Hello");
        assertMovie(pres, 1, "Hello");
    }

    /**
     * Bit cursor shared by bits() and movesAndVerticals(), counted from the start of the tag body;
     * movesAndVerticals resets it before each parse.
     */
    private static int bit;

    /**
     * Reads n bits, most significant first, and advances the cursor; for example, reading 5 bits
     * at the start of byte 0x78 gives 01111, which is 15.
     */
    private static int bits(byte[] d, int n) {
        int v = 0;
        for (int i = 0; i < n; i++, bit++) {
            v = (v << 1) | ((d[bit >> 3] >> (7 - (bit & 7))) & 1);
        }
        return v;
    }

    /**
     * Moves and vertical straight edges of a shape tag (83) with one solid fill and one solid
     * line style; null for other fills.
     */
    private static int[] movesAndVerticals(byte[] d) {
        // The first 16 bits are the shape id, followed by two rectangles; each is a 5-bit width,
        // four fields and padding to the next byte, so 16 + 5 + 4 * 15 = 81 rounds up to 88.
        bit = 16;
        for (int r = 0; r < 2; r++) {
            bit += 5 + 4 * bits(d, 5);
            bit = (bit + 7) & ~7;
        }
        bit += 16;
        // The 16 skipped bits are a flags byte and the fill count; fill type 0 is a solid fill,
        // and any other type gives null.
        if (bits(d, 8) != 0) {
            return null;
        }
        // The fixed widths skipped here and below fit a one-entry fill list and a one-entry line
        // list; the join style read next decides whether a 16-bit miter limit is present.
        bit += 32 + 8 + 16 + 2;
        int join = bits(d, 2);
        bit += 12 + (join == 2 ? 16 : 0) + 40 + 8;
        int[] counts = new int[2];
        while (true) {
            // A leading 0 starts a style-change record, and its 5 flag bits are all 0 only in the
            // end record, which ends the walk. Flag 1 is a move whose 5-bit width covers both of
            // its coordinates, and each of flags 2, 4 and 8 that is set is read as a one-bit style
            // index.
            if (bits(d, 1) == 0) {
                int flags = bits(d, 5);
                if (flags == 0) {
                    return counts;
                }
                if ((flags & 1) != 0) {
                    int n = bits(d, 5);
                    bit += 2 * n;
                    counts[0]++;
                }
                bit += Integer.bitCount(flags & 14);
            } else if (bits(d, 1) == 0) {
                bit += 4 * (bits(d, 4) + 2);
            } else {
                // For a straight edge, a general-line bit of 1 means both deltas follow; otherwise
                // the next bit is 1 for a vertical line, which is counted, and one delta of n bits
                // follows.
                int n = bits(d, 4) + 2;
                if (bits(d, 1) == 1) {
                    bit += 2 * n;
                } else {
                    counts[1] += bits(d, 1);
                    bit += n;
                }
            }
        }
    }

    @Test
    void dashedOpenPolylineKeepsEverySide() throws Exception {
        Presentation pres = new Presentation();
        AutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 200);
        GeometryPath path = new GeometryPath();
        path.moveTo(0, 0);
        path.lineTo(300, 0);
        path.lineTo(300, 200);
        path.lineTo(0, 200);
        shape.setGeometryPath(path);
        shape.getLineFormat().setDashStyle(LineDashStyle.Dash);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 15);
        List<byte[]> shapes = new ArrayList<>();
        readMovie(out.toByteArray(), 1, new StringBuilder(), shapes);
        int verticalDashes = -1;
        // Each shape with more than one move overwrites verticalDashes, so the last such shape
        // decides; -1 means no shape qualified.
        for (byte[] s : shapes) {
            int[] counts = movesAndVerticals(s);
            if (counts != null && counts[0] > 1) {
                verticalDashes = counts[1];
            }
        }
        // The dashes of the right side (the middle of three segments) are drawn too.
        assertTrue(verticalDashes > 0, "vertical dashes: " + verticalDashes);
    }
}
