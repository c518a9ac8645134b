/*
 * Models a graphic frame's properties element, with at most one GraphicFrameLocks child and at
 * most one ExtensionList child. readElement fills the two fields from a reader. The factory and
 * setter objects built in initCallbacks let other code create or replace the children, and
 * writeElement emits them in a fixed order. The create paths throw if the child already exists,
 * while the setters and the parser overwrite it. Three nested delegate classes run a handler or a
 * factory on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class GraphicFrameProperties extends ElementBase2 {

    /**
     * Null when absent; writeElement emits it only when it is set.
     */
    private GraphicFrameLocks graphicFrameLocks; // 0..1

    private ExtensionList extensionList; // 0..1

    // Child element
    private GraphicFrameLocks.GraphicFrameLocksFactory graphicFrameLocksFactory;
    /**
     * These four objects are assigned only in initCallbacks and forward to the private create and
     * set methods below; the public getters return null before that.
     */
    private GraphicFrameLocks.GraphicFrameLocksSetter graphicFrameLocksSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    private void readAttributes(final XmlReader reader) {

    }

    /**
     * Index 0 maps to graphicFrameLocks and index 1 to extLst, matching the switch cases below.
     */
    private static final NameIndex childNameTable = new NameIndex(
            "graphicFrameLocks", "extLst"
    );

    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader must not be advanced before the next pass
        boolean skipRead = false;
        // If skipRead is set and the stream has not ended, the reader is already on the next node
        // after skip(), so read() is not called for that pass.
        while ((skipRead && !reader.isEof()) || reader.read()) {
            // Ends the loop on this element's own closing tag, matched by the local name saved at
            // entry.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // The parser assigns directly rather than through createGraphicFrameLocks,
                        // so a second graphicFrameLocks in the input replaces the first. skipRead
                        // stays false, so the next pass calls read() from wherever the child's
                        // constructor left the reader.
                        graphicFrameLocks = new GraphicFrameLocks(reader);
                        break;

                    case 1:
                        extensionList = new ExtensionList(reader);
                        break;

                    default:
                        // Any other child is skipped whole. The flag makes the next pass inspect
                        // the node after it without reading again.
                        reader.skip();
                        skipRead = true;
                }
            }
        }
    }

    public GraphicFrameProperties(final XmlReader reader) {
        super(reader);
    }

    public GraphicFrameProperties() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {

        graphicFrameLocksFactory = new GraphicFrameLocks.GraphicFrameLocksFactory() {
            @Override
            public GraphicFrameLocks create() { return createGraphicFrameLocks(); }
        };

        graphicFrameLocksSetter = new GraphicFrameLocks.GraphicFrameLocksSetter() {
            @Override
            public void accept(GraphicFrameLocks graphicFrameLocks) { setGraphicFrameLocks(graphicFrameLocks); }
        };

        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() { return createExtLst(); }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extLst) { setExtLst(extLst); }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
        // The start tag uses the caller's prefix and a null namespace, but both children are
        // always written under the "a" prefix.
        writer.writeStartElement(prefix, localName, null);

        // Locks are written before extLst in every case, whatever order the children were read or
        // set in.
        if (graphicFrameLocks != null) {
            graphicFrameLocks.writeTo("a", writer, "graphicFrameLocks");
        }

        if (extensionList != null) {
            extensionList.writeElement("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // Public accessors

    public GraphicFrameLocks.GraphicFrameLocksFactory getGraphicFrameLocksFactory() {
        return graphicFrameLocksFactory;
    }

    public GraphicFrameLocks.GraphicFrameLocksSetter getGraphicFrameLocksSetter() {
        return graphicFrameLocksSetter;
    }

    private GraphicFrameLocks createGraphicFrameLocks() {
        // Keeps the 0..1 rule for builders: a second call throws SystemException instead of
        // replacing the existing child.
        if (graphicFrameLocks != null) {
            throw new SystemException("Only one <graphicFrameLocks> element can be added.");
        }
        graphicFrameLocks = new GraphicFrameLocks();
        return graphicFrameLocks;
    }

    /**
     * Replaces any existing child without a check. Passing null clears it, so nothing is written
     * for it.
     */
    private void setGraphicFrameLocks(GraphicFrameLocks graphicFrameLocks) {
        this.graphicFrameLocks = graphicFrameLocks;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        // Same single-instance guard as the locks child: calling this twice throws.
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    private void setExtLst(ExtensionBase extLst) {
        // The cast throws ClassCastException for any non-null ExtensionBase that is not an
        // ExtensionList.
        this.extensionList = (ExtensionList)extLst;
    }

    // Public accessors

    public GraphicFrameLocks getGraphicFrameLocks() {
        return graphicFrameLocks;
    }

    public ExtensionBase getExtLst() {
        return extensionList;
    }

    /**
     * beginHandle captures this delegate and the argument in an AsyncCall and starts it with
     * AsyncInvoker.beginInvoke. endHandle must receive the same AsyncResult to finish the call.
     */
    public static abstract class GraphicFramePropertiesSetter extends MulticastDelegate {
        public abstract void handle(GraphicFrameProperties graphicFrameProperties);

        public final AsyncResult beginHandle(final GraphicFrameProperties graphicFrameProperties, StreamContext streamContext, Object state) {
            final GraphicFramePropertiesSetter graphicFrameAction = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    graphicFrameAction.handle(graphicFrameProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Has the same begin/end pairing as the setter delegate above, under a separate type.
     */
    public static abstract class GraphicFramePropertiesHandler extends MulticastDelegate {
        public abstract void handle(GraphicFrameProperties graphicFrameProperties);

        public final AsyncResult beginHandle(final GraphicFrameProperties graphicFrameProperties, StreamContext streamContext, Object state) {
            final GraphicFramePropertiesHandler graphicFrameHandler = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    graphicFrameHandler.handle(graphicFrameProperties);
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        public final void endHandle(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * compute builds an instance. beginCompute runs it through AsyncInvoker and stores the
     * returned value with pushResult.
     */
    public static abstract class GraphicFramePropertiesFactory extends MulticastDelegate {
        public abstract GraphicFrameProperties compute();

        public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
            final GraphicFramePropertiesFactory graphicFrameResult = this;
            final AsyncCall __task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    graphicFrameResult.pushResult(graphicFrameResult.compute());
                }
            };
            return AsyncInvoker.beginInvoke(__task);
        }

        /**
         * endInvoke completes the call first; the stored value is then read back with peekResult
         * and cast.
         */
        public final GraphicFrameProperties endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (GraphicFrameProperties) peekResult();
        }
    }
}
