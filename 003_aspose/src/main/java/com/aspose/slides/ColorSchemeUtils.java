/*
 * Works on an ExtraColorScheme, which pairs a color scheme with a color mapping from slot
 * positions to scheme indexes. applyThemeColors writes eight theme colors through the mapping,
 * then fixed colors at indexes 6 to 9. sortColorsByLightness rewrites the mapping entries for the
 * first four colors by lightness. writeColorSchemeData reads the eight mapped colors into a
 * ColorSchemeAtom and appends it to a record list. Because both other methods go through the
 * mapping, running the sort first changes which scheme index each slot reaches.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

// Color utilities for ExtraColorScheme — theme color application, serialization, and sorting.

class ColorSchemeUtils
{
    /**
     * themeColors must hold at least eight entries; slot i goes to the scheme index the mapping
     * gives for AngleCodec.clampIndex(i), converted with an alpha argument of 0xFF.
     */
    static void applyThemeColors(List<Long> themeColors, ExtraColorScheme extraColorScheme)
    {
        IColorScheme colorScheme = extraColorScheme.getColorScheme();
        // After the eight mapped writes, indexes 6 to 9 are overwritten with fixed RGB values, so
        // any mapped write that landed on them is replaced.
        ColorMapping colorMapping = extraColorScheme.getColorMapping();

        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(0)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(0).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(1)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(1).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(2)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(2).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(3)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(3).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(4)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(4).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(5)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(5).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(6)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(6).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex(colorMapping.getMapping(AngleCodec.clampIndex(7)))).setColorData(com.aspose.slides.internal.openxml.ValueHelper.toArgbColor(0xFF, themeColors.get_Item(7).longValue()).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex((byte)6)).setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(0x9B, 0xBB, 0x59).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex((byte)7)).setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(0x80, 0x64, 0xA2).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex((byte)8)).setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(0x4B, 0xAC, 0xC6).copy());
        ((ColorFormat)colorScheme.getByColorSchemeIndex((byte)9)).setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromRgb(0xF7, 0x96, 0x46).copy());
    }

    static void writeColorSchemeData(ExtraColorScheme extraColorScheme, com.aspose.slides.internal.encryption.RecordList recordList, boolean fIsODPData)
    {

        // A null scheme adds no record.
        if (extraColorScheme == null)
            return;

        com.aspose.slides.internal.encryption.ColorSchemeAtom schemeRecord = new com.aspose.slides.internal.encryption.ColorSchemeAtom();
        schemeRecord.getHeader().setInstance(fIsODPData ? (short)6 : (short)1);

        // Only the eight mapped slots are filled; a slot whose format is null or whose color type
        // is -1 keeps the record's own value.
        for (int i = 0; i < 8; i++)
        {
            IColorFormat colorFormat = extraColorScheme.getColorScheme()
                    .getByColorSchemeIndex(extraColorScheme.getColorMapping().getMapping(AngleCodec.clampIndex(i)));

            // -1 means the color is not defined
            if (colorFormat != null && colorFormat.getColorType() != -1)
            {
                schemeRecord.getColors()
                        .set_Item(i, com.aspose.slides.internal.openxml.ValueHelper.packColor(((ColorFormat)colorFormat).getColorData().copy()));
            }
        }

        // The record is appended even when no slot was filled.
        recordList.addRecord(schemeRecord);
    }

    /**
     * Only the first four theme colors are ranked, so themeColors needs at least four entries.
     */
    static void sortColorsByLightness(List<Long> themeColors, ExtraColorScheme extraColorScheme)
    {
        final int COLOR_SCHEME_COUNT = 4;
        int[] nSortedIndices = {0, 1, 2, 3};
        double[] lightnessArray = new double[COLOR_SCHEME_COUNT];
        for (int i = 0; i < COLOR_SCHEME_COUNT; i++)
            lightnessArray[i] = computeLightness(themeColors.get_Item(i).longValue());

        // bubble sort
        for (int i = 0; i < COLOR_SCHEME_COUNT - 1; i++)
        {
            int j;

            // Each pass moves the smallest remaining lightness down to position i, sorting indices
            // by ascending lightness; equal values never swap, so ties keep their order, e.g.
            // lightness {200, 50, 120, 50} yields indices {1, 3, 2, 0}.
            for (j = COLOR_SCHEME_COUNT - 1; j > i; j--)
            {
                if (lightnessArray[nSortedIndices[j - 1]] > lightnessArray[nSortedIndices[j]])
                {
                    // XOR swap of two indices; it holds because j and j-1 are always distinct
                    // positions.
                    nSortedIndices[j] ^= nSortedIndices[j - 1];
                    nSortedIndices[j - 1] ^= nSortedIndices[j];
                    nSortedIndices[j] ^= nSortedIndices[j - 1];
                }
            }
        }

        // The darkest index gets value 0, the lightest 1, and the middle two 2 and 3 in ascending
        // lightness.
        extraColorScheme.getColorMapping().setMapping(nSortedIndices[0], (byte)0);
        extraColorScheme.getColorMapping().setMapping(nSortedIndices[1], (byte)2);
        extraColorScheme.getColorMapping().setMapping(nSortedIndices[2], (byte)3);
        extraColorScheme.getColorMapping().setMapping(nSortedIndices[3], (byte)1);
    }

    /**
     * Red is the low byte, green the next and blue the third; the result is (max + min) / 2 scaled
     * back to 0..255, e.g. 0x0000FF gives (1 + 0) * 127.5 = 127.5.
     */
    private static double computeLightness(long color)
    {
        double r = (color & 0xFFL) / 255.0;
        double g = ((color & 0xFFFFFFFFL) >> 8 & 0xFFL) / 255.0;
        double b = ((color & 0xFFFFFFFFL) >> 16 & 0xFFL) / 255.0;
        return ((com.aspose.slides.ms.System.IndexMath.max(r, com.aspose.slides.ms.System.IndexMath.max(g, b))) + (com.aspose.slides.ms.System.IndexMath.min(r, com.aspose.slides.ms.System.IndexMath.min(g, b)))) * (255.0 / 2.0);
    }
}
