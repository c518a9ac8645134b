/*
 * Gives typed lookups for the children of a container with header version 0xF: a TextStyleRecord,
 * a RunGroupContainer, three atoms sharing the 0xF142 type code told apart by instance 1, 2 and 3,
 * and a MasterTextContainer.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class StyleContainer extends ContainerRecord
{
    static final int TYPE = 0xF12B;

    /**
     * The 0xF142 entries carry the same 1, 2 and 3 that the tab getters pass as instance; the pair
     * order is what getChildSortKeys hands to the base class.
     */
    private final static int[] CHILD_TYPES = new int[]
    {
        TextStyleRecord.TYPE, Integer.MAX_VALUE,
        RunGroupContainer.TYPE, Integer.MAX_VALUE,
        0xF142, 1,
        0xF142, 2,
        0xF142, 3,
        MasterTextContainer.TYPE, Integer.MAX_VALUE,
    };

    public StyleContainer()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
        getHeader().setVersion((byte)0xF);
    }

    public TextStyleRecord getTextStyle()
    {
        return (TextStyleRecord)findChildByType(TypeConverter.convertInt(TextStyleRecord.TYPE, 9));
    }

    public RunGroupContainer getRunGroup()
    {
        return (RunGroupContainer)findChildByType(TypeConverter.convertInt(RunGroupContainer.TYPE, 9));
    }

    public StringAtom getFirstTab()
    {
        // Looks up by both type and instance 1, unlike the plain type lookups; null comes back
        // when the match is not a StringAtom or nothing matches.
        ByteValueAtom atom = (ByteValueAtom)findChildByTypeAndInstance(TypeConverter.convertInt(0xF142, 9), (short)1);
        return atom instanceof StringAtom ? (StringAtom)atom : null;
    }

    public StringAtom getSecondTab()
    {
        ByteValueAtom atom = (ByteValueAtom)findChildByTypeAndInstance(TypeConverter.convertInt(0xF142, 9), (short)2);
        return atom instanceof StringAtom ? (StringAtom)atom : null;
    }

    public StringAtom getThirdTab()
    {
        ByteValueAtom atom = (ByteValueAtom)findChildByTypeAndInstance(TypeConverter.convertInt(0xF142, 9), (short)3);
        return atom instanceof StringAtom ? (StringAtom)atom : null;
    }

    public MasterTextContainer getMasterText()
    {
        return (MasterTextContainer)findChildByType(TypeConverter.convertInt(MasterTextContainer.TYPE, 9));
    }

    @Override
    protected int[] getChildSortKeys() { return CHILD_TYPES; }
}
