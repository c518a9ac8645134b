package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.ExecutionContext;
import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlWriter;
import com.aspose.slides.ms.core.System.async.BitState;
import com.aspose.slides.ms.core.System.async.Operation;
import com.aspose.slides.ms.util.NameIndex;

/**
 * Reads no attributes and keeps no children. write always emits an empty element with the given
 * prefix and key, so anything read is dropped on a round trip.
 */
public class ParagraphBase extends ElementBase2 {

    private static final NameIndex emptyKeys = new NameIndex("");

    @Override
    protected void readElement(XmlReader r) {
        // The name is taken before readAttributes, which moves the reader across attributes. The
        // loop stops at a node of type 15 carrying this same name.
        String elementName = r.getName();

        readAttributes(r);

        // An empty element has no children and no closing node, so the loop must not run.
        if (r.isEmptyElement())
            return;

        boolean unexpected = false;

        while ((unexpected && !r.isAtEnd()) || r.hasNext()) {
            unexpected = false;

            if (r.getNodeType() == 15 && StringHelper.equals(r.getName(), elementName))
                break;

            if (r.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is flagged
                // unexpected whatever indexOf returns.
                switch (emptyKeys.indexOf(r.getName())) {
                    default:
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
    protected void initFactories() {
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void write(String prefix, XmlWriter w, String key) {
        w.startElement(prefix, key, null);
        w.endElement();
    }

    public abstract static class ElementAction extends LockCollection {
        public abstract void apply(ParagraphBase el);

        public final ExecutionContext start(final ParagraphBase el, StreamContext sc, Object status) {
            // start only queues the operation. apply runs with el when that operation executes.
            return BitState.enqueue(new Operation(this, sc, status) {
                @Override
                public void execute() {
                    ElementAction.this.apply(el);
                }
            });
        }

        public final void run(ExecutionContext ec) {
            BitState.waitFor(this, ec);
        }
    }

    public abstract static class ElementHandler extends LockCollection {
        public abstract void apply(ParagraphBase el);

        public final ExecutionContext start(final ParagraphBase el, StreamContext sc, Object status) {
            return BitState.enqueue(new Operation(this, sc, status) {
                @Override
                public void execute() {
                    ElementHandler.this.apply(el);
                }
            });
        }

        public final void run(ExecutionContext ec) {
            BitState.waitFor(this, ec);
        }
    }

    public abstract static class ResultAction extends LockCollection {
        public abstract ParagraphBase compute();

        public final ExecutionContext start(StreamContext sc, Object status) {
            return BitState.enqueue(new Operation(this, sc, status) {
                @Override
                public void execute() {
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        /**
         * Returns what compute pushed, read back through peekResult after waitFor.
         */
        public final ParagraphBase run(ExecutionContext ec) {
            BitState.waitFor(this, ec);
            return (ParagraphBase) peekResult();
        }
    }
}
