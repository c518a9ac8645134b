package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * A decoding filter of PDF streams (FlateDecode, LZWDecode and the others registered in
 * {@link StreamFilterRegistry}). One instance serves every stream, so a filter keeps no state
 * between calls.
 */
public interface StreamFilter
{
    /**
     * Decodes the source stream into the target stream.
     *
     * @param sourceStream The encoded data, read from its current position.
     * @param targetStream Receives the decoded data.
     * @param streamDictionary The dictionary of the stream, with the Filter and DecodeParms entries.
     * @param index The position of this filter in the stream's Filter array, which picks its
     * entry of a DecodeParms array.
     */
    FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index);
}
