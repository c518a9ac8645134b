package com.aspose.slides.records;

/**
 * The outline text properties container of the 2002 document extension (record type 0x0FB3).
 * Its children are read and written in file order.
 */
public class MacroAtom extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0FB3;

    public MacroAtom()
    {
        super(RECORD_TYPE);
    }
}
