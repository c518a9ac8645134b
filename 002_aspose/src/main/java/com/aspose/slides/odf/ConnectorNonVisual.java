/*
 * Reads and writes an element with two children, cNvPr and cNvCxnSpPr, held as
 * NonVisualDrawingProps and ConnectorNonVisualProps. readElement fills whichever of the two it
 * finds and skips any other child subtree. writeElement always writes both, in that order, under
 * the xdr prefix, and finish supplies empty objects for both. The nested delegates queue a visit,
 * accept or supply call through AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ConnectorNonVisual extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the loop so that only the end tag with this element's local name ends it.
        String closingName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so both fields keep whatever values they already
        // held.
        if (reader.isEmptyElement())
            return;

        // Set for an unrecognised child; the next loop test then calls skip() to pass over its
        // subtree, and read() runs unless skip() returned false.
        boolean unknownSkip = false;
        while (unknownSkip && !reader.skip() || reader.read()) {
            // 15 = end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
                break;

            unknownSkip = false;
            // 1 = element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // cNvPr gives 0 and cNvCxnSpPr gives 1. If a child is repeated, the later one
            // overwrites the earlier.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    nonVisualProps = new NonVisualDrawingProps(reader);
                    break;
                case 1:
                    connectorProps = new ConnectorNonVisualProps(reader);
                    break;
                default:
                    unknownSkip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ConnectorNonVisual(XmlReader reader) {
        super(reader);
    }

    public ConnectorNonVisual() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // writeElement calls both fields without a null check, so they need values such as these
        // before writing.
        nonVisualProps = new NonVisualDrawingProps();
        connectorProps = new ConnectorNonVisualProps();
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        // nsPrefix applies only to this element; the two children are always written with the xdr
        // prefix and their fixed names.
        writer.writeStartElement(nsPrefix, localName, null);
        nonVisualProps.writeElement("xdr", writer, "cNvPr");
        connectorProps.writeElement("xdr", writer, "cNvCxnSpPr");

        writer.writeEndElement();
    }

    public NonVisualDrawingProps getNonVisualProps() {
        return nonVisualProps;
    }

    public ConnectorNonVisualProps getConnectorProps() {
        return connectorProps;
    }

    private NonVisualDrawingProps nonVisualProps;
    private ConnectorNonVisualProps connectorProps;
    /**
     * The cases in readElement are indices into this list, so reordering it changes which type
     * each child is read as.
     */
    private static final StringSwitchMap attributeNames;

    static {
        attributeNames = new StringSwitchMap("cNvPr", "cNvCxnSpPr");
    }

    /**
     * Queues visit(input) through AsyncInvoker.beginInvoke; runVisit hands the returned
     * AsyncResult to endInvoke.
     */
    public static abstract class ConnectorNonVisualVisitor extends MulticastDelegate {
        public abstract void visit(ConnectorNonVisual input);

        public final AsyncResult scheduleVisit(ConnectorNonVisual input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ConnectorNonVisualVisitor.this.visit(input);
                }
            });
        }

        public final void runVisit(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as the visitor, but the queued call runs accept(input).
     */
    public static abstract class ConnectorNonVisualConsumer extends MulticastDelegate {
        public abstract void accept(ConnectorNonVisual input);

        public final AsyncResult scheduleAccept(ConnectorNonVisual input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ConnectorNonVisualConsumer.this.accept(input);
                }
            });
        }

        public final void runAccept(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ConnectorNonVisualSupplier extends MulticastDelegate {
        public abstract ConnectorNonVisual supply();

        public final AsyncResult scheduleSupply(StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    ConnectorNonVisualSupplier.this.pushResult(ConnectorNonVisualSupplier.this.supply());
                }
            });
        }

        /**
         * endInvoke is called before peekResult, so this returns the value that invoke pushed from
         * supply(), cast to ConnectorNonVisual.
         */
        public final ConnectorNonVisual runSupply(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ConnectorNonVisual) peekResult();
        }
    }
}
