/*
 * Translates between CSS unit suffixes, covering lengths, angles, times, frequencies and
 * resolutions, and LengthUnit values. format switches on the value's code to pick the suffix, with
 * code 0 giving StringHelper.EMPTY and code 1 giving "%". tryParse normalizes a token and maps its
 * position in a static table back to a LengthUnit. The two orders differ, so each direction must
 * be edited against its own numbering.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.LengthUnit;
import com.aspose.slides.ms.convert.StringHelper;

class LengthUnitConverter extends AbstractHandler<LengthUnit> {
	@Override
	public String format(LengthUnit value) {
		// Codes outside 0 to 19 throw ArgumentException.
		switch (value.getValue()) {
		case 0:
			return StringHelper.EMPTY;
		case 1:
			return "%";
		case 2:
			return "em";
		case 3:
			return "ex";
		case 4:
			return "px";
		case 5:
			return "cm";
		case 6:
			return "mm";
		case 7:
			return "in";
		case 8:
			return "pt";
		case 9:
			return "pc";
		case 10:
			return "deg";
		case 11:
			return "rad";
		case 12:
			return "grad";
		case 13:
			return "ms";
		case 14:
			return "s";
		case 15:
			return "Hz";
		case 16:
			return "kHz";
		case 17:
			return "dpi";
		case 18:
			return "dpcm";
		case 19:
			return "dppx";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

    private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		// The order differs from format. "%" and the empty unit come last here, at indexes 18 and
		// 19, but they are format values 1 and 0. The tryParse cases follow these positions.
		// Entries are lower case, as normalize lowers the token.
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg",
				"rad", "grad", "ms", "s", "hz", "khz", "dpi", "dpcm", "dppx", "%", "");
	}

    @Override
    public boolean tryParse(String token, LengthUnit[] value)
    {
        // The empty string is an entry, so an empty token parses to LengthUnit.NONE instead of
        // throwing. Any other unmatched token throws. The result goes into value[0].
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            // Table entries 0 to 17 sit two below their format codes: "px" is index 2 here but
            // format code 4, and "em" is index 0 here but format code 2.
            case 0:
                value[0] = LengthUnit.EM;
                return true;
            case 1:
                value[0] = LengthUnit.EX;
                return true;
            case 2:
                value[0] = LengthUnit.PX;
                return true;
            case 3:
                value[0] = LengthUnit.CM;
                return true;
            case 4:
                value[0] = LengthUnit.MM;
                return true;
            case 5:
                value[0] = LengthUnit.IN;
                return true;
            case 6:
                value[0] = LengthUnit.PT;
                return true;
            case 7:
                value[0] = LengthUnit.PC;
                return true;
            case 8:
                value[0] = LengthUnit.DEG;
                return true;
            case 9:
                value[0] = LengthUnit.RAD;
                return true;
            case 10:
                value[0] = LengthUnit.GRAD;
                return true;
            case 11:
                value[0] = LengthUnit.MS;
                return true;
            case 12:
                value[0] = LengthUnit.S;
                return true;
            case 13:
                value[0] = LengthUnit.HZ;
                return true;
            case 14:
                value[0] = LengthUnit.KHZ;
                return true;
            case 15:
                value[0] = LengthUnit.DPI;
                return true;
            case 16:
                value[0] = LengthUnit.DPCM;
                return true;
            case 17:
                value[0] = LengthUnit.DPPX;
                return true;
            // Index 18 holds "%", which format writes for code 1, so this case and case 19 are the
            // two that break the shift-by-two pattern.
            case 18:
                value[0] = LengthUnit.PERCENT;
                return true;
            case 19:
                value[0] = LengthUnit.NONE;
                return true;
            default:
                // Reached for any normalized token missing from the table, such as "vw", which is
                // not listed.
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
