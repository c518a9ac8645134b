/*
 * Lays out an auto-numbered bullet's label as one piece of text. The constructor resolves the
 * drawing context through the base class and formats the bullet's start number according to its
 * numbering type. It then feeds the characters one by one into a LineBuilder and lays that out.
 * The number is written as letters, a decimal integer or Roman numerals, wrapped as "(n)", "n)" or
 * "n.".
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

final class NumberedTextPart extends BaseTextPart {
    public NumberedTextPart(AutoNumberBullet shape, FillFormat fill, LineWidthFormat lineWidth, OutlineFormat outline, PathContext guide, Extent size) {
        super(shape, fill, lineWidth, outline, guide);
        final PathContext context = buildGuideContext();
        LineBuilder builder = new LineBuilder(context, size);
        // This calls this class's own resolveFill, which returns the label text. The base class's
        // method of the same name is private and only builds the fill element.
        String text = resolveFill();
        for (int i=0; i<text.length(); i++)
            builder.appendChar(text.charAt(i));
        layout(builder);
    }

    @Override
    public Extent getResult() {
        // Relies on layout having produced at least one segment, since the size is taken from the
        // first one.
        return getSegments()[0].getExtent();
    }

    // Letters in bijective base 26: 1 -> A, 26 -> Z, 27 -> AA.
    private String toColumnLetters(int num) {
        StringBuilder result = new StringBuilder();
        // Zero or a negative input skips the loop and yields an empty string. For 28: index 27 %
        // 26 = 1 gives B and num becomes 27 / 26 = 1. Then index 0 gives A, inserted in front, so
        // the result is AB.
        while (num > 0) {
            int index = (num - 1) % 26;
            char a = TypeConverter.toChar(65 + index, 9);
            result.insert(0, a);
            num = (num - 1) / 26;
        }
        return result.toString();
    }

    private String resolveFill() {
        String strResult;
        AutoNumberBullet shape = (AutoNumberBullet) getShape();
        int valIndex =shape.getStartAt().getValue();
        // Types 0-2 use lower-case letters and 3-5 upper-case letters. Types 10-12 use decimal
        // numbers, 29-31 lower-case Roman and 32-34 upper-case Roman. Within each group the
        // wrappers run "(n)", "n)", "n.". Any other type throws ArgumentNullException.
        switch (shape.getType()) {
            case 0:
                strResult = StringHelper.format("({0})", StringHelper.toLowerCase(toColumnLetters(valIndex)));
                break;
            case 1:
                strResult = StringHelper.format("{0})", StringHelper.toLowerCase(toColumnLetters(valIndex)));
                break;
            case 2:
                strResult = StringHelper.format("{0}.", StringHelper.toLowerCase(toColumnLetters(valIndex)));
                break;
            case 3:
                strResult = StringHelper.format("({0})", toColumnLetters(valIndex));
                break;
            case 4:
                strResult = StringHelper.format("{0})", toColumnLetters(valIndex));
                break;
            case 5:
                strResult = StringHelper.format("{0}.", toColumnLetters(valIndex));
                break;
            case 10:
                strResult = StringHelper.format("({0})", TypeConverter.box(valIndex));
                break;
            case 11:
                strResult = StringHelper.format("{0})", TypeConverter.box(valIndex));
                break;
            case 12:
                strResult = StringHelper.format("{0}.", TypeConverter.box(valIndex));
                break;
            case 29:
                strResult = StringHelper.toLowerCase(StringHelper.format("({0})", toRoman(valIndex)));
                break;
            case 30:
                strResult = StringHelper.toLowerCase(StringHelper.format("{0})", toRoman(valIndex)));
                break;
            case 31:
                strResult = StringHelper.toLowerCase(StringHelper.format("{0}.", toRoman(valIndex)));
                break;
            case 32:
                strResult = StringHelper.format("({0})", toRoman(valIndex));
                break;
            case 33:
                strResult = StringHelper.format("{0})", toRoman(valIndex));
                break;
            case 34:
                strResult = StringHelper.format("{0}.", toRoman(valIndex));
                break;
            default:
                throw new ArgumentNullException();
        }
        return strResult;
    }

    private static String toRoman(int num) {
        // Only magnitudes below 9999 pass, so the thousands digit is at most 9 and stays inside
        // the tables. Zero is rendered as NUL, and a negative value gets a leading minus sign.
        if (num <= -9999 || num >= 9999)
            throw new ArgumentOutOfRangeException("num");
        if (num == 0)
            return "NUL";
        StringBuilder result = new StringBuilder(10);
        if (num < 0) {
            result.append('-');
            num *= -1;
        }
        String[][] tables = new String[][]{
                { "", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX" },
                { "", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC" },
                { "", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM" },
                { "", "M", "MM", "MMM", "M(V)", "(V)", "(V)M", "(V)MM", "(V)MMM", "M(X)"} };
        // Walks the digits from thousands down to units, appending each digit's table entry and
        // subtracting its value. For 14, the thousands and hundreds digits are 0 and add nothing,
        // one ten adds X and four units add IV, giving XIV.
        for (int pos = 3, exp = 1000; exp > 0; --pos, exp /= 10) {
            int digit = num / exp;
            result.append(tables[pos][digit]);
            num -= digit * exp;
        }
        return result.toString();
    }
}
