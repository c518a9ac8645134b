package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.RuntimeType;

/**
 * Looks up the canonical runtime type object of a Java class.
 */
public final class RuntimeTypes {
    private RuntimeTypes() {
    }

    public static RuntimeType getRuntimeType(Class<?> type) {
        return RuntimeType.fromClass(type);
    }
}
