package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * The identity filter: the decoded data is the encoded data, copied unchanged.
 */
public class IdentityFilter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        BinaryUtils.copyStream(sourceStream, targetStream);
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }
}
