/*
 * Converts a region of an image into 4-bit indexed pixels packed two per byte, working inside the
 * BitState decoding framework that this class extends. When the region's left edge falls on an
 * even column, decodeRows copies packed bytes straight from the source byte buffer. For odd-width
 * rows that stop before the image's right edge, it clears the stray trailing nibble. Otherwise it
 * reads each pixel's band-0 sample from a raster and writes it through a per-row cursor. Colour
 * input goes to mapColor, which buckets red, green and blue into 13 levels each and looks the
 * triple up in a 13 by 13 by 13 table of precomputed indices. The region fields x, y, width,
 * height and rowPadding are inherited and shared by both copy paths.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.NibbleCursor;
import com.aspose.slides.ms.core.drawing.pixels.PixelWalker;
import com.aspose.slides.internal.imaging3.Bitmap;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * Adds no instance state beyond what the base class holds; everything declared here is static
 * lookup data, so instances differ only by what the constructor passes up.
 */
public class CubeIndexDecoder extends BitState {
    /**
     * Lower edge of each quantization level, in ascending order. Level 0 spans 0 to 63, and every
     * later level spans 16 values, so 64 to 79 is level 1 and 240 to 255 is level 12. The 13
     * entries match the 13 entries in each code table row, so a level can index any axis of the
     * cube.
     */
    private static final int[] levelBounds = {0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240};
    /**
     * Each codeTable row gives one index per blue level for a fixed red and green level. Every
     * entry lies between 0 and 15, so it fits in the single nibble that a pixel takes in the
     * packed output. The rows are grouped thirteen at a time into the cubeSlice arrays below.
     */
    private static final int[] codeTable1 = { 0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12 };
    private static final int[] codeTable2 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12 };
    private static final int[] codeTable3 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12 };
    private static final int[] codeTable4 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12 };
    private static final int[] codeTable5 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12 };
    private static final int[] codeTable6 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14 };
    private static final int[] codeTable7 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14 };
    private static final int[] codeTable8 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14 };
    private static final int[] codeTable9 = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14 };
    private static final int[] codeTable10 = { 10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14 };
    private static final int[] codeTable11 = { 10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable12 = { 10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable13 = { 10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable14 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12 };
    private static final int[] codeTable15 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12 };
    private static final int[] codeTable16 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12 };
    private static final int[] codeTable17 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int[] codeTable18 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int[] codeTable19 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14 };
    private static final int[] codeTable20 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14 };
    private static final int[] codeTable21 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14 };
    private static final int[] codeTable22 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14 };
    private static final int[] codeTable23 = { 10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14 };
    private static final int[] codeTable24 = { 10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable25 = { 10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable26 = { 10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable27 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12 };
    private static final int[] codeTable28 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12 };
    private static final int[] codeTable29 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int[] codeTable30 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int[] codeTable31 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable32 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable33 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int[] codeTable34 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14 };
    private static final int[] codeTable35 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14 };
    private static final int[] codeTable36 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14 };
    private static final int[] codeTable37 = { 10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14 };
    private static final int[] codeTable38 = { 10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14 };
    private static final int[] codeTable39 = { 10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14 };
    private static final int[] codeTable40 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12 };
    private static final int[] codeTable41 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int[] codeTable42 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int[] codeTable43 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable44 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable45 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int[] codeTable46 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int[] codeTable47 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int[] codeTable48 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable49 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable50 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14 };
    private static final int[] codeTable51 = { 10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14 };
    private static final int[] codeTable52 = { 10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14 };
    private static final int[] codeTable53 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12 };
    private static final int[] codeTable54 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int[] codeTable55 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable56 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable57 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int[] codeTable58 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int[] codeTable59 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int[] codeTable60 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable61 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable62 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable63 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable64 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable65 = { 10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable66 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13 };
    private static final int[] codeTable67 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13 };
    private static final int[] codeTable68 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int[] codeTable69 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int[] codeTable70 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int[] codeTable71 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int[] codeTable72 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable73 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable74 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable75 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable76 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable77 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable78 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable79 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13 };
    private static final int[] codeTable80 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13 };
    private static final int[] codeTable81 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int[] codeTable82 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int[] codeTable83 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int[] codeTable84 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable85 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable86 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable87 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable88 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable89 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable90 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable91 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable92 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13 };
    private static final int[] codeTable93 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13 };
    private static final int[] codeTable94 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13 };
    private static final int[] codeTable95 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int[] codeTable96 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable97 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable98 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable99 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable100 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable101 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable102 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable103 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable104 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable105 = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13 };
    private static final int[] codeTable106 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13 };
    private static final int[] codeTable107 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13 };
    private static final int[] codeTable108 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int[] codeTable109 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable110 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable111 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable112 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable113 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable114 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable115 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable116 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable117 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int[] codeTable118 = { 9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13 };
    private static final int[] codeTable119 = { 9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13 };
    private static final int[] codeTable120 = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13 };
    private static final int[] codeTable121 = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int[] codeTable122 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable123 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable124 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable125 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable126 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable127 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable128 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable129 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int[] codeTable130 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int[] codeTable131 = { 9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable132 = { 9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable133 = { 9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13 };
    private static final int[] codeTable134 = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13 };
    private static final int[] codeTable135 = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable136 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable137 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable138 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable139 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable140 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable141 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int[] codeTable142 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int[] codeTable143 = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int[] codeTable144 = { 9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable145 = { 9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable146 = { 9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13 };
    private static final int[] codeTable147 = { 9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13 };
    private static final int[] codeTable148 = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable149 = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable150 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable151 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable152 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable153 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int[] codeTable154 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int[] codeTable155 = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int[] codeTable156 = { 11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15 };
    private static final int[] codeTable157 = { 9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable158 = { 9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable159 = { 9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13 };
    private static final int[] codeTable160 = { 9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13 };
    private static final int[] codeTable161 = { 9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable162 = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable163 = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int[] codeTable164 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int[] codeTable165 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int[] codeTable166 = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int[] codeTable167 = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int[] codeTable168 = { 11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15 };
    private static final int[] codeTable169 = { 11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15 };

    /**
     * Each cubeSlice holds the thirteen blue rows for one red level, ordered by green level;
     * cubeSlice0 serves red level 0 and so on up to cubeSlice12.
     */
    private static final int[][] cubeSlice0 = { codeTable1, codeTable2, codeTable3, codeTable4, codeTable5, codeTable6,
            codeTable7, codeTable8, codeTable9, codeTable10, codeTable11, codeTable12, codeTable13 };
    private static final int[][] cubeSlice1 = { codeTable14, codeTable15, codeTable16, codeTable17, codeTable18,
            codeTable19, codeTable20, codeTable21, codeTable22, codeTable23, codeTable24, codeTable25, codeTable26 };
    private static final int[][] cubeSlice2 = { codeTable27, codeTable28, codeTable29, codeTable30, codeTable31,
            codeTable32, codeTable33, codeTable34, codeTable35, codeTable36, codeTable37, codeTable38, codeTable39 };
    private static final int[][] cubeSlice3 = { codeTable40, codeTable41, codeTable42, codeTable43, codeTable44,
            codeTable45, codeTable46, codeTable47, codeTable48, codeTable49, codeTable50, codeTable51, codeTable52 };
    private static final int[][] cubeSlice4 = { codeTable53, codeTable54, codeTable55, codeTable56, codeTable57,
            codeTable58, codeTable59, codeTable60, codeTable61, codeTable62, codeTable63, codeTable64, codeTable65 };
    private static final int[][] cubeSlice5 = { codeTable66, codeTable67, codeTable68, codeTable69, codeTable70,
            codeTable71, codeTable72, codeTable73, codeTable74, codeTable75, codeTable76, codeTable77, codeTable78 };
    private static final int[][] cubeSlice6 = { codeTable79, codeTable80, codeTable81, codeTable82, codeTable83,
            codeTable84, codeTable85, codeTable86, codeTable87, codeTable88, codeTable89, codeTable90, codeTable91 };
    private static final int[][] cubeSlice7 = { codeTable92, codeTable93, codeTable94, codeTable95, codeTable96,
            codeTable97, codeTable98, codeTable99, codeTable100, codeTable101, codeTable102, codeTable103,
            codeTable104 };
    private static final int[][] cubeSlice8 = { codeTable105, codeTable106, codeTable107, codeTable108, codeTable109,
            codeTable110, codeTable111, codeTable112, codeTable113, codeTable114, codeTable115, codeTable116,
            codeTable117 };
    private static final int[][] cubeSlice9 = { codeTable118, codeTable119, codeTable120, codeTable121, codeTable122,
            codeTable123, codeTable124, codeTable125, codeTable126, codeTable127, codeTable128, codeTable129,
            codeTable130 };
    private static final int[][] cubeSlice10 = { codeTable131, codeTable132, codeTable133, codeTable134, codeTable135,
            codeTable136, codeTable137, codeTable138, codeTable139, codeTable140, codeTable141, codeTable142,
            codeTable143 };
    private static final int[][] cubeSlice11 = { codeTable144, codeTable145, codeTable146, codeTable147, codeTable148,
            codeTable149, codeTable150, codeTable151, codeTable152, codeTable153, codeTable154, codeTable155,
            codeTable156 };
    /**
     * Last slice, reached for red values of 240 or more.
     */
    private static final int[][] cubeSlice12 = { codeTable157, codeTable158, codeTable159, codeTable160, codeTable161,
            codeTable162, codeTable163, codeTable164, codeTable165, codeTable166, codeTable167, codeTable168,
            codeTable169 };

    // Indexed as [red level][green level][blue level].
    private static final int[][][] cubeIndexTable = { cubeSlice0, cubeSlice1, cubeSlice2, cubeSlice3, cubeSlice4,
            cubeSlice5, cubeSlice6, cubeSlice7, cubeSlice8, cubeSlice9, cubeSlice10, cubeSlice11, cubeSlice12 };

    /**
     * Hands the source bitmap and options straight to the base class; this class keeps nothing of
     * its own from them.
     */
    public CubeIndexDecoder(Bitmap formatInfo, DecoderOptions options) {
        super(formatInfo, options);
    }

    /**
     * Fills output with the region's pixels as packed nibbles. The split on x parity matters
     * because a region starting on an odd column begins in the low half of a source byte, so whole
     * bytes cannot be copied and each pixel has to be repacked one at a time.
     */
    @Override
    protected void decodeRows(byte[] output) {
        // Fast path copies packed bytes directly when the region starts on an even X.
        if (x % 2 == 0) {
            // On this path the source bytes reach output unchanged apart from a possibly cleared
            // trailing nibble; neither mapColor nor writeSample is called.
            copyRowsFromBuffer(output, x, y, width, height);
        } else {
            // Created once before the walk, so every visit reads from the same raster.
            WritableRaster raster = createRaster();
            // The visitor's x and y parameters shadow the inherited region fields. Inside the
            // callback the raster is read at the walker's destination coordinates, not at the
            // region origin.
            createReader(output).walk(new PixelWalker.Visitor() {
                @Override
                public void visit(int sourceX, int sourceY, int x, int y, BitPackedCursor cursor) {
                    // Band 0 supplies the value written for this pixel; sourceX and sourceY go
                    // unused here.
                    int sample = raster.getSample(x, y, 0);
                    // Routing through writeSample means an override of writeSample in a subclass
                    // also changes this path.
                    writeSample(sample, cursor);
                }
            });
        }
    }

    /**
     * Copies height rows of packed bytes from the source buffer into target, starting at column
     * offsetX (even whenever decodeRows calls it) and row offsetY. Example: a source 7 pixels wide
     * has a 4-byte stride. A region at x 2 with width 3 starts at byte 1 of each source row and
     * copies 2 bytes per row. Since 2 plus 3 is below 7, the second byte's low nibble, which holds
     * column 5, is cleared.
     */
    private void copyRowsFromBuffer(byte[] target, int offsetX, int offsetY, int width, int height) {
        // The cast assumes a byte-backed buffer; any other DataBuffer type throws
        // ClassCastException here.
        byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        // The buffer holds two 4-bit indices per byte.
        int bufferStride = (int) Math.ceil(getSourceImage().getWidth() / 2f);
        // Bytes per destination row before padding: width 5 needs 3 bytes, and the last of them
        // holds one pixel in its high nibble.
        int copyBytes = (int) Math.ceil(width / 2f);
        boolean oddWidth = width % 2 != 0;
        // True when the region reaches the last source column. For an odd width starting on an
        // even column, the trailing low nibble is then the source row's own padding rather than a
        // neighbouring pixel, so it is copied without masking.
        boolean atRightEdge = offsetX + width >= getSourceImage().getWidth();

        // Because offsetX is even on this path, offsetX / 2 lands exactly on the byte holding the
        // region's first pixel; each source row starts bufferStride bytes after the previous one.
        int srcIndex = offsetX / 2 + (offsetY) * bufferStride;
        int dstIndex = 0;
        for (int row = 0; row < height; row++) {
            if (oddWidth && !atRightEdge) {
                // For non-edge odd widths, keep the last nibble clean and copy rest bytes.
                System.arraycopy(data, srcIndex, target, dstIndex, copyBytes - 1);
                // The 0xF0 mask keeps the high nibble, which the code treats as the region's last
                // pixel, and zeroes the low nibble, which holds the column just past the region.
                target[dstIndex + copyBytes - 1] = (byte) (data[srcIndex + copyBytes - 1] & 0xF0);
            } else {
                // Even widths end on a whole byte, and odd widths at the right edge carry only row
                // padding in the low nibble, so whole bytes are copied in both cases.
                System.arraycopy(data, srcIndex, target, dstIndex, copyBytes);
            }

            // Source rows advance by the full image stride rather than by copyBytes, because the
            // region can be narrower than an image row.
            srcIndex += bufferStride;
            // Destination rows are laid out copyBytes long, each followed by rowPadding bytes that
            // this method never writes. So target needs at least (height - 1) * (copyBytes +
            // rowPadding) + copyBytes bytes, or arraycopy throws.
            dstIndex += rowPadding + copyBytes;
        }
    }

    /**
     * Narrows the value to its low 8 bits before handing it to the cursor. On the raster path the
     * value passed in is a band-0 sample rather than a packed colour.
     */
    @Override
    protected void writeSample(int rgb, BitPackedCursor cursor) {
        cursor.write((byte) rgb);
    }

    /**
     * Supplies a NibbleCursor over output, built from the region width and the same rowPadding
     * that the direct copy path uses between rows.
     */
    @Override
    protected BitPackedCursor createRowWriter(byte[] output) {
        return new NibbleCursor(width, rowPadding, output);
    }

    /**
     * Takes a packed colour with red in bits 16 to 23, green in bits 8 to 15 and blue in bits 0 to
     * 7; bits 24 to 31 are ignored. Masking each channel with 0xFF keeps it in 0 to 255, the range
     * quantize needs to stay inside the table. Example: 0x00FF4A10 gives red 255, green 74 and
     * blue 16, which are levels 12, 1 and 0, and cubeIndexTable[12][1][0] is 9.
     */
    @Override
    protected int mapColor(int rgb) {
        // Quantize each channel into buckets and use precomputed nibble indices.
        return lookupIndex((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }

    /**
     * For inputs from 0 to 255, each level falls between 0 and 12, so the triple always lands
     * inside the table. A mid grey of 128 on every channel gives level 5 on each axis and returns
     * cubeIndexTable[5][5][5], which is 7.
     */
    private int lookupIndex(int r, int g, int b) {
        int rLevel = quantize(r);
        int gLevel = quantize(g);
        int bLevel = quantize(b);
        return cubeIndexTable[rLevel][gLevel][bLevel];
    }

    /**
     * Returns one less than the position of the first bound above value. For example, 100 is first
     * exceeded by 112 at position 4, giving level 3, and 63 is first exceeded by 64 at position 1,
     * giving level 0. Because the first bound is 0, a negative value would return -1 and fail the
     * array lookup; mapColor masks channels to 0 to 255 before calling.
     */
    private int quantize(int value) {
        for (int i = 0; i < levelBounds.length; i++) {
            if (value < levelBounds[i])
                return i - 1;
        }
        // Reached only for values of 240 or more, which all share the top level 12.
        return levelBounds.length - 1;
    }
}
