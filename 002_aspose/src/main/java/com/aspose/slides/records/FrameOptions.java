package com.aspose.slides.records;

/**
 * Base of the movie containers of the external object list (an AVI movie, record type 0x1006,
 * or an MCI movie, record type 0x1007): each holds a video container with the media atom that
 * identifies the object.
 */
public abstract class FrameOptions extends ContainerRecord
{
    protected FrameOptions(int recordType)
    {
        super(recordType);
    }

    /**
     * The video container (record type 0x1005), or null when there is none.
     */
    public OptionsContainer getDocumentAtom()
    {
        EscherRecord video = findChildByType(OptionsContainer.recordType);
        return video instanceof OptionsContainer ? (OptionsContainer) video : null;
    }
}
