package com.aspose.slides.records;

/**
 * A named extension tag of a programmable-tags container (record type 0x138A): a string record
 * of instance 0 holding the tag name (such as "___PPT9"), followed by the record with the tag's
 * data.
 */
public class ChildContainer extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x138A;

    public ChildContainer()
    {
        super(RECORD_TYPE);
    }

    /**
     * The tag name, or null when there is no name record.
     */
    public String getName()
    {
        StringRecord name = findChildByInstance((short) 0);
        return name == null ? null : name.getText();
    }

    /**
     * The data record: the first child that is not the name record, or null when there is none.
     */
    public EscherRecord getRecord()
    {
        StringRecord name = findChildByInstance((short) 0);
        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord child = getChildren().get_Item(i);
            if (child != name)
            {
                return child;
            }
        }
        return null;
    }
}
