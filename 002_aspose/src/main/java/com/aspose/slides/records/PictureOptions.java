package com.aspose.slides.records;

/**
 * An MCI movie of the external object list (record type 0x1007): a video container with the
 * media atom and the file name of the movie.
 */
public class PictureOptions extends FrameOptions
{
    public static final int RECORD_TYPE = 0x1007;

    public PictureOptions()
    {
        super(RECORD_TYPE);
    }
}
