package com.aspose.slides.records;

/**
 * A CD audio object of the external object list (record type 0x100E): the media atom that
 * identifies the object, then the atom with the start and end of the track.
 */
public class PictureGroup extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x100E;

    public PictureGroup()
    {
        super(RECORD_TYPE);
    }

    /**
     * The media atom (record type 0x1004), or null when there is none.
     */
    public ObjectInfoRecord getDocumentAtom()
    {
        EscherRecord media = findChildByType(0x1004);
        return media instanceof ObjectInfoRecord ? (ObjectInfoRecord) media : null;
    }
}
