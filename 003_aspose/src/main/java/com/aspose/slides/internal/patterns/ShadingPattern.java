package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A shading pattern (PatternType 2): a smooth colour gradient given by the pattern's Shading
 * entry.
 */
public class ShadingPattern extends Pattern
{
    public ShadingPattern(CosDictionary dictionary)
    {
        super(dictionary);
    }
}
