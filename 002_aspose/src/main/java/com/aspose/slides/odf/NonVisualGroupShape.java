/*
 * Holds the two non-visual parts of a shape group: cNvPr drawing properties and cNvGrpSpPr
 * properties. readElement fills each part from its own child element and skips anything else.
 * writeElement always emits both parts under the xdr prefix in the order cNvPr, cNvGrpSpPr. finish
 * assigns empty instances, and the three nested abstract types wrap callbacks so they can run
 * through AsyncInvoker.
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

public class NonVisualGroupShape extends ElementBase2 {

    private NonVisualDrawingProps nonVisualDrawingProps;
    private NonVisualGroupShapeProps groupShapeLocks;

    /**
     * The case labels in readElement are these positions, 0 for cNvPr and 1 for cNvGrpSpPr.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "cNvPr", "cNvGrpSpPr");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Becomes true after skip(), which has already moved the reader forward. The loop
        // condition then avoids an extra read() that would lose a node.
        boolean r = false;
        // reads child nodes until the end of this element
        while ((r && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            r = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        nonVisualDrawingProps = new NonVisualDrawingProps(reader);
                        break;
                    case 1:
                        groupShapeLocks = new NonVisualGroupShapeProps(reader);
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree and are not kept.
                        reader.skip();
                        r = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public NonVisualGroupShape(XmlReader reader) {
        super(reader);
    }

    public NonVisualGroupShape() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Both fields are written without a null check, so before writeElement each must come from
        // readElement or from these empty defaults.
        nonVisualDrawingProps = new NonVisualDrawingProps();
        groupShapeLocks = new NonVisualGroupShapeProps();
    }

    @Override
    public void writeElement(String namespaceName, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceName, name, null);
        nonVisualDrawingProps.writeElement("xdr", writer, "cNvPr");
        // The group properties are written through writeTo instead of writeElement, under the same
        // xdr prefix.
        groupShapeLocks.writeTo("xdr", writer, "cNvGrpSpPr");

        writer.writeEndElement();
    }

    public NonVisualDrawingProps getNonVisualDrawingProps() {
        return nonVisualDrawingProps;
    }

    public NonVisualGroupShapeProps getGroupShapeLocks() {
        return groupShapeLocks;
    }

    /**
     * startAsync passes apply on the given object, with the context and state, to
     * AsyncInvoker.beginInvoke. await completes the call with endInvoke.
     */
    public static abstract class NonVisualGroupShapeWriteTask extends MulticastDelegate {
        public abstract void apply(NonVisualGroupShape nonVisualGroupShape);

        public final AsyncResult startAsync(NonVisualGroupShape nonVisualGroupShape, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGroupShapeWriteTask.this.apply(nonVisualGroupShape);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as NonVisualGroupShapeWriteTask.
     */
    public static abstract class NonVisualGroupShapeReadTask extends MulticastDelegate {
        public abstract void apply(NonVisualGroupShape nonVisualGroupShape);

        public final AsyncResult startAsync(NonVisualGroupShape nonVisualGroupShape, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGroupShapeReadTask.this.apply(nonVisualGroupShape);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The object made by produce() is stored with pushResult inside the call. await fetches it
     * with peekResult after endInvoke.
     */
    public static abstract class NonVisualGroupShapeLoadTask extends MulticastDelegate {
        public abstract NonVisualGroupShape produce();

        public final AsyncResult startAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGroupShapeLoadTask.this.pushResult(NonVisualGroupShapeLoadTask.this.produce());
                }
            });
        }

        public final NonVisualGroupShape await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (NonVisualGroupShape) peekResult();
        }
    }
}
