/*
 * Holds one custom sheet view: an identifier, a scale, a sheet state code, a zoom-to-fit flag, and
 * at most one each of page margins, page setup and header/footer children. readElement reads the
 * four attributes and builds the three children from their elements. writeElement always writes
 * the identifier in braces, writes the other attributes only when they differ from their defaults,
 * and then writes whichever children are present. initCallbacks builds a getter and a setter
 * callback for each child: the getter creates the child and refuses to create a second one, while
 * the setter replaces the child without any check. The identifier lives in one Guid object, and
 * later changes are copied into it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import java.util.UUID;
import com.aspose.slides.internal.odf.SheetState;

public class CustomSheetView extends ElementBase2 {
    /**
     * reset gives this field its own instance; mergeGuid copies new values into that object
     * instead of replacing it.
     */
    private com.aspose.slides.ms.System.Guid guid;

    /**
     * Scale from the scale attribute; reset sets DEFAULT_SCALE, which is 100.
     */
    private long scale;

    /**
     * Sheet state code from SheetState.parse; the default is the code parsed from "visible".
     */
    private int state;

    private boolean zoomToFit;

    /**
     * Null until the child is read or created, and no pageMargins element is written while it is
     * null; pageSetup and headerFooter below follow the same rule.
     */
    private PageMargins pageMargins;

    private PageSetup pageSetup;

    private HeaderFooter2 headerFooter;


    /**
     * Each getter/setter pair below is handed out by a public accessor and routes to the create or
     * set method of its child.
     */
    private PageMargins.Supplier pageMarginsGetter;
    private PageMargins.Action pageMarginsSetter;

    private PageSetup.Factory pageSetupGetter;
    private PageSetup.Writer pageSetupSetter;

    private HeaderFooter2.HeaderFooterFactory headerFooterGetter;
    private HeaderFooter2.HeaderFooterCallback headerFooterSetter;


    // ====================================================================================================
    // public static final fields

    public static final long DEFAULT_SCALE = 100;
    public static final int DEFAULT_STATE = SheetState.parse("visible");

    public static final boolean DEFAULT_ZOOM_TO_FIT = false;

    // ====================================================================================================
    // private static final fields


    private static final StringSwitch CHILD_NAMES = new StringSwitch("pageMargins", "pageSetup", "headerFooter", "guid", "scale", "state", "zoomToFit");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's local name marks the end tag at which the child loop stops.
        String outerWrapper = reader.getLocalName();

        // Attributes are read first; readAttributes returns the reader to the element before the
        // empty check.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Reads child elements until the end tag of this element.
        for (boolean needRead = false; needRead && !reader.skip() || reader.read(); ) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerWrapper)) {
                break;
            }
            needRead = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Indexes 0 to 2 name child elements. Each child is built from the reader and
                // replaces any earlier one of the same name, so a repeated element keeps only the
                // last. needRead stays false, so the next pass reads on; any other name is
                // skipped.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        pageMargins = new PageMargins(reader);
                        continue;
                    case 1:
                        pageSetup = new PageSetup(reader);
                        continue;
                    case 2:
                        headerFooter = new HeaderFooter2(reader);
                        continue;
                    default:
                        needRead = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Indexes 3 to 6 are the attributes; the child names at 0 to 2 are never matched here.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 3:
                    // A Guid built from the attribute text replaces the instance that reset set.
                    guid = new Guid(reader.getValue());
                    break;
                case 4:
                    // The parsed number passes through TypeConverter.convert with 11 before it is
                    // stored in the long field.
                    scale = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
                case 5:
                    // State text goes through SheetState.parse, the counterpart of the
                    // SheetState.format call used when writing.
                    state = SheetState.parse(reader.getValue());
                    break;
                case 6:
                    zoomToFit = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public CustomSheetView(XmlReader reader) {
        super(reader);
    }

    public CustomSheetView() {
    }

    @Override
    protected void reset() {
        // A new instance takes Guid.EMPTY's value by copy, so later mergeGuid calls write into
        // this instance and not into Guid.EMPTY.
        guid = new Guid();
        Guid.EMPTY.copyTo(guid);

        scale = DEFAULT_SCALE;
        state = DEFAULT_STATE;
        zoomToFit = DEFAULT_ZOOM_TO_FIT;
    }

    @Override
    protected void initCallbacks() {
        // Each callback calls back into this instance, so objects created or set through them
        // become this view's children.
        pageMarginsGetter = new PageMargins.Supplier() {
            @Override
            public PageMargins get() {
                return CustomSheetView.this.createPageMargins();
            }
        };

        pageMarginsSetter = new PageMargins.Action() {
            @Override
            public void execute(PageMargins value) {
                CustomSheetView.this.setPageMargins(value);
            }
        };

        pageSetupGetter = new PageSetup.Factory() {
            @Override
            public PageSetup create() {
                return CustomSheetView.this.createPageSetup();
            }
        };

        pageSetupSetter = new PageSetup.Writer() {
            @Override
            public void handle(PageSetup value) {
                CustomSheetView.this.setPageSetup(value);
            }
        };

        headerFooterGetter = new HeaderFooter2.HeaderFooterFactory() {
            @Override
            public HeaderFooter2 produce() {
                return CustomSheetView.this.createHeaderFooter();
            }
        };

        headerFooterSetter = new HeaderFooter2.HeaderFooterCallback() {
            @Override
            public void execute(HeaderFooter2 value) {
                CustomSheetView.this.setHeaderFooter(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);

        // The guid is written every time, even when unchanged since reset: it is formatted,
        // normalised with StringHelper.normalize and wrapped in braces.
        w.writeAttribute("guid", StringHelper.concat("{", StringHelper.normalize(NumberParser.formatGuid(guid.copy())), "}"));

        // Both sides go through the same TypeConverter.convert call before comparing. For example,
        // a scale of 100 writes nothing and a scale of 75 writes a scale attribute.
        if
        (
            TypeConverter.convert(scale, 10) !=
            TypeConverter.convert(DEFAULT_SCALE, 10)
        ) {
            w.writeAttribute("scale", NumberParser.formatLong(scale));
        }

        // The state is written through SheetState.format only when it differs from the visible
        // default.
        if (state != DEFAULT_STATE) {
            w.writeAttribute("state", SheetState.format(state));
        }

        // false is the default and is omitted; true is written as "1".
        if (zoomToFit) {
            w.writeAttribute("zoomToFit", zoomToFit ? "1" : "0");
        }

        // Children follow the attributes in a fixed order, pageMargins, then pageSetup, then
        // headerFooter, each under the ssml prefix and each left out when null.
        if (pageMargins != null) {
            pageMargins.writeElement("ssml", w, "pageMargins");
        }

        if (pageSetup != null) {
            pageSetup.writeElement("ssml", w, "pageSetup");
        }

        if (headerFooter != null) {
            headerFooter.writeElement("ssml", w, "headerFooter");
        }

        w.writeEndElement();
    }



    // ====================================================================================================
    // pageMargins

    public PageMargins.Supplier getPageMarginsGetter() {
        return pageMarginsGetter;
    }

    public PageMargins.Action getPageMarginsSetter() {
        return pageMarginsSetter;
    }

    /**
     * Throws SystemException if margins already exist, whether they were read from XML or made by
     * an earlier call. The new object is stored before it is returned, so the caller fills in a
     * child that is already attached.
     */
    private PageMargins createPageMargins() {
        if (pageMargins != null) {
            throw new SystemException("Only one <pageMargins> element can be added.");
        }

        pageMargins = new PageMargins();
        return pageMargins;
    }

    /**
     * Replaces the child without the single-child check; passing null removes pageMargins from the
     * written output.
     */
    private void setPageMargins(PageMargins value) {
        pageMargins = value;
    }


    // ====================================================================================================
    // pageSetup


    public PageSetup.Factory getPageSetupGetter() {
        return pageSetupGetter;
    }

    public PageSetup.Writer getPageSetupSetter() {
        return pageSetupSetter;
    }

    /**
     * Same rule as createPageMargins, applied to pageSetup.
     */
    private PageSetup createPageSetup() {
        if (pageSetup != null) {
            throw new SystemException("Only one <pageSetup> element can be added.");
        }

        pageSetup = new PageSetup();
        return pageSetup;
    }

    /**
     * Replaces without a check; null drops pageSetup from the output.
     */
    private void setPageSetup(PageSetup value) {
        pageSetup = value;
    }


    // ====================================================================================================
    // headerFooter

    public HeaderFooter2.HeaderFooterFactory getHeaderFooterGetter() {
        return headerFooterGetter;
    }

    public HeaderFooter2.HeaderFooterCallback getHeaderFooterSetter() {
        return headerFooterSetter;
    }

    /**
     * Same rule as createPageMargins, applied to headerFooter.
     */
    private HeaderFooter2 createHeaderFooter() {
        if (headerFooter != null) {
            throw new SystemException("Only one <headerFooter> element can be added.");
        }

        headerFooter = new HeaderFooter2();
        return headerFooter;
    }

    /**
     * Replaces without a check; null drops headerFooter from the output.
     */
    private void setHeaderFooter(HeaderFooter2 value) {
        headerFooter = value;
    }


    // ====================================================================================================
    // guid

    Guid getGuidValue() {
        // Returns the stored Guid object itself, so values merged in later show up in it.
        return guid;
    }

    public UUID getGuid() {
        // Converts the stored Guid to a java.util.UUID through Guid.toUuid.
        return Guid.toUuid(getGuidValue());
    }

    void mergeGuid(Guid value) {
        // Allocates a target only when guid is null; otherwise copyTo overwrites the existing
        // object in place.
        if (guid == null) {
            guid = new Guid();
        }

        value.copyTo(guid);
    }

    public void setGuid(UUID value) {
        // The UUID is turned into a Guid and copied into the stored one.
        mergeGuid(Guid.fromUuid(value));
    }


    // ====================================================================================================
    // scale

    public long getScale() {
        return scale;
    }

    public void setScale(long value) {
        scale = value;
    }


    // ====================================================================================================
    // state

    public int getState() {
        return state;
    }

    public void setState(int value) {
        state = value;
    }


    // ====================================================================================================
    // zoomToFit

    public boolean isZoomToFit() {
        return zoomToFit;
    }

    public void setZoomToFit(boolean value) {
        zoomToFit = value;
    }



    // ====================================================================================================
    // pageMargins

    public PageMargins getPageMargins() {
        return pageMargins;
    }


    // ====================================================================================================
    // pageSetup

    public PageSetup getPageSetup() {
        return pageSetup;
    }


    // ====================================================================================================
    // headerFooter

    public HeaderFooter2 getHeaderFooter() {
        return headerFooter;
    }


    // ====================================================================================================
    // Appliers, Loaders, Creators

    public abstract static class CustomSheetViewApplier extends MulticastDelegate {
        public abstract void apply(CustomSheetView sheetView);

        /**
         * The view is captured in an AsyncCall whose invoke calls apply; endApply completes the
         * call with the AsyncResult returned here.
         */
        public final AsyncResult beginApply(final CustomSheetView sheetView, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewApplier.this.apply(sheetView); }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomSheetViewLoader extends MulticastDelegate {
        public abstract void load(CustomSheetView sheetView);

        public final AsyncResult beginLoad(final CustomSheetView sheetView, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewLoader.this.load(sheetView); }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomSheetViewCreator extends MulticastDelegate {
        public abstract CustomSheetView create();

        /**
         * invoke keeps the created view with pushResult; endCreate reads it back with peekResult
         * after endInvoke.
         */
        public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewCreator.this.pushResult(CustomSheetViewCreator.this.create()); }
            });
        }

        public final CustomSheetView endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CustomSheetView)peekResult();
        }
    }
}
