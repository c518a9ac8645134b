package com.aspose.slides.records;

/**
 * Base of the Office Drawing containers of a drawing's shapes: a single shape (0xF004) or a
 * group of shapes (0xF003). Both give access to the same parts: shape and group records,
 * property tables, anchors and client data.
 */
public abstract class ChildShape extends ContainerRecord
{
    protected ChildShape(int recordType)
    {
        super(recordType);
    }

    public abstract EscherSpgrRecord getGroupRecord();

    public abstract EscherSpRecord getShapeRecord();

    public abstract EscherBseRecord getBlipStoreEntry();

    public abstract EscherOptRecord getProperties();

    public abstract EscherFormatRecord getTextbox();

    public abstract TertiaryOptRecord getOptions();

    public abstract RectangleRecord getChildAnchor();

    public abstract SmallRectangleRecord getClientAnchor();

    public abstract EmfPlusObjectTable getClientData();

    /**
     * Drops the child records a subclass keeps at hand, so that its getters look them up again.
     * This base keeps none.
     */
    public void reset()
    {
    }
}
