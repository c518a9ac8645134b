package com.aspose.slides;

/**
 * One path of a ShapeDefinition, under the name the preset tables use; see GeometryPathCommands.
 */
class ShapePath extends GeometryPathCommands
{
    public ShapePath(byte[] commands, long[] coordinates, long width, long height, byte fillMode, boolean stroked, boolean shapeFlag)
    {
        super(commands, coordinates, width, height, fillMode, stroked, shapeFlag);
    }
}
