/*
 * Defines eight byte line-style constants, 0 through 7. It also registers each name with the
 * shared Enum registry so a value can be looked up by name. The constants and the registered
 * numbers must stay in step.
 */
package com.aspose.slides;

final class OdfLineStyle extends com.aspose.slides.ms.System.Enum 
{
	public final static byte None = 0;
	public final static byte Solid = 1;
	public final static byte Dotted = 2;
	public final static byte Dash = 3;
	public final static byte LongDash = 4;
	public final static byte DotDash = 5;
	public final static byte DotDotDash = 6;
	public final static byte Wave = 7;
	static
	{
		com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.SimpleEnum(OdfLineStyle.class, Byte.class) {{
			addConstant("None", 0L);
			addConstant("Solid", 1L);
			addConstant("Dotted", 2L);
			addConstant("Dash", 3L);
			addConstant("LongDash", 4L);
			addConstant("DotDash", 5L);
			addConstant("DotDotDash", 6L);
			addConstant("Wave", 7L);
		}});
	}

	/**
	 * Private, so the class is never instantiated and serves only as a holder of constants.
	 */
	private OdfLineStyle()
	{
	}
}
