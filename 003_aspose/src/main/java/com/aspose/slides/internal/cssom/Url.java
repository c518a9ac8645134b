package com.aspose.slides.internal.cssom;

/**
 * A URL as written in a style sheet or a link, used as the request for the resource it names.
 */
public class Url implements ResourceRequest {
    private final String url;

    public Url(String url) {
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
