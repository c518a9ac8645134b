/*
 * Fills areas with an 8 by 8 two-color pattern chosen by a hatch style number from 0 to 52. The
 * constructor checks the style and keeps copies of both colors. When toPaint is called, isSet
 * decides pixel by pixel which of the two colors each of the 64 cell pixels gets, and the result
 * goes into a table. The returned AWT paint then tiles that table over device pixel coordinates.
 * The graphics transform is ignored, so the pattern keeps its size and angle however the drawing
 * is scaled or turned.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * A brush that fills with a repeated 8 by 8 pixel pattern in a foreground color on a background
 * color (the runtime's drawing HatchBrush). The pattern is one of the hatch styles 0 to 52 of
 * ms.convert.drawing.drawing2d.HatchStyle (lines, grids, percentages, bricks, checker boards,
 * diamonds...). The pattern is laid on device pixels; it does not turn or scale with the
 * world transform.
 */
public final class HatchBrush extends Brush {
    /**
     * The style is always within 0 to 52, because the constructor rejects any other value before
     * it sets a field.
     */
    private final int hatchStyle;
    private final CaseOption foregroundColor;
    private final CaseOption backgroundColor;

    /**
     * A hatch in the foreground color on a transparent black background.
     */
    public HatchBrush(int hatchStyle, CaseOption foreColor) {
        // An ARGB value of 0 has alpha 0, so the background is fully transparent and shows what
        // lies underneath.
        this(hatchStyle, foreColor, CaseOption.fromArgb(0));
    }

    public HatchBrush(int hatchStyle, CaseOption foreColor, CaseOption backColor) {
        // This range check is what lets the default branch of isSet stand for style 52 alone;
        // without it, any out-of-range style would quietly draw as a solid diamond.
        if (hatchStyle < 0 || hatchStyle > 52) {
            throw new IllegalArgumentException("Invalid hatch style " + hatchStyle);
        }
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foreColor.copy();
        this.backgroundColor = backColor.copy();
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    /**
     * Both getters return copy() of the stored color rather than the field itself.
     */
    public CaseOption getForegroundColor() {
        return foregroundColor.copy();
    }

    public CaseOption getBackgroundColor() {
        return backgroundColor.copy();
    }

    /**
     * Whether the pattern of the style sets the pixel (x, y) of its 8 by 8 cell to the
     * foreground color.
     */
    static boolean isSet(int style, int x, int y) {
        // The x and y values are always 0 to 7, as toPaint passes them. Example for ZigZag (36) at
        // x = 5: x % 8 < 4 is false, so the row is 3 - 5 % 4 = 2, and only (5, 2) is set in that
        // column.
        switch (style) {
            case 0: // Horizontal
                return y == 0;
            case 1: // Vertical
                return x == 0;
            case 2: // ForwardDiagonal
                return x == y;
            case 3: // BackwardDiagonal
                return x + y == 7;
            case 4: // Cross (LargeGrid)
                return x == 0 || y == 0;
            case 5: // DiagonalCross
                return x == y || x + y == 7;
            case 6: // Percent05
                return percent(x, y, 5);
            case 7: // Percent10
                return percent(x, y, 10);
            case 8: // Percent20
                return percent(x, y, 20);
            case 9: // Percent25
                return percent(x, y, 25);
            case 10: // Percent30
                return percent(x, y, 30);
            case 11: // Percent40
                return percent(x, y, 40);
            case 12: // Percent50
                return percent(x, y, 50);
            case 13: // Percent60
                return percent(x, y, 60);
            case 14: // Percent70
                return percent(x, y, 70);
            case 15: // Percent75
                return percent(x, y, 75);
            case 16: // Percent80
                return percent(x, y, 80);
            case 17: // Percent90
                return percent(x, y, 90);
            case 18: // LightDownwardDiagonal
                // floorMod is needed because x - y can be negative. At (0, 1), -1 % 4 gives -1 but
                // floorMod gives 3, so the diagonal keeps going across the whole cell instead of
                // breaking at x < y.
                return Math.floorMod(x - y, 4) == 0;
            case 19: // LightUpwardDiagonal
                return Math.floorMod(x + y, 4) == 3;
            case 20: // DarkDownwardDiagonal
                return Math.floorMod(x - y, 4) <= 1;
            case 21: // DarkUpwardDiagonal
                return Math.floorMod(x + y, 4) >= 2;
            case 22: // WideDownwardDiagonal
                return Math.floorMod(x - y, 8) <= 2;
            case 23: // WideUpwardDiagonal
                return Math.floorMod(x + y, 8) >= 5;
            case 24: // LightVertical
                // Plain % is enough here, since x and y are never negative.
                return x % 4 == 0;
            case 25: // LightHorizontal
                return y % 4 == 0;
            case 26: // NarrowVertical
                return x % 2 == 0;
            case 27: // NarrowHorizontal
                return y % 2 == 0;
            case 28: // DarkVertical
                return x % 4 <= 1;
            case 29: // DarkHorizontal
                return y % 4 <= 1;
            case 30: // DashedDownwardDiagonal
                return y < 4 && Math.floorMod(x - y, 4) == 0;
            case 31: // DashedUpwardDiagonal
                return y < 4 && Math.floorMod(x + y, 4) == 3;
            case 32: // DashedHorizontal
                return (y == 0 && x < 4) || (y == 4 && x >= 4);
            case 33: // DashedVertical
                return (x == 0 && y < 4) || (x == 4 && y >= 4);
            case 34: // SmallConfetti
                return bit(new int[] {0x80, 0x08, 0x40, 0x02, 0x10, 0x01, 0x20, 0x04}, x, y);
            case 35: // LargeConfetti
                return bit(new int[] {0xB1, 0x30, 0x03, 0x1B, 0xD8, 0xC0, 0x0C, 0x8D}, x, y);
            case 36: // ZigZag
                return y % 4 == (x % 8 < 4 ? x % 4 : 3 - x % 4);
            case 37: // Wave
                return bit(new int[] {0x00, 0x18, 0xA4, 0x03, 0x00, 0x18, 0xA4, 0x03}, x, y);
            case 38: // DiagonalBrick
                return x + y == 7 || (y >= 4 && x == y - 4);
            case 39: // HorizontalBrick
                return y == 0 || y == 4 || (x == 0 && y < 4) || (x == 4 && y > 4);
            case 40: // Weave
                return bit(new int[] {0x88, 0x54, 0x22, 0x45, 0x88, 0x14, 0x22, 0x51}, x, y);
            case 41: // Plaid
                return bit(new int[] {0xAA, 0x55, 0xAA, 0x55, 0xF0, 0xF0, 0xF0, 0xF0}, x, y);
            case 42: // Divot
                return bit(new int[] {0x00, 0x20, 0x10, 0x20, 0x00, 0x04, 0x08, 0x04}, x, y);
            case 43: // DottedGrid
                return (y == 0 && x % 2 == 0) || (x == 0 && y % 2 == 0);
            case 44: // DottedDiamond
                return x % 2 == 0 && (Math.floorMod(x - y, 8) == 0 || Math.floorMod(x + y, 8) == 0);
            case 45: // Shingle
                return bit(new int[] {0x03, 0x84, 0x48, 0x30, 0x0C, 0x02, 0x01, 0x01}, x, y);
            case 46: // Trellis
                return bit(new int[] {0xFF, 0x66, 0xFF, 0x99, 0xFF, 0x66, 0xFF, 0x99}, x, y);
            case 47: // Sphere
                return bit(new int[] {0x77, 0x89, 0x8F, 0x8F, 0x77, 0x98, 0xF8, 0xF8}, x, y);
            case 48: // SmallGrid
                return x % 4 == 0 || y % 4 == 0;
            case 49: // SmallCheckerBoard
                return ((x / 2) + (y / 2)) % 2 == 0;
            case 50: // LargeCheckerBoard
                return ((x / 4) + (y / 4)) % 2 == 0;
            case 51: // OutlinedDiamond
                return Math.floorMod(x - y, 8) == 4 || Math.floorMod(x + y, 8) == 4;
            // The diamond is centered on (3, 3) with radius 3 in city-block distance. (3, 0) has
            // distance 3 and is set, while (7, 3) has distance 4 and is not.
            default: // 52 SolidDiamond
                return Math.abs(x - 3) + Math.abs(y - 3) <= 3;
        }
    }

    /**
     * Ordered dithering: the share of set pixels in the cell is the percentage, spread evenly.
     */
    private static boolean percent(int x, int y, int percent) {
        // The threshold is percent * 64 / 100 in integer arithmetic. BAYER holds each of 0 to 63
        // exactly once, so exactly that many pixels are set. For example, 25 gives 16 of 64, 5
        // gives 3 of 64 because 320 / 100 truncates, and 90 gives 57 of 64.
        return BAYER[y][x] < percent * 64 / 100;
    }

    private static boolean bit(int[] rows, int x, int y) {
        // Each int is one cell row, and the high bit 0x80 is x = 0, so rows read left to right
        // from the most significant of the low eight bits.
        return (rows[y] & (0x80 >> x)) != 0;
    }

    /**
     * Row index is y and column index is x. Percent compares against it, so each higher percentage
     * sets a superset of the pixels of a lower one.
     */
    private static final int[][] BAYER = {
        {0, 32, 8, 40, 2, 34, 10, 42},
        {48, 16, 56, 24, 50, 18, 58, 26},
        {12, 44, 4, 36, 14, 46, 6, 38},
        {60, 28, 52, 20, 62, 30, 54, 22},
        {3, 35, 11, 43, 1, 33, 9, 41},
        {51, 19, 59, 27, 49, 17, 57, 25},
        {15, 47, 7, 39, 13, 45, 5, 37},
        {63, 31, 55, 23, 61, 29, 53, 21},
    };

    /**
     * Paints the pattern cell by cell on device pixels, whatever the graphics transform.
     */
    @Override
    public Paint toPaint() {
        checkNotDisposed();
        // The cell is built once for each toPaint call from the colors at that moment, stored row
        // by row at index y * 8 + x. Drawing a pixel is then only an array lookup.
        final int[] cell = new int[64];
        int fore = foregroundColor.toArgb();
        int back = backgroundColor.toArgb();
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                cell[y * 8 + x] = isSet(hatchStyle, x, y) ? fore : back;
            }
        }
        return new Paint() {
            public int getTransparency() {
                return Transparency.TRANSLUCENT;
            }

            // The graphics transform xform and both bounds are never read, which is what pins the
            // pattern to device pixels.
            public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                    AffineTransform xform, RenderingHints hints) {
                return new PaintContext() {
                    public void dispose() {
                    }

                    public ColorModel getColorModel() {
                        return ColorModel.getRGBdefault();
                    }

                    public Raster getRaster(int x, int y, int w, int h) {
                        WritableRaster r = getColorModel().createCompatibleWritableRaster(w, h);
                        int[] row = new int[w];
                        for (int j = 0; j < h; j++) {
                            // floorMod makes the tiling line up with multiples of 8 in device
                            // space, including negative coordinates. For example, y + j = -1 maps
                            // to cell row 7, not to an out-of-range index.
                            int cy = Math.floorMod(y + j, 8) * 8;
                            for (int i = 0; i < w; i++) {
                                row[i] = cell[cy + Math.floorMod(x + i, 8)];
                            }
                            // Each entry is an ARGB int, the packing the default RGB color model
                            // of this raster uses, so whole rows are written in one call.
                            r.setDataElements(0, j, w, 1, row);
                        }
                        return r;
                    }
                };
            }
        };
    }

    @Override
    public Object deepClone() {
        // The constructor copies the colors again and repeats the style check, so the clone shares
        // no color object with this brush.
        return new HatchBrush(hatchStyle, foregroundColor, backgroundColor);
    }
}
