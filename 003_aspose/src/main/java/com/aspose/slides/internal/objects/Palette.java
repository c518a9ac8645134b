package com.aspose.slides.internal.objects;

import com.aspose.slides.internal.font.BreakRecord;
import com.aspose.slides.internal.font.WmfPalette;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The logical palette selected into a graphics context: the colours of a palette object, by
 * index, which bitmaps whose colour table holds palette indices are drawn with.
 */
public class Palette
{
    private final CaseOption[] colors;

    private Palette(CaseOption[] colors)
    {
        this.colors = colors;
    }

    /**
     * The palette of a palette object of the object table, its entries in palette order.
     */
    public static Palette fromRecord(WmfPalette record)
    {
        BreakRecord[] items = record.getItems();
        CaseOption[] colors = new CaseOption[items.length];
        for (int i = 0; i < items.length; i++)
        {
            colors[i] = items[i].getData().copy();
        }

        return new Palette(colors);
    }

    /**
     * The number of colours.
     */
    public final int getCount()
    {
        return colors.length;
    }

    /**
     * The colour at the index.
     */
    public final CaseOption getColor(int index)
    {
        return colors[index];
    }
}
