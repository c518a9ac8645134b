package com.aspose.slides.records;

/**
 * The programmable tags of a main master seen from the master: gives the data of its
 * "___PPT9" tag, the 2000 extension whose children include the text master style atoms of the
 * extension.
 */
public class FillRecordPlaceholder
{
    private final MasterContainer tags;

    public FillRecordPlaceholder(MasterContainer tags)
    {
        this.tags = tags;
    }

    /**
     * The data of the "___PPT9" tag, or null when the master has no such tag.
     */
    public ContainerRecord getContainer()
    {
        ChildContainer tag = tags.findChildByName("___PPT9");
        if (tag == null)
        {
            return null;
        }
        EscherRecord data = tag.getRecord();
        return data instanceof ContainerRecord ? (ContainerRecord) data : null;
    }
}
