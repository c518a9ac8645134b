package com.aspose.slides;

/**
 * A listener of the change notifications of a component's inner state (such as a camera's
 * preset state): invoked after the state changed.
 */
interface ChangeListener
{
    void invoke();
}
