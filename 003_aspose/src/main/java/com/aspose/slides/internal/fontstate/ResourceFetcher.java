package com.aspose.slides.internal.fontstate;

/**
 * Fetches the external resources a document refers to.
 */
public interface ResourceFetcher {
    /**
     * Fetches a resource for the given requester; a resource that cannot be had gives a response
     * with no data or with its error rather than an exception.
     */
    ResourceResponse fetch(Object sender, ResourceKey key);
}
