/*
 * Holds an ordered list of CustomSheetView entries and converts it to and from XML. readElement
 * builds a CustomSheetView from each customSheetView child and appends it to the list that reset
 * creates, skipping other children; the element's own attributes are neither read nor written.
 * initCallbacks supplies a Creator that adds a new empty view and a Loader that appends an
 * existing one, and both feed the same list. writeElement emits each view in list order under the
 * ssml prefix.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import java.util.Iterator;

public class CustomSheetViews extends ElementBase2 {
    /**
     * Created by reset; it must exist before readElement, createCustomSheetView or
     * addCustomSheetView appends to it.
     */
    private List<CustomSheetView> customSheetViews;

    private CustomSheetView.CustomSheetViewCreator customSheetViewCreator;
    private CustomSheetView.CustomSheetViewLoader customSheetViewLoader;


    // ====================================================================================================
    // private static final fields


    private static final StringSwitch CHILD_NAMES = new StringSwitch("customSheetView");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's local name marks the end tag at which the child loop stops.
        String outerWrapper = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children, so the method returns before the loop can read
        // past it.
        if (reader.isEmptyElement())
            return;

        // Reads child elements until the end tag of this element.
        for (boolean needRead = false; needRead && !reader.skip() || reader.read(); ) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerWrapper)) {
                break;
            }
            needRead = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    // customSheetView is the only name with a case: the child is built from the
                    // reader position and appended in document order. needRead stays false, so the
                    // next pass reads on, and any other element is skipped.
                    case 0:
                        CustomSheetView obj = new CustomSheetView(reader);
                        customSheetViews.addItem(obj);
                        continue;
                    default:
                        needRead = true;
                        continue;
                }
            }
        }
    }

    /**
     * Nothing is read here, so attributes on this element are ignored and the reader stays on the
     * element for isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {

    }

    public CustomSheetViews(XmlReader reader) {
        super(reader);
    }

    public CustomSheetViews() {
    }

    @Override
    protected void reset() {
        // A new empty list replaces any views held before the reset.
        customSheetViews = new List<CustomSheetView>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks route to this instance, so views created or loaded through them go into
        // this object's list.
        customSheetViewCreator = new CustomSheetView.CustomSheetViewCreator() {
            @Override
            public CustomSheetView create() {
                return CustomSheetViews.this.createCustomSheetView();
            }
        };
        customSheetViewLoader = new CustomSheetView.CustomSheetViewLoader() {
            @Override
            public void load(CustomSheetView csw) {
                CustomSheetViews.this.addCustomSheetView(csw);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);

        // Views are written in list order; an empty list writes an element with no children.
        Iterator iterator = customSheetViews.iterator();
        while (iterator.hasNext()) {
            ((CustomSheetView) iterator.next()).writeElement("ssml", w, "customSheetView");
        }

        w.writeEndElement();
    }


    // ====================================================================================================
    // customSheetView

    public CustomSheetView.CustomSheetViewCreator getCustomSheetViewCreator() {
        return customSheetViewCreator;
    }

    public CustomSheetView.CustomSheetViewLoader getCustomSheetViewLoader() {
        return customSheetViewLoader;
    }

    /**
     * The view is added before it is returned, so the caller edits an entry already in the list.
     */
    private CustomSheetView createCustomSheetView() {
        CustomSheetView c = new CustomSheetView();
        customSheetViews.addItem(c);
        return c;
    }

    /**
     * There is no duplicate check: the same view added twice gives two entries, and it is written
     * twice.
     */
    private void addCustomSheetView(CustomSheetView value) {
        customSheetViews.addItem(value);
    }


    public CustomSheetView[] getCustomSheetViewArray() {
        // Returns the entries as an array; the zero-length array passed in supplies the element
        // type.
        return customSheetViews.toArray(new CustomSheetView[0]);
    }


    // ====================================================================================================
    // Appliers, Loaders, Creators

    public abstract static class CustomSheetViewsApplier extends MulticastDelegate {
        public abstract void apply(CustomSheetViews customSheetViews);

        /**
         * The views are captured in an AsyncCall whose invoke calls apply; endApply completes the
         * call with the AsyncResult returned here.
         */
        public final AsyncResult beginApply(final CustomSheetViews customSheetViews, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewsApplier.this.apply(customSheetViews); }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomSheetViewsLoader extends MulticastDelegate {
        public abstract void load(CustomSheetViews customSheetViews);

        /**
         * invoke calls load on the captured views; endLoad completes the call through
         * AsyncInvoker.endInvoke.
         */
        public final AsyncResult beginLoad(final CustomSheetViews customSheetViews, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewsLoader.this.load(customSheetViews); }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomSheetViewsCreator extends MulticastDelegate {
        public abstract CustomSheetViews create();

        /**
         * invoke keeps the created object with pushResult; endCreate reads it back with peekResult
         * after endInvoke and casts it to CustomSheetViews.
         */
        public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomSheetViewsCreator.this.pushResult(CustomSheetViewsCreator.this.create()); }
            });
        }

        public final CustomSheetViews endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CustomSheetViews)peekResult();
        }
    }
}
