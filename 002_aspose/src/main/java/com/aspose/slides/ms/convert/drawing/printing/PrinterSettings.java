/*
 * Holds one printer's settings and binds them to a javax.print PrintService found by printer name.
 * These settings are the page range, copies, collation, duplex, color, quality, and collections of
 * paper sizes, resolutions and paper sources. The constructor and setPrinterName follow the same
 * order: look up the service, let PrinterSettingsMapper apply its values to this object, then take
 * the native handle from the default settings that NativeSettingsFactory builds. Setters check
 * ranges and throw ArgumentException or PrintRangeException. The three collection getters throw
 * PrinterNotValidException when the printer name is not valid. deepClone gives the copy its own
 * collection containers, and the drawing and compatibility methods throw UnsupportedOperation.
 */
package com.aspose.slides.ms.convert.drawing.printing;

import com.aspose.slides.Collections.Specialized.NameValueCollection;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.components.PrintRangeException;
import com.aspose.slides.ms.convert.components.SortOrder;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.PrintSettingsFilter;
import com.aspose.slides.ms.convert.drawing.imaging.PrinterSettingsTarget;
import com.aspose.slides.ms.core.System.Drawing.printing.NativePrinterSettings;

import javax.print.PrintService;

@com.aspose.slides.ms.convert.Internal
public class PrinterSettings implements com.aspose.slides.ms.convert.IDeepCloneable, Cloneable {
    /**
     * Field initializers run before the constructor body, so printerName already holds the default
     * printer name when the constructor looks up the service.
     */
    private String printerName = com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.getDefaultPrinterName();

    private String documentName;
    /**
     * Held as a short and checked only for sign, so accepted values run from 0 to 32767.
     */
    private short copies;
    private int maximumCopies;
    private int minimumPage;
    private int maximumPage;
    private int toPage;
    private boolean collate;
    /**
     * Starts at 0 and, once set through setPrintRange, holds only 0, 1 or 2.
     */
    private int printRange;
    private int printToFile;
    private boolean duplex;
    private boolean landscape;
    private int landscapeAngle;
    private boolean color;
    private PaperSizeCollection paperSizes;
    private PrinterResolutionCollection printerResolutions;
    private PaperSourceCollection paperSources;
    /**
     * Replaced together with printService whenever a printer is bound, in the constructor and in
     * setPrinterName.
     */
    private NativeHandle nativeSettings;
    private int printQuality;
    private boolean printToFileEnabled;
    private NameValueCollection extraSettings;
    private PrintService printService;

    /**
     * Order matters here. initialize runs after the service lookup but before the mapper, so
     * whatever the mapper writes to this object is not reset by initialize. The native handle
     * comes last, because the factory reads this object as the mapper left it.
     */
    public PrinterSettings() {
        printService = com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.lookupPrintService(printerName);

        initialize();
        com.aspose.slides.ms.core.System.Drawing.printing.mapping.PrinterSettingsMapper.of(printService).apply(this);
        DefaultPrinterSettings defaultSettings = NativeSettingsFactory.create(this, printService).getDefaultSettings();
        nativeSettings = defaultSettings.getNativeHandle();


    }

    /**
     * Fields not named here keep their Java defaults: false for the flags, 0 for printRange,
     * printQuality and landscapeAngle, and null for documentName and extraSettings.
     */
    private void initialize() {
        paperSizes = null;

        printerResolutions = null;

        paperSources = null;

        nativeSettings = null;

        minimumPage = 1;
        maximumPage = 1;
        maximumCopies = 9999;
        toPage = 9999;
        copies = 1;
        collate = true;
    }

    public boolean isDuplex() {
        return duplex;
    }

    public void setDuplex(boolean duplex) {
        this.duplex = duplex;
    }

    public boolean isCollate() {
        return collate;
    }

    public void setCollate(boolean collate) {
        this.collate = collate;
    }

    public short getCopies() {
        return copies;
    }

    /**
     * Only negative values throw, so zero copies is accepted; for example, -1 throws and 0 is
     * stored.
     */
    public void setCopies(short copies) {
        if (copies < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("The value of the Copies property is less than zero.");
        this.copies = copies;
    }

    public int getMaximumCopies() {
        return printToFile;
    }

    public void setPrinterResolutions(PrinterResolutionCollection printerResolutions) {
        this.printerResolutions = printerResolutions;
    }

    /**
     * Returns the first entry rather than a chosen one. When the collection is null or empty, it
     * builds a new PaperSize(200, 200, -3) on each call instead of returning a shared default.
     */
    PaperSize getDefaultPaperSize() {
        if (paperSizes != null && paperSizes.size() > 0)
            return paperSizes.getItem(0);

        return new PaperSize(200, 200, -3);
    }

    public void setPaperSizes(PaperSizeCollection paperSizes) {
        this.paperSizes = paperSizes;
    }

    public int getPrintQuality() {
        return printQuality;
    }

    public void setPrintQuality(int printQuality) {
        this.printQuality = printQuality;
    }

    public int getFromPage() {
        return maximumPage;
    }

    public void setFromPage(int fromPage) {
        // Zero is accepted and only negative values throw; the same rule holds in setToPage,
        // setMaximumPage and setMinimumPage.
        if (fromPage < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("The value of the FromPage property is less than zero");
        this.maximumPage = fromPage;
    }

    /**
     * Builds a new collection from the installed printer names on every call. Because
     * StringCollection.addItem swaps in a new array, later additions never write into the array
     * that was passed in.
     */
    public static PrinterSettings.StringCollection createStringCollection() {
        return new PrinterSettings.StringCollection(com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.getInstalledPrinters());
    }

    /**
     * The default printer name is fetched again on every call, so the answer can change when the
     * system default changes, even if printerName does not.
     */
    public boolean isDefaultPrinter() {
        return com.aspose.slides.ms.convert.StringHelper.areEqual(printerName, com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.getDefaultPrinterName());
    }

    public boolean isPrintToFile() {
        return printToFileEnabled;
    }

    /**
     * Validity is checked by name on every call and not cached; the three collection getters
     * depend on this check.
     */
    public boolean isValid() {
        return com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.isPrinterValid(printerName);
    }

    public int isLandscape() {
        return landscapeAngle;
    }

    public int getLandscapeAngle() {
        return landscapeAngle;
    }
    
    public void setMaximumCopies(int printToFile) {
    	this.printToFile = printToFile;
    } 
    
    public int getMaximumPage() {
    	return maximumCopies;
    }

    public void setMaximumPage(int maximumCopies) {
        if (maximumCopies < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("The value of the MaximumPage property is less than zero");
        this.maximumCopies = maximumCopies;
    }

    public int getMinimumPage() {
    	return minimumPage;
    }

    public void setMinimumPage(int minimumPage) {
        if (minimumPage < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("The value of the MaximumPage property is less than zero");
        this.minimumPage = minimumPage;
    }

    /**
     * For an invalid printer this throws instead of returning. For a valid printer the result can
     * still be null, since initialize clears the collection and only the mapper or
     * setPrinterResolutions fills it.
     */
    public PrinterResolutionCollection getPrinterResolutions() {
        if (!isValid())
            throw new PrinterNotValidException(this);
        return printerResolutions;
    }

    public PrinterSettings.PaperSourceCollection getPaperSources() {
        if (!isValid())
            throw new PrinterNotValidException(this);
        return paperSources;
    }

    public void setPaperSources(PrinterSettings.PaperSourceCollection paperSources) {
        this.paperSources = paperSources;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getPrinterName() {
        return printerName;
    }

    /**
     * An equal name returns at once and leaves the service, collections and native handle
     * untouched. Otherwise the new name is stored first, then the document name, collate flag,
     * copies and page range are saved through their getters before rebinding.
     */
    public void setPrinterName(String printerName) {
        if (com.aspose.slides.ms.convert.StringHelper.areEqual(this.printerName, printerName)) {
            return;
        }

        this.printerName = printerName;
        String docName = getDocumentName();
        boolean collate = isCollate();
        short copies = getCopies();
        int fromPage = getFromPage();
        int toPage = getToPage();

        // The mapper here is obtained by printer name, while the constructor obtains it from the
        // service. After the mapper and the native settings may have changed this object, the
        // saved values are written straight back into the fields their getters read, without the
        // setter checks. If any step throws, the remaining steps, including that restore, are
        // skipped and the method returns normally with the new printerName kept.
        try {
            printService = com.aspose.slides.ms.core.System.Drawing.printing.HuffmanEncoder.lookupPrintService(this.printerName);
            com.aspose.slides.ms.core.System.Drawing.printing.mapping.PrinterSettingsMapper mapper = com.aspose.slides.ms.core.System.Drawing.printing.mapping.PrinterSettingsMapper.forName(this.printerName);
            mapper.apply(this);
            DefaultPrinterSettings defaultSettings = NativeSettingsFactory.create(this, printService).getDefaultSettings();
            nativeSettings = defaultSettings.getNativeHandle();
            this.documentName = docName;
            this.collate = collate;
            this.copies = copies;
            this.maximumPage = fromPage;
            this.toPage = toPage;
        } catch (Exception ex) {
        }
    }

    public PrinterSettings.PaperSizeCollection getPaperSizes() {
        if (!isValid())
            throw new PrinterNotValidException(this);
        return paperSizes;
    }

    public int getPrintRange() {
        return printRange;
    }

    /**
     * Only 0, 1 and 2 are accepted. Any other value, for example 3 or -1, throws
     * PrintRangeException and leaves the previous range in place.
     */
    public void setPrintRange(int printRange) {
        switch (printRange) {
            case 0:
            case 1:
            case 2:
                this.printRange = printRange;
                break;
            default:
                throw new PrintRangeException("The value of the PrintRange property is not one of the PrintRange values");
        }
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean isLandscapeEnabled() {
        return landscape;
    }

    public void setLandscapeEnabled(boolean landscape) {
        this.landscape = landscape;
    }

    public int getToPage() {
        return toPage;
    }

    public void setToPage(int toPage) {
        if (toPage < 0)
            throw new com.aspose.slides.runtime.system.ArgumentException("The value of the ToPage property is less than zero");
        this.toPage = toPage;
    }

    /**
     * Starts from a field-by-field clone, so the print service, native handle, extraSettings and
     * all scalars are shared or copied as plain values. It then gives the copy new collection
     * containers filled with the items exactly as getItem returns them. Adding to or clearing one
     * instance's collection therefore leaves the other's unchanged.
     */
    @Override
    public Object deepClone() {
        try {
            PrinterSettings copy = (PrinterSettings) clone();
            // Only non-null collections are rebuilt; a null collection stays null in the copy
            // because clone already copied the null.
            if (paperSizes != null) {
                copy.paperSizes = new PaperSizeCollection(new PaperSize[0]);
                for (int i = 0; i < paperSizes.size(); i++)
                    copy.paperSizes.addItem(paperSizes.getItem(i));
            }
            if (printerResolutions != null) {
                copy.printerResolutions = new PrinterResolutionCollection(new PrinterResolution[0]);
                for (int i = 0; i < printerResolutions.size(); i++)
                    copy.printerResolutions.addItem(printerResolutions.getItem(i));
            }
            if (paperSources != null) {
                copy.paperSources = new PaperSourceCollection(new PaperSource[0]);
                for (int i = 0; i < paperSources.size(); i++)
                    copy.paperSources.addItem(paperSources.getItem(i));
            }
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * This method and the five after it throw UnsupportedOperation whatever their arguments, so no
     * Graphics object or compatibility answer can be obtained from this class.
     */
    public Graphics getPrintDocument() {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    public Graphics getPrintDocumentWithFlag(boolean flag) {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    public Graphics createGraphics(NativeHandle hdc) {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    public Graphics createGraphicsWithFlag(NativeHandle hdc, boolean flag) {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    public boolean isCompatible(PrintSettingsFilter filter) {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    public boolean isCompatibleWith(PrinterSettingsTarget target) {
        throw new com.aspose.slides.ms.convert.UnsupportedOperation();
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.convert.StringHelper.concat("Printer [PrinterSettings ",
                printerName,
                " Copies=",
                copies,
                " Collate=",
                collate,
                " Duplex=",
                duplex,
                " FromPage=",
                maximumPage,
                " LandscapeAngle=",
                landscapeAngle,
                " MaximumCopies=",
                printToFile,
                " OutputPort=",
                " ToPage=",
                toPage,
                "]");
    }


    /**
     * Returns the service bound by the constructor, or by the last setPrinterName call that got
     * past its lookup.
     */
    public PrintService getPrintService() {
        return printService;
    }

    /**
     * Builds a new NativePrinterSettings from the current print service on each call.
     */
    NativePrinterSettings createNativeSettings(NativeHandle hdc) {
        return new NativePrinterSettings(printService);
    }

    public boolean isNative() {
        return true;
    }

    /**
     * Keeps the array it is given without copying, so the caller's array stays shared until the
     * first addItem. Each addItem allocates an array one element longer and copies all items, so n
     * additions copy on the order of n squared elements in total.
     */
    public static class StringCollection implements com.aspose.slides.Collections.ICollection, com.aspose.slides.Collections.IEnumerable {
        private String[] items;

        public StringCollection(String[] items) {
            this.items = items;
        }

        @Override
        public int size() {
            return items.length;
        }

        @Override
        public boolean isSynchronized() {
            return false;
        }

        @Override
        public Object getSyncRoot() {
            return this;
        }

        public String getItem(int index) {
            return items[index];
        }

        /**
         * The copy uses the old array, because items is replaced only after the new item is placed
         * at the old size. It returns the new size, not the new item's index; for example, adding
         * to two items returns 3.
         */
        public int addItem(String item) {
            String[] tmp = new String[size() + 1];
            copyTo(com.aspose.slides.ms.System.ArrayBase.wrap(tmp), 0);
            tmp[size()] = item;
            items = tmp;
            return size();
        }

        /**
         * Copies all items into dest starting at index, so dest needs room for index plus size
         * elements.
         */
        public void copyItemsTo(String[] dest, int index) {
            com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(items), 0, com.aspose.slides.ms.System.ArrayBase.wrap(dest), index, this.items.length);
        }

        @Override
        public com.aspose.slides.Collections.IEnumerator iterator() {
            return com.aspose.slides.ms.System.ArrayBase.wrap(items).iterator();
        }

        @Override
        public void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
            com.aspose.slides.ms.System.ArrayBase.wrap(items).copyTo(array, index);
        }
    }

    /**
     * Backed by a growable ArrayList. The constructor adds the given elements in order, so later
     * changes to the passed array do not reach the collection. Use copyTo for bulk copying,
     * because copyItemsTo throws UnsupportedOperation.
     */
    public static class PaperSizeCollection implements com.aspose.slides.Collections.ICollection, com.aspose.slides.Collections.IEnumerable {
        private com.aspose.slides.Collections.ArrayList items = new com.aspose.slides.Collections.ArrayList();

        public PaperSizeCollection(PaperSize[] items) {
            for (PaperSize ps : items) {
                this.items.addItem(ps);
            }
        }

        @Override
        public int size() {
            return items.size();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public boolean isSynchronized() {
            return false;
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public Object getSyncRoot() {
            return this;
        }

        @SortOrder(value = 1)
        public int addItem(PaperSize value) {
            return items.addItem(value);
        }

        public void copyItemsTo(PaperSize[] dest, int index) {
            throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }

        /**
         * The instanceof check makes this return null, rather than throw, when the stored element
         * is null or not a PaperSize.
         */
        public PaperSize getItem(int index) {
            Object item = items.get_Item(index);
            return item instanceof PaperSize ? (PaperSize) item : null;
        }

        @Override
        public com.aspose.slides.Collections.IEnumerator iterator() {
            return items.iterator();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public void copyTo(ArrayBase array, int index) {
            items.copyTo(array, index);
        }

        void clearItems() {
            items.clear();
        }
    }

    /**
     * Same structure and rules as PaperSizeCollection, for PrinterResolution elements; getItem
     * likewise returns null for an element of another type.
     */
    public static class PrinterResolutionCollection implements com.aspose.slides.Collections.ICollection, com.aspose.slides.Collections.IEnumerable {
        private com.aspose.slides.Collections.ArrayList items = new com.aspose.slides.Collections.ArrayList();

        public PrinterResolutionCollection(PrinterResolution[] items) {
            for (PrinterResolution pr : items) {
                this.items.addItem(pr);
            }
        }

        @Override
        public int size() {
            return items.size();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public boolean isSynchronized() {
            return false;
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public Object getSyncRoot() {
            return this;
        }

        @SortOrder(value = 1)
        public int addItem(PrinterResolution value) {
            return items.addItem(value);
        }

        public void copyItemsTo(PrinterResolution[] dest, int index) {
            throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }

        public PrinterResolution getItem(int index) {
            Object item = items.get_Item(index);
            return item instanceof PrinterResolution ? (PrinterResolution) item : null;
        }

        @Override
        public com.aspose.slides.Collections.IEnumerator iterator() {
            return items.iterator();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public void copyTo(ArrayBase array, int index) {
            items.copyTo(array, index);
        }

        void clearItems() {
            items.clear();
        }
    }

    /**
     * Same structure and rules as PaperSizeCollection, for PaperSource elements; copyItemsTo also
     * throws UnsupportedOperation here.
     */
    public static class PaperSourceCollection implements com.aspose.slides.Collections.ICollection, com.aspose.slides.Collections.IEnumerable {
        private com.aspose.slides.Collections.ArrayList items = new com.aspose.slides.Collections.ArrayList();

        public PaperSourceCollection(PaperSource[] items) {
            for (PaperSource ps : items) {
                this.items.addItem(ps);
            }
        }

        @Override
        public int size() {
            return items.size();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public boolean isSynchronized() {
            return false;
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public Object getSyncRoot() {
            return this;
        }

        @SortOrder(value = 1)
        public int addItem(PaperSource value) {
            return items.addItem(value);
        }

        public void copyItemsTo(PaperSource[] dest, int index) {
            throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }

        public PaperSource getItem(int index) {
            Object item = items.get_Item(index);
            return item instanceof PaperSource ? (PaperSource) item : null;
        }

        @Override
        public com.aspose.slides.Collections.IEnumerator iterator() {
            return items.iterator();
        }

        @com.aspose.slides.ms.annotations.SyncMember
        @Override
        public void copyTo(ArrayBase array, int index) {
            items.copyTo(array, index);
        }

        void clearItems() {
            items.clear();
        }
    }
}
