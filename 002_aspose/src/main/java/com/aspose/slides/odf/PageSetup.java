/*
 * Stores the page settings of one element: paper size, first page number, orientation, four flags,
 * horizontal and vertical DPI, copies and a relationship id. reset loads every setting except the
 * id from the DEFAULT_ constants, and parseAttributes then overwrites the ones present in the
 * element; every child element is skipped. writeElement compares each setting with its default and
 * writes only those that differ, plus r:id when it is set. As a result, an attribute equal to its
 * default is left out on output whether or not the input had it. Orientation travels as an int
 * produced by OrientationConverter2.fromString and turned back into text by
 * OrientationConverter2.toString.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.OrientationConverter2;

/**
 * Page setup element; attributes equal to their defaults are not written.
 */
public class PageSetup extends ElementBase2 {

    /**
     * Holds DEFAULT_PAPER_SIZE after reset. An absent paperSize attribute leaves it there.
     */
    private long paperSize;

    private long firstPageNumber;

    /**
     * Kept as the int OrientationConverter2.fromString returns, not as text.
     */
    private int orientation;

    private boolean usePrinterDefaults;

    private boolean blackAndWhite;

    private boolean draft;

    private boolean useFirstPageNumber;

    private long horizontalDpi;

    private long verticalDpi;

    private long copies;

    /**
     * Not touched by reset, so it stays null until an r:id attribute or setRelationId supplies
     * one. While it is null, no r:id is written.
     */
    private String relationId;


    @Override
    protected void readElement(XmlReader reader) {
        // Captured first so the loop can stop at the end tag that carries this element's name.
        String startName = reader.getName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reads child elements until the end tag of this element
        boolean isObjectOfUnknownType = false;
        // Stops on an EndElement named like startName. Once a child has been skipped, only isEof
        // is tested, so hasMore is not called before the node the skip left behind is examined.
        while (((isObjectOfUnknownType && !reader.isEof()) || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), startName))) {
            isObjectOfUnknownType = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    // No child element is recognised, so each one is skipped.
                    default:
                        reader.skip();
                        isObjectOfUnknownType = true;
                        break;
                }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over. Names outside ATTRIBUTE_NAMES reach no case
            // and are ignored, so the field keeps its reset value.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0/*paperSize*/:
                    String inputData = reader.getAttributeValue();
                    // The text goes through XmlValues.parseNumber and TypeConverter.changeType
                    // before landing in the long field. firstPageNumber, horizontalDpi,
                    // verticalDpi and copies follow the same steps.
                    this.paperSize = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 1/*firstPageNumber*/:
                    // inputData was declared in case 0. A switch body is one scope in Java, so
                    // later cases assign it without declaring it again; value2 is shared the same
                    // way from case 3 on.
                    inputData = reader.getAttributeValue();
                    this.firstPageNumber = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 2/*orientation*/:
                    inputData = reader.getAttributeValue();
                    int value1;
                    // Orientation is kept as the int from OrientationConverter2.parse and written back
                    // with OrientationConverter2.format.
                    value1 = OrientationConverter2.fromString(inputData);
                    this.orientation = value1;
                    break;

                case 3/*usePrinterDefaults*/:
                    inputData = reader.getAttributeValue();
                    boolean value2;
                    // XmlValues.parseBoolean turns the attribute text into the flag.
                    // blackAndWhite, draft and useFirstPageNumber below are read the same way.
                    value2 = XmlValues.parseBoolean(inputData);
                    this.usePrinterDefaults = value2;
                    break;

                case 4/*blackAndWhite*/:
                    inputData = reader.getAttributeValue();
                    value2 = XmlValues.parseBoolean(inputData);
                    this.blackAndWhite = value2;
                    break;

                case 5/*draft*/:
                    inputData = reader.getAttributeValue();
                    value2 = XmlValues.parseBoolean(inputData);
                    this.draft = value2;
                    break;

                case 6/*useFirstPageNumber*/:
                    inputData = reader.getAttributeValue();
                    value2 = XmlValues.parseBoolean(inputData);
                    this.useFirstPageNumber = value2;
                    break;

                case 7/*horizontalDpi*/:
                    inputData = reader.getAttributeValue();
                    this.horizontalDpi = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 8/*verticalDpi*/:
                    inputData = reader.getAttributeValue();
                    this.verticalDpi = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 9/*copies*/:
                    inputData = reader.getAttributeValue();
                    this.copies = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 10/*r:id*/:
                    // Stored exactly as read, with no parsing.
                    this.relationId = reader.getAttributeValue();
                    break;

            }
        }

        // Ends attribute reading before readElement checks isEmptyElement and loops over children.
        reader.endAttributes();
    }


    public PageSetup(XmlReader reader) {
        super(reader);
    }


    public PageSetup() {
        
    }


    @Override
    protected void reset() {
        // Gives each setting its default, so any attribute the document omits keeps that value.
        // relationId is not reset here.
        this.paperSize = DEFAULT_PAPER_SIZE;
        this.firstPageNumber = DEFAULT_FIRST_PAGE_NUMBER;
        this.orientation = DEFAULT_ORIENTATION;
        this.usePrinterDefaults = DEFAULT_USE_PRINTER_DEFAULTS;
        this.blackAndWhite = DEFAULT_BLACK_AND_WHITE;
        this.draft = DEFAULT_DRAFT;
        this.useFirstPageNumber = DEFAULT_USE_FIRST_PAGE_NUMBER;
        this.horizontalDpi = DEFAULT_HORIZONTAL_DPI;
        this.verticalDpi = DEFAULT_VERTICAL_DPI;
        this.copies = DEFAULT_COPIES;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        
        // Both sides go through TypeConverter.changeType with the same code before the comparison,
        // so the attribute is written only when the converted values differ. For example,
        // paperSize 9 is written as 9, while paperSize 1 is left out.
        if (TypeConverter.changeType(Long.valueOf(this.paperSize), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_PAPER_SIZE), 10)) 
            writer.writeAttribute("paperSize", XmlValues.formatLong(this.paperSize));

        if (TypeConverter.changeType(Long.valueOf(this.firstPageNumber), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_FIRST_PAGE_NUMBER), 10)) 
            writer.writeAttribute("firstPageNumber", XmlValues.formatLong(this.firstPageNumber));

        // Compares the raw ints. A value other than DEFAULT_ORIENTATION is written as the text
        // OrientationConverter2.toString gives for it.
        if (this.orientation != DEFAULT_ORIENTATION) 
            writer.writeAttribute("orientation", OrientationConverter2.toString(this.orientation));

        // A flag is written as 1 or 0 only when it differs from its default. usePrinterDefaults
        // therefore can only appear as 0, and blackAndWhite, draft and useFirstPageNumber only as
        // 1.
        if (this.usePrinterDefaults != DEFAULT_USE_PRINTER_DEFAULTS) 
            writer.writeAttribute("usePrinterDefaults", (this.usePrinterDefaults) ? "1" : "0");

        if (this.blackAndWhite != DEFAULT_BLACK_AND_WHITE) 
            writer.writeAttribute("blackAndWhite", (this.blackAndWhite) ? "1" : "0");

        if (this.draft != DEFAULT_DRAFT) 
            writer.writeAttribute("draft", (this.draft) ? "1" : "0");

        if (this.useFirstPageNumber != DEFAULT_USE_FIRST_PAGE_NUMBER) 
            writer.writeAttribute("useFirstPageNumber", (this.useFirstPageNumber) ? "1" : "0");

        // Both resolutions default to 600, so a 300 by 600 setting writes horizontalDpi as 300 and
        // omits verticalDpi.
        if (TypeConverter.changeType(Long.valueOf(this.horizontalDpi), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_HORIZONTAL_DPI), 10)) 
            writer.writeAttribute("horizontalDpi", XmlValues.formatLong(this.horizontalDpi));

        if (TypeConverter.changeType(Long.valueOf(this.verticalDpi), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_VERTICAL_DPI), 10)) 
            writer.writeAttribute("verticalDpi", XmlValues.formatLong(this.verticalDpi));

        // copies defaults to 1, so 1 copy is omitted and 2 is written as 2.
        if (TypeConverter.changeType(Long.valueOf(this.copies), 10)
                != TypeConverter.changeType(Long.valueOf(DEFAULT_COPIES), 10)) 
            writer.writeAttribute("copies", XmlValues.formatLong(this.copies));

        // r:id has no default constant and is written whenever it is non-null.
        if (this.relationId != null) 
            writer.writeAttribute("r:id", this.relationId);

        writer.writeEndElement();
    }


    /**
     * Positions 0 to 10 match the case labels in parseAttributes, so inserting or reordering a
     * name shifts every later case.
     */
    private static final AttributeNames ATTRIBUTE_NAMES
            = new AttributeNames(
                    "paperSize",
                    "firstPageNumber",
                    "orientation",
                    "usePrinterDefaults",
                    "blackAndWhite",
                    "draft",
                    "useFirstPageNumber",
                    "horizontalDpi",
                    "verticalDpi",
                    "copies",
                    "r:id");


    /**
     * This constant, DEFAULT_FIRST_PAGE_NUMBER and DEFAULT_COPIES are all 1. Each DEFAULT_
     * constant drives both reset and the omit-on-write test for its setting.
     */
    public final static long DEFAULT_PAPER_SIZE = 1;

    public final static long DEFAULT_FIRST_PAGE_NUMBER = 1;

    /**
     * Evaluated once through OrientationConverter2.parse when the class is loaded.
     */
    public final static int DEFAULT_ORIENTATION = OrientationConverter2.fromString("default");

    /**
     * Because this default is true, writeElement writes usePrinterDefaults only when it is false.
     */
    public final static boolean DEFAULT_USE_PRINTER_DEFAULTS = true;

    public final static boolean DEFAULT_BLACK_AND_WHITE = false;

    public final static boolean DEFAULT_DRAFT = false;

    public final static boolean DEFAULT_USE_FIRST_PAGE_NUMBER = false;

    /**
     * writeElement leaves out any DPI value equal to this default of 600.
     */
    public final static long DEFAULT_HORIZONTAL_DPI = 600;

    public final static long DEFAULT_VERTICAL_DPI = 600;

    public final static long DEFAULT_COPIES = 1;


    public long getPaperSize() { return this.paperSize; }

    public void setPaperSize(long value) { this.paperSize = value; }

    public long getFirstPageNumber() { return this.firstPageNumber; }

    public void setFirstPageNumber(long value) { this.firstPageNumber = value; }

    public int getOrientation() { return this.orientation; }

    public void setOrientation(int value) { this.orientation = value; }

    public boolean isUsePrinterDefaults() { return this.usePrinterDefaults; }

    public void setUsePrinterDefaults(boolean value) { this.usePrinterDefaults = value; }

    public boolean isBlackAndWhite() { return this.blackAndWhite; }

    public void setBlackAndWhite(boolean value) { this.blackAndWhite = value; }

    public boolean isDraft() { return this.draft; }

    public void setDraft(boolean value) { this.draft = value; }

    public boolean isUseFirstPageNumber() { return this.useFirstPageNumber; }

    public void setUseFirstPageNumber(boolean value) { this.useFirstPageNumber = value; }

    public long getHorizontalDpi() { return this.horizontalDpi; }

    public void setHorizontalDpi(long value) { this.horizontalDpi = value; }

    public long getVerticalDpi() { return this.verticalDpi; }

    public void setVerticalDpi(long value) { this.verticalDpi = value; }

    public long getCopies() { return this.copies; }

    public void setCopies(long value) { this.copies = value; }

    public String getRelationId() { return this.relationId; }

    public void setRelationId(String value) { this.relationId = value; }


    public static abstract class Writer extends MulticastDelegate {

        public abstract void handle(PageSetup pageSetup);


        /**
         * Wraps handle(pageSetup) in an AsyncCall for AsyncInvoker.beginInvoke. The returned
         * AsyncResult is later given to finish, which calls endInvoke.
         */
        public final AsyncResult start(final PageSetup pageSetup, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Writer.this.handle(pageSetup);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Reader extends MulticastDelegate {

        public abstract void handle(PageSetup pageSetup);


        /**
         * Same wrapping as Writer.start, for a subclass whose handle receives a PageSetup.
         */
        public final AsyncResult start(final PageSetup pageSetup, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Reader.this.handle(pageSetup);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Factory extends MulticastDelegate {

        public abstract PageSetup create();


        public final AsyncResult start(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created PageSetup is saved with pushResult, so finish can return it
                    // through peekResult once endInvoke has run.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }


        public final PageSetup finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (PageSetup)peekResult();
        }

    }

}
