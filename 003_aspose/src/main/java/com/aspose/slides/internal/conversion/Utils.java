package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ParameterType;

import java.util.Iterator;

/**
 * The type operators and numeric casts (typeof, is, casts by type code) under the name some
 * geometry classes use: every member of {@link TypeHelper}, with typeof and the disposable test of
 * an iterator under the callers' names.
 */
public class Utils extends TypeHelper {

    protected Utils() {
    }

    /** The type object of the class (typeof). */
    public static ParameterType getTypeInfo(Class<?> type) {
        return typeOf(type);
    }

    /** Whether the iterator is an instance of the type (IDisposable), to be disposed after a loop. */
    public static boolean isDisposableIterator(Iterator<?> iterator, Class<IDisposable> type) {
        return type.isInstance(iterator);
    }
}
