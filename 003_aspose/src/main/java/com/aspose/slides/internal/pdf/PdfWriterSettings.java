package com.aspose.slides.internal.pdf;

/**
 * The settings a PDF document writer works with: the JPEG quality (0 to 100) that opaque raster
 * images are stored with.
 */
public class PdfWriterSettings
{
    private final int jpegQuality;

    public PdfWriterSettings(int jpegQuality)
    {
        this.jpegQuality = Math.max(0, Math.min(100, jpegQuality));
    }

    public final int getJpegQuality()
    {
        return jpegQuality;
    }
}
