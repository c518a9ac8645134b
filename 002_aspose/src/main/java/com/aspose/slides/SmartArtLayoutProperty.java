/*
 * Lists SmartArt layout properties as int constants from 0 (Unknown) to 9 and registers each one
 * with EnumBase under its own name, so values and names convert both ways.
 */
package com.aspose.slides;

final class SmartArtLayoutProperty extends com.aspose.slides.ms.convert.EnumBase
{
	private SmartArtLayoutProperty()
	{

	}

	static
	{
		// The constants are read before their declarations, which compiles because they are
		// compile-time constants. A new property needs both a field and a registration line here.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(SmartArtLayoutProperty.class, Integer.class)
		{
			{
				addConstant("Unknown", (long)Unknown);
				addConstant("AnimationLevel", (long)AnimationLevel);
				addConstant("AnimateOne", (long)AnimateOne);
				addConstant("BulletsEnabled", (long)BulletsEnabled);
				addConstant("ChildMax", (long)ChildMax);
				addConstant("ChildPreference", (long)ChildPreference);
				addConstant("Direction", (long)Direction);
				addConstant("HierarchyBranch", (long)HierarchyBranch);
				addConstant("OrganizationalChartAlgorithm", (long)OrganizationalChartAlgorithm);
				addConstant("ResizeHandles", (long)ResizeHandles);
			}
		});
	}

	public static final int Unknown = 0;
	public static final int AnimationLevel = 1;
	public static final int AnimateOne = 2;
	public static final int BulletsEnabled = 3;
	public static final int ChildMax = 4;
	public static final int ChildPreference = 5;
	public static final int Direction = 6;
	public static final int HierarchyBranch = 7;
	public static final int OrganizationalChartAlgorithm = 8;
	public static final int ResizeHandles = 9;

}
