package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.List;

/**
 * The namespace URIs registered for the markup being read, for example the 2010 and 2012
 * presentation extension namespaces. The markup compatibility pass adds the namespaces it is asked
 * to register, and the element readers look here to choose between alternate content such as the
 * p14 and p15 forms of a slide transition.
 */
public final class NamespaceRegistry
{
    /**
     * The registered namespace URIs, in the order they were added.
     */
    public static final List<String> namespaces = new List<String>();

    private NamespaceRegistry()
    {
    }
}
