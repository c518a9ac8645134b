/*
 * A container whose children are a first-options atom, group and shape containers and further
 * shape records, reached by record type. addShapeRecords builds a default trio for a layout id.
 * removeEmptyText prunes shape and group containers whose shape record is empty. getChildShapes
 * gathers ChildShape children from the first 0xF004 record onward. getChildSortKeys hands the base
 * class a fixed key array for reordering children.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

/**
 * Container record of type 0xF002 holding a shape properties atom, group and shape containers
 * and further child records.
 */
public class ShapeContainer2 extends ContainerRecord
{
	/**
	 * The value of the rh.recType field is 0xF002.
	 */
	static final int RECORD_TYPE = 0xF002;
	/**
	 * Record types interleaved with Integer.MAX_VALUE. getChildSortKeys returns this shared static
	 * array itself, not a copy, so altering it would change the key order for every instance.
	 */
	private static final int[] CHILD_TYPES = new int[] { 0xF008, Integer.MAX_VALUE, 0xF118, Integer.MAX_VALUE,
            0xF003, Integer.MAX_VALUE, 0xF004, Integer.MAX_VALUE,
            0xF005, Integer.MAX_VALUE
        };
    
    public ShapeContainer2()
	{
		super(RECORD_TYPE);
	}

    void addShapeRecords(int layoutId)
    {
		// Children are appended as options atom, group container, shape container. The options
		// atom is configured afterwards by the layout switch below.
		FirstOptionsAtom opt = new FirstOptionsAtom();
        opt.getHeader().setVersion((byte)0);
		getChildren().addItem(opt);
		GroupContainer group = new GroupContainer();
		// Group and shape are built from the same layout id, the shape with 0 as its second
		// argument, and both get container version 0xF.
		group.buildChildren(layoutId);
		group.getHeader().setVersion((byte)0xF);
        group.getHeader().setInstance((short)0);
        getChildren().addItem(group);

        ShapeContainer3 shape = new ShapeContainer3();
        shape.buildChildren(layoutId, 0);
		shape.getHeader().setVersion((byte)0xF);
        shape.getHeader().setInstance((short)0);
        getChildren().addItem(shape);

        switch (layoutId) {
			case 0x0001:
			{
				// The instance is the count read back by FirstOptionsAtom.getOptionCount. Layout 1
				// gives 1 with values 0x06 and 0x406, layout 2 gives 2 with 0x03 and 0x803, and
				// any other layout gives 1 with 0x03 and 0x803.
				opt.getHeader().setInstance((short)1);
				opt.setFirstValue(0x06L);
                opt.setSecondValue(0x406L);
				break;
			}
			case 0x0002:
			{
				opt.getHeader().setInstance((short)2);
				opt.setFirstValue(0x03L);
                opt.setSecondValue(0x803L);
				break;
			}
			default:
			{
				opt.getHeader().setInstance((short)1);
				opt.setFirstValue(0x03L);
                opt.setSecondValue(0x803L);
				break;
			}
        }
	}

    void removeEmptyText()
    {
        // Walking from the end means removeAt shifts only children already visited. For example,
        // with options, empty group, shape, the shape is checked and kept, then the group is
        // removed, and the options atom matches neither branch.
        for (int i = getChildren().size(); i > 0; --i)
        {
            if (getChildren().get_Item(i - 1) instanceof ShapeContainer3)
            {
                ShapeContainer3 shapeContainer = getChildren().get_Item(i - 1) instanceof ShapeContainer3 ? (ShapeContainer3) getChildren().get_Item(i - 1) : null;

				if (shapeContainer.getShapeRecord().isEmpty())
                    getChildren().removeAt(i - 1);
            }
            else if (getChildren().get_Item(i - 1) instanceof GroupContainer)
            {
                GroupContainer groupContainer = getChildren().get_Item(i - 1) instanceof GroupContainer ? (GroupContainer) getChildren().get_Item(i - 1) : null;
				if (groupContainer.getShapeRecord().isEmpty())
                    getChildren().removeAt(i - 1);
            }
        }
    }

    public FirstOptionsAtom getShapeProperties()
    {
        // Each of these getters searches the children twice and returns null when the type is
        // absent or held by a different class.
        return findChildByType(0xF008) instanceof FirstOptionsAtom ? (FirstOptionsAtom)findChildByType(0xF008) : null;
    }

    public ClientAnchor getLinkedRecord()
    {
        return findChildByType(0xF118) instanceof ClientAnchor ? (ClientAnchor)findChildByType(0xF118) : null;
    }

    public GroupContainer getTextbox()
    {
        return findChildByType(0xF003) instanceof GroupContainer ? (GroupContainer)findChildByType(0xF003) : null;
    }

    public ShapeContainer3 getPlaceholder()
    {
        return findChildByType(0xF004) instanceof ShapeContainer3 ? (ShapeContainer3)findChildByType(0xF004) : null;
    }

    public ChildShape[] getChildShapes()
    {
        EscherRecord record;
        boolean loadShape = false;
        List<ChildShape> result = new List<ChildShape>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            record = getChildren().get_Item(i) instanceof EscherRecord ? getChildren().get_Item(i) : null;
            // child shapes are collected from the first 0xF004 record on
            if (!loadShape && (record.getHeader().getRecordType() & 0xFFFF) == 0xF004)
                loadShape = true;
            // The 0xF004 record that switches loading on is itself collected when it is a
            // ChildShape, as is every later ChildShape. The type is masked to 16 bits so it
            // compares as unsigned.
            if (loadShape && record instanceof ChildShape)
                result.addItem((ChildShape)record);
        }
        // No matches gives null, not an empty array.
        if (result.size() > 0)
            return result.toArray(new ChildShape[0]);
        return null;
    }

    public ClientDataAtom getClientData()
    {
        return findChildByType(0xF005) instanceof ClientDataAtom ? (ClientDataAtom)findChildByType(0xF005) : null;
    }

    /**
     * Returns the child type keys for reorder.
     * @return The child type keys for reorder.
     */
    @Override
    protected int[] getChildSortKeys()
    {
        return CHILD_TYPES;
    }
}
