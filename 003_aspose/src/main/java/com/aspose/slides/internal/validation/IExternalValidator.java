package com.aspose.slides.internal.validation;

/**
 * An outside tool that checks written files against their standards and renders them to images
 * for comparison; file paths in, results written to the given paths.
 */
public interface IExternalValidator
{
    /**
     * Checks an XPS file for conformance.
     */
    void verifyXps(String path);

    /**
     * Checks a PDF file against a PDF standard, writing the tool's report to reportPath; throws
     * when the file does not conform.
     */
    void verifyPdf(String path, String standard, String reportPath);

    /**
     * Renders one page of a PDF file to a bitmap file.
     */
    void convertPdfToBmp(String path, String bmpPath, int pageNumber, int dpi, int bpp, boolean mono);

    /**
     * Renders a SWF file to an image file.
     */
    void convertSwfToImage(String swfPath, String bmpPath, int slideHeight, int slideWidth, int dpi);

    /**
     * Renders one page of an XPS file to an image file.
     */
    void convertXpsToImage(String path, int pageNumber, String bmpPath, int dpi, boolean mono);

    /**
     * Whether a binary presentation file passes the tool's check.
     */
    boolean checkPptPresentation(String path);
}
