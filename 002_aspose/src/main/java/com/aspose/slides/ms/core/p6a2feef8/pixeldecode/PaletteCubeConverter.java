/*
 * Reduces packed RGB colours to 8-bit palette indices and copies byte-per-pixel rows out of a
 * raster, as a BitState subclass that fills in three hooks. mapColor splits an int into its red,
 * green and blue bytes. quantizeLevel maps each byte to one of 11 levels using LEVEL_THRESHOLDS,
 * and lookupPaletteIndex reads the index from the 11x11x11 PALETTE_CUBE. writeSample emits such a
 * value as one byte through a BitPackedCursor. decodeRows reads the inherited region fields x, y,
 * width, height and rowPadding, while the colour path uses only the static tables and keeps no
 * state between calls.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

import java.awt.image.DataBufferByte;

/**
 * Declares no instance fields of its own: the region being copied and the row padding are
 * inherited from BitState, and the lookup tables are static and only read here.
 */
public class PaletteCubeConverter extends BitState {
    // Lower bounds of the 11 levels each colour channel is quantized to.
    private static final int[] LEVEL_THRESHOLDS = {0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224};
    /**
     * Each REDr_GREENg array holds 11 palette indices, one per blue level, so entry b is the
     * result for red level r, green level g and blue level b. For example, black (0, 0, 0)
     * quantizes to levels 0, 0, 0 and reads RED0_GREEN0[0], which is 0. Every entry lies between 0
     * and 254, so writeSample's byte cast keeps its value when it is read back unsigned.
     */
    private static final int[] RED0_GREEN0 = {0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12};
    private static final int[] RED0_GREEN1 = {46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51};
    private static final int[] RED0_GREEN2 = {52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57};
    private static final int[] RED0_GREEN3 = {2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57};
    private static final int[] RED0_GREEN4 = {2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63};
    private static final int[] RED0_GREEN5 = {58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
    /**
     * Rows with the same contents, such as this one and RED0_GREEN5, are still separate arrays, so
     * editing one changes lookups only for its own red and green level pair.
     */
    private static final int[] RED0_GREEN6 = {58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
    private static final int[] RED0_GREEN7 = {64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] RED0_GREEN8 = {64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] RED0_GREEN9 = {64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] RED0_GREEN10 = {10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14};
    private static final int[] RED1_GREEN0 = {76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81};
    private static final int[] RED1_GREEN1 = {82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87};
    private static final int[] RED1_GREEN2 = {88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
    private static final int[] RED1_GREEN3 = {88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
    private static final int[] RED1_GREEN4 = {94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] RED1_GREEN5 = {94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] RED1_GREEN6 = {94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] RED1_GREEN7 = {100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] RED1_GREEN8 = {100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] RED1_GREEN9 = {100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] RED1_GREEN10 = {106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111};
    private static final int[] RED2_GREEN0 = {112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117};
    private static final int[] RED2_GREEN1 = {118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
    private static final int[] RED2_GREEN2 = {124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] RED2_GREEN3 = {124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] RED2_GREEN4 = {130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] RED2_GREEN5 = {130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] RED2_GREEN6 = {130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] RED2_GREEN7 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED2_GREEN8 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED2_GREEN9 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED2_GREEN10 = {142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
    private static final int[] RED3_GREEN0 = {1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117};
    private static final int[] RED3_GREEN1 = {118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
    private static final int[] RED3_GREEN2 = {124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] RED3_GREEN3 = {3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129};
    private static final int[] RED3_GREEN4 = {3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135};
    private static final int[] RED3_GREEN5 = {130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] RED3_GREEN6 = {130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] RED3_GREEN7 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED3_GREEN8 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED3_GREEN9 = {136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] RED3_GREEN10 = {142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
    private static final int[] RED4_GREEN0 = {1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153};
    private static final int[] RED4_GREEN1 = {154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] RED4_GREEN2 = {160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] RED4_GREEN3 = {3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165};
    private static final int[] RED4_GREEN4 = {3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171};
    private static final int[] RED4_GREEN5 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED4_GREEN6 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED4_GREEN7 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED4_GREEN8 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED4_GREEN9 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED4_GREEN10 = {178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    private static final int[] RED5_GREEN0 = {148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
    private static final int[] RED5_GREEN1 = {154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] RED5_GREEN2 = {160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] RED5_GREEN3 = {160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] RED5_GREEN4 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED5_GREEN5 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED5_GREEN6 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED5_GREEN7 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED5_GREEN8 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED5_GREEN9 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED5_GREEN10 = {178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    private static final int[] RED6_GREEN0 = {148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
    private static final int[] RED6_GREEN1 = {154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] RED6_GREEN2 = {160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] RED6_GREEN3 = {160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] RED6_GREEN4 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED6_GREEN5 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] RED6_GREEN6 = {166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    /**
     * Position 7 holds 8 where RED6_GREEN8 holds 176. So a colour with red in 160..175, green in
     * 176..191 and blue in 176..191 gets a different index from the same colour with green one
     * level higher.
     */
    private static final int[] RED6_GREEN7 = {172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177};
    private static final int[] RED6_GREEN8 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED6_GREEN9 = {172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] RED6_GREEN10 = {178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    private static final int[] RED7_GREEN0 = {184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] RED7_GREEN1 = {190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] RED7_GREEN2 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED7_GREEN3 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED7_GREEN4 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED7_GREEN5 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED7_GREEN6 = {202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207};
    private static final int[] RED7_GREEN7 = {208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213};
    private static final int[] RED7_GREEN8 = {208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
    private static final int[] RED7_GREEN9 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED7_GREEN10 = {214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    private static final int[] RED8_GREEN0 = {184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] RED8_GREEN1 = {190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] RED8_GREEN2 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED8_GREEN3 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED8_GREEN4 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED8_GREEN5 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED8_GREEN6 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED8_GREEN7 = {208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
    private static final int[] RED8_GREEN8 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED8_GREEN9 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED8_GREEN10 = {214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    private static final int[] RED9_GREEN0 = {184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] RED9_GREEN1 = {190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] RED9_GREEN2 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED9_GREEN3 = {196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] RED9_GREEN4 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED9_GREEN5 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED9_GREEN6 = {202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] RED9_GREEN7 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED9_GREEN8 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED9_GREEN9 = {208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] RED9_GREEN10 = {214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    private static final int[] RED10_GREEN0 = {9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13};
    private static final int[] RED10_GREEN1 = {226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231};
    private static final int[] RED10_GREEN2 = {232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
    private static final int[] RED10_GREEN3 = {232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
    private static final int[] RED10_GREEN4 = {238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] RED10_GREEN5 = {238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] RED10_GREEN6 = {238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] RED10_GREEN7 = {244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] RED10_GREEN8 = {244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] RED10_GREEN9 = {244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] RED10_GREEN10 = {11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15};
    /**
     * Each REDr array lists its 11 green rows in green-level order 0 to 10. PALETTE_CUBE indexes
     * it directly with quantizeLevel(green), so reordering the rows would silently remap colours
     * instead of failing.
     */
    private static final int[][] RED0 = {RED0_GREEN0, RED0_GREEN1, RED0_GREEN2, RED0_GREEN3, RED0_GREEN4, RED0_GREEN5, RED0_GREEN6, RED0_GREEN7, RED0_GREEN8, RED0_GREEN9, RED0_GREEN10};
    private static final int[][] RED1 = {RED1_GREEN0, RED1_GREEN1, RED1_GREEN2, RED1_GREEN3, RED1_GREEN4, RED1_GREEN5, RED1_GREEN6, RED1_GREEN7, RED1_GREEN8, RED1_GREEN9, RED1_GREEN10};
    private static final int[][] RED2 = {RED2_GREEN0, RED2_GREEN1, RED2_GREEN2, RED2_GREEN3, RED2_GREEN4, RED2_GREEN5, RED2_GREEN6, RED2_GREEN7, RED2_GREEN8, RED2_GREEN9, RED2_GREEN10};
    private static final int[][] RED3 = {RED3_GREEN0, RED3_GREEN1, RED3_GREEN2, RED3_GREEN3, RED3_GREEN4, RED3_GREEN5, RED3_GREEN6, RED3_GREEN7, RED3_GREEN8, RED3_GREEN9, RED3_GREEN10};
    private static final int[][] RED4 = {RED4_GREEN0, RED4_GREEN1, RED4_GREEN2, RED4_GREEN3, RED4_GREEN4, RED4_GREEN5, RED4_GREEN6, RED4_GREEN7, RED4_GREEN8, RED4_GREEN9, RED4_GREEN10};
    private static final int[][] RED5 = {RED5_GREEN0, RED5_GREEN1, RED5_GREEN2, RED5_GREEN3, RED5_GREEN4, RED5_GREEN5, RED5_GREEN6, RED5_GREEN7, RED5_GREEN8, RED5_GREEN9, RED5_GREEN10};
    private static final int[][] RED6 = {RED6_GREEN0, RED6_GREEN1, RED6_GREEN2, RED6_GREEN3, RED6_GREEN4, RED6_GREEN5, RED6_GREEN6, RED6_GREEN7, RED6_GREEN8, RED6_GREEN9, RED6_GREEN10};
    private static final int[][] RED7 = {RED7_GREEN0, RED7_GREEN1, RED7_GREEN2, RED7_GREEN3, RED7_GREEN4, RED7_GREEN5, RED7_GREEN6, RED7_GREEN7, RED7_GREEN8, RED7_GREEN9, RED7_GREEN10};
    private static final int[][] RED8 = {RED8_GREEN0, RED8_GREEN1, RED8_GREEN2, RED8_GREEN3, RED8_GREEN4, RED8_GREEN5, RED8_GREEN6, RED8_GREEN7, RED8_GREEN8, RED8_GREEN9, RED8_GREEN10};
    private static final int[][] RED9 = {RED9_GREEN0, RED9_GREEN1, RED9_GREEN2, RED9_GREEN3, RED9_GREEN4, RED9_GREEN5, RED9_GREEN6, RED9_GREEN7, RED9_GREEN8, RED9_GREEN9, RED9_GREEN10};
    private static final int[][] RED10 = {RED10_GREEN0, RED10_GREEN1, RED10_GREEN2, RED10_GREEN3, RED10_GREEN4, RED10_GREEN5, RED10_GREEN6, RED10_GREEN7, RED10_GREEN8, RED10_GREEN9, RED10_GREEN10};
    // Palette index by quantized [red][green][blue] level.
    private static final int[][][] PALETTE_CUBE = {RED0, RED1, RED2, RED3, RED4, RED5, RED6, RED7, RED8, RED9, RED10};

    /**
     * Forwards both arguments unchanged to BitState; this class adds no setup of its own.
     */
    public PaletteCubeConverter(Bitmap imageFormatInfo, DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected void decodeRows(byte[] destination) {
        // The cast throws ClassCastException unless the raster's buffer holds bytes. getData()
        // then yields the first bank's byte array, which the source offsets below index into.
        byte[] data = ((DataBufferByte) this.getDataBuffer()).getData();
        // The raster width, not the region width, is the source row stride: the loop steps one
        // byte per pixel across each full raster line.
        int width = this.getRaster().getWidth();
        // Each row copies one byte per pixel of the region, so the region width is also the row
        // length in bytes.
        int rowLength = this.width;
        // Start of the region in the flat buffer, at column x of row y. For example, raster width
        // 100 with x = 10 and y = 5 gives offset 510. With a region width of 20, height 3 and
        // rowPadding 4, rows are read from 510, 610 and 710 and written at 0, 24 and 48.
        int sourceOffset = this.x + (this.y * width);
        int destinationOffset = 0;
        for (int row = 0; row < this.height; row++) {
            // Copies exactly rowLength bytes. If the region runs past the source buffer, or
            // destination is shorter than the last row's end (48 + 20 = 68 bytes in the example
            // above), arraycopy throws IndexOutOfBoundsException. A height of zero copies nothing.
            System.arraycopy(data, sourceOffset, destination, destinationOffset, rowLength);
            sourceOffset += width;
            // Skips rowPadding bytes after each row, so destination rows start at multiples of
            // width plus padding. The padding bytes themselves are left as they were.
            destinationOffset += this.rowPadding + rowLength;
        }
    }

    @Override
    protected void writeSample(int value, BitPackedCursor bitPackedCursor) {
        // Only the low 8 bits of value are written. Palette indices from mapColor are at most 254,
        // so they pass through intact, while larger values would wrap.
        bitPackedCursor.write((byte) value);
    }

    @Override
    protected int mapColor(int rgb) {
        // Bits 16 to 23 give red, 8 to 15 give green and 0 to 7 give blue, and any alpha in bits
        // 24 to 31 is ignored. The masks keep each channel in 0..255, which quantizeLevel needs so
        // that it never returns -1. Example: 0xFF8000 gives red 255, green 128 and blue 0, hence
        // levels 10, 4 and 0 and the index RED10_GREEN4[0] = 238.
        return lookupPaletteIndex(((rgb >> 16) & 255) & 255, ((rgb >> 8) & 255) & 255, (rgb & 255) & 255);
    }

    private int lookupPaletteIndex(int red, int green, int blue) {
        // Indexes red first, then green, then blue, matching the nesting of PALETTE_CUBE. Example:
        // (64, 64, 64) quantizes to levels 1, 1, 1 and returns RED1_GREEN1[1] = 83.
        return PALETTE_CUBE[quantizeLevel(red)][quantizeLevel(green)][quantizeLevel(blue)];
    }

    /**
     * Returns the level k for which LEVEL_THRESHOLDS[k] <= value < LEVEL_THRESHOLDS[k + 1]. That
     * gives level 0 for 0..31, 1 for 32..79 and 2 for 80..111, then one level per 16 values, up to
     * 9 for 208..223.
     */
    private int quantizeLevel(int value) {
        for (int level = 0; level < LEVEL_THRESHOLDS.length; level++) {
            // The first threshold above value ends the scan, and the level before it is the
            // answer: value 100 passes 0, 32 and 80 and stops at 112 (level 3), returning 2.
            // Because the first threshold is 0, any value of 0 or more returns at least 0, while a
            // negative value would return -1 and make the array lookup throw.
            if (value < LEVEL_THRESHOLDS[level]) {
                return level - 1;
            }
        }
        // Reached only when value is at least 224, the last threshold, so 224..255 and anything
        // larger all share level 10.
        return LEVEL_THRESHOLDS.length - 1;
    }
}
