/*
 * Keeps a list of WorkbookView children of one XML element. readElement reads no attributes,
 * builds and appends a WorkbookView for each workbookView child, and skips all other children.
 * writeElement writes the element back with every listed view under the ssml prefix. initCallbacks
 * exposes one creator that appends a new empty view and one loader that appends a given view. The
 * nested abstract classes let produce, handle or apply callbacks run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class WorkbookViews extends ElementBase2 {
    /**
     * Created empty by reset. Every read, create and append path adds to it, and nothing in this
     * class removes from it.
     */
    private List<WorkbookView> workbookViews;

    /**
     * Filled in by initCallbacks and null until it runs.
     */
    private WorkbookView.WorkbookViewCreator workbookViewFactory;
    private WorkbookView.WorkbookViewLoader workbookViewAdder;

    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        // Attributes of this element are ignored, so the reader stays on the element node for the
        // isEmptyElement check.
        skipAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean tagSoup = false;
        // After reader.skip() the reader is already on the following node, so tagSoup lets the
        // next pass test that node without calling read().
        while ((tagSoup && !reader.isEof()) || reader.read()) {
            // node type 15 is the end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))
                break;
            tagSoup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Case 0 is "workbookView", the only entry in workbookViewKeys; repeated children
                // are all kept, each as its own list item.
                switch (workbookViewKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        WorkbookView workbookView = new WorkbookView(reader);
                        workbookViews.addItem(workbookView);
                        break;
                    default:
                        reader.skip();
                        tagSoup = true;
                        break;
                }
            }
        }
    }

    /**
     * Leaves every attribute unread and the reader where it is.
     */
    private void skipAttributes(XmlReader reader) {
        // No-op
    }

    public WorkbookViews(XmlReader reader) {
        super(reader);
    }

    public WorkbookViews() {
    }

    @Override
    protected void reset() {
        // Makes a new list each time, so any views held before are dropped.
        workbookViews = new List<WorkbookView>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks capture this instance and add to its list.
        workbookViewFactory = new WorkbookView.WorkbookViewCreator() {
            @Override
            public WorkbookView produce() {
                return addWorkbookView();
            }
        };
        workbookViewAdder = new WorkbookView.WorkbookViewLoader() {
            @Override
            public void applyTo(WorkbookView element) {
                appendWorkbookView(element);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String tagPrefix, XmlWriter writer, String attributeName) {
        writer.writeStartElement(tagPrefix, attributeName, null);
        // Views are written in the list's iteration order; with no views the element is written
        // with no children.
        for (WorkbookView workbookView : workbookViews) {
            workbookView.writeElement("ssml", writer, "workbookView");
        }
        writer.writeEndElement();
    }

    public WorkbookView.WorkbookViewCreator getWorkbookViewFactory() {
        return workbookViewFactory;
    }

    public WorkbookView.WorkbookViewLoader getWorkbookViewAdder() {
        return workbookViewAdder;
    }

    /**
     * There is no limit on the count: each call appends another empty view and returns it for the
     * caller to fill.
     */
    private WorkbookView addWorkbookView() {
        WorkbookView workbookView = new WorkbookView();
        workbookViews.addItem(workbookView);
        return workbookView;
    }

    /**
     * Adds the given view as it is, with no null or duplicate check.
     */
    private void appendWorkbookView(WorkbookView workbookView) {
        workbookViews.addItem(workbookView);
    }

    /**
     * The zero-length array argument only fixes the element type; the returned array holds the
     * views currently in the list.
     */
    public WorkbookView[] getWorkbookViews() {
        return workbookViews.toArray(new WorkbookView[0]);
    }

    /**
     * The positions in this map are the case numbers that readElement switches on.
     */
    private static final StringSwitchMap workbookViewKeys = new StringSwitchMap("workbookView");

    public static abstract class WorkbookViewsFactory extends MulticastDelegate {
        public abstract WorkbookViews produce();

        /**
         * produce runs through AsyncInvoker.beginInvoke, and its result is stored with pushResult
         * for awaitResult.
         */
        public final AsyncResult invokeAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    WorkbookViewsFactory.this.pushResult(WorkbookViewsFactory.this.produce());
                }
            });
        }

        /**
         * Pass the handle from invokeAsync; endInvoke is called before peekResult reads the stored
         * WorkbookViews.
         */
        public final WorkbookViews awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (WorkbookViews) peekResult();
        }
    }

    public static abstract class WorkbookViewsHandler extends MulticastDelegate {
        public abstract void handle(WorkbookViews element);

        /**
         * target is captured so the deferred call passes that same object to handle.
         */
        public final AsyncResult invokeAsync(final WorkbookViews target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    WorkbookViewsHandler.this.handle(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class WorkbookViewsAction extends MulticastDelegate {
        public abstract void apply(WorkbookViews element);

        /**
         * Same pattern as WorkbookViewsHandler, but it calls apply.
         */
        public final AsyncResult invokeAsync(final WorkbookViews target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    WorkbookViewsAction.this.apply(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
