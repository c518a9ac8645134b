package com.aspose.slides.internal.fontinfo;

/**
 * A palette of an EMF+ metafile: its entries, each a color given as a 32-bit ARGB value.
 */
public class VoidArray
{
    private final Entry[] items;

    public VoidArray(Entry[] items)
    {
        this.items = items;
    }

    /**
     * The number of entries.
     */
    public final int getCount()
    {
        return items.length;
    }

    /**
     * The entries, in palette order.
     */
    public final Entry[] getItems()
    {
        return items;
    }

    /**
     * One palette entry: a color as a 32-bit ARGB value (alpha in the high byte).
     */
    public static class Entry
    {
        private final int data;

        public Entry(int data)
        {
            this.data = data;
        }

        public final int getData()
        {
            return data;
        }
    }
}
