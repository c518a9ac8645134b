package com.aspose.slides;

/**
 * Change listener object; holds the members its callers use.
 */
public interface IChangeListener {
    /**
     * Called by the object this listener subscribed to after it changed.
     */
    void notify(Object sender);
}
