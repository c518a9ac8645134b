package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.IGenericComparer;

/**
 * Orders entry names the way a compound file directory sorts siblings: a shorter name comes
 * first, and names of the same length compare by their upper-case UTF-16 characters.
 */
public class NameComparer implements IGenericComparer<String> {

    public int compare(String x, String y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x.length() != y.length()) {
            return x.length() < y.length() ? -1 : 1;
        }
        for (int i = 0; i < x.length(); i++) {
            char cx = Character.toUpperCase(x.charAt(i));
            char cy = Character.toUpperCase(y.charAt(i));
            if (cx != cy) {
                return cx < cy ? -1 : 1;
            }
        }
        return 0;
    }
}
