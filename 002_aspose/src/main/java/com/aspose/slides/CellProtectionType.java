/*
 * Byte constants 0 to 4 for cell protection states, registered with EnumBase through a
 * PlainEnumInfo that pairs each name with its value, with Byte as the backing type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class CellProtectionType extends EnumBase
{
	/**
	 * Private so the class only carries constants and is never instantiated.
	 */
	private CellProtectionType()
	{
	}

	public static final byte None = 0;
	public static final byte FormulaHidden = 1;
	public static final byte HiddenAndProtected = 2;
	public static final byte Protected = 3;
	public static final byte ProtectedFormulaHidden = 4;

	static
	{
		EnumBase.register(new PlainEnumInfo(CellProtectionType.class, Byte.class) {{
			addConstant("None", 0L);
			addConstant("FormulaHidden", 1L);
			addConstant("HiddenAndProtected", 2L);
			addConstant("Protected", 3L);
			addConstant("ProtectedFormulaHidden", 4L);
		}});
	}
}
