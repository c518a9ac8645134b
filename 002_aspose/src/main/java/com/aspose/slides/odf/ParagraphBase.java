/*
 * Reads and writes an XML element that keeps no attributes and no child content. Reading consumes
 * the start tag and skips every child element up to the matching end tag. Writing emits an empty
 * element under the given prefix and key. The three nested delegate types wrap a callback that
 * takes or produces a ParagraphBase, so it can be started through AsyncInvoker and finished later
 * with run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ParagraphBase extends ElementBase2 {

    /**
     * The only key is the empty string. The switch below has just a default branch, so the index
     * it returns changes nothing and every child element is skipped.
     */
    private static final NameIndex emptyKeys = new NameIndex("");

    @Override
    protected void readElement(XmlReader r) {
        String elementName = r.getName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        boolean unexpected = false;

        // After a skip, while the reader is not at its end, short-circuit evaluation leaves
        // hasNext uncalled. The node the skip stopped on is then examined on the next pass instead
        // of being passed over.
        while ((unexpected && !r.isAtEnd()) || r.hasNext()) {
            unexpected = false;

            // Comparing names stops the loop only at this element's own end tag, not at the end
            // tag of a nested child.
            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), elementName))
                break;

            if (r.getNodeType() == XmlNodeType.Element) {
                switch (emptyKeys.indexOf(r.getName())) {
                    default:
                        r.skip();
                        unexpected = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
    }

    // Constructors
    public ParagraphBase(XmlReader r) {
        super(r);
    }

    public ParagraphBase() {
    }

    // Initialization
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void writeElement(String prefix, XmlWriter w, String key) {
        // Nothing read is stored, so the written element is always empty.
        w.startElement(prefix, key, null);
        w.endElement();
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(ParagraphBase el);

        /**
         * Wraps apply(el) in an AsyncCall and passes it to AsyncInvoker.beginInvoke; run needs the
         * AsyncResult returned here.
         */
        public final AsyncResult start(final ParagraphBase el, StreamContext sc, Object status) {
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
        public abstract void apply(ParagraphBase el);

        public final AsyncResult start(final ParagraphBase el, StreamContext sc, Object status) {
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
        public abstract ParagraphBase compute();

        public final AsyncResult start(StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    // The computed element is stored with pushResult so that run can read it back
                    // with peekResult after endInvoke.
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        public final ParagraphBase run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
            return (ParagraphBase) peekResult();
        }
    }
}
