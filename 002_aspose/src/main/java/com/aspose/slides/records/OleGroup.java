package com.aspose.slides.records;

/**
 * A MIDI audio object of the external object list (record type 0x100D): the media atom that
 * identifies the object and the file name of the sound.
 */
public class OleGroup extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x100D;

    public OleGroup()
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
