package com.aspose.slides;

/**
 * The data object of a geometry shape: it carries the shape's drawing id and is what the shape
 * hands out as its format data.
 */
class ShapeFormatData extends ShapeIdHolder
{
}
