package com.aspose.slides.records;

/**
 * A container of named extension tags (programmable tags, record type 0x1388) of a document,
 * slide or master. A parent container leaves it out when writing while it has no children; the
 * record reader also uses it for container records of types it has no class for.
 */
public class EscherEmptyContainer extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x1388;

    public EscherEmptyContainer()
    {
        super(RECORD_TYPE);
    }

    /**
     * The first tag with the given name, or null.
     */
    public ChildContainer findChildByName(String name)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord child = getChildren().get_Item(i);
            if (child instanceof ChildContainer && name != null && name.equals(((ChildContainer) child).getName()))
            {
                return (ChildContainer) child;
            }
        }
        return null;
    }
}
