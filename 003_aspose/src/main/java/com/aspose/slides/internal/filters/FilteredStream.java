package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * The result of passing a stream through one filter: the dictionary of the decoded stream, whose
 * entries (such as DecodeParms) described the data.
 */
public class FilteredStream
{
    private final CosDictionary streamDictionary;

    public FilteredStream(CosDictionary streamDictionary)
    {
        this.streamDictionary = streamDictionary;
    }

    /**
     * The result of a stream that no filter has run on yet: an empty dictionary.
     */
    public static FilteredStream empty()
    {
        return new FilteredStream(new CosDictionary());
    }
}
