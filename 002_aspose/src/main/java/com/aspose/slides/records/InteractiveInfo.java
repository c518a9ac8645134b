package com.aspose.slides.records;

/**
 * Base of every record that can sit in a text block (the text records of one shape, or of one
 * slide in the outline list): it knows the block that owns it. The block sets the owner when the
 * record is added and clears it when the record is taken out.
 */
public abstract class InteractiveInfo extends EscherRecord
{
    private TextBlock owner;

    protected InteractiveInfo(TextBlock owner)
    {
        this.owner = owner;
    }

    /**
     * The text block this record belongs to; null for a record made or taken out on its own.
     */
    public TextBlock getOwner()
    {
        return owner;
    }

    public void setOwner(TextBlock value)
    {
        owner = value;
    }
}
