package com.aspose.slides.ms.convert;

/**
 * The static members of the runtime's Object class under the name some layout classes use: every
 * member of {@link TypeUtil}, with ReferenceEquals under one more name.
 */
public class ObjectUtil extends TypeUtil {

    protected ObjectUtil() {
    }

    /** Object.ReferenceEquals: whether both are the same instance (or both null). */
    public static boolean refEquals(Object a, Object b) {
        return referenceEquals(a, b);
    }
}
