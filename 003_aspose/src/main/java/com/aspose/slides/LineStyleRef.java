package com.aspose.slides;

/**
 * A line taken by reference from the theme's line styles (a shape style's line reference),
 * carrying the resolved line it refers to; a line renderer copies its values from that line.
 */
final class LineStyleRef implements ILineParamSource
{
    final LineFormatEffective lineFormat;

    LineStyleRef(LineFormatEffective lineFormat)
    {
        this.lineFormat = lineFormat;
    }
}
