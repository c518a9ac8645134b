/*
 * Builds tiny EMF and WMF pictures byte by byte, places them on slides and checks how they render.
 * Saved to PDF, the shapes must appear as filled vector paths. In thumbnails, WMF text must stand
 * on its baseline, and an empty TextOut, a clipped ExtTextOut or an extra RestoreDC must not stop
 * later drawing. words writes 16-bit little-endian values, and placeable puts a placeable header
 * and a WMF header in front of the record bytes, so each WMF case only lists its records.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** EMF and WMF pictures on slides, saved to PDF. */
class MetafilePictureTest {

    /** EMF: a red square (10,10 - 190,190) and a blue ellipse (210,10 - 390,190) in 400 x 200 pixels. */
    static byte[] emf() {
        // The buffer holds the 108-byte header, four 24-byte records, two 12-byte SelectObject
        // records and the 20-byte EOF: 108 + 96 + 24 + 20 = 248. The header also writes this value
        // as its byte size.
        ByteBuffer b = ByteBuffer.allocate(108 + 4 * 24 + 2 * 12 + 20).order(ByteOrder.LITTLE_ENDIAN);
        // Header record: type 1, 108 bytes, bounds 0,0 to 399,199 in device units, then the frame
        // in hundredths of a millimetre.
        b.putInt(1).putInt(108).putInt(0).putInt(0).putInt(399).putInt(199).putInt(0).putInt(0).putInt(10583).putInt(5291);
        b.putInt(0x464D4520).putInt(0x10000).putInt(b.capacity()).putInt(7).putShort((short) 3).putShort((short) 0);
        b.putInt(0).putInt(0).putInt(0).putInt(1920).putInt(1080).putInt(508).putInt(286);
        b.putInt(0).putInt(0).putInt(0).putInt(508000).putInt(285750);
        // The brush goes into handle 1, which the next record selects. Colours are COLORREF values
        // with red in the low byte, so 0x0000FF is red and 0xFF0000 is blue.
        b.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0x0000FF).putInt(0); // CreateBrushIndirect red
        b.putInt(37).putInt(12).putInt(1);                                      // SelectObject
        b.putInt(43).putInt(24).putInt(10).putInt(10).putInt(190).putInt(190);  // Rectangle
        b.putInt(39).putInt(24).putInt(2).putInt(0).putInt(0xFF0000).putInt(0); // CreateBrushIndirect blue
        b.putInt(37).putInt(12).putInt(2);
        b.putInt(42).putInt(24).putInt(210).putInt(10).putInt(390).putInt(190); // Ellipse
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);                // EOF
        return b.array();
    }

    /**
     * Writes each value as two bytes, low byte first. write keeps only the low eight bits, so
     * -1000 comes out as 0x18 0xFC, its 16-bit two's complement.
     */
    private static void words(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v);
            out.write(v >> 8);
        }
    }

    /** Placeable WMF of 6000 x 3000 units at 1440 a inch: the same red square and blue ellipse. */
    static byte[] wmf() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        // Each record is its size in words, given as two words, then its function word, then its
        // parameters; SetWindowOrg is 2 + 1 + 2 = 5 words. SetWindowExt gives the height first, so
        // the window is 6000 x 3000 units, which is 15 units per point in a 400 x 200 frame.
        words(records, 5, 0, 0x020B, 0, 0);             // SetWindowOrg
        words(records, 5, 0, 0x020C, 3000, 6000);       // SetWindowExt
        words(records, 7, 0, 0x02FC, 0, 0x00FF, 0, 0);  // CreateBrushIndirect red
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        // Rectangle parameters run bottom, right, top, left. The square spans 150 to 2850 in both
        // directions, which is 10 to 190 points inside the frame.
        words(records, 7, 0, 0x041B, 2850, 2850, 150, 150); // Rectangle
        words(records, 4, 0, 0x01F0, 0);                // DeleteObject
        words(records, 7, 0, 0x02FC, 0, 0, 0x00FF, 0);  // CreateBrushIndirect blue
        words(records, 4, 0, 0x012D, 0);
        // The ellipse spans 3150 to 5850 across and 150 to 2850 down, filling the right half of
        // the picture.
        words(records, 7, 0, 0x0418, 2850, 5850, 150, 3150); // Ellipse
        words(records, 3, 0, 0);                        // EOF
        return placeable(records, 7);
    }

    /** The records behind a placeable header of 6000 x 3000 units at 1440 a inch, with one object. */
    private static byte[] placeable(ByteArrayOutputStream records, int maxRecord) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two words form the placeable key. They are followed by handle 0, bounds 0,0 to
        // 6000,3000, 1440 units per inch and a reserved 32-bit word.
        int[] placeable = {0xCDD7, 0x9AC6, 0, 0, 0, 6000, 3000, 1440, 0, 0};
        int checksum = 0;
        // The checksum is the XOR of these ten words and is written right after them.
        for (int w : placeable) {
            checksum ^= w;
        }
        words(out, placeable);
        words(out, checksum);
        // WMF header: type 1, a 9-word header, version 0x0300, the file size in words as two words
        // (9 plus records.size() / 2), one object, the largest record size as two words, and zero
        // members.
        words(out, 1, 9, 0x0300, 9 + records.size() / 2, 0, 1, maxRecord, 0, 0);
        out.writeBytes(records.toByteArray());
        return out.toByteArray();
    }

    @Test
    void metafilePicturesAreDrawnAsVectorsInPdf() throws Exception {
        Presentation pres = new Presentation();
        ISlide first = pres.getSlides().get_Item(0);
        first.getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200, pres.getImages().addImage(emf()));
        ISlide second = pres.getSlides().addEmptySlide(first.getLayoutSlide());
        second.getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200, pres.getImages().addImage(wmf()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1); // PDF

        byte[] pdf = out.toByteArray();
        // Without any /Subtype/Image in the PDF, neither metafile was turned into a raster image.
        assertFalse(new String(pdf, StandardCharsets.ISO_8859_1).contains("/Subtype/Image"), "no picture is an image");
        int pages = 0;
        for (String content : PdfText.streams(pdf)) {
            // 1 0 0 rg and 0 0 1 rg set the PDF fill colour to red and blue. A stream with both
            // holds one picture's square and ellipse.
            if (content.contains("1 0 0 rg") && content.contains("0 0 1 rg")) {
                pages++;
                // the ellipse is a path of curves filled in blue
                String blue = content.substring(content.indexOf("0 0 1 rg"));
                assertTrue(Pattern.compile("^[-\\d. ]+ c$", Pattern.MULTILINE).matcher(blue).find(), "ellipse drawn with curves");
            }
        }
        assertEquals(2, pages, "each slide's picture draws its red square and blue ellipse as filled paths");
    }

    /** WMF text aligned on its baseline (text align 24) is drawn standing on that baseline. */
    @Test
    void wmfTextAlignedOnItsBaselineStandsOnIt() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        words(records, 5, 0, 0x020B, 0, 0);             // SetWindowOrg
        words(records, 5, 0, 0x020C, 3000, 6000);       // SetWindowExt
        // 3 header words, 9 words of font fields and a 32-byte face name make 28 words. The
        // negative height asks for a character height of 1000 units.
        words(records, 28, 0, 0x02FB, -1000, 0, 0, 0, 700, 0, 0, 0, 0); // CreateFontIndirect, 1000 units, bold
        records.writeBytes(java.util.Arrays.copyOf("DejaVu Sans".getBytes(StandardCharsets.US_ASCII), 32));
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        words(records, 5, 0, 0x012E, 24, 0);            // SetTextAlign: baseline
        // Parameters run y, x, character count, options. Options 0 means no clip box, and the four
        // text bytes add 2 words: 3 + 4 + 2 = 9.
        words(records, 9, 0, 0x0A32, 2000, 1000, 4, 0); // ExtTextOut at x 1000, baseline y 2000
        records.writeBytes("HHHH".getBytes(StandardCharsets.US_ASCII));
        words(records, 3, 0, 0);                        // EOF
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200,
                pres.getImages().addImage(placeable(records, 28)));

        java.awt.image.BufferedImage page = pres.getThumbnails(null, new int[] {1})[0];
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // bottom ends as the lowest row that holds any pixel below 128 in all three channels. It
        // stays -1 if no such pixel is found.
        int bottom = -1;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int rgb = page.getRGB(x, y);
                if ((rgb >> 16 & 0xFF) < 128 && (rgb >> 8 & 0xFF) < 128 && (rgb & 0xFF) < 128) {
                    bottom = y;
                }
            }
        }
        // 2000 of 3000 units down the 200-point frame at y 50: the baseline is at 183.3 points
        assertEquals(50 + 2000 / 15f, bottom / scale, 3, "the letters end on the baseline");
    }

    /** A WMF whose TextOut record holds no text still draws the rest of its records. */
    @Test
    void wmfWithEmptyTextOutIsDrawn() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        words(records, 5, 0, 0x020B, 0, 0);             // SetWindowOrg
        words(records, 5, 0, 0x020C, 3000, 6000);       // SetWindowExt
        words(records, 28, 0, 0x02FB, -1000, 0, 0, 0, 700, 0, 0, 0, 0); // CreateFontIndirect
        records.writeBytes(java.util.Arrays.copyOf("DejaVu Sans".getBytes(StandardCharsets.US_ASCII), 32));
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        // The string length is 0, and y and x follow with no string bytes between: 3 + 3 = 6
        // words.
        words(records, 6, 0, 0x0521, 0, 100, 100);      // TextOut of no characters
        words(records, 4, 0, 0x01F0, 0);                // DeleteObject
        words(records, 7, 0, 0x02FC, 0, 0x00FF, 0, 0);  // CreateBrushIndirect red
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        words(records, 7, 0, 0x041B, 2850, 2850, 150, 150); // Rectangle
        words(records, 3, 0, 0);                        // EOF
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200,
                pres.getImages().addImage(placeable(records, 28)));

        java.awt.image.BufferedImage page = pres.getThumbnails(null, new int[] {1})[0];
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // The square spans 60 to 240 slide points (the frame at 50 plus 10 to 190), so point
        // 150,150 lies inside it.
        assertEquals(0xFF0000, page.getRGB((int) (150 * scale), (int) (150 * scale)) & 0xFFFFFF, "red square");
    }

    /** A WMF text clipped to its own box (ExtTextOut with ETO_CLIPPED) leaves later records unclipped. */
    @Test
    void wmfClippedTextDoesNotClipLaterRecords() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        words(records, 5, 0, 0x020B, 0, 0);             // SetWindowOrg
        words(records, 5, 0, 0x020C, 3000, 6000);       // SetWindowExt
        words(records, 28, 0, 0x02FB, -1000, 0, 0, 0, 700, 0, 0, 0, 0); // CreateFontIndirect
        records.writeBytes(java.util.Arrays.copyOf("DejaVu Sans".getBytes(StandardCharsets.US_ASCII), 32));
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        // Options 4 with a box 4000 to 5000 across and 1000 to 2000 down; 3 + 4 + 4 + 2 = 13
        // words. The red square drawn later lies outside that box, so a clip left in force would
        // hide it.
        words(records, 13, 0, 0x0A32, 2000, 4000, 4, 4, 4000, 1000, 5000, 2000); // ExtTextOut clipped to its box
        records.writeBytes("HHHH".getBytes(StandardCharsets.US_ASCII));
        words(records, 4, 0, 0x01F0, 0);                // DeleteObject
        words(records, 7, 0, 0x02FC, 0, 0x00FF, 0, 0);  // CreateBrushIndirect red
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        words(records, 7, 0, 0x041B, 2850, 2850, 150, 150); // Rectangle
        words(records, 3, 0, 0);                        // EOF
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200,
                pres.getImages().addImage(placeable(records, 28)));

        java.awt.image.BufferedImage page = pres.getThumbnails(null, new int[] {1})[0];
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        assertEquals(0xFF0000, page.getRGB((int) (150 * scale), (int) (150 * scale)) & 0xFFFFFF, "red square");
    }

    @Test
    void wmfWithOneRestoreMoreThanItSavedIsStillDrawn() throws Exception {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        words(records, 5, 0, 0x020B, 0, 0);             // SetWindowOrg
        words(records, 5, 0, 0x020C, 3000, 6000);       // SetWindowExt
        // Only one state is saved, so only the first of the two restores below has anything to
        // return to.
        words(records, 3, 0, 0x001E);                   // SaveDC
        words(records, 7, 0, 0x02FC, 0, 0x00FF, 0, 0);  // CreateBrushIndirect red
        words(records, 4, 0, 0x012D, 0);                // SelectObject
        words(records, 7, 0, 0x041B, 2850, 2850, 150, 150); // Rectangle
        words(records, 4, 0, 0x0127, 0xFFFF);           // RestoreDC -1
        words(records, 4, 0, 0x0127, 0xFFFF);           // RestoreDC -1, nothing left to restore
        words(records, 3, 0, 0);                        // EOF

        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 200, pres.getImages().addImage(placeable(records, 7)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1); // PDF

        boolean red = false;
        for (String content : PdfText.streams(out.toByteArray())) {
            red |= content.contains("1 0 0 rg");
        }
        assertTrue(red, "the red square is drawn although the last restore finds no saved state");
    }
}
