package com.aspose.slides.records;

/**
 * An AVI movie of the external object list (record type 0x1006): a video container with the
 * media atom and the file name of the movie.
 */
public class ShapeOptions extends FrameOptions
{
    public static final int RECORD_TYPE = 0x1006;

    public ShapeOptions()
    {
        super(RECORD_TYPE);
    }
}
