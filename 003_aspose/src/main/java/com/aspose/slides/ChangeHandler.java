package com.aspose.slides;

/**
 * Called when a format's state changes, so that holders of effective values can refresh them.
 */
interface ChangeHandler {
    void invoke();
}
