package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * The Crypt filter. The data of an encrypted document is decrypted by the document's security
 * handler when the stream is read, and the default crypt filter (Identity) leaves data unchanged,
 * so this filter passes the data through.
 */
public class CryptFilter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        BinaryUtils.copyStream(sourceStream, targetStream);
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }
}
