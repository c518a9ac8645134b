package com.aspose.slides;

/**
 * Progress listener object; holds the members its callers use.
 */
public interface IProgressListener {
    void notifyUpdated(BasicFilterPlayer basicFilterPlayer);
}
