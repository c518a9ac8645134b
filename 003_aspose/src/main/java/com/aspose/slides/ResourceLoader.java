/*
 * Fetches resource bytes by asking the URI resolver for a stream and copying it into memory. With
 * no resolver, or when the resolver returns a null stream, it answers with a response holding
 * null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.fontstate.ResourceFetcher;
import com.aspose.slides.internal.fontstate.ResourceKey;
import com.aspose.slides.internal.fontstate.ResourceResponse;

class ResourceLoader implements ResourceFetcher {
    private final ResourceUriResolver source;

    public ResourceLoader(ResourceUriResolver uriResolver) {
        this.source = uriResolver;
    }

    @Override
    public final ResourceResponse fetch(Object context, ResourceKey request) {
        if (source == null) {
            return new ResourceResponse(null);
        }

        SeekableStream seekableStream = source.resolveEntity(request.getUri());
        if (seekableStream == null) {
            return new ResourceResponse(null);
        }

        MemoryStream memoryStream = new MemoryStream();
        try {
            byte[] buffer = new byte[1024];
            int read = 0;
            // Reads chunks of up to 1024 bytes until read returns 0 or less; for example, a
            // 2500-byte stream can take writes of 1024, 1024 and 452 bytes.
            while (0 < (read = seekableStream.read(buffer, 0, buffer.length))) {
                memoryStream.write(buffer, 0, read);
            }

            return new ResourceResponse(memoryStream.toArray());
        } finally {
            if (memoryStream != null) {
                // The memory stream is disposed even when reading throws; on success its bytes
                // were already copied out by toArray.
                memoryStream.dispose();
            }
        }
    }
}
