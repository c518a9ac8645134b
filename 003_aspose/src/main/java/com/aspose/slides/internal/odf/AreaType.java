package com.aspose.slides.internal.odf;

/**
 * Converts chart bubble size meanings (val of c:sizeRepresents, ST_SizeRepresents) to codes and
 * back. Codes: area 0 (AREA_VALUE, the default), w 1 (WIDTH_VALUE).
 */
public final class AreaType
{
	/**
	 * The bubble area is proportional to the size value.
	 */
	public static final int AREA_VALUE = 0;

	/**
	 * The bubble width is proportional to the size value.
	 */
	public static final int WIDTH_VALUE = 1;

	private AreaType()
	{
	}

	/**
	 * Returns the code of a name; a name the schema does not allow throws.
	 */
	public static int parse(String name)
	{
		switch (name)
		{
			case "area":
				return AREA_VALUE;
			case "w":
				return WIDTH_VALUE;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentException("Unknown bubble size meaning: " + name);
		}
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		switch (code)
		{
			case AREA_VALUE:
				return "area";
			case WIDTH_VALUE:
				return "w";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("code");
		}
	}
}
