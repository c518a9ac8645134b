package com.aspose.slides.records;

/**
 * Office Drawing property 831 (0x33F), the shape boolean flags; the flag bits are kept as read.
 */
public class Gb18030EncodeTable extends BitFlagSet
{
    public Gb18030EncodeTable(long value)
    {
        super(831, false, value);
    }
}
