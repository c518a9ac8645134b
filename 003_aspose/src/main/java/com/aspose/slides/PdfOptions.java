package com.aspose.slides;

/**
 * Options of saving a presentation as PDF: whether hidden slides are included, how metafiles and
 * raster images are written, and the notes and comments layout of the pages.
 */
public class PdfOptions extends SaveOptions {

    private boolean showHiddenSlides;
    private boolean saveMetafilesAsPng = true;
    private byte jpegQuality = 100;
    private float sufficientResolution = 96.0f;

    /**
     * Gets whether hidden slides are written too; by default they are left out.
     */
    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    public final void setShowHiddenSlides(boolean value) {
        showHiddenSlides = value;
    }

    /**
     * Gets whether metafile images are drawn as PNG images rather than as vector content.
     */
    public final boolean getSaveMetafilesAsPng() {
        return saveMetafilesAsPng;
    }

    public final void setSaveMetafilesAsPng(boolean value) {
        saveMetafilesAsPng = value;
    }

    /**
     * Gets the JPEG quality (0 to 100) of the images written in JPEG form.
     */
    public final byte getJpegQuality() {
        return jpegQuality;
    }

    public final void setJpegQuality(byte value) {
        if (value < 0 || value > 100) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value", "JpegQuality value must be between 0 and 100.");
        }
        jpegQuality = value;
    }

    /**
     * Gets the resolution in dots per inch that images are reduced to when they are larger.
     */
    public final float getSufficientResolution() {
        return sufficientResolution;
    }

    public final void setSufficientResolution(float value) {
        sufficientResolution = value;
    }

    /**
     * The settings of the PDF writer that these options make.
     */
    final com.aspose.slides.internal.pdf.PdfWriterSettings getPdfSettings() {
        return new com.aspose.slides.internal.pdf.PdfWriterSettings(jpegQuality);
    }
}
