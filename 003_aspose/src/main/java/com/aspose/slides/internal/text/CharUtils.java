package com.aspose.slides.internal.text;

/**
 * Character tests of the math text layout.
 */
public final class CharUtils
{
    private CharUtils()
    {
    }

    /**
     * Whether the character is a math operator, which the layout sets off with space: a
     * character of the Unicode category of math symbols (such as '+', '=', '<', U+00B1, U+00D7,
     * U+2212, U+2264), or the hyphen-minus written for a minus sign.
     */
    public static boolean isOperatorChar(char c)
    {
        return c == '-' || Character.getType(c) == Character.MATH_SYMBOL;
    }
}
