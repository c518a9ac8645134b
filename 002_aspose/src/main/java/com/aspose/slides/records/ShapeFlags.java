package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 * This is a set of 32 bit flags containing information about the attributes of the shape.
 */
@Flags
final  class ShapeFlags extends EnumBase
{
	/**
	 * The shape is a group shape.
	 */
	public static final int GROUP = 0x00000001;
	/**
	 * The shape is a child shape.
	 */
	public static final int CHILD = 0x00000002;
	/**
	 * The shape is the topmost group shape.
	 */
	public static final int PATRIARCH = 0x00000004;
	/**
	 * The shape has been deleted.
	 */
	public static final int DELETED = 0x00000008;
	/**
	 * The shape is an OLE shape.
	 */
	public static final int OLE_SHAPE = 0x00000010;
	/**
	 * Indicates whether the shape has a shape master.
	 */
	public static final int HAVE_MASTER = 0x00000020;
	/**
	 * Whether the shape is flipped horizontally.
	 */
	public static final int FLIP_H = 0x00000040;
	/**
	 * Whether the shape is flipped vertically.
	 */
	public static final int FLIP_V = 0x00000080;
	/**
	 * Whether the shape is a connector shape.
	 */
	public static final int CONNECTOR = 0x00000100;
	/**
	 * Whether the shape has an anchor.
	 */
	public static final int HAVE_ANCHOR = 0x00000200;
	/**
	 * Whether the shape is a background shape.
	 */
	public static final int BACKGROUND = 0x00000400;
	/**
	 * Whether the shape has a shape type.
	 */
	public static final int HAVE_SPT = 0x00000800;

    /**
     * Registers a name for each bit so EnumBase can map values to names. Each constant is a
     * distinct single bit, so any set of them can be OR'ed into one int and tested with a mask.
     */
    static
    {
        EnumBase.register(new FlagsEnumInfo(ShapeFlags.class, Integer.class) {{
              addConstant("Group", GROUP);
              addConstant("Child", CHILD);
              addConstant("Patriarch", PATRIARCH);
              addConstant("Deleted", DELETED);
              addConstant("OleShape", OLE_SHAPE);
              addConstant("HaveMaster", HAVE_MASTER);
              addConstant("FlipH", FLIP_H);
              addConstant("FlipV", FLIP_V);
              addConstant("Connector", CONNECTOR);
              addConstant("HaveAnchor", HAVE_ANCHOR);
              addConstant("Background", BACKGROUND);
              addConstant("HaveSpt", HAVE_SPT);
        }});
    }
    /**
     * Holds only constants, so no instance is ever created.
     */
    private ShapeFlags() {};
}
