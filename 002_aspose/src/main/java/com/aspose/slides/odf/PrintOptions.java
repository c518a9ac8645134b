/*
 * Models an element with an autoPage flag, an optional pages child and a rangeSets child.
 * readElement reads autoPage, builds a Pages or a RangeSetCollection from the reader for each
 * matching child, and skips the rest. writeElement writes autoPage only when it is false, pages
 * only when present, and rangeSets every time. initCallbacks exposes a Pages factory that allows
 * just one pages object and a setter that replaces it. finish puts a new empty RangeSetCollection
 * in rangeSets.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * Element with an {@code autoPage} attribute and optional {@code pages} and {@code rangeSets} children.
 */
public class PrintOptions extends ElementBase2 {

    /**
     * Set to true by reset.
     */
    private boolean autoPage;

    /**
     * Null until a pages child is read, createPages runs or the setter is used. While it is null,
     * writeElement omits it.
     */
    private Pages pages;

    private RangeSetCollection rangeSets;


    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reads child elements until the end tag of this element
        boolean isObjectOfUnknownType = false;
        // Stops at the end tag named like startName. After a skip only isEof is tested, so hasMore
        // is not called before the node the skip left behind is examined.
        while (((isObjectOfUnknownType && !reader.isEof()) || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), startName))) {
            isObjectOfUnknownType = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0/*pages*/:
                        // A second pages child replaces the first, because this assigns without
                        // the check that createPages makes.
                        this.pages = new com.aspose.slides.odf.Pages(reader);
                        break;
                    case 1/*rangeSets*/:
                        this.rangeSets = new com.aspose.slides.odf.RangeSetCollection(reader);
                        break;
                    default:
                        reader.skip();
                        isObjectOfUnknownType = true;
                        break;
                }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Only index 2 is handled, so attributes named pages or rangeSets are ignored along
            // with unknown ones.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2/*autoPage*/:
                    String inputData = reader.getAttributeValue();
                    boolean value;
                    value = XmlValues.parseBoolean(inputData);
                    this.autoPage = value;
                    break;

            }
        }

        reader.endAttributes();
    }


    public PrintOptions(XmlReader reader) {
        super(reader);
    }


    public PrintOptions() {
        
    }


    @Override
    protected void reset() {
        // Only autoPage is set here; pages and rangeSets are left as they are.
        this.autoPage = true;
    }

    @Override
    protected void initCallbacks() {
        // create goes through createPages, which throws if a Pages already exists.
        pagesAccessor = new Pages.PagesFactory() {
            @Override
            public Pages create() { return PrintOptions.this.createPages(); }
        };

        pagesWriter = new Pages.PagesSetter() {
            @Override
            public void set(Pages value) { PrintOptions.this.setPages(value); }
        };
    }

    @Override
    protected void finish() {
        // Sets rangeSets to a new empty collection each time finish runs, so writeElement always
        // has one to write.
        rangeSets = new RangeSetCollection();
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        
        // Since true is the default, the flag is written only when false: autoPage false gives
        // autoPage 0, and true gives no attribute.
        if (this.autoPage != true) 
            writer.writeAttribute("autoPage", (this.autoPage) ? "1" : "0");

        if (this.pages != null) 
            this.pages.writeElement("ssml", writer, "pages");

        // Written without a null check, so rangeSets must be non-null here, as finish arranges.
        this.rangeSets.writeElement("ssml", writer, "rangeSets");

        writer.writeEndElement();
    }


    private static final AttributeNames ATTRIBUTE_NAMES
            = new AttributeNames(
                    "pages",
                    "rangeSets",
                    "autoPage");


    public final static boolean ENABLED = true;


    private Pages.PagesFactory pagesAccessor;

    public Pages.PagesFactory getPagesAccessor() { return pagesAccessor; }

    private Pages.PagesSetter pagesWriter;

    public Pages.PagesSetter getPagesWriter() { return pagesWriter; }

    /**
     * The first call creates and stores a Pages. Any later call throws SystemException and leaves
     * the existing one in place.
     */
    private Pages createPages() {
        if (this.pages != null) {
            throw new SystemException("Only one <pages> element can be added.");
        }

        this.pages = new Pages();
        return this.pages;
    }

    /**
     * Replaces pages without the one-only check that createPages applies.
     */
    private void setPages(Pages item) {
        this.pages = item;
    }

    public boolean isAutoPage() { return this.autoPage; }

    public void setAutoPage(boolean value) { this.autoPage = value; }

    public Pages getPages() { return this.pages; }

    public RangeSetCollection getRangeSets() { return this.rangeSets; }


    public static abstract class Writer extends MulticastDelegate {

        public abstract void handle(PrintOptions printOptions);


        /**
         * Wraps handle(printOptions) in an AsyncCall for AsyncInvoker.beginInvoke, and finish
         * completes it with endInvoke.
         */
        public final AsyncResult start(final PrintOptions printOptions, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Writer.this.handle(printOptions);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Reader extends MulticastDelegate {

        public abstract void handle(PrintOptions printOptions);


        /**
         * Same wrapping as Writer.start, for a subclass whose handle receives the PrintOptions.
         */
        public final AsyncResult start(final PrintOptions printOptions, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Reader.this.handle(printOptions);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Factory extends MulticastDelegate {

        public abstract PrintOptions create();


        public final AsyncResult start(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The result of create is stored with pushResult, and finish returns it
                    // through peekResult after endInvoke.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }


        public final PrintOptions finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (PrintOptions)peekResult();
        }

    }

}
