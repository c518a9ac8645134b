package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * The filter of DCT (JPEG) and JPX (JPEG 2000) data. Such data is an image file of its own, so it
 * is kept encoded here and decoded later by the image loaders, which read the stream's filter list.
 */
public class ImageFilter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        BinaryUtils.copyStream(sourceStream, targetStream);
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }
}
