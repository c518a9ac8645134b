package com.aspose.slides.internal.cssom;

/**
 * Loads the style sheets a document refers to.
 */
public interface ResourceLoader {
    /**
     * Loads the resource of the request for the given requester; a resource that cannot be used
     * gives a container without content.
     */
    DocumentContainer load(Object sender, ResourceRequest request);
}
