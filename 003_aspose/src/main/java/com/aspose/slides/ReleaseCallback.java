package com.aspose.slides;

/**
 * Called by a format cache when a registered value is released, before its reference count
 * drops.
 */
interface ReleaseCallback<T> {
    void onRelease(T value);
}
