package com.aspose.slides;

/**
 * Where the formats of a shape were read from: kind 0 the binary records of the shape, kind 1
 * the drawing markup stored with those records.
 */
final class FormatSourceInfo
{
    static final int BINARY = 0;
    static final int MARKUP = 1;

    private int sourceKind = BINARY;

    final int getSourceKind()
    {
        return sourceKind;
    }

    final void setSourceKind(int value)
    {
        sourceKind = value;
    }
}
