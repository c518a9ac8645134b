package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A tiling pattern (PatternType 1): a pattern cell repeated at fixed steps over the area painted.
 */
public class TilingPattern extends Pattern
{
    public TilingPattern(CosDictionary dictionary)
    {
        super(dictionary);
    }
}
