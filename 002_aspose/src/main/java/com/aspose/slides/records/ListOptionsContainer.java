/*
 * Container for ObjectInfoRecord and StringRecord children. The no-argument constructor creates
 * one of each, while the int constructor sets only the type and adds no children. The getters find
 * children by record type 4100 and by instance 0.
 */
package com.aspose.slides.records;

public class ListOptionsContainer extends ContainerRecord
{

	public static final int recordType = 0x1010;
    private static final int[] childTypes = new int[]{4100, Integer.MAX_VALUE, 4026, 0};

    public ListOptionsContainer()
    {
        getHeader().setType(recordType);
        getChildren().addItem(new ObjectInfoRecord());
        getChildren().addItem(new StringRecord("", (short) 0));
    }

    public ListOptionsContainer(int recordId)
    {
        getHeader().setType(recordType);
    }


    public ObjectInfoRecord getDocumentAtom()
    {
        return (ObjectInfoRecord) findChildByType(4100);
    }


    public StringRecord getOptionAtom()
    {
        return findChildByInstance((short)0);
    }

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }
}
