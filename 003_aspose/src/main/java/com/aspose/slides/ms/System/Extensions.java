package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations under the name some font tables use (every member of
 * {@link ArrayHelper}), with the step that turns a Java array into the runtime's Array object.
 */
public class Extensions extends ArrayHelper {

    protected Extensions() {
    }

    /** The Java array as the runtime's Array object, a view over the same elements; null stays null. */
    public static ArrayBase asArray(Object array) {
        return wrap(array);
    }
}
