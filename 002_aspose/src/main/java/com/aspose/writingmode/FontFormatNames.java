/*
 * Collects font format identifiers such as "truetype" and "embedded-opentype" as public static
 * strings; the fields are not final and are shared by every user of the class.
 */
package com.aspose.writingmode;

public class FontFormatNames {
    public static String TRUEDOC_PFR = "truedoc-pfr";
    public static String EMBEDDED_OPENTYPE = "embedded-opentype";
    public static String TYPE_1 = "type-1";
    public static String TRUETYPE = "truetype";
    public static String OPENTYPE = "opentype";
    public static String TRUETYPE_GX = "truetype-gx";
    public static String SPEEDO = "speedo";
    public static String INTELLIFONT = "intellifont";
}
