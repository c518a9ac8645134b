/*
 * Lists ten int shade kinds, 0 to 9, that ColorTransform.adjustColor switches on, and registers
 * their names with EnumBase. The constants are ints, yet the registration passes long literals.
 */
package com.aspose.slides;

final class SurfaceShadeKind extends com.aspose.slides.ms.System.EnumBase
{
	public static final int NoEdge = 0;
	public static final int SystemColor = 1;
	public static final int SurfaceColor = 2;
	public static final int DarkerThanSurface = 3;
	public static final int DarkerDarkerThanSurface = 4;
	public static final int LighterThanSurface = 5;
	public static final int LighterLighterThanSurface = 6;
	/**
	 * Contrast and EnhancedContrast never reach adjustColor's switch unchanged; they are first
	 * turned into one of the kinds 3 to 6.
	 */
	public static final int Contrast = 7;
	public static final int EnhancedContrast = 8;
	public static final int FullContrast = 9;


	private SurfaceShadeKind()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SurfaceShadeKind.class, Integer.class)
		{
			{
				addConstant("NoEdge", 0L);
				addConstant("SystemColor", 1L);
				addConstant("SurfaceColor", 2L);
				addConstant("DarkerThanSurface", 3L);
				addConstant("DarkerDarkerThanSurface", 4L);
				addConstant("LighterThanSurface", 5L);
				addConstant("LighterLighterThanSurface", 6L);
				addConstant("Contrast", 7L);
				addConstant("EnhancedContrast", 8L);
				addConstant("FullContrast", 9L);
			}
		});
	}
}
