/*
 * Maps resolution strings such as "800x600" to integer indexes and back through a NameIndex built
 * with 1 and eleven names. getSizeIndex falls back to 0 for a name the index does not contain,
 * instead of calling getIndex with it.
 */
package com.aspose.slides.internal.odf;

public class ScreenSizes {
    private static final com.aspose.slides.internal.openxml.NameIndex sizes =
            new com.aspose.slides.internal.openxml.NameIndex(1, new String[] {"544x376", "640x480", "720x512", "800x600", "1024x768",
                    "1152x882", "1152x900", "1280x1024", "1600x1200", "1800x1400", "1920x1200"});

    public static int getSizeIndex(String name)
    {
        return sizes.containsName(name) ? sizes.getIndex(name) : 0;
    }

    public static String getSizeName(int index)
    {
        return sizes.getName(index);
    }
}
