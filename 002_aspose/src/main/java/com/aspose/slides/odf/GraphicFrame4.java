/*
 * Models a graphic frame with two optional attributes, macro and fPublished, and three children:
 * non-visual properties, a transform and the graphic data. readElement first reads the attributes,
 * then builds each known child from the reader as it meets it. writeElement emits the attributes
 * only when they are set, then writes the three children in a fixed order. finish assigns fresh
 * empty children, and the nested task types wrap callbacks for AsyncInvoker.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;

public class GraphicFrame4 extends ElementBase2 {

    private String macro;
    private boolean published;
    private NonVisualGraphicFrame nonVisualProps;
    private ShapeTransform transform;
    private GraphicFrame graphicData;

    /**
     * Used both as the starting value set by reset and as the test in writeElement for leaving
     * fPublished out.
     */
    public static final boolean DEFAULT_PUBLISHED = false;

    /**
     * Indexes 0 to 2 are child element names and 3 and 4 are attribute names. The same lookup
     * table serves readElement and readAttributes, and each of them reacts only to its own range.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "nvGraphicFramePr", "xfrm", "graphic", "macro", "fPublished");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean r = false;
        // reads child nodes until the end of this element
        while ((r && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            r = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A child element named macro or fPublished gets index 3 or 4, which has no case
                // here, so it falls to default and is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        nonVisualProps = new NonVisualGraphicFrame(reader);
                        break;
                    case 1:
                        transform = new ShapeTransform(reader);
                        break;
                    case 2:
                        graphicData = new GraphicFrame(reader);
                        break;
                    default:
                        reader.skip();
                        r = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are dropped before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // An attribute whose name matches a child element (index 0 to 2) has no case here and
            // is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 3:
                    macro = reader.getValue();
                    break;
                case 4:
                    // The attribute text is converted by ValueConverter.toBoolean. writeElement
                    // writes it back as "1" or "0".
                    published = ValueConverter.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readElement start from the element itself.
        reader.moveToElement();
    }

    public GraphicFrame4(XmlReader reader) {
        super(reader);
    }

    public GraphicFrame4() {
    }

    @Override
    protected void reset() {
        published = DEFAULT_PUBLISHED;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // writeElement calls all three children without a null check, so each must be assigned
        // before writing, either by readElement or here, where it is replaced by a new empty
        // instance.
        nonVisualProps = new NonVisualGraphicFrame();
        transform = new ShapeTransform();
        graphicData = new GraphicFrame();
    }

    @Override
    public void writeElement(String namespaceName, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceName, name, null);
        if (macro != null)
            writer.writeAttribute("macro", macro);
        // With the default of false, fPublished is left out entirely; only true is written, as
        // "1".
        if (published != DEFAULT_PUBLISHED)
            writer.writeAttribute("fPublished", published ? "1" : "0");
        // Children are written as nvGraphicFramePr, xfrm, graphic in that order, whatever order
        // they were read in. The first two use the xdr prefix and graphic uses the a prefix.
        nonVisualProps.writeElement("xdr", writer, "nvGraphicFramePr");
        transform.writeElement("xdr", writer, "xfrm");
        graphicData.writeElement("a", writer, "graphic");
        writer.writeEndElement();
    }

    public String getMacro() {
        return macro;
    }

    public void setMacro(String value) {
        macro = value;
    }

    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean value) {
        published = value;
    }

    public NonVisualGraphicFrame getNonVisualProps() {
        return nonVisualProps;
    }

    public ShapeTransform getTransform() {
        return transform;
    }

    public GraphicFrame getGraphicData() {
        return graphicData;
    }

    /**
     * startAsync gives apply on the given frame to AsyncInvoker.beginInvoke along with the context
     * and state. await completes the call through endInvoke.
     */
    public static abstract class GraphicFrameWriteTask extends MulticastDelegate {
        public abstract void apply(GraphicFrame4 graphicFrame);

        public final AsyncResult startAsync(GraphicFrame4 graphicFrame, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GraphicFrameWriteTask.this.apply(graphicFrame);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as GraphicFrameWriteTask, over GraphicFrame4.
     */
    public static abstract class GraphicFrameReadTask extends MulticastDelegate {
        public abstract void apply(GraphicFrame4 graphicFrame);

        public final AsyncResult startAsync(GraphicFrame4 graphicFrame, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GraphicFrameReadTask.this.apply(graphicFrame);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * produce() runs inside the call and its result is kept with pushResult. await ends the call
     * and returns that result from peekResult as a GraphicFrame4.
     */
    public static abstract class GraphicFrameLoadTask extends MulticastDelegate {
        public abstract GraphicFrame4 produce();

        public final AsyncResult startAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    GraphicFrameLoadTask.this.pushResult(GraphicFrameLoadTask.this.produce());
                }
            });
        }

        public final GraphicFrame4 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (GraphicFrame4) peekResult();
        }
    }
}
