/*
 * Defines int codes 0 to 9 for font stretch, from not defined and normal through ultra condensed
 * to ultra expanded, and registers each code with EnumBase under a string name when the class
 * loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FontStretch extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int NORMAL = 1;
	public static final int ULTRA_CONDENSED = 2;
	public static final int EXTRA_CONDENSED = 3;
	public static final int CONDENSED = 4;
	public static final int SEMI_CONDENSED = 5;
	public static final int SEMI_EXPANDED = 6;
	public static final int EXPANDED = 7;
	public static final int EXTRA_EXPANDED = 8;
	public static final int ULTRA_EXPANDED = 9;

	/**
	 * The type only holds constants, so it is never instantiated.
	 */
	private FontStretch() {}
	/**
	 * Runs once on class load. To add a new constant, add both a field and a matching addConstant
	 * call, because each pair below ties an int to its registered name.
	 */
	static
	{
		EnumBase.register(new PlainEnumInfo(FontStretch.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("fsNormal", NORMAL);
				addConstant("fsUltraCondensed", ULTRA_CONDENSED);
				addConstant("fsExtraCondensed", EXTRA_CONDENSED);
				addConstant("fsCondensed", CONDENSED);
				addConstant("fsSemiCondensed", SEMI_CONDENSED);
				addConstant("fsSemiExpanded", SEMI_EXPANDED);
				addConstant("fsExpanded", EXPANDED);
				addConstant("fsExtraExpanded", EXTRA_EXPANDED);
				addConstant("fsUltraExpanded", ULTRA_EXPANDED);
			}
		});
	}
}
