package com.aspose.slides.records;

/**
 * Base of the picture records of the drawing format: the blip store entries and the blips
 * themselves (metafile and bitmap pictures), which the picture store hands out by offset.
 */
public abstract class EscherBlipBase extends EscherRecord
{
    protected EscherBlipBase()
    {
    }

    protected EscherBlipBase(int recordType, byte version)
    {
        super(recordType, version);
    }
}
