/*
 * Plain data holder with public mutable fields and no behaviour: two int code bounds,
 * single-string and string-array slots, and a map from a Character to a String array. Nothing here
 * fills or checks them, so each field starts as 0 or null until a caller assigns it.
 */
package com.aspose.slides.ms.core.calendar;

import java.util.HashMap;

public final class KeywordTable
{

    public int lowestCode;
    public int highestCode;
    public String[] forKeywords;
    public String[] intKeywords;
    public String[] newKeywords;
    public String[] tryKeywords;
    public String[] byteKeywords;
    public String[] caseKeywords;
    public String[] charKeywords;
    public String[] elseKeywords;
    public String[] gotoKeywords;
    public String longKeyword;
    public String thisKeyword;
    public String voidKeyword;
    public String breakKeyword;
    public String catchKeyword;
    public String classKeyword;
    public String constKeyword;
    public String finalKeyword;
    public String floatKeyword;
    public String shortKeyword;
    public String superKeyword;
    public String throwKeyword;
    public String whileKeyword;
    public String doubleKeyword;
    public String []importKeywords;
    /**
     * Keyed by a single character; each entry holds a whole array of strings.
     */
    public HashMap<Character, String[]> keywordsByLetter;
}
