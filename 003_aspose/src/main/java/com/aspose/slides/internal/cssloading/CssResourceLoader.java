/*
 * Adapts a ResourceFetcher to the ResourceLoader interface used for stylesheets. load wraps the
 * request URL in a ResourceKey, fetches it through the held fetcher, and turns the response into a
 * DocumentContainer that keeps the data only when the response looks like CSS.
 */
package com.aspose.slides.internal.cssloading;

import com.aspose.slides.internal.cssom.DocumentContainer;
import com.aspose.slides.internal.cssom.ResourceLoader;
import com.aspose.slides.internal.cssom.ResourceRequest;
import com.aspose.slides.internal.fontstate.ResourceFetcher;
import com.aspose.slides.internal.fontstate.ResourceKey;
import com.aspose.slides.internal.fontstate.ResourceResponse;
import com.aspose.slides.ms.System.StringExtensions;

public class CssResourceLoader implements ResourceLoader {
    private ResourceFetcher loader;

    public CssResourceLoader(ResourceFetcher loader) {
        this.loader = loader;
    }

    @Override
    public final DocumentContainer load(Object instance, ResourceRequest context) {
        return toCssResult(loader.fetch(instance, wrapRequest(context)));
    }

    private static ResourceKey wrapRequest(ResourceRequest context) {
        return new ResourceKey(context.getUrl());
    }

    private static DocumentContainer toCssResult(ResourceResponse response) {
        // A null or empty content type is accepted as CSS, and so is exactly "text/css". Any other
        // value, such as "text/html" or "text/css; charset=utf-8", fails the exact match and
        // yields a container built from null.
        if (StringExtensions.isNullOrEmpty(response.getContentType()) ||
                !StringExtensions.isNullOrEmpty(response.getContentType()) &&
                        "text/css".equals(response.getContentType())) return new DocumentContainer(response.getData(), response.getEncoding());
        return new DocumentContainer(null);
    }
}
