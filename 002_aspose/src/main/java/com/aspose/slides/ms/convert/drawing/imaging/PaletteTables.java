package com.aspose.slides.ms.convert.drawing.imaging;

/**
 * Fixed colour tables of the indexed pixel formats.
 */
public final class PaletteTables {
    /**
     * The 16 colours of a 4 bits per pixel bitmap, as packed ARGB: black, the eight dark and
     * the light colours, and white.
     */
    public static final int[] colors = {
            0xff000000, 0xff800000, 0xff008000, 0xff808000,
            0xff000080, 0xff800080, 0xff008080, 0xff808080,
            0xffc0c0c0, 0xffff0000, 0xff00ff00, 0xffffff00,
            0xff0000ff, 0xffff00ff, 0xff00ffff, 0xffffffff};

    private PaletteTables() {
    }
}
