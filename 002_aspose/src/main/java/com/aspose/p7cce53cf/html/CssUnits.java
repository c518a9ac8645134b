package com.aspose.p7cce53cf.html;

/**
 * The defined CSS units.
 */
// CHECKSTYLE:OFF
public class CssUnits {

    private CssUnits() {
        // This class is not to be instantiated
    }

    public static final String PT = "pt";  // point
    public static final String EM = "em";  // font-size
    public static final String EX = "ex";  // font-x-height
    public static final String PERCENT = "%";      // a percentage
    /**
     * CSS fixes 96px to 1in, so 1px equals 0.75pt.
     */
    public static final String PX = "px";  // pixel
    public static final String IN = "in";  // 1in = 72pt
    public static final String CM = "cm";  // 1cm = 28.3465pt
    public static final String MM = "mm";  // 1mm = 72pt / 25.4
    /**
     * 1pc equals 12pt, so 6pc equals 1in.
     */
    public static final String PC = "pc";

}
