package com.aspose.slides.records;

/**
 * The rule solver container of a drawing (record type 0xF005).
 * Its children are read and written in file order.
 */
public class ClientDataAtom extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF005;

    public ClientDataAtom()
    {
        super(RECORD_TYPE);
    }
}
