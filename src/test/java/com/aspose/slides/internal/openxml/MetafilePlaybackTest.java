package com.aspose.slides.internal.openxml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ShapeContext;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/** Metafiles built from records, played back to a bitmap the way pictures are drawn. */
class MetafilePlaybackTest {

    private static final int RED = 0xFFFF0000;

    /** Writes 16-bit little-endian words. */
    private static void words(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v);
            out.write(v >> 8);
        }
    }

    /** A record: size in words (two words), function, parameter words. */
    private static void record(ByteArrayOutputStream out, int function, int... params) {
        words(out, 3 + params.length, 0, function);
        words(out, params);
    }

    /** CreateBrushIndirect: solid, COLORREF 0x00BBGGRR. */
    private static void solidBrush(ByteArrayOutputStream out, int colorRef) {
        record(out, 0x02FC, 0, colorRef & 0xFFFF, colorRef >>> 16, 0);
    }

    /** Rectangle 20,20 - 60,60 (parameters bottom, right, top, left), then end of file. */
    private static void squareAndEnd(ByteArrayOutputStream out) {
        record(out, 0x041B, 60, 60, 20, 20);
        record(out, 0x0000);
    }

    /** Placeable header with the frame (96 units per inch), metafile header, records. */
    private static byte[] wmf(int left, int top, int right, int bottom, int objects, ByteArrayOutputStream records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        words(out, 0xCDD7, 0x9AC6, 0, left, top, right, bottom, 96, 0, 0, 0);
        words(out, 1, 9, 0x0300, 9 + records.size() / 2, 0, objects, 7, 0, 0);
        out.writeBytes(records.toByteArray());
        return out.toByteArray();
    }

    /**
     * Enhanced metafile: header (bounds 0,0 - 99,99, frame in 0.01 mm, two handles), a red solid
     * brush selected, the rectangle 20,20 - 60,60, end of file.
     */
    private static byte[] emfRedSquare() {
        ByteBuffer b = ByteBuffer.allocate(88 + 24 + 12 + 24 + 20).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(1).putInt(88).putInt(0).putInt(0).putInt(99).putInt(99).putInt(0).putInt(0).putInt(2646)
                .putInt(2646).putInt(0x464D4520).putInt(0x10000).putInt(b.capacity()).putInt(5)
                .putShort((short) 2).putShort((short) 0).putInt(0).putInt(0).putInt(0)
                .putInt(1024).putInt(768).putInt(271).putInt(203);
        b.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0x0000FF).putInt(0); // CreateBrushIndirect
        b.putInt(37).putInt(12).putInt(1);                                      // SelectObject
        b.putInt(43).putInt(24).putInt(20).putInt(20).putInt(60).putInt(60);    // Rectangle
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);                // EOF
        return b.array();
    }

    private static int argb(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y).toArgb();
    }

    @Test
    void wmfRectangleIsFilledWithTheSelectedBrushAndTheRestStaysClear() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        solidBrush(records, 0x0000FF);
        record(records, 0x012D, 0); // SelectObject 0
        squareAndEnd(records);
        Bitmap bitmap = ImageFormats.loadScaled(wmf(0, 0, 100, 100, 1, records), new ShapeContext(100f, 100f));
        assertEquals(RED, argb(bitmap, 40, 40));
        assertEquals(0, argb(bitmap, 70, 40) >>> 24);
        assertEquals(0, argb(bitmap, 40, 10) >>> 24);
    }

    @Test
    void wmfPlaceableFrameOriginAndExtentMapOntoTheBitmap() {
        // Frame 20,20 - 220,120 on 100 x 100: x halves, y stays; the square lands on 0,0 - 20,40.
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        solidBrush(records, 0x0000FF);
        record(records, 0x012D, 0);
        squareAndEnd(records);
        Bitmap bitmap = ImageFormats.loadScaled(wmf(20, 20, 220, 120, 1, records), new ShapeContext(100f, 100f));
        assertEquals(RED, argb(bitmap, 10, 30));
        assertEquals(0, argb(bitmap, 30, 30) >>> 24);
        assertEquals(0, argb(bitmap, 10, 50) >>> 24);
    }

    @Test
    void wmfRestoreDcBringsBackTheBrushSelectedBeforeSave() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        solidBrush(records, 0x0000FF);
        solidBrush(records, 0xFF0000);
        record(records, 0x012D, 0);
        record(records, 0x001E);         // SaveDC
        record(records, 0x012D, 1);      // blue
        record(records, 0x0127, 0xFFFF); // RestoreDC -1
        squareAndEnd(records);
        Bitmap bitmap = ImageFormats.loadScaled(wmf(0, 0, 100, 100, 2, records), new ShapeContext(100f, 100f));
        assertEquals(RED, argb(bitmap, 40, 40));
    }

    @Test
    void enhancedMetafileRendersAtItsOwnSizeWithTheSelectedBrush() {
        // No page size given: the renderer's own settings hold no quality values to apply.
        Bitmap bitmap = ImageFormats.loadImageRegion(emfRedSquare(), Integer.MIN_VALUE, Integer.MIN_VALUE);
        assertEquals(RED, argb(bitmap, 40, 40));
        assertEquals(0, argb(bitmap, 80, 40) >>> 24);
    }
}
