/*
 * Gives typed lookups for four children of a container whose header version is set to 0xF:
 * paragraph, bullet, character and tab styles, each found by its type code alone.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class MasterTextContainer extends ContainerRecord
{
    static final int TYPE = 0xF12A;

    /**
     * Every pair uses Integer.MAX_VALUE as its second number; the order of pairs is what
     * getChildSortKeys hands to the base class.
     */
    private final static int[] CHILD_TYPES = new int[]
    {
        ParagraphStyleRecord.TYPE, Integer.MAX_VALUE,
        0xF13E, Integer.MAX_VALUE,
        0xF13D, Integer.MAX_VALUE,
        0xF13C, Integer.MAX_VALUE,
    };

    public MasterTextContainer()
    {
        super(TypeConverter.toInt(Integer.valueOf(TYPE), 9));
        getHeader().setVersion((byte)0xF);
    }

    public ParagraphStyleRecord getParagraphStyle()
    {
        return (ParagraphStyleRecord)findChildByType(TypeConverter.convertInt(ParagraphStyleRecord.TYPE, 9));
    }

    public TextBulletStyle getBulletStyle()
    {
        return (TextBulletStyle)findChildByType(TypeConverter.convertInt(0xF13E, 9));
    }

    public EffectList getCharacterStyle()
    {
        return (EffectList)findChildByType(TypeConverter.convertInt(0xF13D, 9));
    }

    public EffectFilter getTabStyle()
    {
        return (EffectFilter)findChildByType(TypeConverter.convertInt(0xF13C, 9));
    }

    @Override
    protected int[] getChildSortKeys() { return CHILD_TYPES; }
}
