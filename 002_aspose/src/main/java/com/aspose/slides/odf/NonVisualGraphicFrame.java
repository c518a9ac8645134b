/*
 * Holds the two non-visual parts of a graphic frame, the cNvPr drawing properties and the
 * cNvGraphicFramePr element. It reads each part from its own child element and writes them back in
 * that order under the xdr prefix. There are no attributes, so readAttributes is empty, reset does
 * nothing, and finish supplies empty instances of both parts. Three nested abstract types wrap
 * callbacks so they can run through AsyncInvoker and be awaited.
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

public class NonVisualGraphicFrame extends ElementBase2 {

    private NonVisualDrawingProps nonVisualDrawingProps;
    private GraphicFrameProperties graphicFrameLocks;

    /**
     * Positions 0 and 1 are the case labels used in readElement.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "cNvPr", "cNvGraphicFramePr");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // A true value means skip() has already moved the reader to the next node, so the next
        // pass does not call read() again.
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
                        graphicFrameLocks = new GraphicFrameProperties(reader);
                        break;
                    default:
                        // Unrecognized children are dropped with their content and so are missing
                        // from the written output.
                        reader.skip();
                        r = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public NonVisualGraphicFrame(XmlReader reader) {
        super(reader);
    }

    public NonVisualGraphicFrame() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // writeElement uses both fields without a null check, so each must be assigned before
        // writing, either here or by readElement.
        nonVisualDrawingProps = new NonVisualDrawingProps();
        graphicFrameLocks = new GraphicFrameProperties();
    }

    @Override
    public void writeElement(String namespaceName, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceName, name, null);
        nonVisualDrawingProps.writeElement("xdr", writer, "cNvPr");
        // Uses writeTo rather than writeElement, with the same prefix, writer and element-name
        // arguments.
        graphicFrameLocks.writeTo("xdr", writer, "cNvGraphicFramePr");
        writer.writeEndElement();
    }

    public NonVisualDrawingProps getNonVisualDrawingProps() {
        return nonVisualDrawingProps;
    }

    public GraphicFrameProperties getGraphicFrameLocks() {
        return graphicFrameLocks;
    }

    /**
     * startAsync hands apply on the given frame to AsyncInvoker.beginInvoke along with the context
     * and state. await ends the call through endInvoke.
     */
    public static abstract class NonVisualGraphicFrameWriteTask extends MulticastDelegate {
        public abstract void apply(NonVisualGraphicFrame graphicFrame);

        public final AsyncResult startAsync(NonVisualGraphicFrame graphicFrame, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGraphicFrameWriteTask.this.apply(graphicFrame);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as NonVisualGraphicFrameWriteTask.
     */
    public static abstract class NonVisualGraphicFrameReadTask extends MulticastDelegate {
        public abstract void apply(NonVisualGraphicFrame graphicFrame);

        public final AsyncResult startAsync(NonVisualGraphicFrame graphicFrame, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGraphicFrameReadTask.this.apply(graphicFrame);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * produce() runs inside the call and pushResult stores its result. await returns that result
     * through peekResult after endInvoke.
     */
    public static abstract class NonVisualGraphicFrameLoadTask extends MulticastDelegate {
        public abstract NonVisualGraphicFrame produce();

        public final AsyncResult startAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualGraphicFrameLoadTask.this.pushResult(NonVisualGraphicFrameLoadTask.this.produce());
                }
            });
        }

        public final NonVisualGraphicFrame await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (NonVisualGraphicFrame) peekResult();
        }
    }
}
