package com.aspose.slides.Collections.Generic;

import java.util.Comparator;

/**
 * Typed ordering of two values: negative, zero or positive as x sorts before, with or after y.
 */
public interface IGenericComparer<T> extends Comparator<T> {
    int compare(T x, T y);
}
