package com.aspose.slides;

/**
 * Callback that a caller sets on the load options to supply or redirect the external resources
 * (such as linked images) that a presentation refers to while it is read.
 */
public interface IResourceLoadingCallback {
    int resourceLoading(IResourceLoadingArgs args);
}
