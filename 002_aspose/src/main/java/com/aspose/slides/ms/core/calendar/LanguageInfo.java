/*
 * Plain record of public mutable fields with no methods, holding names, int values and int and
 * string arrays. Every field starts as 0 or null, and nothing here validates the values or keeps
 * the arrays consistent with each other.
 */
package com.aspose.slides.ms.core.calendar;

public final class LanguageInfo
{
    public int lowestCode;
    public String name;
    public String displayName;
    public int []monthLengths;
    public int firstIndex;
    public int secondIndex;
    public String byteName;
    public String caseName;
    public String[] charNames;
    public String elseName;
    public String gotoName;
    public int longValue;
    public String thisName;
    public String voidName;
    public int[] breakValues;
    public int catchValue;
    public int classValue;
    public String constName;
    public String finalName;
    public int[] floatValues;
    public int shortValue;
    public int superValue;
    public String throwName;
    public String whileName;
    public String doubleName;
    public String importName;
}
