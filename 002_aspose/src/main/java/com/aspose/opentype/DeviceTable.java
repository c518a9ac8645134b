package com.aspose.opentype;

/**
 * An OpenType Device table: pixel adjustments of a value for a range of sizes (ppem), packed as
 * signed 2-, 4- or 8-bit deltas. A VariationIndex table (format 0x8000) adjusts nothing.
 */
public class DeviceTable extends OpenTypeTable
{
    private com.aspose.slides.internal.fonts.DeviceTable table;

    /**
     * @param offset Where the table starts in the font file.
     */
    DeviceTable(long offset)
    {
        super(offset);
    }

    @Override
    void read(BinaryReader reader, Class<?> type)
    {
        // Read from its own position; the reader is put back where it was.
        table = new com.aspose.slides.internal.fonts.DeviceTable(reader, offset);
    }

    /**
     * Gets the adjustment in pixels for a size, or 0 for a size the table does not cover.
     *
     * @param ppem The size in pixels per em.
     */
    public int getDelta(int ppem)
    {
        return table != null ? table.getDeviceValue(ppem) : 0;
    }
}
