package com.aspose.slides.internal.conversion;

/**
 * The type operators (typeof, is, as) under the name some geometry classes use; every member is
 * the one of {@link TypeHelper}.
 */
public class TypeOperations extends TypeHelper {

    protected TypeOperations() {
    }
}
