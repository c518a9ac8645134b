/*
 * Describes a fake printer to the javax.print attribute machinery. It holds a fixed table of
 * supported attribute values, a fixed set of printer status attributes, and the output settings
 * that MockPrinterJob reads when it writes page images. Both getSupportedAttributeValues and
 * getDefaultAttributeValue answer by scanning supportedValues, so that array alone decides what
 * the printer offers. supportedCategories decides which categories are advertised. All tables are
 * static and shared by every instance; only directory, filePrefix and fileExtension belong to each
 * instance.
 */
package com.aspose.slides.ms.core.System.Drawing.printing.mock;

import com.aspose.slides.ms.convert.TypeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.print.DocFlavor;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.ColorSupported;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Fidelity;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.QueuedJobCount;
import javax.print.attribute.standard.RequestingUserName;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public class MockPrintService extends PrintServiceBase {
    /**
     * getName reads this on each call. The PrinterName in attributes is built once, when the class
     * loads, so a later assignment changes getName but not getAttributes.
     */
    public static String printerName = "TestPrinter";
    /**
     * When directory, filePrefix or fileExtension is null, MockPrinterJob uses its own defaults.
     * The directory is joined to the prefix by plain string concatenation, so it needs a trailing
     * separator.
     */
    String directory = null;
    String filePrefix = null;
    String fileExtension = null;

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * These are the categories a client may request. getDefaultAttributeValue takes the first
     * entry of supportedValues that is an instance of the matched category here.
     */
    public static final Class<?>[] supportedCategories = new Class<?>[]{
            JobName.class,
            RequestingUserName.class,
            Copies.class,
            Destination.class,
            OrientationRequested.class,
            PageRanges.class,
            Media.class,
            MediaPrintableArea.class,
            Fidelity.class,
            SheetCollate.class,
            Chromaticity.class,
            PrinterResolution.class,
            Sides.class};

    /**
     * Single-valued categories answer with their first match here. The two MediaPrintableArea
     * entries leave a one-inch margin on each side: A4 is about 8.27 by 11.69 inches, so its area
     * starts at (1, 1) and is about 6.27 by 9.69 inches; A5 gives about 3.83 by 6.27. The last
     * PrinterResolution argument, 100, is PrinterResolution.DPI, so 200 and 600 dpi are offered.
     * The Destination file name is relative, so it resolves against the working directory when the
     * class loads.
     */
    public static final Attribute[] supportedValues = {
            new JobName("Java Printing", Locale.getDefault()),
            new RequestingUserName("TestUser", Locale.getDefault()),
            new Copies(1),
            new Destination(new File("out.prn").toURI()),
            OrientationRequested.PORTRAIT,
            new PageRanges(1, Integer.MAX_VALUE),
            MediaSizeName.ISO_A4,
            MediaSizeName.ISO_A5,
            new MediaPrintableArea(1, 1,
                    MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getX(25400) - 2,
                    MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getY(25400) - 2,
                    MediaPrintableArea.INCH),
            new MediaPrintableArea(1, 1,
                    MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getX(25400) - 2,
                    MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getY(25400) - 2,
                    MediaPrintableArea.INCH),
            Fidelity.FIDELITY_FALSE,
            SheetCollate.COLLATED,
            Chromaticity.COLOR,
            Sides.ONE_SIDED,
            new PrinterResolution(200, 200, 100),
            new PrinterResolution(600, 600, 100),
    };

    /**
     * Status returned by getAttributes: the queue is reported empty and the printer as accepting
     * jobs and color capable.
     */
    public static final PrintServiceAttribute[] attributes = {
            new QueuedJobCount(0),
            new PrinterName(printerName, Locale.getDefault()),
            PrinterIsAcceptingJobs.ACCEPTING_JOBS,
            ColorSupported.SUPPORTED,
    };

    @Override
    public String getName() {
        return printerName;
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
        // Builds a new set from the shared array on each call, so a caller that edits the returned
        // set leaves the static array untouched.
        return new HashPrintServiceAttributeSet(attributes);
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
        // Returns the static array itself, not a copy; writing into it changes what
        // getDefaultAttributeValue matches for every instance.
        return supportedCategories;
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> attributeCategory, DocFlavor flavor, AttributeSet attributes) {
        // Categories are compared by exact class identity, so passing a subclass such as
        // MediaSizeName.class falls through to null. The flavor and attributes arguments are not
        // consulted, and the attributes parameter hides the static field of the same name. Fixed
        // single-valued categories return one attribute; the rest return a typed array of every
        // match, in supportedValues order.
        if (attributeCategory == JobName.class) {
            for (Attribute value : supportedValues)
                if (value instanceof JobName)
                    return value;
        } else if (attributeCategory == RequestingUserName.class) {
            for (Attribute value : supportedValues)
                if (value instanceof RequestingUserName)
                    return value;
        } else if (attributeCategory == Copies.class) {
            for (Attribute value : supportedValues)
                if (value instanceof Copies) {
                    Copies inCopies = (Copies) value;
                    // Copies(1) becomes CopiesSupported(1), the range one to one, so only single
                    // copies are offered.
                    return new CopiesSupported(inCopies.getValue());
                }
        } else if (attributeCategory == Destination.class) {
            for (Attribute value : supportedValues)
                if (value instanceof Destination)
                    return value;
        } else if (attributeCategory == OrientationRequested.class) {
            // The list is copied into an exactly sized array so the result has the category's own
            // array type, not Object[].
            List<OrientationRequested> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof OrientationRequested)
                    tmp.add((OrientationRequested) value);
            OrientationRequested[] result = new OrientationRequested[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == PageRanges.class) {
            for (Attribute value : supportedValues)
                if (value instanceof PageRanges)
                    return value;
        } else if (attributeCategory == Media.class) {
            // MediaSizeName extends Media, so ISO_A4 and ISO_A5 both match, giving a two-element
            // array in that order.
            List<Media> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof Media)
                    tmp.add((Media) value);
            Media[] result = new Media[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == MediaPrintableArea.class) {
            List<MediaPrintableArea> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof MediaPrintableArea)
                    tmp.add((MediaPrintableArea) value);
            MediaPrintableArea[] result = new MediaPrintableArea[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == Fidelity.class) {
            for (Attribute value : supportedValues)
                if (value instanceof Fidelity)
                    return value;
        } else if (attributeCategory == SheetCollate.class) {
            List<SheetCollate> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof SheetCollate)
                    tmp.add((SheetCollate) value);
            SheetCollate[] result = new SheetCollate[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == Chromaticity.class) {
            List<Chromaticity> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof Chromaticity)
                    tmp.add((Chromaticity) value);
            Chromaticity[] result = new Chromaticity[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == PrinterResolution.class) {
            List<PrinterResolution> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof PrinterResolution)
                    tmp.add((PrinterResolution) value);
            PrinterResolution[] result = new PrinterResolution[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        } else if (attributeCategory == Sides.class) {
            List<Sides> tmp = new ArrayList<>();
            for (Attribute value : supportedValues)
                if (value instanceof Sides)
                    tmp.add((Sides) value);
            Sides[] result = new Sides[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) result[i] = tmp.get(i);
            return result;
        }
        // Reached for any category not handled above, and when a single-valued category finds no
        // match.
        return null;
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> attributeCategory) {
        // This returns the first entry of supportedValues that is an instance of the first category
        // that TypeUtil.isAssignable accepts. Reordering either array changes the default returned.
        Class[] categories = getSupportedAttributeCategories();
        for (int i = 0, categoriesLength = categories.length; i < categoriesLength; i++)
            if (TypeUtil.isAssignable(categories[i], attributeCategory)) {
                for (Attribute value : supportedValues)
                    if (categories[i].isInstance(value))
                        return value;
                // When the accepted category has no instance in supportedValues, this returns null
                // without trying later categories.
                return null;
            }
        return null;
    }
}
