/*
 * Defines twenty shadow preset kinds as int constants numbered 0 through 19 and registers each
 * with EnumBase under a name when the class is initialized. Each registered name is the constant's
 * name in mixed case with underscores removed, for example OUTER_BOX_3D becomes "OuterBox3D".
 * Adding a preset means adding both a constant and its addConstant line.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShadowPresetType extends EnumBase{
	public final static int TOP_LEFT_DROP = 0;
	public final static int TOP_LEFT_LARGE_DROP = 1;
	public final static int BACK_LEFT_LONG_PERSPECTIVE = 2;
	public final static int BACK_RIGHT_LONG_PERSPECTIVE = 3;
	public final static int TOP_LEFT_DOUBLE_DROP = 4;
	public final static int BOTTOM_RIGHT_SMALL_DROP = 5;
	public final static int FRONT_LEFT_LONG_PERSPECTIVE = 6;
	public final static int FRONT_RIGHT_LONG_PERSPECTIVE = 7;
	public final static int OUTER_BOX_3D = 8;
	public final static int INNER_BOX_3D = 9;
	public final static int BACK_CENTER_PERSPECTIVE = 10;
	public final static int TOP_RIGHT_DROP = 11;
	public final static int FRONT_BOTTOM = 12;
	public final static int BACK_LEFT_PERSPECTIVE = 13;
	public final static int BACK_RIGHT_PERSPECTIVE = 14;
	public final static int BOTTOM_LEFT_DROP = 15;
	public final static int BOTTOM_RIGHT_DROP = 16;
	public final static int FRONT_LEFT_PERSPECTIVE = 17;
	public final static int FRONT_RIGHT_PERSPECTIVE = 18;
	public final static int TOP_LEFT_SMALL_DROP = 19;
	/**
	 * Private so no instance is ever created; code uses the int constants themselves.
	 */
	private ShadowPresetType() {}

	static
	{
	    // The anonymous PlainEnumInfo subclass makes its addConstant calls in an instance
	    // initializer, so all twenty names are in place before register receives the object. They
	    // are added in ascending value order, matching the declarations above.
	    EnumBase.register(new PlainEnumInfo(ShadowPresetType.class, Integer.class)
	    {{
	        this.addConstant("TopLeftDrop", ShadowPresetType.TOP_LEFT_DROP);
			this.addConstant("TopLeftLargeDrop", ShadowPresetType.TOP_LEFT_LARGE_DROP);
			this.addConstant("BackLeftLongPerspective", ShadowPresetType.BACK_LEFT_LONG_PERSPECTIVE);
			this.addConstant("BackRightLongPerspective", ShadowPresetType.BACK_RIGHT_LONG_PERSPECTIVE);
			this.addConstant("TopLeftDoubleDrop", ShadowPresetType.TOP_LEFT_DOUBLE_DROP);
			this.addConstant("BottomRightSmallDrop", ShadowPresetType.BOTTOM_RIGHT_SMALL_DROP);
			this.addConstant("FrontLeftLongPerspective", ShadowPresetType.FRONT_LEFT_LONG_PERSPECTIVE);
			this.addConstant("FrontRightLongPerspective", ShadowPresetType.FRONT_RIGHT_LONG_PERSPECTIVE);
			this.addConstant("OuterBox3D", ShadowPresetType.OUTER_BOX_3D);
			this.addConstant("InnerBox3D", ShadowPresetType.INNER_BOX_3D);
			this.addConstant("BackCenterPerspective", ShadowPresetType.BACK_CENTER_PERSPECTIVE);
			this.addConstant("TopRightDrop", ShadowPresetType.TOP_RIGHT_DROP);
			this.addConstant("FrontBottom", ShadowPresetType.FRONT_BOTTOM);
			this.addConstant("BackLeftPerspective", ShadowPresetType.BACK_LEFT_PERSPECTIVE);
			this.addConstant("BackRightPerspective", ShadowPresetType.BACK_RIGHT_PERSPECTIVE);
			this.addConstant("BottomLeftDrop", ShadowPresetType.BOTTOM_LEFT_DROP);
			this.addConstant("BottomRightDrop", ShadowPresetType.BOTTOM_RIGHT_DROP);
			this.addConstant("FrontLeftPerspective", ShadowPresetType.FRONT_LEFT_PERSPECTIVE);
			this.addConstant("FrontRightPerspective", ShadowPresetType.FRONT_RIGHT_PERSPECTIVE);
			this.addConstant("TopLeftSmallDrop", ShadowPresetType.TOP_LEFT_SMALL_DROP);
	    }});
	}
}
