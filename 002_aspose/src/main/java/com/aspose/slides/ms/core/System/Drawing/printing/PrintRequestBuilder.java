/*
 * Turns a PrinterSettings object and its default PageSettings into a javax.print
 * PrintRequestAttributeSet for the PrintService those settings name. The constructor captures the
 * job, its default page, the service and the attribute categories that service supports. build()
 * runs a fixed sequence of add steps and returns the builder, so getAttributes() can be chained
 * after it. Each add step first checks supportsCategory and adds nothing when the service lacks
 * that category. addOrientation and addPrinterResolution take an explicit PageSettings and run
 * only when a caller invokes them, and build() does not call addMediaTray.
 */
package com.aspose.slides.ms.core.System.Drawing.printing;

import com.aspose.slides.ms.convert.geometry.printing.PageSettings;
import com.aspose.slides.ms.convert.drawing.printing.PrinterSettings;
import com.aspose.slides.ms.convert.geometry.printing.Resolution;
import com.aspose.slides.ms.core.System.Drawing.javaprint.units.MediaSizeMapper;
import com.aspose.slides.ms.core.System.Drawing.javaprint.units.MediaTrayMapper;

import java.io.File;
import java.net.URI;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.Sides;

public class PrintRequestBuilder {

    private PrinterSettings job;
    private PageSettings page;
    private PrintService printService;
    private PrintRequestAttributeSet attributes;
    private Class[] categories;

    /**
     * The supported categories are read once here, so every later supportsCategory check reflects
     * what the service reported at construction. The job must return a print service, because
     * getSupportedAttributeCategories is called on it directly.
     */
    public PrintRequestBuilder(PrinterSettings job) {
        this.job = job;
        this.page = this.job.getDefaultPageSettings();
        this.printService = this.job.getPrintService();
        categories = printService.getSupportedAttributeCategories();
        attributes = new HashPrintRequestAttributeSet();
    }

    public PrintRequestBuilder build() {
        addChromaticity();
        addMediaSize();
        addPrintableArea();
        addCopies();
        addSides();
        addDestination();
        attributes.add(PrintQuality.NORMAL);
        attributes.add(PrintQuality.DRAFT);
        attributes.add(PrintQuality.HIGH);
        return this;
    }


    /**
     * Adds <tt>Destination</tt> to the {@link PrintRequestAttributeSet}
     * when the job prints to a file.
     */
    private void addDestination() {
        // File.toURI yields an absolute file URI, so a relative print file name is resolved
        // against the working directory.
        if (this.job.isPrintToFile()) {
            File file = new File(this.job.getPrintFileName());
            URI uri = file.toURI();
            attributes.add(new Destination(uri));
        }
    }

    /**
     * MediaTray belongs to the same Media category as MediaSizeName, and the attribute set holds
     * one value per category, so adding a tray replaces any media size name already added.
     */
    void addMediaTray() {
        if (!supportsCategory(Media.class))
            return;
        MediaTray tray = MediaTrayMapper.toMediaTray(page.getPaperSource().getKind());
        if (tray == null)
            return;
        attributes.add(tray);
    }


    /**
     * Adds the media size name of the page's paper size to the {@link PrintRequestAttributeSet}
     */
    private void addMediaSize() {
        if (!supportsCategory(Media.class))
            return;
        MediaSizeName mediaSizeName = MediaSizeMapper.toMediaSize(page.getPaperSize().getKind()).getMediaSizeName();
        attributes.add(mediaSizeName);
    }

    /**
     * Adds Chromaticity attribute based on the color setting of the page settings
     */
    private void addChromaticity() {
        if (!supportsCategory(Chromaticity.class))
            return;
        // The colour choice comes from the page settings, not from whether the printer supports
        // colour.
        if (page.isColor()) {
            attributes.add(Chromaticity.COLOR);
        } else {
            attributes.add(Chromaticity.MONOCHROME);
        }
    }

    /**
     * Adds PrintOrientation to the {@link PrintRequestAttributeSet}
     */
    public void addOrientation(PageSettings settings) {
        if (!supportsCategory(OrientationRequested.class))
            return;
        if (settings.isLandscape()) {
            attributes.add(OrientationRequested.LANDSCAPE);
        } else {
            attributes.add(OrientationRequested.PORTRAIT);
        }
    }

    /**
     * Adds Copies attribute to the {@link PrintRequestAttributeSet}
     * The value of copies is limited by the maximum number of copies of the job.
     *
     */
    private void addCopies() {
        if (!supportsCategory(Copies.class))
            return;
        int copies = job.getCopies();
        int maxCopies = job.getMaximumCopies();
        // Clamps the request to the printer maximum, e.g. 5 requested with a maximum of 3 sends
        // Copies(3). Copies rejects values below 1 with IllegalArgumentException.
        if (copies > maxCopies) {
            copies = maxCopies;
        }
        attributes.add(new Copies(copies));
    }

    /**
     * Adds PrinterResolution to the {@link PrintRequestAttributeSet}
     *
     * @param settings page settings supplying the resolution
     */
    public void addPrinterResolution(PageSettings settings) {
        if (!supportsCategory(PrinterResolution.class))
            return;
        Resolution resolution = settings.getPrinterResolution();
        // 100 is the value of ResolutionSyntax.DPI, so the X and Y values are taken as dots per
        // inch.
        attributes.add(new PrinterResolution(resolution.getX(), resolution.getY(), 100));
    }

    private void addSides() {
        if (!supportsCategory(Sides.class))
            return;
        // Any duplex value other than -1 requests Sides.DUPLEX. The value -1, which
        // PrinterSettingsMapper writes by default, gives one-sided printing.
        if (job.getDuplex() != -1) {
            attributes.add(Sides.DUPLEX);
        } else {
            attributes.add(Sides.ONE_SIDED);
        }
    }

    private boolean supportsCategory(Class category) {
        // Matches by exact class equality against the service's reported categories, which is why
        // the media checks ask for Media.class rather than MediaSizeName or MediaTray.
        for (Class tCategory : this.categories) {
            if (category.equals(tCategory))
                return true;
        }
        return false;
    }

    private void addPrintableArea() {
        if (!supportsCategory(MediaPrintableArea.class))
            return;
        // Bounds are treated as hundredths of an inch, so dividing by 100 gives inches to match
        // MediaPrintableArea.INCH, with the area anchored at (0, 0). MediaPrintableArea throws
        // IllegalArgumentException if the width or height comes out at zero or below.
        attributes.add(new MediaPrintableArea(
                0,
                0,
                page.getBounds().getWidth() / 100,
                page.getBounds().getHeight() / 100,
                MediaPrintableArea.INCH
        ));
    }


    public PrintRequestAttributeSet getAttributes() {
        return attributes;
    }
}
