/*
 * Holds int codes for keyword names as constants, and the private constructor keeps the class from
 * being instantiated. Codes run from 1 to 29, but 18 and 25 are not assigned. Several values
 * differ from ReservedWordsV1 for the same name, such as CONST (19 here, 18 there) and FINAL (20
 * here, 19 there), so a code only has meaning together with its own class.
 */
package com.aspose.slides.internal.text.convert;

public class ReservedWords
{
    
    private ReservedWords()
    {
    }

    public static final int KEYWORD_DO = 1;
    public static final int KEYWORD_IF = 2;
    public static final int KEYWORD_FOR = 3;
    public static final int KEYWORD_INT = 4;
    public static final int KEYWORD_NEW = 5;
    public static final int KEYWORD_TRY = 6;
    public static final int KEYWORD_BYTE = 7;
    public static final int KEYWORD_CASE = 8;
    public static final int KEYWORD_CHAR = 9;
    public static final int KEYWORD_ELSE = 10;
    public static final int KEYWORD_GOTO = 11;
    public static final int KEYWORD_LONG = 12;
    public static final int KEYWORD_THIS = 13;
    public static final int KEYWORD_VOID = 14;
    public static final int KEYWORD_BREAK = 15;
    public static final int KEYWORD_CATCH = 16;
    public static final int KEYWORD_CLASS = 17;
    public static final int KEYWORD_CONST = 19;
    public static final int KEYWORD_FINAL = 20;
    public static final int KEYWORD_FLOAT = 21;
    public static final int KEYWORD_SHORT = 22;
    public static final int KEYWORD_SUPER = 23;
    public static final int KEYWORD_THROW = 24;
    public static final int KEYWORD_WHILE = 26;
    public static final int KEYWORD_DOUBLE = 27;
    public static final int KEYWORD_IMPORT = 28;

    public static final int KEYWORD_NATIVE = 29;
}
