/*
 * Has the same layout as ListOptionsContainer, except that type values pass through
 * TypeConverter.convert before being set or searched. Besides a default ObjectInfoRecord and an
 * empty StringRecord with instance 0, it takes further options through addOption, which keys them
 * by header instance.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class OptionsContainer extends ContainerRecord
{

	static final int recordType = 0x1005;
    private static final int[] childTypes = new int[]{4100, Integer.MAX_VALUE, 4026, 0};

    public OptionsContainer()
    {
        getHeader().setType(TypeConverter.convert(recordType, 9));
        getChildren().addItem(new ObjectInfoRecord());
        getChildren().addItem(new StringRecord("", (short)0));
    }

    public OptionsContainer(int recordId)
    {
        getHeader().setType(TypeConverter.convert(recordType, 9));
    }


    public ObjectInfoRecord getDocumentAtom()
    {
        return (ObjectInfoRecord) findChildByType(TypeConverter.convert(4100, 9));
    }


    public StringRecord getOptionAtom()
    {
        return findChildByInstance((short)0);
    }

    public void addOption(StringRecord optionAtom)
    {
        // an option with the same instance is kept as it is
        if (findChildByInstance(optionAtom.getHeader().getInstance()) != null)
        {
         StringRecord existing = optionAtom;
         return ;
        }

        // This line is reached only when no child has the same instance, so each instance is added
        // at most once. A second option with instance 0 is dropped, and the default StringRecord
        // stays.
        getChildren().addItem(optionAtom);
    }

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }
}
