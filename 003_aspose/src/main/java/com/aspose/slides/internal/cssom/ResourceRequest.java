package com.aspose.slides.internal.cssom;

/**
 * A request for a resource a style sheet refers to, such as an imported or linked sheet.
 */
public interface ResourceRequest {
    /**
     * The URL of the resource, as the document gives it.
     */
    String getUrl();
}
