package com.aspose.engine;

/**
 * Reads items one after another.
 */
public interface Enumerator<T> {
    boolean hasNext();

    T next();
}
