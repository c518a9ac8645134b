package com.aspose.slides.records;

/**
 * Base of the text records that belong to a text block (the text of one shape or outline
 * placeholder): the block is given when the record is made, and records whose layout depends
 * on the text, such as style runs that must cover its length, read it from there.
 */
public abstract class ParentRecord extends InteractiveInfo
{
    protected ParentRecord(TextBlock record)
    {
        super(record);
    }

    /**
     * The text block this record belongs to; null for a record made on its own.
     */
    public TextBlock getRecord()
    {
        return getOwner();
    }
}
