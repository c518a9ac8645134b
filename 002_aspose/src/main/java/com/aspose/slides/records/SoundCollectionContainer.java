/*
 * Container that groups SoundEntry children behind a SlideNumberAtom2 and offers lookups over
 * them. Entries can be listed in child order, found by the index parsed from their number string,
 * or filtered to those that hold sound data.
 */
package com.aspose.slides.records;

public class SoundCollectionContainer extends ContainerRecord
{
    public static final int recordType = 0x7E4;

    /**
     * Unlike the int overload, this one adds a SlideNumberAtom2 child, so getSlideNumberAtom has
     * something to find.
     */
    public SoundCollectionContainer()
    {
        super();
        getHeader().setRecordType(SoundCollectionContainer.recordType);
        getHeader().setInstance((short)5);
        getChildren().addItem(new SlideNumberAtom2());
    }

    public SoundCollectionContainer(int flag)
    {
        super();
        getHeader().setRecordType(SoundCollectionContainer.recordType);
        getHeader().setInstance((short)5);
    }

    public SlideNumberAtom2 getSlideNumberAtom()
    {
        return (SlideNumberAtom2)findChildByType(SlideNumberAtom2.recordType);
    }

    public SoundEntry[] getSoundEntries()
    {
        com.aspose.slides.Collections.Generic.List<SoundEntry> list = new com.aspose.slides.Collections.Generic.List<SoundEntry>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            SoundEntry soundEntry = getChildren().get_Item(i) instanceof SoundEntry ? (SoundEntry)getChildren().get_Item(i) : null;
            if (soundEntry != null)
                list.addItem(soundEntry);
        }
        return list.toArray(new SoundEntry[0]);
    }

    /**
     * Returns the first matching entry after resolve(), or null if none matches. An entry whose
     * number text cannot be parsed reports index 0, so a search for 0 can match it.
     */
    public SoundEntry findSoundEntry(int index)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            if (getChildren().get_Item(i) instanceof SoundEntry && ((SoundEntry)getChildren().get_Item(i)).getSoundIndex() == index)
                return (SoundEntry)(getChildren().get_Item(i)).resolve();
        }
        return null;
    }

    /**
     * Unlike getSoundEntries, this returns null rather than an empty array when no entry holds
     * sound bytes, so callers must check for null.
     */
    public SoundEntry[] getActiveSoundEntries()
    {
        com.aspose.slides.Collections.Generic.List<SoundEntry> activeSounds = new com.aspose.slides.Collections.Generic.List<SoundEntry>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            SoundEntry sndEntry = getChildren().get_Item(i) instanceof SoundEntry ? (SoundEntry)getChildren().get_Item(i) : null;
            if (sndEntry != null && !sndEntry.isInactive())
                activeSounds.addItem(sndEntry);
        }
        SoundEntry[] soundEntries = new SoundEntry[activeSounds.size()];
        for (int i = 0; i < soundEntries.length; i++)
            soundEntries[i] = activeSounds.get_Item(i);
        return (activeSounds.size() == 0) ?  null : soundEntries;
    }

    /**
     * The slide number atom type comes first, then the sound entry type, each paired with
     * Integer.MAX_VALUE.
     */
    private static final int[] childTypes = new int[] {SlideNumberAtom2.recordType,
                    Integer.MAX_VALUE,
                    SoundEntry.recordType,
                    Integer.MAX_VALUE};

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }
}
