/*
 * Seeds each instance's fontsByName table with a key for every name in the shared static
 * STANDARD_FONTS list (Arial, Times, Courier), each mapped to null. The list is static and
 * mutable, so names added to it appear in catalogs created afterwards.
 */
package com.aspose.writingmode;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

public class StandardFontCatalog {
    public static ArrayList STANDARD_FONTS = new ArrayList(ArrayBase.asGenericList(new String[]{"Arial", "Times", "Courier"}));
    public Hashtable fontsByName = new Hashtable();
    public float ascent;
    public float descent;
    public float lineGap;
    public float capHeight;

    public StandardFontCatalog() {
        Iterator it = STANDARD_FONTS.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            this.fontsByName.addItem(name, null);
        }
    }
}
