/*
 * Turns text into ColorValue instances and back, for string and color parameter types. parseColor
 * tries a named color for text starting with a letter, then a '#' or '0x' prefixed number, then a
 * list of integer components split on the culture's list separator. Non-'#' results are swapped
 * for a matching known color when one exists. convertTo writes empty, known or named colors as
 * names and others as separator-joined decimal components.
 */
package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.WrappedException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Comparator;

public class ColorConverter {
    /**
     * Orders ColorValue objects by their names through StringHelper.compareStrings; both arguments
     * must be ColorValue or the casts throw.
     */
    static final class ColorComparer implements Comparator {
        public final int compare(Object o, Object o1) {
            String s = ((ColorValue) o).getName();
            String s1 = ((ColorValue) o1).getName();

            return StringHelper.compareStrings(s, s1);
        }
    }

    /**
     * True when the given parameter type can accept a String.
     */
    public boolean isStringType(ParameterType parametertype) {
        return parametertype.isAssignableFrom(TypeConverter.typeOf(String.class));
    }

    /**
     * True when the given parameter type can accept a ColorValue.
     */
    public boolean isColorType(ParameterType parametertype) {
        return parametertype.isAssignableFrom(TypeConverter.typeOf(ColorValue.class));
    }

    /**
     * A null locale falls back to the invariant culture, whose list separator drives both the
     * prefix check and the component split below.
     */
    static ColorValue parseColor(String s, CultureInfo locale) {
        if (locale == null)
            locale = CultureInfo.getInvariant();

        s = StringHelper.trim(s);

        // Whitespace-only or empty text yields a copy of EMPTY rather than an error.
        if (s.length() == 0)
            return ColorValue.EMPTY.copy();

        // Text starting with a letter can only be a NamedColor member; any parse failure is
        // rethrown as a RuntimeException naming the bad text.
        if (Character.isLetter(s.charAt(0))) {
            int i = 0;

            try {
                i = (int) EnumBase.parse(NamedColor.class, s, true);
            } catch (RuntimeException runtimeexception) {
                String s1 = StringHelper.format("Invalid color name '{0}'.",
                        s);
                throw new RuntimeException(s1, new WrappedException(s1,
                        runtimeexception));
            }

            return KnownColors.fromArgb(i);
        }

        String s2 = locale.getTextInfo().getListSeparator();
        ColorValue color = ColorValue.EMPTY.copy();
        boolean flag = false;

        // The prefix path runs only when the separator is absent, so "#1,2,3" falls through to the
        // component split with flag still false.
        if (s.indexOf(s2) == -1) {
            flag = s.charAt(0) == '#';
            int j = flag ? 1 : 0;
            boolean flag1 = false;

            // Detects "0x"/"0X" after an optional '#', so "#0x112233" sets both flags and strips
            // three characters.
            if (s.length() > 1 + j && s.charAt(j) == '0') {
                flag1 = s.charAt(j + 1) == 'x' || s.charAt(j + 1) == 'X';
                if (flag1)
                    j += 2;
            }

            if (flag || flag1) {
                s = s.substring(j);
                // A bare "0x" value shorter than five digits is left-padded with '0' to five, so
                // "0x12" becomes "00012".
                if (!flag && flag1 && s.length() < 5)
                    s = StringHelper.padLeft(s, 5, '0');

                int k = 0;

                try {
                    switch (s.length()) {
                        // Three digits are each doubled and parsed separately, so "#abc" parses
                        // "aa", "bb" and "cc" into bits 16, 8 and 0, and alpha is forced to 0xff.
                        case 3: // '\003'
                            String s4 = CharHelper.charToString(s.charAt(0));
                            String s7 = CharHelper.charToString(s.charAt(1));
                            String s8 = CharHelper.charToString(s.charAt(2));
                            k = (Int32Converter.parseStyled(s4 + s4, 515) << 16)
                                    + (Int32Converter.parseStyled(s7 + s7, 515) << 8)
                                    + Int32Converter.parseStyled(s8 + s8, 515) | 0xff000000;
                            break;

                        case 1: // '\001'
                        case 2: // '\002'
                            k = Int32Converter.parseStyled(s, 515);
                            break;

                        case 4: // '\004'
                        default:
                            k = Int32Converter.parseStyled(s, 515);
                            break;
                    }
                } catch (RuntimeException runtimeexception2) {
                    String s6 = StringHelper.format("Invalid Int32 value '{0}'.",
                            s);
                    throw new RuntimeException(s6, runtimeexception2);
                }

                // Up to two digits, or six digits written with both '#' and '0x', keep only the
                // low 24 bits; "#112233" has a zero top byte, so it gets opaque alpha instead.
                if (s.length() < 3 || s.length() == 6 && flag && flag1)
                    k &= 0xffffff;
                else if (s.length() == 6 && k >> 24 == 0)
                    k |= 0xff000000;
                ColorValue.fromArgb(k).copyTo(color);
            }
        }

        // Still empty means a separator was present or neither prefix matched; the text is then
        // split and each part parsed with the culture, accepting 1, 3 or 4 parts, so "255, 0, 0"
        // with a "," separator gives fromArgb(255, 0, 0) and two parts throw.
        if (color.isEmpty()) {
            String as[] = StringHelper.split(s, s2.toCharArray());
            int al[] = new int[as.length];

            for (int l = 0; l < al.length; l++) {
                al[l] = Int32Converter.parseWithCulture(as[l], locale);
            }

            switch (as.length) {
                case 1: // '\001'
                    ColorValue.fromArgb(al[0]).copyTo(color);
                    break;

                case 3: // '\003'
                    ColorValue.fromArgb(al[0], al[1], al[2]).copyTo(color);
                    break;

                case 4: // '\004'
                    ColorValue.fromArgb(al[0], al[1], al[2], al[3]).copyTo(color);
                    break;

                default:
                    throw new ArgumentException(s + " is not a valid color value.");
            }
        }

        // Only results not written with '#' are replaced by a matching known color; '#' text keeps
        // its literal value.
        if (!color.isEmpty() && !flag) {
            ColorValue color1 = KnownColors.toKnown(color.copy()).copy();

            if (!color1.isEmpty())
                return color1;
        }

        return color;
    }

    public Object convertFrom(CultureInfo ci, Object obj) {
        // Values that are not strings are passed to parseColor as null.
        return parseColor(obj instanceof String ? (String) obj : null, ci);
    }

    /**
     * Only ColorValue to a String-compatible type is supported; every other pairing throws
     * UnsupportedOperation.
     */
    public Object convertTo(CultureInfo ci, Object obj,
                            ParameterType parametertype) {
        if (obj instanceof ColorValue) {
            ColorValue color = ((ColorValue) obj).copy();

            if (parametertype.isAssignableFrom(TypeConverter.typeOf(java.lang.String.class))) {
                if (ColorValue.isEqual(color, ColorValue.EMPTY))
                    return "";

                if (color.isKnownColor() || color.isNamedColor())
                    return color.getName();

                String s = ci.getTextInfo().getListSeparator();
                StringBuilder stringbuilder = new StringBuilder();

                // Alpha is written first only when it is not 255, so ARGB(128, 10, 20, 30) with
                // "," gives "128, 10, 20, 30" while an opaque color gives "10, 20, 30".
                if ((color.getAlpha() & 0xff) != 255) {
                    stringbuilder.append(color.getAlpha() & 0xff);
                    stringbuilder.append(s).append(" ");
                }

                stringbuilder.append(color.getRed() & 0xff);
                stringbuilder.append(s).append(" ");
                stringbuilder.append(color.getGreen() & 0xff);
                stringbuilder.append(s).append(" ");
                stringbuilder.append(color.getBlue() & 0xff);
                return stringbuilder.toString();
            }
        }

        throw new UnsupportedOperation();
    }
}
