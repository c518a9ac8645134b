/*
 * Stands in for a printer by rendering each page of a Printable into an in-memory image and saving
 * it as a file. setPrintService supplies the output directory, prefix and extension when the
 * service is a MockPrintService. setPrintable(painter, format) installs the painter and the
 * PageFormat used for every page. print(PrintRequestAttributeSet) then renders pages until the
 * painter reports no more. print(), the dialogs, validatePage and the copy, user and job name
 * getters throw UnsupportedOperation.
 */
package com.aspose.slides.ms.core.System.Drawing.printing.mock;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.imaging.rasters.SafeAffineTransform;

import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.imageio.ImageIO;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

public class MockPrinterJob extends PrinterJob {

    private PrintService printService;
    /**
     * Used when no MockPrintService or no directory is set. The path is relative, so files land
     * under the working directory.
     */
    private static final String defaultDirectory = "src/test/resources/com/aspose/ms/core/System/Drawing/Printing/Mock/";
    private Pageable pageable;
    private int copies;
    private String jobName;
    private PageFormat pageFormat;
    /**
     * An empty Book keeps pageable non-null, but print asks it for page 0, so a painter must be
     * installed first.
     */
    public MockPrinterJob() {
        pageable = new Book();
    }

    @Override
    public void setPrintable(Printable painter) {
        // The BitState gets an unmodified default PageFormat; this overload does not set the
        // pageFormat field that print uses.
        setPageable(new BitState(defaultPage(new PageFormat()), painter));
    }

    @Override
    public void setPrintService(PrintService d) {
        printService = d;
    }

    private Printable getPrintable() {
        throw new UnsupportedOperation();
    }

    @Override
    public void setPrintable(Printable painter, PageFormat format) {
        // The painter is installed first, then format fills the field print reads, so this
        // overload is the one that prepares a job.
        setPrintable(painter);
        pageFormat = format;
    }

    @Override
    public void setPageable(Pageable document) throws NullPointerException {
        if (document != null) {
            pageable = document;
        } else {
            throw new NullPointerException();
        }
    }

    private Pageable getPageable() {
        return pageable;
    }

    @Override
    public boolean printDialog() throws HeadlessException {
        throw new UnsupportedOperation();
    }

    @Override
    public PageFormat pageDialog(PageFormat page) throws HeadlessException {
        throw new UnsupportedOperation();
    }

    @Override
    public PageFormat defaultPage(PageFormat page) {
        return page;
    }

    @Override
    public PageFormat validatePage(PageFormat page) {
        throw new UnsupportedOperation();
    }

    @Override
    public void print() throws PrinterException {
        throw new UnsupportedOperation();
    }

    @Override
    public synchronized void print(PrintRequestAttributeSet atributeSet) {
        // pageFormat must have been set, and the set must hold a Chromaticity; both are
        // dereferenced before the try, so a missing one throws to the caller. With defaults, page
        // i goes to defaultDirectory + "image__i.png": the prefix image_ plus the separator _
        // gives a double underscore.
        int i = 0;
        OrientationRequested ori = (OrientationRequested) atributeSet.get(OrientationRequested.class);
        Chromaticity chrom = (Chromaticity) atributeSet.get(Chromaticity.class);
        File output = new File(getDirectory() + getFilePrefix() + "_" + i + getFileExtension());
        // Color is chosen only by Chromaticity.COLOR; anything else gives a 16-bit gray image.
        BufferedImage wr = createImage((int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chrom.equals(Chromaticity.COLOR));
        Graphics2D gr = wr.createGraphics();
        Printable doc = getPageable().getPrintable(0);
        try {
            // The same painter serves every index, and it ends the loop by returning NO_SUCH_PAGE.
            // A fresh image is made per page so drawing does not carry over.
            while (doc.print(gr, pageFormat, i) == Printable.PAGE_EXISTS) {
                // Always encoded as PNG, whatever extension is configured; the Media entry must be
                // a MediaSizeName.
                ImageIO.write(scaleImage(wr, MediaSize.getMediaSizeForName((MediaSizeName) atributeSet.get(Media.class))), "PNG", output);
                i++;
                output = new File(getDirectory() + getFilePrefix() + "_" + i + getFileExtension());
                wr = createImage((int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chrom.equals(Chromaticity.COLOR));
                gr = wr.createGraphics();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BufferedImage scaleImage(BufferedImage image, MediaSize msize) {
        AffineTransform scaleTransform = new AffineTransform();
        // getX(1000) and getY(1000) give millimetres, so the target is 10 pixels per millimetre.
        // For A4 and a 612 by 792 image, the factors are 2100/612, about 3.43, and 2970/792, or
        // 3.75.
        scaleTransform.scale(msize.getX(1000) * 10f / image.getWidth(), msize.getY(1000) * 10f / image.getHeight());
        SafeAffineTransform scaleOp = new SafeAffineTransform(scaleTransform, 2);
        return scaleOp.filter(image, null);
    }

    private String getDirectory() {
        // The same fallback pattern serves the prefix and extension below.
        if (printService instanceof MockPrintService) {
            MockPrintService service = (MockPrintService) printService;
            if (service.getDirectory() != null) {
                return service.getDirectory();
            }
        }
        return defaultDirectory;
    }

    private String getFilePrefix() {
        if (printService instanceof MockPrintService) {
            MockPrintService service = (MockPrintService) printService;
            if (service.getFilePrefix() != null) {
                return service.getFilePrefix();
            }
        }
        return "image_";
    }

    public String getFileExtension() {
        if (printService instanceof MockPrintService) {
            MockPrintService service = (MockPrintService) printService;
            if (service.getFileExtension() != null) {
                return service.getFileExtension();
            }
        }
        return ".png";
    }

    @Override
    public void setCopies(int copies) {
        this.copies = copies;
    }

    @Override
    public int getCopies() {
        throw new UnsupportedOperation();
    }

    @Override
    public String getUserName() {
        throw new UnsupportedOperation();
    }

    @Override
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    @Override
    public String getJobName() {
        throw new UnsupportedOperation();
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperation();
    }

    @Override
    public boolean isCancelled() {
        throw new UnsupportedOperation();
    }

    private BufferedImage createImage(int width, int height, boolean isColor) {
        int imageType = isColor ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_USHORT_GRAY;
        return new BufferedImage(width, height, imageType);
    }

    private class BitState implements Pageable {
        private PageFormat pageFormat;
        private Printable printable;

        BitState(PageFormat pageFormat, Printable painter) {
            this.pageFormat = pageFormat;
            printable = painter;
        }

        @Override
        public int getNumberOfPages() {
            // -1 is Pageable.UNKNOWN_NUMBER_OF_PAGES; the painter decides how many pages exist.
            return -1;
        }

        @Override
        public PageFormat getPageFormat(int pageIndex) {
            return pageFormat;
        }

        @Override
        public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
            return printable;
        }
    }
}
