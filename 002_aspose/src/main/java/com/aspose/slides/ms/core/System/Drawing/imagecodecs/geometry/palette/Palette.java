package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The colors of an indexed image, as packed ARGB values and as color values, with the lookup of
 * the entry nearest to a color.
 */
public interface Palette {
    /**
     * The number of entries.
     */
    int getSize();

    /**
     * The entries as packed ARGB values.
     */
    int[] getColors();

    ColorValue[] getEntries();

    /**
     * The compact flag of the palette, kept with it wherever it is stored (such as a TIFF color
     * map).
     */
    boolean isIndexed();

    /**
     * The index of the entry nearest to the ARGB color.
     */
    int mapColor(int argb);

    /**
     * The index of the entry equal to the ARGB color, or -1.
     */
    int indexOf(int argb);

    /**
     * The packed ARGB value of an entry.
     */
    int getColor(int index);

    ColorValue getEntry(int index);
}
