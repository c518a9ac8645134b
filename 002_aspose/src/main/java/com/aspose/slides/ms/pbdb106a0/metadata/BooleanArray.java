/*
 * Fixed-size boolean flag array; the constructor rejects a length of zero or less with
 * ArgumentException.
 */
package com.aspose.slides.ms.pbdb106a0.metadata;

import com.aspose.slides.runtime.system.ArgumentException;

public class BooleanArray {
    public BooleanArray(int len) {
        if (len <= 0)
            throw new ArgumentException("Must specify one or more parameters.");

        flags = new boolean[len];
    }

    private boolean[] flags;

    public boolean get(int x) {
        return flags[x];
    }

    public void set(int x, boolean value) {
        flags[x] = value;
    }

    public void copyTo(BooleanArray dst) {
        // dst gets a clone of the array, so later set calls on either object leave the other
        // unchanged.
        dst.flags = flags.clone();
    }
}
