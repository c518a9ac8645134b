/*
 * Defines int codes 0 to 8 for kinds of defined name and registers each code with EnumBase under
 * its own string name in the static block, so EnumBase holds a name for every int constant
 * declared here.
 */
package com.aspose.slides.odf;

public final class DefinedNameType extends com.aspose.slides.ms.convert.EnumBase
{
	private DefinedNameType()
	{
	}

	public static final int notDefined = 0;

	public static final int sheet = 1;

	public static final int printArea = 2;

	public static final int autoFilter = 3;

	public static final int range = 4;

	public static final int chart = 5;

	public static final int pivotTable = 6;

	public static final int query = 7;

	public static final int label = 8;

	static
	{
		// Each registered name is the field name with a wst prefix and a capital first letter, so
		// range is stored as wstRange with value 4; notDefined alone is registered as NotDefined
		// with no prefix.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(DefinedNameType.class, Integer.class) {
			{
				addConstant("NotDefined", (long)DefinedNameType.notDefined);
				addConstant("wstSheet", (long)DefinedNameType.sheet);
				addConstant("wstPrintArea", (long)DefinedNameType.printArea);
				addConstant("wstAutoFilter", (long)DefinedNameType.autoFilter);
				addConstant("wstRange", (long)DefinedNameType.range);
				addConstant("wstChart", (long)DefinedNameType.chart);
				addConstant("wstPivotTable", (long)DefinedNameType.pivotTable);
				addConstant("wstQuery", (long)DefinedNameType.query);
				addConstant("wstLabel", (long)DefinedNameType.label);
			}
		});
	}

}
