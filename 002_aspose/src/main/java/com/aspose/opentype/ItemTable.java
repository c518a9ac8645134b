package com.aspose.opentype;

import com.aspose.slides.internal.fonts.RecordBuffer;

/**
 * A decoded TrueType instruction program under the name the 'fpgm' table uses: the same thing as
 * {@link RecordBuffer}, one record per instruction.
 */
class ItemTable extends RecordBuffer
{
    ItemTable()
    {
    }

    /**
     * Makes a program holding the instructions of another.
     */
    ItemTable(RecordBuffer instructions)
    {
        for (int i = 0; i < instructions.getCount(); i++)
        {
            add(instructions.get(i));
        }
    }

    /**
     * Gets the number of instructions.
     */
    public int size()
    {
        return getCount();
    }
}
