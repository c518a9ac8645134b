/*
 * Resolves resource URIs by trying the shared internal resolver first and falling back to an
 * optional external resolver. When neither applies, both methods return null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.SeekableStream;

class ResourceUriResolver {

    private final IExternalResourceResolver externalResolver;
    private final InternalUriResolver internalResolver;

    public ResourceUriResolver(IExternalResourceResolver externalResolver) {
        this.externalResolver = externalResolver;
        this.internalResolver = InternalUriResolver.INSTANCE;
    }

    public String resolveUri(String baseUri, String relativeUri) {
        String resolved = internalResolver.resolveUri(baseUri, relativeUri);
        // The external resolver is consulted only when the internal one returns null, so internal
        // results always win.
        if (resolved == null && externalResolver != null) {
            resolved = externalResolver.resolveUri(baseUri, relativeUri);
        }

        return resolved;
    }

    public SeekableStream resolveEntity(String absoluteUri) {
        // Resolving the URI with a null base serves as a test of whether the internal resolver
        // recognises it; only then is its stream used.
        if (internalResolver.resolveUri(null, absoluteUri) != null) {
            return internalResolver.getEntity(absoluteUri);
        }
        if (externalResolver != null) {
            // The external resolver must be an ExternalResourceResolver instance, or this cast
            // throws ClassCastException.
            return ((ExternalResourceResolver) externalResolver).getEntityInternal(absoluteUri);
        }

        return null;
    }
}
