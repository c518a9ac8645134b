/*
 * Reads the capabilities a javax.print PrintService reports and writes them into a PrinterSettings
 * object. Instances come from of(service) or forName(name); the latter looks the service up by
 * name and throws InvalidPrinterException when none matches. apply() stores the target settings,
 * loads the supported Media values and then runs the set steps in order. setPaperSizes and
 * setTrays both read that shared media array, so it must be loaded before them. Each step queries
 * the service through getSupportedValues or getSupportedValue, and these return null for
 * categories the service does not support.
 */
package com.aspose.slides.ms.core.System.Drawing.printing;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ArrayUtils;
import com.aspose.slides.ms.core.System.Drawing.javaprint.PrinterUtils;
import com.aspose.slides.ms.core.System.Drawing.javaprint.units.MediaSizeMapper;
import com.aspose.slides.ms.core.System.Drawing.javaprint.units.MediaTrayMapper;
import com.aspose.slides.ms.convert.geometry.printing.Resolution;
import com.aspose.slides.ms.convert.drawing.printing.PrinterSettings;
import com.aspose.slides.ms.convert.geometry.printing.InvalidPrinterException;
import com.aspose.slides.ms.convert.geometry.printing.PaperSize;
import com.aspose.slides.ms.convert.geometry.printing.PaperSource;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public class PrinterSettingsMapper {

    private String printerName;
    private PrintService service;
    private PrinterSettings job;
    private Media[] media;

    public static PrinterSettingsMapper of(PrintService service){
        return new PrinterSettingsMapper(service);
    }

    public static PrinterSettingsMapper forName(String s){
        return  new PrinterSettingsMapper(s);
    }

    private PrinterSettingsMapper(PrintService service) {
        this.service = service;
        printerName = service.getName();
    }

    private PrinterSettingsMapper(String printerName) {
        this.printerName = printerName;
        this.service = PrinterUtils.findPrintService(printerName);
        if (this.service == null)
            throw new InvalidPrinterException("PrinterService for "+printerName+ " not found");
        this.media = getSupportedValues(Media.class);
    }

    public void apply(PrinterSettings settings) {
        this.job = settings;
        // Reloaded here because the of(service) constructor never fills media, so both factories
        // reach setPaperSizes and setTrays with current values.
        this.media = getSupportedValues(Media.class);
        setDuplex();
        setCollation();
        setSingleCopy();
        setColorMode();
        setCopies();
        setJobName();
        setOutputFile();
        setResolutions();
        setPaperSizes();
        setTrays();
    }


    private void setSingleCopy(){
        // Always resets the requested copy count to 1, whatever the service supports; setCopies
        // only records the maximum.
        job.setCopies((short) 1);
    }

    private void setCollation(){
        SheetCollate[]collates = getSupportedValues(SheetCollate.class);
        // Defaults to uncollated, so a service without SheetCollate support, or one offering only
        // UNCOLLATED, leaves collate false.
        job.setCollate(false);
        if (collates == null)
            return;
        for (SheetCollate collate : collates){
            if (collate == SheetCollate.COLLATED){
                job.setCollate(true);
                break;
            }
        }
    }

    private void setCopies() {
        // Passes the CopiesSupported range to PrinterUtils to derive the maximum; the range is
        // null if the service does not support the Copies category.
        int maxCopies = PrinterUtils.getMaxCopies((CopiesSupported) service.getSupportedAttributeValues(Copies.class, null, null));
        this.job.setMaximumCopies(maxCopies);
    }

    private void setDuplex() {
        boolean duplex = false;
        this.job.setDuplex(-1);
        Sides[] supported = getSupportedValues(Sides.class);
        if (ArrayUtils.isNullOrEmpty(supported)) {
           this.job.setCanDuplex(duplex);
           return;
        }
        // Any two-sided variant counts as duplex capability. The requested duplex stays -1 either
        // way, which PrintRequestBuilder reads as one-sided.
        for (Sides side : supported) {
            if (side.equals(Sides.DUPLEX) ||
                    side.equals(Sides.TWO_SIDED_LONG_EDGE) ||
                    side.equals(Sides.TWO_SIDED_SHORT_EDGE)) {
                duplex = true;
                break;
            }
        }
        this.job.setCanDuplex(duplex);
        this.job.setDuplex(-1);
    }

    private void setOutputFile() {
        // For Destination the service's supported value is read as a single attribute rather than
        // an array, hence getSupportedValue.
        Destination destination = getSupportedValue(Destination.class);
        job.setPrintToFile(false);
        if (destination == null)
            return;
        URI uri = destination.getURI();
        // The scheme-specific part of the URI is used as the file path and made absolute.
        // printToFile stays false, so only the file name is recorded.
        File file = new File(uri.getSchemeSpecificPart());
        job.setPrintFileName(file.getAbsolutePath());
    }

    private PrinterSettings setJobName() {
        JobName name = getSupportedValue(JobName.class);
        return job;
    }

    private PrinterSettings setResolutions() {
        PrinterResolution[] resolutions = getSupportedValues(PrinterResolution.class);
        if (resolutions == null) {
            return job;
        }
        Resolution[] converted = new Resolution[resolutions.length];
        for (int i = 0; i < resolutions.length; i++) {
            PrinterResolution resolution = resolutions[i];
            // Each value is read in DPI, e.g. a 600 by 300 DPI resolution becomes Resolution(600,
            // 300, 0). A null array leaves the job's resolutions unchanged.
            int xRes = resolution.getResolution(PrinterResolution.DPI)[0];
            int yRes = resolution.getResolution(PrinterResolution.DPI)[1];
            converted[i] = new Resolution(xRes, yRes, 0);
        }
        job.setPrinterResolutions(new PrinterSettings.PrinterResolutionCollection(converted));
        return job;
    }

    private PrinterSettings setColorMode() {
        Chromaticity[] chromaticities = getSupportedValues(Chromaticity.class);

        if (chromaticities == null) {
           job.setSupportsColor(false);
           return job;
        }
        // A single supported value means colour only if it is COLOR, e.g. [MONOCHROME] gives
        // false. Two or more values give true. An empty array runs no loop iteration and leaves
        // supportsColor as it was.
        if (chromaticities.length <= 1) {
            for (Chromaticity chromaticity : chromaticities) {
                if (chromaticity.equals(Chromaticity.COLOR))
                    job.setSupportsColor(true);
                else job.setSupportsColor(false);
                break;
            }
        } else job.setSupportsColor(true);
        return job;
    }

    /**
     * Adapts all Java supported media sizes into paper sizes of the printer settings
     */
    private void setPaperSizes() {
        List<PaperSize> list = new ArrayList<>();
        // With no media values the method returns early, leaving the job's paper sizes untouched
        // rather than emptied.
        if (media == null)
            return;
        for (Media m : media) {
            if (m instanceof MediaSizeName) {
                PaperSize size = MediaSizeMapper.toPaperSize((MediaSizeName) m);
                // Media size names the mapper cannot convert are skipped.
                if (size == null)
                    continue;
                list.add(size);
            }
        }
        PaperSize[] sizes = list.toArray(new PaperSize[list.size()]);
        job.setPaperSizes(new PrinterSettings.PaperSizeCollection(sizes));
    }

    /**
     * Adapts all Java supported printer trays into paper sources of the printer settings
     */
    private void setTrays() {
        List<PaperSource> list = new ArrayList<>();
        if (media == null)
            return;
        for (Media m : media) {
            // Only MediaTray entries are taken from the shared media array; MediaSizeName entries
            // go to setPaperSizes instead.
            if (m instanceof MediaTray) {
                PaperSource tray = MediaTrayMapper.toPaperSource((MediaTray) m);
                if (tray == null)
                    continue;
                list.add(tray);
            }
        }
        PaperSource[] trays = list.toArray(new PaperSource[list.size()]);
        job.setPaperSources(new PrinterSettings.PaperSourceCollection(trays));
    }

    private <T extends Attribute> T[] getSupportedValues(Class<T> category) {
        // Unchecked cast: the service returns an Object that is an array of the category's type
        // when values exist, or null when the category is unsupported.
        return (T[])service.getSupportedAttributeValues(category, null, null);
    }

    private <T extends Attribute> T getSupportedValue(Class<T> category){
        // Casts the whole returned object, so it suits categories whose supported value is a
        // single attribute instance rather than an array.
        return (T)service.getSupportedAttributeValues(category, null, null);
    }

}
