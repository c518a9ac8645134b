package com.aspose.slides;

/**
 * A cache that interns formats: equal values share one registered instance, counted by
 * reference; U is the default value the cache stands for when nothing is set.
 */
public interface IFormatCache<T, U> {
    boolean isRegistered(T value);

    /**
     * Drops one reference to value; the callback runs first, while value is still registered.
     */
    void release(T value, ReleaseCallback<T> releaseCallback);

    U getNoValue();

    /**
     * Registers value[0], or replaces it with the equal instance already registered.
     */
    void deduplicate(T[] value);
}
