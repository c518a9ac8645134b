package com.aspose.opentype;

import com.aspose.slides.ms.convert.ImageOutputException;

/**
 * The 'OS/2' table of a font being rebuilt: its version, and its style selection bits
 * (fsSelection, at byte 62), which can be brought in line with the style of the 'head' table.
 */
public class OS2Table extends TableWriter
{
    private static final int FS_SELECTION_OFFSET = 62;

    private final int version;

    public OS2Table(byte[] data)
    {
        super("OS/2", data);
        // Every version holds fsSelection, so a shorter table is not an 'OS/2' table.
        if (data.length < FS_SELECTION_OFFSET + 2)
            throw new ImageOutputException("Incorrect length of 'OS/2' table");
        version = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Sets fsSelection from the style bits of the 'head' table (macStyle: 1 bold, 2 italic): bit 0
     * italic, bit 5 bold, bit 6 regular when neither; the other bits are kept.
     */
    public void setStyleBits(int macStyle)
    {
        int selection = ((data[FS_SELECTION_OFFSET] & 0xFF) << 8) | (data[FS_SELECTION_OFFSET + 1] & 0xFF);
        selection &= ~(0x01 | 0x20 | 0x40);
        if ((macStyle & 2) != 0)
            selection |= 0x01;
        if ((macStyle & 1) != 0)
            selection |= 0x20;
        if ((macStyle & 3) == 0)
            selection |= 0x40;
        writeIntPair(FS_SELECTION_OFFSET, selection);
    }
}
