package com.aspose.slides.internal.path2;

/**
 * A path element whose coordinates can be moved in place by a matrix.
 */
public interface TransformableNode
{
    void transform(com.aspose.slides.internal.geometry3.ShapeSource matrix);
}
