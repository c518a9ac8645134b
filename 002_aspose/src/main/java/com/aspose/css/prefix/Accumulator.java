package com.aspose.css.prefix;

/**
 * Loads the predefined counter styles (decimal, the roman and latin ones, lower-greek, disc,
 * circle, square) for a face cache. A name it does not know loads as "decimal".
 */
public class Accumulator
{
    /**
     * Builds the face of the predefined counter style with the given lower-cased name; symbols
     * are given as escapes, the way FaceInfo stores them.
     */
    public FaceInfo load(String name)
    {
        if ("lower-roman".equals(name) || "upper-roman".equals(name))
        {
            boolean lower = name.charAt(0) == 'l';
            FaceInfo info = new FaceInfo(name);
            info.setStyle(FaceInfo.FaceStyle.ADDITIVE);
            int[] values = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
            String[] letters = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
            for (int i = 0; i < values.length; i++)
            {
                info.addCodePoints(values[i], escape(lower ? letters[i].toLowerCase() : letters[i]));
            }
            return info;
        }
        if ("lower-alpha".equals(name) || "lower-latin".equals(name))
        {
            return alphabetic(name, 'a', 'z');
        }
        if ("upper-alpha".equals(name) || "upper-latin".equals(name))
        {
            return alphabetic(name, 'A', 'Z');
        }
        if ("lower-greek".equals(name))
        {
            // Final sigma (U+03C2) is not a letter of the counting alphabet.
            FaceInfo info = new FaceInfo(name);
            info.setStyle(FaceInfo.FaceStyle.ALPHABETIC);
            for (char c = '\u03b1'; c <= '\u03c9'; c++)
            {
                if (c != '\u03c2')
                {
                    info.addNames(escape(String.valueOf(c)));
                }
            }
            return info;
        }
        if ("disc".equals(name) || "circle".equals(name) || "square".equals(name))
        {
            FaceInfo info = new FaceInfo(name);
            info.setStyle(FaceInfo.FaceStyle.REPEATING);
            char bullet = "disc".equals(name) ? '\u2022' : "circle".equals(name) ? '\u25e6' : '\u25aa';
            info.addNames(escape(String.valueOf(bullet)));
            return info;
        }
        FaceInfo info = new FaceInfo("decimal");
        info.setStyle(FaceInfo.FaceStyle.NUMERIC);
        for (char c = '0'; c <= '9'; c++)
        {
            info.addNames(escape(String.valueOf(c)));
        }
        return info;
    }

    private static FaceInfo alphabetic(String name, char first, char last)
    {
        FaceInfo info = new FaceInfo(name);
        info.setStyle(FaceInfo.FaceStyle.ALPHABETIC);
        for (char c = first; c <= last; c++)
        {
            info.addNames(escape(String.valueOf(c)));
        }
        return info;
    }

    // Writes each character as a backslash and at least two hex digits.
    private static String escape(String text)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            String hex = Integer.toHexString(text.charAt(i));
            sb.append('\\').append(hex.length() < 2 ? "0" + hex : hex);
        }
        return sb.toString();
    }
}
