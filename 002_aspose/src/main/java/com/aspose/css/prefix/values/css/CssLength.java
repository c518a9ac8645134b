/*
 * A UnitValue length that can also stand for the CSS keywords auto and none, marked by two flags
 * that toString checks before printing the number. parse is the entry point: kind-21 keyword
 * tokens map to auto, positive infinity or none, and every other token falls through to
 * fromPrimitive. fromPrimitive picks a LengthUnit from the token's getExtends code. newAuto and
 * newNone build a LengthUnit.NONE instance and then set one flag.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.prefix.UnitValue;

public class CssLength extends UnitValue {
	private boolean auto;

	private boolean none;

	public boolean isAuto() {
		return auto;
	}

	public boolean isNone() {
		return none;
	}

	public CssLength(float value, LengthUnit lunit) {
		super(value, lunit);
	}

	@Override
	public String toString() {
		// auto is tested first, so an object with both flags would print auto; only newAuto and
		// newNone set either flag.
		if (isAuto()) {
			return "auto";
		}
		if (isNone()) {
			return "none";
		}
		return super.toString();
	}

	public static CssLength newAuto() {
		CssLength length = new CssLength(com.aspose.slides.ms.lang.TypeConverter.toFloat(
				0, 9), LengthUnit.NONE);
		length.auto = true;
		return length;
	}

	public static CssLength newNone() {
		CssLength length = new CssLength(com.aspose.slides.ms.lang.TypeConverter.toFloat(
				0, 9), LengthUnit.NONE);
		length.none = true;
		return length;
	}

	/**
	 * Copies only value and unit, so a CssLength passed in loses its auto or none flag.
	 */
	public static CssLength fromBase(UnitValue unitValue) {
		return new CssLength(unitValue.getValue(), unitValue.getUnit());
	}

	public static CssLength fromPrimitive(
			com.aspose.css.KeywordToken primitiveValue) {
		// Codes 2 to 10 map to PERCENT through PC and pass that same code to getFloat; for
		// example, code 5 reads getFloat(5) and yields a PX length.
		switch (primitiveValue.getExtends()) {
			case 2: {
				return new CssLength(primitiveValue.getFloat((short) 2),
						LengthUnit.PERCENT);
			}

			case 3: {
				return new CssLength(primitiveValue.getFloat((short) 3),
						LengthUnit.EM);
			}

			case 4: {
				return new CssLength(primitiveValue.getFloat((short) 4),
						LengthUnit.EX);
			}

			case 5: {
				return new CssLength(primitiveValue.getFloat((short) 5),
						LengthUnit.PX);
			}

			case 6: {
				return new CssLength(primitiveValue.getFloat((short) 6),
						LengthUnit.CM);
			}

			case 7: {
				return new CssLength(primitiveValue.getFloat((short) 7),
						LengthUnit.MM);
			}

			case 8: {
				return new CssLength(primitiveValue.getFloat((short) 8),
						LengthUnit.IN);
			}

			case 9: {
				return new CssLength(primitiveValue.getFloat((short) 9),
						LengthUnit.PT);
			}

			case 10: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.PC);
			}

			// the remaining types are read with unit code 10
			case 11: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.DEG);
			}

			case 12: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.RAD);
			}

			case 13: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.GRAD);
			}

			case 14: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.MS);
			}

			case 15: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.S);
			}

			case 16: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.HZ);
			}

			case 17: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.KHZ);
			}

			case 26: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.DPI);
			}

			case 27: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.DPCM);
			}

			case 28: {
				return new CssLength(primitiveValue.getFloat((short) 10),
						LengthUnit.DPPX);
			}

			// Codes with no case, such as 18 to 25, give a unitless length read with code 1.
			default: {
				return new CssLength(primitiveValue.getFloat((short) 1),
						LengthUnit.NONE);
			}
		}
	}

	public static CssLength parse(com.aspose.css.Token token) {
		// The cast throws ClassCastException when the token is not a KeywordToken.
		com.aspose.css.KeywordToken key = (com.aspose.css.KeywordToken) token;

		switch (key.getExtends()) {
			// keyword values
			case 21: {
				// The keywords are compared by reference against the shared CssConstants
				// instances, so only those exact objects match.
				if (com.aspose.css.CssConstants.KEYWORD_RETURN == key) {
					return CssLength.newAuto();
				}
				else if (com.aspose.css.CssConstants.KEYWORD_INFINITE == key) {
					return new CssLength(Float.POSITIVE_INFINITY, LengthUnit.NONE);
				}
				else if (com.aspose.css.CssConstants.KEYWORD_STATIC == key) {
					return CssLength.newNone();
				}
			}
		}

		// Reached for non-keyword tokens and for kind-21 keywords that match none of the three
		// constants, since that case has no return of its own.
		return CssLength.fromPrimitive((com.aspose.css.KeywordToken) token);
	}
}
