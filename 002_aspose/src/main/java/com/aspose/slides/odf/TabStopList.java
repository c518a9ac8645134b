/*
 * Collects tab stops from child tab elements while reading, or from two callbacks, and writes them
 * back as a run of a:tab elements. reset creates the list that readElement, createTab, addTab and
 * writeElement all add to or walk, so reset must have run before any of them. initCallbacks builds
 * a factory that creates and adds an empty TabStop, and a setter that adds a given one; getters
 * expose both for other code to call. Children other than tab are not kept.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TabStopList extends ElementBase2 {

    // Fields
    private List<TabStop> tabStops;

    // Factories
    private TabStop.ResultAction tabFactory;

    // Handlers
    private TabStop.ElementHandler tabSetter;

    /**
     * Only the tab child name maps to case 0 in readElement.
     */
    private static final NameIndex tabKey = new NameIndex("tab");

    @Override
    protected void readElement(XmlReader r) {
        String elementName = r.getName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        // Set for an unrecognised child. It lets the loop continue even when hasNext reports
        // false, provided the reader is not at its end.
        boolean unexpected = false;

        // non-short-circuit operators: every check runs on each pass, so the reader always advances
        while (((unexpected & !r.isAtEnd()) | r.hasNext())
                & (r.getNodeType() != XmlNodeType.EndElement | !StringHelper.equals(r.getName(), elementName))) {
            // The end-tag test sits in the loop condition, so reaching this element's own closing
            // tag ends the loop without a break.
            unexpected = false;

            if (r.getNodeType() == XmlNodeType.Element) {
                switch (tabKey.indexOf(r.getName())) {
                    case 0:
                        // Each tab child becomes a TabStop built from the reader and is added, so
                        // repeated tabs are all kept in document order.
                        TabStop tab = new TabStop(r);
                        tabStops.addItem(tab);
                        break;
                    default:
                        // No skip happens here, unlike the sibling readers; only the flag is set
                        // before the next pass.
                        unexpected = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
    }

    // Constructors
    public TabStopList(XmlReader r) {
        super(r);
    }

    public TabStopList() {
    }

    // Initialization
    @Override
    protected void reset() {
        // tabStops is assigned only here. It is null until reset runs, and each reset drops every
        // stop collected before.
        tabStops = new List<TabStop>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks add to this same list. The factory also returns the new empty stop so the
        // caller can fill it in.
        tabFactory = new TabStop.ResultAction() {
            @Override
            public TabStop compute() {
                return TabStopList.this.createTab();
            }
        };
        tabSetter = new TabStop.ElementHandler() {
            @Override
            public void apply(TabStop el) {
                TabStopList.this.addTab(el);
            }
        };
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void writeElement(String prefix, XmlWriter w, String key) {
        w.startElement(prefix, key, null);
        // Each stop is written with prefix "a" and name "tab", whatever prefix the list itself was
        // given. An empty list writes an empty element.
        for (TabStop t : tabStops)
            t.writeElement("a", w, "tab");
        w.endElement();
    }

    public TabStop.ResultAction getTabFactory() {
        return tabFactory;
    }

    public TabStop.ElementHandler getTabSetter() {
        return tabSetter;
    }

    private TabStop createTab() {
        TabStop tab = new TabStop();
        tabStops.addItem(tab);
        return tab;
    }

    private void addTab(TabStop tab) {
        tabStops.addItem(tab);
    }

    public TabStop[] getTabs() {
        return tabStops.toArray(new TabStop[0]);
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(TabStopList el);

        public final AsyncResult start(final TabStopList el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ElementHandler extends MulticastDelegate {
        public abstract void apply(TabStopList el);

        public final AsyncResult start(final TabStopList el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementHandler.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ResultAction extends MulticastDelegate {
        public abstract TabStopList compute();

        public final AsyncResult start(StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    // Stores the computed list as the call's result for run to cast and return.
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        public final TabStopList run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
            return (TabStopList) peekResult();
        }
    }
}
