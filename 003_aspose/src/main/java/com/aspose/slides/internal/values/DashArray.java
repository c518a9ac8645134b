package com.aspose.slides.internal.values;

import com.aspose.slides.internal.svgtypes.SvgLength;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The lengths of a stroke-dasharray value, in order: dashes and gaps alternating.
 */
public class DashArray implements Iterable<SvgLength> {
    private final ArrayList<SvgLength> items = new ArrayList<SvgLength>();

    /**
     * The list a stroke-dasharray value gives: its lengths separated by commas or white space;
     * none for a missing value, "none", or a value with a length that cannot be read or is
     * negative (which makes the whole list invalid).
     */
    public static DashArray parse(String value) {
        DashArray array = new DashArray();
        if (value == null || "none".equals(value.trim())) {
            return array;
        }
        for (String part : value.trim().split("[\\s,]+")) {
            if (part.length() == 0) {
                continue;
            }
            SvgLength length = SvgLength.parse(part, null);
            if (length == null || length.getValue() < 0) {
                array.items.clear();
                return array;
            }
            array.items.add(length);
        }
        return array;
    }

    /**
     * Whether the list is null or holds no length.
     */
    public static boolean isEmpty(DashArray array) {
        return array == null || array.items.isEmpty();
    }

    public Iterator<SvgLength> iterator() {
        return items.iterator();
    }
}
