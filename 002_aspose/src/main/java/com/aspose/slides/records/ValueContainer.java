/*
 * Container pairing an ObjectInfoRecord with a ValueFlagsAtom. The no-argument constructor creates
 * both, while the int constructor sets only the type and adds no children. The getters find
 * children by record type and cast them, using ValueFlagsAtom.recordType so the lookup and the
 * sort keys stay in step.
 */
package com.aspose.slides.records;

public class ValueContainer extends ContainerRecord
{

	public static final int recordType = 0x100F;
    private static final int[] childTypes = new int[]{4100, Integer.MAX_VALUE, ValueFlagsAtom.recordType, 1};

    public ValueContainer()
    {
        getHeader().setType(recordType);
        getChildren().addItem(new ObjectInfoRecord());
        getChildren().addItem(new ValueFlagsAtom());
    }

    public ValueContainer(int recordId)
    {
        getHeader().setType(recordType);
    }


    public ObjectInfoRecord getDocumentAtom()
    {
        return (ObjectInfoRecord) findChildByType(4100);
    }


    public ValueFlagsAtom getValueAtom()
    {
        return (ValueFlagsAtom) findChildByType(ValueFlagsAtom.recordType);
    }

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }
}
