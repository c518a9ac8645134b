package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Container of the bullet style and master text style records.
 */
public class TextStyleContainer2 extends ContainerRecord
{
    static final int TYPE = 0xF12C;

    /**
     * Read as (type, instance) pairs. Both types take Integer.MAX_VALUE, and their getters match
     * on type alone.
     */
    private final static int[] CHILD_TYPES = new int[]
    {
        BulletStyleContainer.TYPE, Integer.MAX_VALUE,
        MasterTextContainer.TYPE, Integer.MAX_VALUE,
    };

    /**
     * Constructs a new TextStyleContainer2.
     */
    public TextStyleContainer2()
    {
        // The type is passed to the base constructor, and the version is set afterwards.
        super(TypeConverter.toInt(Integer.valueOf(TYPE), 9));

        getHeader().setVersion((byte)0xF);
    }

    /**
     * Returns the bullet style record.
     */
    public BulletStyleContainer getBulletStyle()
    {
        // The cast throws ClassCastException if the child with this type is not a
        // BulletStyleContainer.
        return (BulletStyleContainer)findChildByType(TypeConverter.convertInt(BulletStyleContainer.TYPE, 9));
    }

    /**
     * Returns the master text style record.
     */
    public MasterTextContainer getMasterText()
    {
        return (MasterTextContainer)findChildByType(TypeConverter.convertInt(MasterTextContainer.TYPE, 9));
    }

    /**
     * Returns the sort key for child types.
     */
    @Override
    protected int[] getChildSortKeys()
    {
        return CHILD_TYPES;
    }
}
