/*
 * Holds the gradient style codes NotSupported (-1), NotDefined (0), OneColor (1), TwoColors (2)
 * and Preset (3) as int constants, and registers the same names and values with the shared Enum
 * registry.
 */
package com.aspose.slides;

final class GradientStyleEnum extends com.aspose.slides.ms.System.Enum
	
{
	public static final int NotSupported = -1;
	public static final int NotDefined = 0;
	public static final int OneColor = 1;
	public static final int TwoColors = 2;
	public static final int Preset = 3;

	private  GradientStyleEnum() { }
	static
	{
		com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.Simple(GradientStyleEnum.class, Integer.class)
		{
			{
			addConstant("NotSupported", -1l);
			addConstant("NotDefined", 0l);
			addConstant("OneColor", 1l);
			addConstant("TwoColors", 2l);
			addConstant("Preset", 3l);
			}
		});
	}

}
