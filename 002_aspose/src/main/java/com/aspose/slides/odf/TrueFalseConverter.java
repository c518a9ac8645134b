package com.aspose.slides.odf;

/**
 * Converts the VML true/false values (ST_TrueFalse: t, f, true, false) to the TrueFalse codes and
 * back. TrueFalse.NOT_DEFINED (0) stands for an absent attribute and is never written.
 */
public class TrueFalseConverter
{
	/**
	 * Returns the code of a value; a value that is not one of the four gives
	 * TrueFalse.NOT_DEFINED, as for an absent attribute.
	 */
	public static int parse(String value)
	{
		switch (value)
		{
			case "t":
				return TrueFalse.T;
			case "f":
				return TrueFalse.F;
			case "true":
				return TrueFalse.TRUE;
			case "false":
				return TrueFalse.FALSE;
			default:
				return TrueFalse.NOT_DEFINED;
		}
	}

	/**
	 * Returns the attribute value of a code; NOT_DEFINED has none and throws.
	 */
	public static String format(int code)
	{
		switch (code)
		{
			case TrueFalse.T:
				return "t";
			case TrueFalse.F:
				return "f";
			case TrueFalse.TRUE:
				return "true";
			case TrueFalse.FALSE:
				return "false";
			default:
				throw new IllegalArgumentException("No true/false value for code " + code);
		}
	}
}
