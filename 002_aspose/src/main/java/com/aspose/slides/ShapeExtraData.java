package com.aspose.slides;

/**
 * Data that a shape keeps beside its own settings, given at construction and handed on unchanged
 * by getExtraData.
 */
class ShapeExtraData
{
}
