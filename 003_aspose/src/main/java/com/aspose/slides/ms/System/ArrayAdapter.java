package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations under the name some font writers use: every member of
 * {@link ArrayHelper}, with the step from a Java array to the runtime's Array object.
 */
public class ArrayAdapter extends ArrayHelper {

    protected ArrayAdapter() {
    }

    /** The Java array as the runtime's Array object, a view over the same elements; null stays null. */
    public static ArrayBase fromJava(Object array) {
        return wrap(array);
    }
}
