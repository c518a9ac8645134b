package com.aspose.slides.internal.fontstate;

/**
 * A request for an external resource (a style sheet, an image, a font file) by its URI.
 */
public class ResourceKey {
    private final String uri;

    public ResourceKey(String uri) {
        this.uri = uri;
    }

    /**
     * The URI of the resource, as the document gives it (absolute or relative).
     */
    public final String getUri() {
        return uri;
    }
}
