package com.aspose.opentype;

import com.aspose.slides.internal.fonts.ByteMatcher;

/**
 * Finds where an array-filling "first step last {...} for" loop starts in a Type 1 program; the
 * same test as {@link ByteMatcher#matchesAt}.
 */
final class ByteScanner
{
    private ByteScanner()
    {
    }

    static boolean matchesAt(byte[] content, int pos)
    {
        return ByteMatcher.matchesAt(content, pos);
    }
}
