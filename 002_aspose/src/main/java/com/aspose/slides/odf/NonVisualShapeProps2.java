/*
 * Parses and writes a container holding three non-visual child elements: cNvPr, cNvSpPr and nvPr.
 * readElement walks the children and builds NonVisualDrawingProps, NonVisualShapeProps or NvPr
 * from the reader when a name matches, and skips anything else. writeElement writes the three in
 * that fixed order under the "p" prefix. The element has no attributes of its own, and finish
 * supplies fresh default children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class NonVisualShapeProps2 extends NonVisualElement {
    private NonVisualDrawingProps drawingProps;
    private NonVisualShapeProps cNvSpProps;
    private NvPr nvProps;

    public static abstract class NonVisualShapeAction extends MulticastDelegate {
        public abstract void apply(NonVisualShapeProps2 target);

        public final AsyncResult applyAsync(final NonVisualShapeProps2 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NonVisualShapeAction.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Index order matters: readElement maps 0, 1 and 2 to cNvPr, cNvSpPr and nvPr.
     */
    private static final StringSwitchMap childNames =
            new StringSwitchMap("cNvPr", "cNvSpPr", "nvPr");

    @Override
    protected void readElement(XmlReader reader) {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        boolean isStartTag = false, isEmpty = !reader.isEof(), isTextNode = reader.read(),
                isEndTag = (reader.getNodeType() == XmlNodeType.EndElement),
                nameCheck = StringHelper.areEqual(reader.getLocalName(), endTag);

        // The condition uses values computed before the loop and again at the end of each pass.
        // isEmpty holds "not at EOF" and isTextNode holds the result of read(). The loop runs
        // while a read succeeded, or while the last pass skipped a child and EOF is not reached.
        // It stops on the end tag whose local name equals the start tag's.
        while (((isStartTag && isEmpty) || isTextNode) && ((isEndTag && nameCheck) == false)) {
            isStartTag = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated cNvPr replaces the earlier object, so only the last child of
                        // each name is kept.
                        drawingProps = new NonVisualDrawingProps(reader);
                        break;

                    case 1:
                        cNvSpProps = new NonVisualShapeProps(reader);
                        break;

                    case 2:
                        nvProps = new NvPr(reader);
                        break;

                    default:
                        // skip leaves the reader on the node after the unknown subtree, so
                        // isStartTag suppresses the next read and that node is examined instead of
                        // passed over.
                        reader.skip();
                        isStartTag = true;
                        break;
                }
            }

            isEmpty = !reader.isEof();
            // Because of the && short-circuit, read() runs only when no skip happened in this
            // pass. After a skip, isTextNode is false and the loop continues through the
            // isStartTag && isEmpty branch.
            isTextNode = !isStartTag && reader.read();
            isEndTag = (reader.getNodeType() == XmlNodeType.EndElement);
            nameCheck = StringHelper.areEqual(reader.getLocalName(), endTag);
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public NonVisualShapeProps2(XmlReader reader) {
        super(reader);
    }

    public NonVisualShapeProps2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Replaces all three children with newly built defaults, discarding any parsed ones.
        // writeElement dereferences each of them without a null check.
        drawingProps = new NonVisualDrawingProps();
        cNvSpProps = new NonVisualShapeProps();
        nvProps = new NvPr();
    }

    @Override
    public void writeElement(String pfx, XmlWriter writer, String elementName) {
        writer.writeStartElement(pfx, elementName, null);

        // The children are always written in the order cNvPr, cNvSpPr, nvPr, each with prefix "p"
        // whatever pfx is.
        drawingProps.writeElement("p", writer, "cNvPr");
        cNvSpProps.writeElement("p", writer, "cNvSpPr");
        nvProps.writeElement("p", writer, "nvPr");

        writer.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps getDrawingProperties() {
        return drawingProps;
    }

    @Override
    public NonVisualShapeProps getNonVisualShapeProps() {
        return cNvSpProps;
    }

    public NvPr getNvPr() {
        return nvProps;
    }
}
