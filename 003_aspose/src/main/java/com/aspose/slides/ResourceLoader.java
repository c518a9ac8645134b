package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.loading.ContentLoader;
import com.aspose.slides.internal.loading.LoadRequest;
import com.aspose.slides.internal.loading.LoadResult;

class ResourceLoader implements ContentLoader {
    private final ResourceUriResolver source;

    public ResourceLoader(ResourceUriResolver uriResolver) {
        this.source = uriResolver;
    }

    @Override
    public final LoadResult load(Object context, LoadRequest request) {
        // A missing resolver or an unresolved URI both yield a result with null data rather than
        // an error.
        if (source == null) {
            return new LoadResult(null);
        }

        SeekableStream seekableStream = source.resolveEntity(request.getUri());
        if (seekableStream == null) {
            return new LoadResult(null);
        }

        MemoryStream memoryStream = new MemoryStream();
        try {
            byte[] buffer = new byte[1024];
            int read = 0;
            // Copies in 1 KB chunks until read returns 0 or less.
            while (0 < (read = seekableStream.read(buffer, 0, buffer.length))) {
                memoryStream.write(buffer, 0, read);
            }

            return new LoadResult(memoryStream.toArray());
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }
}
