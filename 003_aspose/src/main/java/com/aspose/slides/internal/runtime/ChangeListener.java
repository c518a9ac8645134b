package com.aspose.slides.internal.runtime;

/**
 * A listener of a ChangeEvent: called after the owner of the event changed.
 */
public interface ChangeListener
{
    void onChanged();
}
