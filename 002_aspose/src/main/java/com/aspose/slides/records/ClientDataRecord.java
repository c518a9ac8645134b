package com.aspose.slides.records;

/**
 * Base of the atoms that open a slide or main master container (record type 0x03EF): the
 * reference to the master, the slide flags (follow the master's objects, scheme and background)
 * and the rest of the slide atom that a subclass reads.
 */
public abstract class ClientDataRecord extends PropertyRecord
{
    protected ClientDataRecord()
    {
    }
}
