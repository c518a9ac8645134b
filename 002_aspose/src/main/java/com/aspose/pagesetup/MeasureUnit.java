/*
 * Int codes for the length units Length understands, registered with EnumBase under the names Px,
 * Cm, Mm, In and Pt with the same values as the constants.
 */
package com.aspose.pagesetup;

import com.aspose.slides.ms.convert.EnumBase;

public final class MeasureUnit extends EnumBase
{
	private MeasureUnit() {
	}
	public static final int PX = 0;
	public static final int CM = 1;
	public static final int MM = 2;
	public static final int IN = 3;
	public static final int PT = 4;
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MeasureUnit.class, Integer.class)
		{
			{
				addConstant("Px",0L);
				addConstant("Cm",1L);
				addConstant("Mm",2L);
				addConstant("In",3L);
				addConstant("Pt",4L);
			}
		});
	}
}
