package com.aspose.slides.records;

/**
 * The string list container of a behavior (record type 0xF13E), holding the time variants of its
 * attribute names. Its children are read and written in file order.
 */
public class TextBulletStyle extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF13E;

    public TextBulletStyle()
    {
        super(RECORD_TYPE);
    }
}
