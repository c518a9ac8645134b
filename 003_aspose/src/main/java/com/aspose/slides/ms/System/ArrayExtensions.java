package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations under the name some callers use (every member of
 * {@link ArrayHelper}), and the step that turns a Java array into the runtime's Array object.
 */
public class ArrayExtensions extends ArrayHelper {

    protected ArrayExtensions() {
    }

    /**
     * The array as the runtime's Array object: a view over the same elements (no copy), as an
     * array is its own Array object in the runtime; null stays null.
     */
    public static ArrayBase box(Object array) {
        return wrap(array);
    }

    /** Same as box: the Array object over the same elements, so writes through it reach the array. */
    public static ArrayBase clone(Object array) {
        return wrap(array);
    }

}
