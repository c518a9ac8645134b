package com.aspose.slides;

import com.aspose.slides.internal.svg.ResourceResolver;
import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceKey;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Loads external resources through an {@link IExternalResourceResolver}.
 *
 * Implements {@link ResourceResolver} and resolves external URIs relative to the provided base URI.
 */
class ExternalResourceLoader implements ResourceResolver {

    // Provides access to external resource entities.
    private final IExternalResourceResolver resolver;
    // Base URI used to resolve relative resource locations.
    private final String baseUri;

    // Creates a resource loader with the specified resolver and base URI.
    public ExternalResourceLoader(IExternalResourceResolver resolver, String baseUri) {
        this.resolver = resolver;
        this.baseUri = baseUri;
    }

    // Resolves an external resource by URI and returns its binary content.
    @Override
    public final DocumentContainer resolve(Object owner, ResourceKey kind) {
        // Without a resolver no external resource is ever loaded, and every request yields null.
        if (resolver == null) {
            return null;
        }

        // The resolver combines the base URI with the requested one. A null result means the
        // request cannot be located.
        String resolvedUri = resolver.resolveUri(baseUri, kind.getValue());
        if (resolvedUri == null) {
            return null;
        }

        SeekableStream resourceStream = com.aspose.slides.internal.io.SeekableStream.fromJava(resolver.getEntity(resolvedUri));
        // A null stream yields no resource data rather than an empty array.
        if (resourceStream == null) {
            return null;
        }

        byte[] data = readStreamBytes(resourceStream);
        return new DocumentContainer(data);
    }

    // Reads all bytes from the provided seekable stream and returns them as a byte array.
    private byte[] readStreamBytes(SeekableStream s) {
        // The stream is read in 32 KB chunks. A 70,000-byte resource takes three reads plus a
        // final one that returns nothing.
        byte[] chunk = new byte[32768];
        MemoryStream ms = new MemoryStream();
        try {
            int read;
            // Reading stops at the first call that returns zero or a negative count.
            while ((read = s.read(chunk, 0, chunk.length)) > 0)
                ms.write(chunk, 0, read);

            return ms.toArray();
        }
        finally {
            // The memory stream is disposed even when a read throws.
            if (ms != null)
                ms.dispose();
        }
    }
}
