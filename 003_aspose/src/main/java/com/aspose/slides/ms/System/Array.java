package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.PredicateTask;

/**
 * The runtime's static Array operations under the runtime's own name: every member of
 * {@link ArrayHelper}, with Exists and the step that turns a Java array into the Array object.
 */
public class Array extends ArrayHelper {

    protected Array() {
    }

    /** Whether match accepts some element of the array (Array.Exists). */
    public static <T> boolean exists(ArrayBase array, PredicateTask<T> match) {
        return ArrayBase.exists(array, match);
    }

    /** The Java array as the runtime's Array object, a view over the same elements; null stays null. */
    public static ArrayBase boxing(Object array) {
        return wrap(array);
    }

    /** Same as boxing: the Array object over the same elements. */
    public static ArrayBase box(Object array) {
        return wrap(array);
    }
}
