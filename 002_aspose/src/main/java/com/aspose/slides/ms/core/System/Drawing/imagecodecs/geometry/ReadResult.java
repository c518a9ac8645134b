package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * The outcome of one read of a block of image data: a result code (0 data read, 1 no more data,
 * 2 the stream gave no bytes), the error text when the code is not 0, and the buffer with the
 * count of bytes in it that hold data.
 */
public class ReadResult {
    public int resultCode;
    public String errorMessage;
    public byte[] buffer;
    public int bytesRead;
}
