/*
 * Maps pixels to 4-bit palette indices and packs them two to a byte into an output buffer, with
 * padding after each row. On the colour path, each channel of a packed RGB int is bucketed into
 * one of 13 levels by the LEVELS thresholds. The three level numbers then index a 13 × 13 × 13
 * table of fixed indices in the range 0 to 15. On the raster path, readBuffer takes samples from
 * the inherited raster and packs their low four bits directly, without any table lookup. Both
 * paths share packNibbles, which walks the pixels row by row over the inherited width and height
 * and uses the inherited rowPadding to space the rows.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

/**
 * Converts RGB pixels to 4-bit palette indices through a color cube lookup.
 */
@Deprecated
public class ColorCubeDither extends RasterConverter {
    /**
     * Lower bounds of the 13 channel levels: level i covers values from LEVELS[i] up to one below
     * LEVELS[i + 1], and level 12 covers 240 to 255. The first level is 64 values wide (0 to 63)
     * while every other level is 16 wide, so all dark channel values land in level 0. The array
     * must stay ascending and start at 0 for quantizeLevel to return 0..12, and its length fixes
     * the size each PALETTE dimension must have.
     */
    private static final int[] LEVELS = new int[] {
            0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240 };

    /**
     * Each rowR<r>G<g> array lists the palette index for red level r and green level g, with one
     * entry per blue level 0 to 12, so every row must keep exactly 13 entries. All entries lie
     * between 0 and 15, which keeps them within the nibble that packNibbles writes. For example,
     * red level 0, green level 0 and blue level 12 read rowR0G0[12], which is 12.
     */
    private static final int[] rowR0G0 = new int[] {0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12};
    private static final int[] rowR0G1 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12};
    private static final int[] rowR0G2 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12};
    private static final int[] rowR0G3 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12};
    private static final int[] rowR0G4 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12};
    private static final int[] rowR0G5 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14};
    private static final int[] rowR0G6 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14};
    private static final int[] rowR0G7 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14};
    private static final int[] rowR0G8 = new int[] {2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14};
    private static final int[] rowR0G9 = new int[] {10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14};
    private static final int[] rowR0G10 = new int[] {10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR0G11 = new int[] {10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14};
    /**
     * Full green with no red or blue, (0, 255, 0), falls in red level 0, green level 12 and blue
     * level 0, so it reads rowR0G12[0], which is 10.
     */
    private static final int[] rowR0G12 = new int[] {10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR1G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12};
    private static final int[] rowR1G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12};
    private static final int[] rowR1G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private static final int[] rowR1G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] rowR1G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] rowR1G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14};
    private static final int[] rowR1G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14};
    private static final int[] rowR1G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14};
    private static final int[] rowR1G8 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14};
    private static final int[] rowR1G9 = new int[] {10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14};
    private static final int[] rowR1G10 = new int[] {10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR1G11 = new int[] {10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR1G12 = new int[] {10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR2G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12};
    private static final int[] rowR2G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private static final int[] rowR2G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] rowR2G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] rowR2G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR2G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR2G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] rowR2G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14};
    private static final int[] rowR2G8 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14};
    private static final int[] rowR2G9 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14};
    private static final int[] rowR2G10 = new int[] {10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14};
    private static final int[] rowR2G11 = new int[] {10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14};
    private static final int[] rowR2G12 = new int[] {10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14};
    private static final int[] rowR3G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12};
    private static final int[] rowR3G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] rowR3G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] rowR3G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR3G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR3G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] rowR3G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] rowR3G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] rowR3G8 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR3G9 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR3G10 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14};
    private static final int[] rowR3G11 = new int[] {10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14};
    private static final int[] rowR3G12 = new int[] {10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14};
    private static final int[] rowR4G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12};
    private static final int[] rowR4G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] rowR4G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR4G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR4G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] rowR4G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] rowR4G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] rowR4G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR4G8 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR4G9 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR4G10 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR4G11 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR4G12 = new int[] {10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR5G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13};
    private static final int[] rowR5G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13};
    private static final int[] rowR5G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] rowR5G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] rowR5G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] rowR5G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] rowR5G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR5G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR5G8 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR5G9 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR5G10 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR5G11 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR5G12 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13};
    private static final int[] rowR6G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13};
    private static final int[] rowR6G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] rowR6G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] rowR6G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] rowR6G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR6G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR6G7 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G8 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G9 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G10 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G11 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR6G12 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13};
    private static final int[] rowR7G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13};
    private static final int[] rowR7G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13};
    private static final int[] rowR7G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] rowR7G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR7G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR7G6 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G7 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G8 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G9 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G10 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G11 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR7G12 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR8G0 = new int[] {1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13};
    private static final int[] rowR8G1 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13};
    private static final int[] rowR8G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13};
    private static final int[] rowR8G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] rowR8G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR8G5 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G6 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G7 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G8 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G9 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G10 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR8G11 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR8G12 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] rowR9G0 = new int[] {9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13};
    private static final int[] rowR9G1 = new int[] {9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13};
    private static final int[] rowR9G2 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13};
    /**
     * A pixel (200, 100, 50) lands in this row: 200 falls in level 9 (192 to 207), 100 in level 3
     * (96 to 111) and 50 in level 0, so its index is entry 0, which is 3.
     */
    private static final int[] rowR9G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] rowR9G4 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G5 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G6 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G7 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G8 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G9 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR9G10 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR9G11 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] rowR9G12 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] rowR10G0 = new int[] {9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR10G1 = new int[] {9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR10G2 = new int[] {9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13};
    private static final int[] rowR10G3 = new int[] {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13};
    private static final int[] rowR10G4 = new int[] {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR10G5 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR10G6 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR10G7 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR10G8 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR10G9 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR10G10 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] rowR10G11 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] rowR10G12 = new int[] {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private static final int[] rowR11G0 = new int[] {9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR11G1 = new int[] {9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR11G2 = new int[] {9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13};
    private static final int[] rowR11G3 = new int[] {9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
    private static final int[] rowR11G4 = new int[] {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR11G5 = new int[] {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR11G6 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR11G7 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR11G8 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR11G9 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] rowR11G10 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] rowR11G11 = new int[] {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private static final int[] rowR11G12 = new int[] {11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
    /**
     * Full red, (255, 0, 0), reaches this row through red level 12 and green level 0, and its blue
     * level 0 picks 9.
     */
    private static final int[] rowR12G0 = new int[] {9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR12G1 = new int[] {9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR12G2 = new int[] {9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13};
    private static final int[] rowR12G3 = new int[] {9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13};
    private static final int[] rowR12G4 = new int[] {9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR12G5 = new int[] {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR12G6 = new int[] {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] rowR12G7 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] rowR12G8 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] rowR12G9 = new int[] {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] rowR12G10 = new int[] {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private static final int[] rowR12G11 = new int[] {11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
    /**
     * This row is reached when red and green are both at the brightest level. White, (255, 255,
     * 255), therefore resolves to entry 12, which is 15, while black at the opposite corner
     * resolves to rowR0G0[0], which is 0.
     */
    private static final int[] rowR12G12 = new int[] {11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15};


    /**
     * Each plane gathers the 13 rows for one red level, ordered by green level, so planeRn[g] is
     * the row for red level n and green level g. The order of this list is what maps a green level
     * to its row.
     */
    private static final int[][] planeR0 = new int[][] {
        rowR0G0, rowR0G1, rowR0G2, rowR0G3, rowR0G4, rowR0G5, rowR0G6, rowR0G7, 
        rowR0G8, rowR0G9, rowR0G10, rowR0G11, rowR0G12
    };
    private static final int[][] planeR1 = new int[][] {
        rowR1G0, rowR1G1, rowR1G2, rowR1G3, rowR1G4, rowR1G5, rowR1G6, rowR1G7, 
        rowR1G8, rowR1G9, rowR1G10, rowR1G11, rowR1G12
    };
    private static final int[][] planeR2 = new int[][] {
        rowR2G0, rowR2G1, rowR2G2, rowR2G3, rowR2G4, rowR2G5, rowR2G6, rowR2G7, 
        rowR2G8, rowR2G9, rowR2G10, rowR2G11, rowR2G12
    };
    private static final int[][] planeR3 = new int[][] {
        rowR3G0, rowR3G1, rowR3G2, rowR3G3, rowR3G4, rowR3G5, rowR3G6, rowR3G7, 
        rowR3G8, rowR3G9, rowR3G10, rowR3G11, rowR3G12
    };
    private static final int[][] planeR4 = new int[][] {
        rowR4G0, rowR4G1, rowR4G2, rowR4G3, rowR4G4, rowR4G5, rowR4G6, rowR4G7, 
        rowR4G8, rowR4G9, rowR4G10, rowR4G11, rowR4G12
    };
    private static final int[][] planeR5 = new int[][] {
        rowR5G0, rowR5G1, rowR5G2, rowR5G3, rowR5G4, rowR5G5, rowR5G6, rowR5G7, 
        rowR5G8, rowR5G9, rowR5G10, rowR5G11, rowR5G12
    };
    private static final int[][] planeR6 = new int[][] {
        rowR6G0, rowR6G1, rowR6G2, rowR6G3, rowR6G4, rowR6G5, rowR6G6, rowR6G7, 
        rowR6G8, rowR6G9, rowR6G10, rowR6G11, rowR6G12
    };
    private static final int[][] planeR7 = new int[][] {
        rowR7G0, rowR7G1, rowR7G2, rowR7G3, rowR7G4, rowR7G5, rowR7G6, rowR7G7, 
        rowR7G8, rowR7G9, rowR7G10, rowR7G11, rowR7G12
    };
    private static final int[][] planeR8 = new int[][] {
        rowR8G0, rowR8G1, rowR8G2, rowR8G3, rowR8G4, rowR8G5, rowR8G6, rowR8G7, 
        rowR8G8, rowR8G9, rowR8G10, rowR8G11, rowR8G12
    };
    private static final int[][] planeR9 = new int[][] {
        rowR9G0, rowR9G1, rowR9G2, rowR9G3, rowR9G4, rowR9G5, rowR9G6, rowR9G7, 
        rowR9G8, rowR9G9, rowR9G10, rowR9G11, rowR9G12
    };
    private static final int[][] planeR10 = new int[][] {
        rowR10G0, rowR10G1, rowR10G2, rowR10G3, rowR10G4, rowR10G5, rowR10G6, rowR10G7, 
        rowR10G8, rowR10G9, rowR10G10, rowR10G11, rowR10G12
    };
    private static final int[][] planeR11 = new int[][] {
        rowR11G0, rowR11G1, rowR11G2, rowR11G3, rowR11G4, rowR11G5, rowR11G6, rowR11G7, 
        rowR11G8, rowR11G9, rowR11G10, rowR11G11, rowR11G12
    };
    private static final int[][] planeR12 = new int[][] {
        rowR12G0, rowR12G1, rowR12G2, rowR12G3, rowR12G4, rowR12G5, rowR12G6, rowR12G7, 
        rowR12G8, rowR12G9, rowR12G10, rowR12G11, rowR12G12
    };

    /**
     * The full lookup cube, indexed as PALETTE[redLevel][greenLevel][blueLevel], holds 13 × 13 ×
     * 13 = 2197 entries built from the planes above. Java initializes static fields in textual
     * order, so the rows and planes declared earlier are already filled when this field is built.
     */
    private static final int[][][] PALETTE = new int[][][] {
        planeR0, planeR1, planeR2, planeR3, planeR4, planeR5, planeR6, planeR7, 
        planeR8, planeR9, planeR10, planeR11, planeR12
    };

    /**
     * Passes the bitmap and decoder options straight to RasterConverter. This class adds no
     * instance state of its own, and its lookup tables are static and shared by every instance.
     */
    public ColorCubeDither(Bitmap formatInfo, DecoderOptions options) {
        super(formatInfo, options);
    }

    /**
     * Turns packed RGB ints into palette indices on the way into the buffer. pixels is read at x +
     * y * width, so it must hold at least width × height entries in row-major order; the bits
     * above the red byte are ignored.
     */
    @Override
    protected void convertPixels(int[] pixels, byte[] buffer) {
        packNibbles(pixels, buffer, true);
    }

    /**
     * Handles input that arrives as raster samples rather than packed colour. The samples skip the
     * colour cube and only their low four bits are stored, so sample values above 15 lose their
     * upper bits.
     */
    @Override
    protected void readBuffer(byte[] buffer) {
        // Samples are requested using the inherited x, y, width and height fields, then packed
        // with quantize set to false so packNibbles writes them as they are.
        packNibbles(getRaster().getSamples(x, y, width, height, 0, (int[]) null), buffer, false);
    }

    // Packs two 4-bit values per byte and skips rowPadding bytes after each row.
    private void packNibbles(int[] pixels, byte[] buffer, boolean quantize) {
        // Byte position in buffer, shared across the whole image and only ever increased. It moves
        // by one after each completed pixel pair inside a row and by rowPadding + 1 at each row
        // end.
        int outIndex = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The loop variables x and y shadow the inherited fields of the same names, so
                // this index never uses those fields. Pixels are read row-major with a stride of
                // width.
                int pixelIndex = x + y * width;
                // Only the colour path goes through the cube; raw samples keep their value, and
                // both are cut to four bits below.
                int value = quantize ? toPaletteIndex(pixels[pixelIndex]) : pixels[pixelIndex];
                // Even columns take the high nibble and odd columns the low nibble of the same
                // byte, so column 0 of every row starts a fresh byte.
                if (x % 2 == 0) {
                    // Assigning rather than OR-ing clears whatever low nibble the buffer held
                    // before. When the row width is odd, this leaves the last byte of the row with
                    // a zero low nibble. For example, value 9 in an even column writes 0x90.
                    buffer[outIndex] = (byte)((value & 0xf) << 4);
                } else {
                    // Fills the low nibble of the byte started by the preceding even column: with
                    // 9 before it and 3 here, the byte becomes 0x93.
                    buffer[outIndex] |= value & 0xf;
                    // The advance is skipped after the last pixel of an even-width row, so that
                    // the row-end step below moves outIndex forward by exactly one byte.
                    if (x < width - 1) {
                        outIndex++;
                    }
                }
            }
            // Steps past the last byte written in this row and then past rowPadding bytes. For
            // width 4, the row fills bytes 0 and 1, outIndex ends at 1, and the next row starts at
            // 2 + rowPadding. For width 3, the third pixel starts byte 1 and also leaves outIndex
            // at 1, giving the same start. Each row therefore occupies (width + 1) / 2 bytes plus
            // rowPadding, and the buffer must hold that much per row, apart from the last row's
            // trailing padding, which is never written.
            outIndex += rowPadding + 1;
        }
    }

    private int toPaletteIndex(int rgb) {
        // Splits a packed int into red (bits 16 to 23), green (bits 8 to 15) and blue (bits 0 to
        // 7); the masks drop alpha and keep every channel within 0..255. For 0xFFC86432 the
        // channels are 200, 100 and 50, which fall in levels 9, 3 and 0 and give PALETTE[9][3][0],
        // the value 3.
        return lookupIndex((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff);
    }

    /**
     * Each channel is quantized on its own with the same thresholds, so the result depends only on
     * which of the 13 buckets each channel falls in. Any two colours that share all three buckets
     * map to the same index.
     */
    private int lookupIndex(int r, int g, int b) {
        int rLevel = quantizeLevel(r);
        int gLevel = quantizeLevel(g);
        int bLevel = quantizeLevel(b);
        // Levels 0..12 stay within the 13-entry dimensions because the masked channels from
        // toPaletteIndex are never negative.
        return PALETTE[rLevel][gLevel][bLevel];
    }

    /**
     * Returns the level whose lower bound is the largest LEVELS entry not above value. It does
     * this by finding the first threshold that exceeds value and stepping back one.
     */
    private int quantizeLevel(int value) {
        for (int i = 0; i < LEVELS.length; i++) {
            // Because LEVELS[0] is 0, a non-negative value can only pass this test from i = 1
            // onward, so the smallest result is 0. For 70, the first larger threshold is 80 at
            // index 2, giving level 1. A negative value would yield -1, which the masking in
            // toPaletteIndex rules out.
            if (value < LEVELS[i]) {
                return i - 1;
            }
        }
        // No threshold exceeds value, which happens for 240 through 255 (and anything larger), so
        // the top level, 12, is returned.
        return LEVELS.length - 1;
    }
}
