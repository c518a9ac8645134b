/*
 * Defines calling codes as int constants and registers each one with EnumBase under a display
 * name, so values and names can be mapped through that registry; 0 is the default entry.
 */
package com.aspose.slides;

/** 
 <p>Specifies the country calling code.</p>
*/
final class PhoneCountryCode extends com.aspose.slides.ms.convert.EnumBase
{
	public static final int DEFAULT = 0;
	public static final int USA = 1;
	public static final int CANADA = 2;
	public static final int RUSSIA = 7;
	public static final int FRANCE = 33;
	public static final int SPAIN = 34;
	public static final int ITALY = 39;
	public static final int UNITED_KINGDOM = 44;
	public static final int GERMANY = 49;
	public static final int AUSTRALIA = 61;
	public static final int JAPAN = 81;
	public static final int SOUTH_KOREA = 82;
	public static final int CHINA = 86;
	public static final int INDIA = 91;
	static
	{
		// Each addConstant pairs a name with the value of the matching constant above, so a new
		// constant needs both a field and a call here before it is known by name.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(PhoneCountryCode.class, Integer.class) {
			{
				addConstant("Default", 0L);
				addConstant("USA", 1L);
				addConstant("Canada", 2L);
				addConstant("Russia", 7L);
				addConstant("France", 33L);
				addConstant("Spain", 34L);
				addConstant("Italy", 39L);
				addConstant("UnitedKingdom", 44L);
				addConstant("Germany", 49L);
				addConstant("Australia", 61L);
				addConstant("Japan", 81L);
				addConstant("SouthKorea", 82L);
				addConstant("China", 86L);
				addConstant("India", 91L);
			}
		});
	};

	/**
	 * Private, so the class serves only as a holder of constants.
	 */
	private PhoneCountryCode()
	{
	}
}
