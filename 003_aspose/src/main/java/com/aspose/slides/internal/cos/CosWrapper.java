package com.aspose.slides.internal.cos;

/**
 * Something that stands for a PDF object and can give that object.
 */
public interface CosWrapper
{
    CosObject getCosObject();
}
