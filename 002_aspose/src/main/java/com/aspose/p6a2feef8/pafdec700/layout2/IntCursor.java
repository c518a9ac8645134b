/*
 * Steps through an int array measured against a running offset. hasNext and nextValue skip entries
 * that are not above the offset, and advance moves the offset forward.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

public class IntCursor {
    private int[] values;
    private int offset = 0;
    private int index = 0;

    public IntCursor(int[] values) {
        this.values = values;
    }

    // Distance from the offset to the next larger value, or -1 if none is left.
    public int nextValue() {
        while (index < values.length) {
            if (values[index] > offset) {
                return values[index] - offset;
            }
            // The index only grows, so an entry skipped here is never looked at again, even if a
            // later offset would make it relevant.
            index++;
        }
        return -1;
    }

    public boolean hasNext() {
        while (index < values.length) {
            if (values[index] > offset) {
                return true;
            }
            index++;
        }
        return false;
    }

    public void advance(int value) {
        offset += value;
    }
}
