package com.aspose.slides.internal.css;

import com.aspose.slides.internal.svg.ResourceResolver;

/**
 * What a style sheet reader loads imported sheets through.
 */
public class ResolverContext {
    private final ResourceResolver resolver;

    public ResolverContext(ResourceResolver resolver) {
        this.resolver = resolver;
    }

    public final ResourceResolver getResolver() {
        return resolver;
    }
}
