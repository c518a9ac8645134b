package com.aspose.slides.internal.path2;

/**
 * A path segment that can make an independent copy of itself.
 */
public interface CopyableNode
{
    PathNode copy();
}
