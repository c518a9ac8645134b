package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The preset shadows of DrawingML (prstShdw), in the order shdw1 to shdw20.
 */
public final class PresetShadowType extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(PresetShadowType.class, Integer.class) {
			{
				addConstant("TopLeftDropShadow", 0L);
				addConstant("TopLeftLargeDropShadow", 1L);
				addConstant("BackLeftLongPerspectiveShadow", 2L);
				addConstant("BackRightLongPerspectiveShadow", 3L);
				addConstant("TopLeftDoubleDropShadow", 4L);
				addConstant("BottomRightSmallDropShadow", 5L);
				addConstant("FrontLeftLongPerspectiveShadow", 6L);
				addConstant("FrontRightLongPerspectiveShadow", 7L);
				addConstant("OuterBoxShadow3D", 8L);
				addConstant("InnerBoxShadow3D", 9L);
				addConstant("BackCenterPerspectiveShadow", 10L);
				addConstant("TopRightDropShadow", 11L);
				addConstant("FrontBottomShadow", 12L);
				addConstant("BackLeftPerspectiveShadow", 13L);
				addConstant("BackRightPerspectiveShadow", 14L);
				addConstant("BottomLeftDropShadow", 15L);
				addConstant("BottomRightDropShadow", 16L);
				addConstant("FrontLeftPerspectiveShadow", 17L);
				addConstant("FrontRightPerspectiveShadow", 18L);
				addConstant("TopLeftSmallDropShadow", 19L);
			}
		}); }

	private PresetShadowType() {}

	/** shdw1: top left drop shadow. */
	public static final int TopLeftDropShadow = 0;
	/** shdw2: top left large drop shadow. */
	public static final int TopLeftLargeDropShadow = 1;
	/** shdw3: back left long perspective shadow. */
	public static final int BackLeftLongPerspectiveShadow = 2;
	/** shdw4: back right long perspective shadow. */
	public static final int BackRightLongPerspectiveShadow = 3;
	/** shdw5: top left double drop shadow. */
	public static final int TopLeftDoubleDropShadow = 4;
	/** shdw6: bottom right small drop shadow. */
	public static final int BottomRightSmallDropShadow = 5;
	/** shdw7: front left long perspective shadow. */
	public static final int FrontLeftLongPerspectiveShadow = 6;
	/** shdw8: front right long perspective shadow. */
	public static final int FrontRightLongPerspectiveShadow = 7;
	/** shdw9: 3-D outer box shadow. */
	public static final int OuterBoxShadow3D = 8;
	/** shdw10: 3-D inner box shadow. */
	public static final int InnerBoxShadow3D = 9;
	/** shdw11: back center perspective shadow. */
	public static final int BackCenterPerspectiveShadow = 10;
	/** shdw12: top right drop shadow. */
	public static final int TopRightDropShadow = 11;
	/** shdw13: front bottom shadow. */
	public static final int FrontBottomShadow = 12;
	/** shdw14: back left perspective shadow. */
	public static final int BackLeftPerspectiveShadow = 13;
	/** shdw15: back right perspective shadow. */
	public static final int BackRightPerspectiveShadow = 14;
	/** shdw16: bottom left drop shadow. */
	public static final int BottomLeftDropShadow = 15;
	/** shdw17: bottom right drop shadow. */
	public static final int BottomRightDropShadow = 16;
	/** shdw18: front left perspective shadow. */
	public static final int FrontLeftPerspectiveShadow = 17;
	/** shdw19: front right perspective shadow. */
	public static final int FrontRightPerspectiveShadow = 18;
	/** shdw20: top left small drop shadow. */
	public static final int TopLeftSmallDropShadow = 19;
}
