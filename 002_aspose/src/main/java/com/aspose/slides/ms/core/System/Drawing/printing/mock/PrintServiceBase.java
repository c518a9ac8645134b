/*
 * Implements a javax.print service whose capabilities come from the subclass's answers to
 * getAttributes, getSupportedAttributeCategories and getSupportedAttributeValues, so getAttribute,
 * isAttributeValueSupported and getUnsupportedAttributes all read the same answers. Only the two
 * service-formatted flavors, pageable and printable, are accepted. createPrintJob hands out a
 * fresh inner Job on each call. Job.print checks the flavor and pulls the print data, then wraps
 * it in a MockPrinterJob bound to this service. It then fills in default chromaticity and media,
 * prints, and notifies the job's listeners.
 */
package com.aspose.slides.ms.core.System.Drawing.printing.mock;

import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.PageRanges;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * A print service with fixed capabilities. Subclasses give the name, the service attributes and
 * the supported attribute categories and values; this class answers the other queries from them
 * and prints pageable and printable documents through a MockPrinterJob.
 */
public abstract class PrintServiceBase implements PrintService {
    /**
     * Both flavors are service-formatted, so the print data is a Java object, a Pageable or a
     * Printable, rather than a byte stream; isDocFlavorSupported and Job.print test against this
     * array.
     */
    private static final DocFlavor[] FLAVORS = {
            DocFlavor.SERVICE_FORMATTED.PAGEABLE,
            DocFlavor.SERVICE_FORMATTED.PRINTABLE};

    /**
     * The service attributes never change, so these listeners are kept but never called.
     */
    private final List<PrintServiceAttributeListener> attributeListeners = new ArrayList<>();

    @Override
    public DocPrintJob createPrintJob() {
        // Each call returns a new Job with its own listener lists, so listeners added to one job
        // are not seen by another.
        return new Job();
    }

    @Override
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        // Null listeners are dropped rather than stored.
        if (listener != null) {
            attributeListeners.add(listener);
        }
    }

    @Override
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        // Removing a listener that was never added leaves the list unchanged, since List.remove
        // then just returns false.
        attributeListeners.remove(listener);
    }

    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        // A null category is rejected before the lookup.
        if (category == null) {
            throw new NullPointerException("category");
        }
        // Looks the category up in the subclass's attribute set; cast checks the stored value
        // against the requested type and passes null through when the category is absent.
        return category.cast(getAttributes().get(category));
    }

    @Override
    public DocFlavor[] getSupportedDocFlavors() {
        // Returns a copy so callers cannot change the shared static array.
        return FLAVORS.clone();
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        // A null flavor matches neither entry and yields false.
        for (DocFlavor f : FLAVORS) {
            if (f.equals(flavor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        // Class objects are compared by identity, so a subclass of a supported category does not
        // count as supported.
        for (Class<?> c : getSupportedAttributeCategories()) {
            if (c == category) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value is supported when it is one of the supported values of its category, lies within a
     * supported copies range, or (for page ranges) lies within the supported pages.
     */
    @Override
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        // The value's category selects which supported answer the subclass gives; flavor and the
        // surrounding attributes are passed on so the subclass may narrow it.
        Object supported = getSupportedAttributeValues(attrval.getCategory(), flavor, attributes);
        if (supported == null) {
            return false;
        }
        // Array answer: the value must equal one element, e.g. with supported values {MONOCHROME,
        // COLOR}, Chromaticity.COLOR is accepted.
        if (supported instanceof Object[]) {
            for (Object value : (Object[]) supported) {
                if (attrval.equals(value)) {
                    return true;
                }
            }
            return false;
        }
        // Copies are checked by range: with CopiesSupported(1, 99), new Copies(5) passes and new
        // Copies(120) fails.
        if (supported instanceof CopiesSupported && attrval instanceof Copies) {
            return ((CopiesSupported) supported).contains(((Copies) attrval).getValue());
        }
        // Every requested range must have both ends inside the supported pages: with supported
        // 1-10, a request of 2-4,8-9 passes while 2-12 fails because 12 is outside.
        if (supported instanceof PageRanges && attrval instanceof PageRanges) {
            PageRanges pages = (PageRanges) supported;
            for (int[] range : ((PageRanges) attrval).getMembers()) {
                if (!pages.contains(range[0]) || !pages.contains(range[1])) {
                    return false;
                }
            }
            return true;
        }
        // Any other answer is a single value that must equal the requested one.
        return attrval.equals(supported);
    }

    /**
     * The attributes of the set that this service does not support, or null when it supports
     * them all.
     */
    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        // A null flavor skips the flavor check; an unsupported one is an error, not an unsupported
        // attribute.
        if (flavor != null && !isDocFlavorSupported(flavor)) {
            throw new IllegalArgumentException("The document flavor " + flavor + " is not supported.");
        }
        AttributeSet unsupported = new HashAttributeSet();
        // The || short-circuits, so an attribute of an unsupported category never reaches the
        // value query.
        for (Attribute attribute : attributes.toArray()) {
            if (!isAttributeCategorySupported(attribute.getCategory())
                    || !isAttributeValueSupported(attribute, flavor, attributes)) {
                unsupported.add(attribute);
            }
        }
        // Returns null instead of an empty set when everything is supported.
        return unsupported.isEmpty() ? null : unsupported;
    }

    /**
     * This service has no user interface, which the print API reports as null.
     */
    @Override
    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }

    /**
     * A job of this service: the document is rendered by a MockPrinterJob that prints to this
     * service, with the first supported chromaticity and media filled in when the request gives
     * none.
     */
    private final class Job implements DocPrintJob {
        /**
         * Listeners of this job only; each new Job starts with empty lists.
         */
        private final List<PrintJobListener> jobListeners = new ArrayList<>();
        private final List<PrintJobAttributeListener> jobAttributeListeners = new ArrayList<>();

        @Override
        public PrintService getPrintService() {
            return PrintServiceBase.this;
        }

        /**
         * The job keeps no attributes of its own.
         */
        @Override
        public PrintJobAttributeSet getAttributes() {
            // A new empty set is returned each time, so changes to it do not reach the job.
            return new HashPrintJobAttributeSet();
        }

        @Override
        public void addPrintJobListener(PrintJobListener listener) {
            if (listener != null) {
                jobListeners.add(listener);
            }
        }

        @Override
        public void removePrintJobListener(PrintJobListener listener) {
            jobListeners.remove(listener);
        }

        @Override
        public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
            if (listener != null) {
                jobAttributeListeners.add(listener);
            }
        }

        @Override
        public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
            jobAttributeListeners.remove(listener);
        }

        @Override
        public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
            // Other flavors are rejected before the print data is touched.
            if (!isDocFlavorSupported(doc.getDocFlavor())) {
                throw new PrintException("The document flavor " + doc.getDocFlavor() + " is not supported.");
            }
            Object data;
            try {
                data = doc.getPrintData();
            } catch (IOException e) {
                // A failure to read the data reaches listeners as a failed job, which also ends
                // their event stream, before it is rethrown as a PrintException.
                notifyJob(PrintJobEvent.JOB_FAILED);
                throw new PrintException(e);
            }

            MockPrinterJob job = new MockPrinterJob();
            job.setPrintService(PrintServiceBase.this);
            if (data instanceof Pageable) {
                Pageable pageable = (Pageable) data;
                // The Pageable supplies the Printable and PageFormat of page index 0, and these
                // drive the whole job.
                job.setPrintable(pageable.getPrintable(0), pageable.getPageFormat(0));
            } else {
                // Any other data is cast to Printable, which throws ClassCastException for other
                // types, and uses the job's default page format.
                job.setPrintable((Printable) data, job.defaultPage());
            }

            // The request is copied, so the defaults added below do not change the caller's set; a
            // null request starts empty.
            PrintRequestAttributeSet request = attributes == null
                    ? new HashPrintRequestAttributeSet() : new HashPrintRequestAttributeSet(attributes);
            // Chromaticity and media are filled in only when the caller left them out.
            addFirstSupported(request, Chromaticity.class, doc.getDocFlavor());
            addFirstSupported(request, Media.class, doc.getDocFlavor());
            job.print(request);
            // Completion events follow job.print, data transfer first, then job complete.
            notifyJob(PrintJobEvent.DATA_TRANSFER_COMPLETE);
            notifyJob(PrintJobEvent.JOB_COMPLETE);
        }

        /**
         * Adds the first supported value of the category when the request has none.
         */
        private void addFirstSupported(PrintRequestAttributeSet request, Class<? extends Attribute> category,
                                       DocFlavor flavor) {
            // An attribute the caller set is kept as is.
            if (request.get(category) != null) {
                return;
            }
            Object supported = getSupportedAttributeValues(category, flavor, request);
            // From an array answer the first element is the default; an empty array, or an answer
            // that is not an Attribute, adds nothing.
            if (supported instanceof Object[] && ((Object[]) supported).length > 0) {
                supported = ((Object[]) supported)[0];
            }
            if (supported instanceof Attribute) {
                request.add((Attribute) supported);
            }
        }

        private void notifyJob(int reason) {
            PrintJobEvent event = new PrintJobEvent(this, reason);
            // Iterates over a copy, so a listener may add or remove listeners during the callback
            // without a ConcurrentModificationException.
            for (PrintJobListener listener : new ArrayList<>(jobListeners)) {
                // JOB_COMPLETE and every reason other than DATA_TRANSFER_COMPLETE end with a
                // NO_MORE_EVENTS event; reasons other than those two are delivered as failures.
                switch (reason) {
                    case PrintJobEvent.DATA_TRANSFER_COMPLETE:
                        listener.printDataTransferCompleted(event);
                        break;
                    case PrintJobEvent.JOB_COMPLETE:
                        listener.printJobCompleted(event);
                        listener.printJobNoMoreEvents(new PrintJobEvent(this, PrintJobEvent.NO_MORE_EVENTS));
                        break;
                    default:
                        listener.printJobFailed(event);
                        listener.printJobNoMoreEvents(new PrintJobEvent(this, PrintJobEvent.NO_MORE_EVENTS));
                        break;
                }
            }
        }
    }
}
